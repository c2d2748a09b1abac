/*
 * Runs the housing fund query start screen: a pull-to-refresh fetch loads the user's name, ID card
 * number and per-city login methods, the user picks a city from a popup picker and then a login
 * method from an action sheet, and the next button forwards the chosen method to AFSubmitActivity.
 * The fields carry the state between steps: afbean holds the fetched response, afLoginInfos holds
 * the selected city's methods and afLoginInfo holds the chosen method. Each earlier choice resets
 * the later ones. loadData starts a refresh, which reaches getData through the pull-down listener.
 * Fetch failures go through dealException to a retry view that starts the refresh again.
 */
package com.galvovo.mcc.certification_center.accumulationfund;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.galvovo.framework.http.bean.HttpError;
import com.galvovo.mcc.R;
import com.galvovo.mcc.certification_center.bean.city.Province;
import com.galvovo.mcc.common.BuriedPointCount;
import com.galvovo.mcc.common.NoDataViewHolder;
import com.galvovo.mcc.common.base.BaseSwipeBackActivity;
import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.HttpCallback;
import com.galvovo.mcc.repository.http.entity.cc.afund.AFCityResponseBean;
import com.galvovo.mcc.repository.http.entity.cc.afund.AFLoginInfoResponseBean;
import com.galvovo.mcc.repository.http.entity.cc.afund.AFProvinceResponseBean;
import com.galvovo.mcc.repository.http.entity.cc.afund.AccumulationFundResponseBean;
import com.galvovo.mcc.repository.http.param.cc.personal.HouseFundRequestBean;
import com.galvovo.mcc.ui.popwindow.AFSelectorCityPicker;
import com.galvovo.mcc.ui.title.ToolBarTitleView;
import com.galvovo.sdk.component.interfaces.NoDoubleClickListener;
import com.galvovo.sdk.component.ui.dailog.ActionSheetDialog;
import com.galvovo.utils.StringUtil;
import com.evneren.mall.MyApplication;

import java.util.List;

public class AccumulationFundActivity extends BaseSwipeBackActivity {
    private ToolBarTitleView toolBarTitleView;
    private PullToRefreshScrollView mScrollView;
    private NoDataViewHolder noDataViewHolder;
    private LinearLayout layout_choose_city, layout_select_way, layout_choose_way;
    private TextView tv_card_number, tv_name, tv_city, tv_next, tv_way, tv_msg;
    private List<Province> cityJson = null;
    /**
     * Set from tv_city and tv_way only when next is clicked, so they hold the last validated
     * input, not live selections.
     */
    private String chooseCity = "";
    private String chooseWay = "";
    /**
     * Login methods of the city last picked, taken from afbean by province and city index; the
     * method chooser lists them in this order.
     */
    private List<AFLoginInfoResponseBean> afLoginInfos;
    /**
     * The method picked in the action sheet. It is not cleared when a new city is picked
     * successfully, but tv_way is emptied then, so the next button's empty-method check blocks it.
     */
    private AFLoginInfoResponseBean afLoginInfo;
    private AccumulationFundResponseBean afbean;

    /**
     * Sends the tracking event on every resume, so coming back from AFSubmitActivity counts again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        BuriedPointCount.sendEvent(R.array.bpc_AccumulationFund_gongjijin);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.cc_accumulation_fund_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // initListener dereferences these fields, so they must be assigned before it runs.
        toolBarTitleView = (ToolBarTitleView) findViewById(R.id.title);
        layout_choose_city = (LinearLayout) findViewById(R.id.layout_choose_city);
        layout_select_way = (LinearLayout) findViewById(R.id.layout_select_way);
        layout_choose_way = (LinearLayout) findViewById(R.id.layout_choose_way);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_card_number = (TextView) findViewById(R.id.tv_card_number);
        tv_city = (TextView) findViewById(R.id.tv_city);
        tv_next = (TextView) findViewById(R.id.tv_next);
        tv_way = (TextView) findViewById(R.id.tv_way);
        tv_msg = (TextView) findViewById(R.id.tv_msg);
        mScrollView = (PullToRefreshScrollView) findViewById(R.id.ptr_loan_sv);
        noDataViewHolder = new NoDataViewHolder(this);
    }

    @Override
    public void initListener() {
        toolBarTitleView.setLeftClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Checks run in a fixed order: an empty city is reported first, then an empty
                // method, then a missing login info or field. Only when all three pass is the
                // submit screen opened.
                chooseCity = tv_city.getText().toString().trim();
                chooseWay = tv_way.getText().toString().trim();
                if (TextUtils.isEmpty(chooseCity)) {
                    showToast("所在城市不能为空");
                } else if (TextUtils.isEmpty(chooseWay)) {
                    showToast("查询方式不能为空");
                } else if (afLoginInfo != null && afLoginInfo.getField() != null) {
                    // afLoginInfo can only come from afbean's city list, so afbean is loaded
                    // whenever this branch runs. Request code 1110 is matched again in
                    // onActivityResult.
                    Intent in = new Intent(AccumulationFundActivity.this, AFSubmitActivity.class);
                    in.putExtra("user_name", afbean.getUser_name());
                    in.putExtra("id_card_num", afbean.getId_card_num());
                    in.putExtra("logininfo", afLoginInfo);
                    startActivityForResult(in, 1110);
                } else {
                    showToast("数据异常，请刷新重试");
                }
            }
        });

        //选择城市
        layout_choose_city.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Until the fetch has produced afbean the click does nothing, because the picker
                // is built from that response.
                if (afbean!=null) {
                    AFSelectorCityPicker menuWindow = new AFSelectorCityPicker(AccumulationFundActivity.this, afbean, "选择所在地区");
                    View mainView = findViewById(R.id.main);
                    menuWindow.showAtLocation(mainView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    // The popup is already shown above; when the class check matches, the same
                    // popup and arguments are also passed to VdsAgent.
                    if (VdsAgent.isRightClass("com/galvovo/mcc/ui/popwindow/AFSelectorCityPicker", "showAtLocation",
                            "(Landroid/view/View;III)V", "android/widget/PopupWindow")) {
                        VdsAgent.showAtLocation((PopupWindow) menuWindow, mainView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                    //设置选择城市的点击事件
                    menuWindow.setSelectCityEvent(new AFSelectorCityPicker.SelectCityEvent() {
                        @Override
                        public void onSelectCity(String province, int proindex, int cityindex) {
                            try {
                                tv_city.setText(province);
                                afLoginInfos = afbean.getCity_info().get(proindex).getCitys().get(cityindex).getLogin_info();
                                if (afLoginInfos != null && afLoginInfos.size() > 0) {
                                    layout_select_way.setVisibility(View.VISIBLE);
                                    // Emptying tv_way and disabling next forces a new method
                                    // choice for the new city.
                                    tv_way.setText("");
                                    tv_next.setEnabled(false);
                                } else {
                                    showToast("当前城市查询接口未开放");
                                    layout_select_way.setVisibility(View.GONE);
                                    tv_next.setEnabled(false);
                                }
                            } catch (Exception e) {
                                // Clearing afLoginInfo here keeps a method from an earlier city
                                // from being forwarded after the data turns out bad.
                                afLoginInfo = null;
                                tv_way.setText("");
                                layout_select_way.setVisibility(View.GONE);
                                tv_next.setEnabled(false);
                                showToast("数据异常，请刷新重试");
                            }
                        }
                    });
                }
            }
        });
        //登录方式
        layout_choose_way.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // One sheet item is added per entry of afLoginInfos. Each listener captures finalI
                // and ignores the which argument, so item i always maps to afLoginInfos.get(i).
                final ActionSheetDialog dialog = new ActionSheetDialog(AccumulationFundActivity.this);
                dialog.builder().setCancelable(true).setCanceledOnTouchOutside(false);
                for (int i = 0; i < afLoginInfos.size(); i++) {
                    final int finalI = i;
                    dialog.addSheetItem(afLoginInfos.get(finalI).getDesc(), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // Picking a method is the only step that enables next.
                            afLoginInfo = afLoginInfos.get(finalI);
                            tv_way.setText(afLoginInfo.getDesc());
                            tv_next.setEnabled(true);
                        }
                    });
                }
                dialog.show();
                // The shown flag allows at most one VdsAgent report, tested in order against
                // Dialog, Toast, TimePickerDialog and PopupMenu.
                boolean shown = false;
                if (VdsAgent.isRightClass("com/galvovo/sdk/component/ui/dailog/ActionSheetDialog", "show", "()V",
                        "android/app/Dialog")) {
                    VdsAgent.showDialog((Dialog) (Object) dialog);
                    shown = true;
                }
                if (!shown && VdsAgent.isRightClass("com/galvovo/sdk/component/ui/dailog/ActionSheetDialog", "show", "()V",
                        "android/widget/Toast")) {
                    VdsAgent.showToast((Toast) (Object) dialog);
                    shown = true;
                }
                if (!shown && VdsAgent.isRightClass("com/galvovo/sdk/component/ui/dailog/ActionSheetDialog", "show", "()V",
                        "android/app/TimePickerDialog")) {
                    VdsAgent.showDialog((TimePickerDialog) (Object) dialog);
                    shown = true;
                }
                if (!shown && VdsAgent.isRightClass("com/galvovo/sdk/component/ui/dailog/ActionSheetDialog", "show", "()V",
                        "android/widget/PopupMenu")) {
                    VdsAgent.showPopupMenu((PopupMenu) (Object) dialog);
                }
            }
        });

        mScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The form is cleared before refetching, so a city or method from the old response
                // does not stay on screen against new data.
                clearViewInfo();
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });

        noDataViewHolder.setCallback(new NoDataViewHolder.Callback() {
            @Override
            public void onEmotionClick() {
                mScrollView.setRefreshing();
                mScrollView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onConfirmClick() {
                noDataViewHolder.setVisibility(View.GONE);
                mScrollView.setRefreshing();
                mScrollView.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Does nothing while afbean is null. The ID number goes through StringUtil.changeIdentity
     * before display, while the name is shown as received.
     */
    public void setViewInfo() {
        if (afbean != null) {
            tv_card_number.setText(StringUtil.changeIdentity(afbean.getId_card_num()));
            tv_name.setText(afbean.getUser_name());
        }
    }

    /**
     * Resets the form to its state before any city is chosen. afbean, the name and the card number
     * are left untouched.
     */
    public void clearViewInfo() {
        tv_city.setText("");
        tv_way.setText("");
        layout_select_way.setVisibility(View.GONE);
        tv_next.setEnabled(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 1110 closes this screen as well. Any other result keeps it
        // open so the user can choose again.
        if (resultCode == Activity.RESULT_OK && requestCode == 1110) {
            finish();
        }
    }

    @Override
    public void loadData() {
        // Starting the refresh here leads to the listener's clearViewInfo and getData.
        mScrollView.setRefreshing(true);
        // An error_msg extra is shown above the form only when it is not blank. Otherwise tv_msg
        // keeps the visibility set by the layout.
        String msg = getIntent().getStringExtra("error_msg");
        if (!StringUtil.isBlank(msg)) {
            tv_msg.setVisibility(View.VISIBLE);
            tv_msg.setText(msg);
        }
    }

    /**
     * 获取个人信息
     */
    public void getData() {
        // The loading indicator is shown before the request, and both callbacks hide it.
        MyApplication.loadingDefault(this);
        HouseFundRequestBean bean = new HouseFundRequestBean();
        HttpApi.cc().getGjjLoginWay(this,
                bean,
                new HttpCallback<AccumulationFundResponseBean>() {
                    @Override
                    public void onSuccess(int httpCode, String errCode, AccumulationFundResponseBean data) {
                        MyApplication.hideLoading();
                        // A successful response with null data is still routed to the retry view,
                        // as NetDataNull.
                        mScrollView.onRefreshComplete();
                        try {
                            afbean = data;
                            if (afbean != null) {
                                setViewInfo();
                            } else {
                                dealException(ExceptionType.NetDataNull);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            dealException(ExceptionType.AllExceptionType);
                        }
                    }

                    @Override
                    public void onFailed(HttpError error) {
                        MyApplication.hideLoading();
                        // The message is stored on the enum constant, which is shared everywhere,
                        // so it stays there until the next failure overwrites it.
                        ExceptionType.NetFail.setMessage(error.getErrMessage());//异常消息
                        dealException(ExceptionType.NetFail);//处理异常
                    }
                });
    }

    /**
     * 处理异常
     */
    private void dealException(ExceptionType type) {
        // This method ends the refresh for every path, including onFailed, which does not end it
        // itself.
        mScrollView.onRefreshComplete();
        // Only CollectionDataNull and NetFail show a toast. NetDataNull and AllExceptionType go
        // straight to the retry view without one.
        switch (type) {
            case CollectionDataNull:
                showToast("网络出错,请稍候再试");
                break;
            case NetFail:
                showToast(type.getMessage());
                break;
        }
        // Every exception type ends here.
        connectException();
    }

    /**
     * 连接异常
     */
    private void connectException() {
        // Hides the form and sets the no-data holder's retry label, icon and text. Its confirm
        // callback restores the scroll view and refreshes.
        mScrollView.setVisibility(View.GONE);
        noDataViewHolder.getConfirmBtn().setText("重新加载");
        noDataViewHolder.setInfo(R.drawable.common_icon_noconnect, "网络加载失败，请点击重试");
    }

    /**
     * 异常类型
     */
    private enum ExceptionType {

        /**
         * Each constant carries a fixed int code, readable through getType. The message field is
         * mutable and is shared by every use of the same constant.
         */
        NetDataNull(-1),             //请求后返回数据为空
        AllExceptionType(0),        //全局所有可能出现的异常，都捕获
        CollectionDataNull(1),        //集合为空
        NetFail(2);                 //请求失败

        private int type;
        private String message;

        ExceptionType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}

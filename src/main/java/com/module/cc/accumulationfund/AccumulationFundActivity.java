/*
 * Lets the user pick a city and a query method from a server-supplied list, then opens
 * AFSubmitActivity with the chosen login option. Loading runs through the pull-to-refresh view:
 * its pull-down handler clears the form and calls getData, whose response is stored in afbean and
 * fills the name and ID fields. The city picker copies that city's login options from afbean into
 * afLoginInfos, and the method sheet stores one of them in afLoginInfo. Only then is the next
 * button enabled. Failures hide the scroll view and show the no-data holder, whose buttons start
 * the refresh again.
 */
package com.module.cc.accumulationfund;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.base.page.BaseActivity;
import com.common.BuriedPointCount;
import com.common.NoDataViewHolder;
import com.common.dialog.city.AFSelectorCityPicker;
import com.common.repository.data.city.Province;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.cc.afund.AFLoginInfoResponseBean;
import com.common.repository.http.entity.cc.afund.AccumulationFundResponseBean;
import com.common.repository.http.param.cc.personal.HouseFundRequestBean;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.component.ui.dailog.ActionSheetDialog;
import com.framework.http.bean.HttpError;
import com.framework.utils.StringUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.main.app.R;
import com.module.app.MyApplication;
import com.ui.title.ToolBarTitleView;

import java.util.List;

public class AccumulationFundActivity extends BaseActivity {
    private ToolBarTitleView toolBarTitleView;
    private PullToRefreshScrollView mScrollView;
    private NoDataViewHolder noDataViewHolder;
    private LinearLayout layout_choose_city, layout_select_way, layout_choose_way;
    private TextView tv_name, tv_card_number, tv_city, tv_next, tv_way, tv_msg;
    private List<Province> cityJson = null;
    private String chooseCity = "", chooseWay = "";
    /**
     * Whole server response. Null until getData succeeds, and both the city picker and the next
     * button depend on it.
     */
    private AccumulationFundResponseBean afbean;
    /**
     * Login options for the currently selected city, replaced on every city pick and read by the
     * method sheet.
     */
    private List<AFLoginInfoResponseBean> afLoginInfos;
    /**
     * The option picked in the method sheet, and the one passed to the submit screen.
     */
    private AFLoginInfoResponseBean afLoginInfo;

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

        toolBarTitleView = (ToolBarTitleView) findViewById(com.data.R.id.title);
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
            public void onNoDoubleClick(View view) {
                finish();
            }
        });

        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are read from the labels at click time, so whatever the labels show
                // is what gets validated.
                chooseCity = tv_city.getText().toString().trim();
                chooseWay = tv_way.getText().toString().trim();

                // The checks run in order: empty city first, then empty method, then a missing
                // option or field data. Each failure only shows a toast.
                if (TextUtils.isEmpty(chooseCity)) {
                    showToast("所在城市不能为空");
                } else if (TextUtils.isEmpty(chooseWay)) {
                    showToast("查询方式不能为空");
                } else if (afLoginInfo != null && afLoginInfo.getField() != null) {
                    Intent intent = new Intent(AccumulationFundActivity.this, AFSubmitActivity.class);
                    intent.putExtra("user_name", afbean.getUser_name());
                    intent.putExtra("id_card_num", afbean.getId_card_num());
                    intent.putExtra("logininfo", afLoginInfo);
                    // The request code 1110 is matched in onActivityResult to close this screen
                    // after a successful submit.
                    startActivityForResult(intent, 1110);
                } else {
                    showToast("数据异常，请刷新重试");
                }
            }
        });
        layout_choose_city.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Before the first successful response the tap does nothing, because the picker is
                // built from afbean.
                if (afbean != null) {
                    AFSelectorCityPicker menuWindow = new AFSelectorCityPicker(
                            AccumulationFundActivity.this, afbean,
                            "选择所在地区");

                    // 显示窗口
                    menuWindow.showAtLocation((View) findViewById(R.id.main),
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置布局显示的位置

                    menuWindow.setSelectCityEvent(new AFSelectorCityPicker.SelectCityEvent() {
                        @Override
                        public void onSelectCity(String city, int proSelect, int citySelect) {
                            try {
                                tv_city.setText(city);
                                // The picker's indices walk the response tree. For example,
                                // proSelect 0 and citySelect 2 give the login_info list of the
                                // third city in the first province.
                                afLoginInfos = afbean.getCity_info().get(proSelect).getCitys().get(citySelect).getLogin_info();
                                if (afLoginInfos != null && afLoginInfos.size() > 0) {
                                    layout_select_way.setVisibility(View.VISIBLE);
                                    // The method is cleared and next disabled, so an option chosen
                                    // for the previous city cannot be submitted with the new one.
                                    tv_way.setText("");
                                    tv_next.setEnabled(false);
                                } else {
                                    showToast("当前城市查询接口未开放");
                                    layout_select_way.setVisibility(View.GONE);
                                    tv_next.setEnabled(false);
                                }
                            } catch (Exception ex) {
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

        layout_choose_way.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The sheet can cancel but ignores outside touches, so a choice is dismissed only
                // through the sheet itself.
                ActionSheetDialog dialog = new ActionSheetDialog(AccumulationFundActivity.this);
                dialog.builder().setCancelable(true)
                        .setCanceledOnTouchOutside(false);
                // One sheet item is added per login option. This layout is only visible after a
                // city with at least one option was picked.
                for (int i = 0; i < afLoginInfos.size(); i++) {
                    // The anonymous listener needs an effectively final copy of the loop index to
                    // know which option it belongs to.
                    final int finalI = i;
                    dialog.addSheetItem(afLoginInfos.get(i).getDesc(), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            afLoginInfo = afLoginInfos.get(finalI);
                            tv_way.setText(afLoginInfo.getDesc());
                            // Picking an option is the only place that enables next.
                            tv_next.setEnabled(true);
                        }
                    });
                }
                dialog.show();
            }
        });

        mScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The old city and method are cleared before refetching, so stale choices never
                // pair with new data.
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
                // Both retry paths restart the same pull-down refresh, which clears the form and
                // calls getData.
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
     * Shows the name and the ID number passed through StringUtil.changeIdentity. With no response
     * yet, nothing changes.
     */
    public void setViewInfo() {
        if (afbean != null) {
            tv_card_number.setText(StringUtil.changeIdentity(afbean.getId_card_num()));
            tv_name.setText(afbean.getUser_name());
        }
    }

    public void clearViewInfo() {
        tv_city.setText("");
        tv_way.setText("");
        layout_select_way.setVisibility(View.GONE);
        tv_next.setEnabled(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from request 1110 closes this screen. A cancelled submit returns the
        // user to the form.
        if (resultCode==RESULT_OK&&requestCode==1110){
            finish();
        }
    }

    @Override
    public void loadData() {
        // This starts the first load by putting the view into its refreshing state, which the
        // refresh listener answers with clearViewInfo and getData.
        mScrollView.setRefreshing(true);
        // An optional error text from the caller is shown above the form. When it is blank, tv_msg
        // keeps its layout visibility.
        String msg = getIntent().getStringExtra("error_msg");

        if (!StringUtil.isBlank(msg)) {
            tv_msg.setVisibility(View.VISIBLE);
            tv_msg.setText(msg);
        }
    }

    public void getData() {

        MyApplication.loadingDefault(this);
        HouseFundRequestBean bean = new HouseFundRequestBean();
        // The request bean is sent with no fields set.
        HttpApi.cc().getGjjLoginWay(this, bean, new HttpCallback<AccumulationFundResponseBean>() {
            @Override
            public void onSuccess(int code, String message, AccumulationFundResponseBean data) {
                MyApplication.hideLoading();
                mScrollView.onRefreshComplete();
                try {
                    afbean = data;

                    if (afbean != null) {
                        setViewInfo();
                    } else {
                        // A successful call with an empty body is handled like a failure, so the
                        // retry view appears.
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
                // The error text is stored on the shared enum constant just before dealException
                // reads it, so the latest failure's message is the one shown.
                ExceptionType.NetFail.setMessage(error.getErrMessage());
                dealException(ExceptionType.NetFail);
            }
        });
    }

    private void dealException(ExceptionType type) {
        mScrollView.onRefreshComplete();

        // Only CollectionDataNull and NetFail show a toast. NetDataNull and AllExceptionType skip
        // it, but every type reaches connectException.
        switch (type) {
            case CollectionDataNull:
                showToast("网络出错,请稍候再试");
                break;
            case NetFail:
                showToast(type.getMessage());
                break;
        }
        connectException();
    }

    private void connectException() {
        // The form is hidden and the no-data holder offers a reload, whose click runs
        // onConfirmClick.
        mScrollView.setVisibility(View.GONE);
        noDataViewHolder.getConfirmBtn().setText("重新加载");
        noDataViewHolder.setInfo(com.common.R.drawable.common_icon_noconnect, "网络加载失败，请点击重试");
    }

    /**
     * Each constant carries a fixed int code and a settable message. Enum constants are single
     * shared instances, so a message set on one stays until it is set again.
     */
    private enum ExceptionType{
        NetDataNull(-1),
        AllExceptionType(0),
        CollectionDataNull(1),
        NetFail(2);
        private int type = 0;
        private ExceptionType(int type){
            this.type = type;
        }
        public int getType() {
            return type;
        }
        private String message;
        public void setMessage(String message){
            this.message = message;
        }
        public String getMessage(){
            return this.message;
        }
    }
}

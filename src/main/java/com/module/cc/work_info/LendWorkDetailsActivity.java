/*
 * Edits the work section of a loan application. loadData fetches the saved work info, fills the
 * form and the picker lists, and only then attaches the input listeners, so filling the form is
 * not counted as an edit. Text edits, picker choices and a returned location all raise isChange,
 * which onBackPressed uses to offer saving before leaving. Both the toolbar save button and that
 * prompt run check before save, and save posts the form and closes the screen on success. The
 * company detail fields are shown, validated and sent only when the chosen work type code is 1;
 * the work type id is always sent.
 */
package com.module.cc.work_info;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.base.page.BaseActivity;
import com.common.BuriedPointCount;
import com.common.dialog.DialogManager;
import com.common.dialog.PickerDiaog;
import com.common.dialog.city.SelectorCityDialog;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.cc.personal.EnterTimeAndSalaryBean;
import com.common.repository.http.entity.cc.personal.GetWorkInfoItemResponseBean;
import com.common.repository.http.entity.cc.personal.GetWorkInfoResponseBean;
import com.common.repository.http.param.cc.personal.LendWorkDetailsRequestBean;
import com.common.repository.http.param.cc.personal.WorkInfoRequestBean;
import com.common.repository.share_preference.SPApi;
import com.common.upload.UploadLocationService;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.component.ui.RightClearEditText;
import com.framework.component.ui.dailog.AlertDialog;
import com.framework.http.bean.HttpError;
import com.framework.utils.StringUtil;
import com.framework.utils.ViewUtil;
import com.lib.image.loader.glide.GlideImageLoader;
import com.main.app.R;
import com.module.app.MyApplication;
import com.module.cc.common.upload_pic.UpLoadPictureActivity;
import com.ui.keyboard.KeyboardNumberUtil;
import com.ui.title.ToolBarTitleView;
import com.util.CommonPopupWindowUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 借款信息-工作信息界面
 */
public class LendWorkDetailsActivity extends BaseActivity {

    private ToolBarTitleView toolBarTitleView;//主标题栏布局
    private View paddingView;
    /**
     * Container handed to showKeyboard so the custom numeric keyboard opens inside it for the
     * phone field.
     */
    private View llCustomerKb;
    //表单布局
    private RightClearEditText et_company_name;
    private RightClearEditText et_company_phoneNum;
    private EditText et_company_address;
    private LinearLayout layout_choose_area;
    private LinearLayout layout_choose_incompany_duration;
    private LinearLayout layout_choose_company_payday;
    private LinearLayout layout_choose_badge_pic;
    private TextView tv_company_area;
    private TextView tv_incompany_duration;
    private TextView tv_company_payday;
    private ImageView keyBoardIconIv;
    //工作类型+公司地址高度HIDE/SHOW
    private LinearLayout layout_choose_work_type;
    private LinearLayout ll_visibility_work_detail;
    private TextView tv_work_type;

    //选择城市
    private SelectorCityDialog selectorCityDialog;


    /**
     * Place returned through onActivityResult; save sends its coordinates when it and its point
     * are non-null, otherwise latitude and longitude stay unset in the request.
     */
    private PoiItem poiItem;

    /**
     * entry_time_type code of the chosen duration; 0 is treated as nothing chosen, and save then
     * leaves the period out of the request.
     */
    private int incompany_duration;
    /**
     * Index into enter_time_list, used as the picker's initial selection.
     */
    private int incompany_duration_pos;   //在职时长

    /**
     * Work type code; 1 shows, validates and sends the company detail fields, any other value
     * hides and skips them.
     */
    private int work_type;
    /**
     * Id sent as company_worktype on every save, whatever the type code.
     */
    private int work_type_id;//工作类型
    /**
     * Index into work_type_list, used as the picker's initial selection.
     */
    private int work_type_pos;

    private List<EnterTimeAndSalaryBean> enter_time_list;//在职时长列表
    private List<EnterTimeAndSalaryBean> work_type_list;//工作类型列表
    /**
     * Strings shown unchanged in the payday picker; the chosen text goes straight into
     * tv_company_payday.
     */
    private List<String> company_payday_list;

    /**
     * Becomes true on the first user edit through showSaveBtn; onBackPressed reads it to decide
     * whether to prompt.
     */
    private boolean isChange;

    TextWatcher changeText = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // Only this callback acts, so any edit to a watched field marks the form as changed.
        @Override
        public void afterTextChanged(Editable s) {
            showSaveBtn();
        }
    };

    @Override
    protected void onResume() {
        // Sends the page-view analytics event each time the screen returns to the foreground, not
        // only on first open.
        super.onResume();
        BuriedPointCount.sendEvent(R.array.bpc_WorkInfo_job);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.cc_work_details_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolBarTitleView = (ToolBarTitleView) findViewById(com.data.R.id.title);
        toolBarTitleView.setRightButtonText("保存");
        // The toolbar back arrow goes through onBackPressed, so it gets the same unsaved-changes
        // prompt as the hardware back key.
        toolBarTitleView.setLeftClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                onBackPressed();
            }
        });
        paddingView = findViewById(R.id.paddingView);
        llCustomerKb = findViewById(R.id.llCustomerKb);
        keyBoardIconIv = findViewById(R.id.global_input_keyboard_icon_iv);

        String keyBoardIconUrl = SPApi.config().getKeyBoardIconUrl();
        // Falls back to the bundled drawable if the configured icon URL fails to load.
        GlideImageLoader.loadImageViewAndError(this, keyBoardIconUrl, keyBoardIconIv, R.drawable.common_icon_glk_title_skin);

        et_company_name = (RightClearEditText) findViewById(R.id.et_company_name);
        et_company_phoneNum = (RightClearEditText) findViewById(R.id.et_company_phoneNum);
        et_company_address = (EditText) findViewById(R.id.et_company_address);

        layout_choose_area = (LinearLayout) findViewById(R.id.layout_choose_area);
        layout_choose_incompany_duration = (LinearLayout) findViewById(R.id.layout_choose_incompany_duration);
        layout_choose_company_payday = (LinearLayout) findViewById(R.id.layout_choose_company_payday);
        layout_choose_badge_pic = (LinearLayout) findViewById(R.id.layout_choose_badge_pic);

        tv_company_area = (TextView) findViewById(R.id.tv_company_area);
        tv_incompany_duration = (TextView) findViewById(R.id.tv_incompany_duration);
        tv_company_payday = (TextView) findViewById(R.id.tv_company_payday);

        layout_choose_work_type = (LinearLayout) findViewById(R.id.layout_choose_work_type);
        ll_visibility_work_detail = (LinearLayout) findViewById(R.id.ll_visibility_work_detail);
        tv_work_type = (TextView) findViewById(R.id.tv_work_type);

        // Created once here and reused for every area pick in the area click handler.
        selectorCityDialog = DialogManager.initCityDialog(this);

    }

    /**
     * Only marks the form as edited; it changes no view.
     */
    private void showSaveBtn() {
        isChange = true;
    }

    @Override
    public void onBackPressed() {
        // With edits, shows a non-cancelable dialog. "Save" runs check then save, and save
        // finishes the screen only on success. "Cancel" discards the edits by finishing directly.
        // Without edits, the default back behaviour runs.
        if (isChange) {
            new AlertDialog(this).builder().setCancelable(false).setMsg("是否要保存修改？")
                    .setPositiveBold()
                    .setPositiveColor(R.color.theme_color)
                    .setPositiveButton("保存", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // If check fails, it shows a toast explaining why and the screen stays
                            // open.
                            if (check( )) {
                                save();
                            }
                        }
                    })
                    .setNegativeColor(com.common.R.color.color_999999)
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 1001 with an OK result. The "result" extra must hold a
        // PoiItem, and data is used without a null check.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            poiItem = data.getParcelableExtra("result");
            // Formats the area as title plus snippet; for example, title "Tower A" and snippet
            // "No.1 Road" give "Tower A — (No.1 Road)".
            tv_company_area.setText(poiItem.getTitle() + " — (" + poiItem.getSnippet() + ")");
            showSaveBtn();
        }

    }

    /**
     * Called from loadData only after the form has been filled, so the setText calls there do not
     * trigger changeText.
     */
    private void initLisenters() {
        et_company_name.addTextChangedListener(changeText);
        et_company_phoneNum.addTextChangedListener(changeText);
        et_company_address.addTextChangedListener(changeText);

        et_company_phoneNum.setOnTouchListener(new View.OnTouchListener() { //点击右侧清除区域清空，否则弹出数字键盘

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The touch counts as a clear when x falls between width minus total right padding
                // and width minus plain right padding, which is the right-hand drawable area. For
                // example, width 600, total right padding 80 and padding 20 make x from 521 to 579
                // clear the field.
                boolean isClear = (event.getX() > (et_company_phoneNum.getWidth()
                        - et_company_phoneNum.getTotalPaddingRight()))
                        && (event.getX() < ((et_company_phoneNum.getWidth()
                        - et_company_phoneNum.getPaddingRight())));

                if (isClear) {
                    et_company_phoneNum.setText("");
                } else {
                    // Opens the custom number keyboard only if it is not already showing, so
                    // repeated taps do not reopen it.
                    if (!isKeyboardShow()) {
                        showKeyboard(llCustomerKb, KeyboardNumberUtil.CUSTOMER_KEYBOARD_TYPE.NUMBER, et_company_phoneNum);
                    }
                }
                // Consumes every touch, so the field never receives it and the system keyboard and
                // cursor placement do not happen for this field.
                return true;
            }
        });


        layout_choose_area.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Both keyboards are hidden before any dialog opens so they do not cover it; the
                // other pickers do the same.
                hideKeyboardView();
                // The picked city string replaces the area text and marks the form as changed.
                DialogManager.showSelectCityDialog(selectorCityDialog, new SelectorCityDialog.SelectCityEvent() {
                    @Override
                    public void onSelectCity(String city) {
                        showSaveBtn();
                        tv_company_area.setText(city);
                    }
                });
            }
        });

        layout_choose_work_type.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                hideKeyboardView();
                // Before loadData fills the list, or when the list is empty, the click does
                // nothing.
                if (work_type_list != null && work_type_list.size() > 0) {
                    ArrayList<String> list = new ArrayList<>();
                    for (EnterTimeAndSalaryBean bean : work_type_list) {
                        list.add(bean.getName());
                    }
                    DialogManager.showPickerDialg(LendWorkDetailsActivity.this, 0, list, work_type_pos, "请选择", new PickerDiaog.OnValueSelectEvent() {
                        @Override
                        public void select(String value, int pos) {
                            tv_work_type.setText(value);
                            work_type_pos = pos;

                            // Both the id (sent on save) and the type code (which decides
                            // visibility and validation) come from the same list entry.
                            work_type_id = work_type_list.get(pos).getWork_type_id();
                            work_type = work_type_list.get(pos).getWork_type();


                            // Hiding the detail section keeps the text already typed; save then
                            // ignores it unless the type is set back to 1.
                            if (work_type != 1) {
                                ll_visibility_work_detail.setVisibility(View.GONE);
                            } else {
                                ll_visibility_work_detail.setVisibility(View.VISIBLE);
                            }
                            showSaveBtn();
                        }
                    });
                }
            }
        });
        layout_choose_incompany_duration.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                hideKeyboardView();
                if (enter_time_list != null && enter_time_list.size() > 0) {
                    ArrayList<String> list = new ArrayList<>();
                    for (EnterTimeAndSalaryBean bean : enter_time_list) {
                        list.add(bean.getName());
                    }
                    DialogManager.showPickerDialg(LendWorkDetailsActivity.this, 0, list, incompany_duration_pos, "请选择", new PickerDiaog.OnValueSelectEvent() {
                        @Override
                        public void select(String value, int pos) {
                            tv_incompany_duration.setText(value);
                            incompany_duration_pos = pos;
                            // Stores the entry's type code, not its position; that code is what
                            // save sends.
                            incompany_duration = enter_time_list.get(pos).getEntry_time_type();
                            showSaveBtn();
                        }
                    });
                }
            }
        });


        layout_choose_company_payday.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                hideKeyboardView();
                if (company_payday_list != null && company_payday_list.size() > 0) {
                    ArrayList<String> list = new ArrayList<>();
                    for (String str : company_payday_list) {
                        list.add(str);
                    }
                    // Always opens at index 0, because no previous payday position is kept.
                    DialogManager.showPickerDialg(LendWorkDetailsActivity.this, 0, list, 0, "请选择", new PickerDiaog.OnValueSelectEvent() {
                        @Override
                        public void select(String value, int pos) {
                            tv_company_payday.setText(value);
                            showSaveBtn();
                        }
                    });
                }
            }
        });


        // Opening the badge upload screen does not mark the form as changed.
        layout_choose_badge_pic.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                //跳转上传工牌页面
                Intent intent = new Intent(LendWorkDetailsActivity.this, UpLoadPictureActivity.class);
                // The upload type is passed as the string "6" in the extra.
                intent.putExtra("uploadtype", "6");
                startActivity(intent);
            }
        });

    }

    @Override
    public void initListener() {

        toolBarTitleView.setRightClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The analytics event fires on every tap, before validation.
                BuriedPointCount.sendEvent(R.array.bpc_WorkInfo_job_keep);
                if (check( )) {
                    save();
                }
            }
        });


    }

    @Override
    public void loadData() {
        // The loading indicator is hidden in both callbacks below.
        MyApplication.loadingDefault(this);

        HttpApi.cc().getWorkInfo(LendWorkDetailsActivity.this, new WorkInfoRequestBean(), new HttpCallback<GetWorkInfoItemResponseBean>() {

            @Override
            public void onSuccess(int code, String message, GetWorkInfoItemResponseBean data) {
                ViewUtil.hideLoading();
                try {
                    GetWorkInfoResponseBean bean = null;
                    // A null response or a null item goes to the else branch, which shows the
                    // no-connection popup with retry.
                    if (data != null) {
                        bean = data.getItem();
                    }
                    if (bean != null) {
                        work_type = bean.getCompany_worktype();
                        work_type_id = bean.getCompany_worktype_id();

                        /**工作类型*/
                        work_type_list = bean.getCompany_worktype_list();
                        // Linear scan over the list. If several entries share the id, the last one
                        // sets the text and position. With no match, both keep their previous
                        // values. A null list throws here and lands in the catch branch.
                        for (EnterTimeAndSalaryBean bean1 : work_type_list) {
                            if (work_type_id == bean1.getWork_type_id()) {
                                tv_work_type.setText(bean1.getName());
                                work_type_pos = work_type_list.indexOf(bean1);
                            }
                        }

                        // Company fields and the duration are filled only for type 1. Blank server
                        // values leave the current text as it is.
                        if (work_type != 1) {
                            ll_visibility_work_detail.setVisibility(View.GONE);
                        } else {

                            if (!StringUtil.isBlank(bean.getCompany_name())) {
                                et_company_name.setText(bean.getCompany_name( ));
                            }
                            if (!StringUtil.isBlank(bean.getCompany_phone())) {
                                et_company_phoneNum.setText(bean.getCompany_phone( ));
                            }
                            if (!StringUtil.isBlank(bean.getCompany_address())) {
                                et_company_address.setText(bean.getCompany_address( ));
                                // Puts the cursor at the end of the filled address.
                                et_company_address.setSelection(et_company_address.length( ));
                            }
                            if (!StringUtil.isBlank(bean.getCompany_address_distinct())) {
                                tv_company_area.setText(bean.getCompany_address_distinct( ));
                            }
                            if (!StringUtil.isBlank(bean.getCompany_payday())) {
                                tv_company_payday.setText(bean.getCompany_payday( ));
                            }

                            // Set only in the type-1 branch. For other types, incompany_duration
                            // keeps its previous value, which is 0 on the first load.
                            incompany_duration = bean.getCompany_period( );

                        }
                        //在职时长
                        enter_time_list = bean.getCompany_period_list();
                        // Matches by entry_time_type to preselect the duration; as above, the last
                        // match wins and a null list falls into the catch branch.
                        for (EnterTimeAndSalaryBean bean1 : enter_time_list) {
                            if (incompany_duration == bean1.getEntry_time_type()) {
                                tv_incompany_duration.setText(bean1.getName( ));
                                incompany_duration_pos = enter_time_list.indexOf(bean1);
                            }
                        }
                        company_payday_list = bean.getCompany_payday_list( );
                        // Removes any no-connection popup left from an earlier failed attempt.
                        CommonPopupWindowUtil.hidePopWin();
                        // Attached after all the setText calls above, which is why populating the
                        // form does not set isChange.
                        initLisenters();

                    } else {
                        showToast("网络出错,请稍候再试");
                        connectException(null, CommonPopupWindowUtil.TAG_POP_STYLE_NOCONNECT);
                    }
                } catch (Exception e) {
                    showToast("网络出错,请稍候再试");
                    connectException(null, CommonPopupWindowUtil.TAG_POP_STYLE_NOCONNECT);
                }
            }

            @Override
            public void onFailed(HttpError error) {
                ViewUtil.hideLoading();
                showToast(error.getErrMessage());
                connectException(error, CommonPopupWindowUtil.TAG_POP_STYLE_NOCONNECT);
            }
        });
    }

    private void save() {
        MyApplication.loadingDefault(LendWorkDetailsActivity.this);
        // Records an operation log entry with type 2 before sending the request.
        UploadLocationService.uploadOperationLog(LendWorkDetailsActivity.this, 2);
        LendWorkDetailsRequestBean bean = new LendWorkDetailsRequestBean();
        // For types other than 1, the request carries only the work type id set below.
        if (work_type == 1) {
            // Address and area are sent unconditionally for type 1; on the check path, check has
            // already rejected blank values.
            bean.setCompany_address(et_company_address.getText().toString());
            bean.setCompany_address_distinct(tv_company_area.getText().toString());
            if (!StringUtil.isBlankEdit(et_company_name)) {
                bean.setCompany_name(et_company_name.getText().toString());
            }
            if (!StringUtil.isBlankEdit(et_company_phoneNum)) {
                bean.setCompany_phone(et_company_phoneNum.getText().toString());
            }
            if (!StringUtil.isBlankEdit(tv_company_payday)) {
                bean.setCompany_payday(tv_company_payday.getText().toString());
            }
            // 0 means no duration was chosen or loaded, so the period is left out.
            if (incompany_duration != 0) {
                bean.setCompany_period(incompany_duration);
            }
            if (poiItem != null && poiItem.getLatLonPoint( ) != null) {
                // Coordinates become strings by concatenating them with an empty string.
                bean.setLatitude(poiItem.getLatLonPoint( )
                        .getLatitude( ) + "");
                bean.setLongitude(poiItem.getLatLonPoint( )
                        .getLongitude( ) + "");
            }
        }
        bean.setCompany_worktype(work_type_id);
        HttpApi.cc().saveWorkInfo(LendWorkDetailsActivity.this, bean, new HttpCallback<String>() {
            @Override
            public void onSuccess(int code, String message, String data) {
                // Analytics records the save outcome with the server code and message, and the
                // failure callback does the same with the error.
                BuriedPointCount.sendEvent(R.array.bpc_WorkInfo_job_keep1,BuriedPointCount.resultMsg(code,message));
                ViewUtil.hideLoading();
                showToast("保存成功");
                // Finishing on success also closes the screen when save came from the back prompt.
                finish();
            }

            @Override
            public void onFailed(HttpError error) {
                // On failure the screen stays open with the edits intact, so the user can retry.
                BuriedPointCount.sendEvent(R.array.bpc_WorkInfo_job_keep1,BuriedPointCount.resultMsg(error));
                ViewUtil.hideLoading();
                showToast(error.getErrMessage());
            }
        });
    }

    /**
     * Checks run in a fixed order: work type, then for type 1 name, phone, area and address. The
     * first failure shows its toast and returns false, so only one message appears at a time.
     */
    private boolean check() {
        if (StringUtil.isBlankEdit(tv_work_type)) {// 工作类型
            showToast("请选择工作类型");
            return false;
        }
        if (work_type == 1) {
            if (StringUtil.isBlankEdit(et_company_name)) {// 单位名称
                showToast("请输入单位名称");
                return false;
            }
            if (StringUtil.isBlankEdit(et_company_phoneNum)) {// 单位电话
                showToast("请输入单位电话");
                return false;
            } else {

                // Compares the entered phone with the configured call-centre number with hyphens
                // removed. For example, "400-123-4567" becomes "4001234567", so typing
                // "4001234567" is rejected, while "400-123-4567" as typed does not match.
                String appCallTtel = SPApi.config().getUrlCallcenter().replace("-","");
                if (appCallTtel.equals(et_company_phoneNum.getText().toString().trim())) {

                    showToast("单位电话格式不合法");
                    return false;
                }

            }
            // tv_company_area is filled either by the city dialog or by a location result, so
            // either source satisfies this check.
            if (StringUtil.isBlankEdit(tv_company_area)) {// 单位地址
                showToast("请选择单位地址");
                return false;
            }
            if (StringUtil.isBlankEdit(et_company_address)) {// 详细地址
                showToast("请输入详细地址");
                return false;
            }
        }
        return true;
    }

    private void connectException(HttpError error, String style) {
        // Shows the default error popup. Its refresh action calls loadData again, which repeats
        // the whole fetch-and-fill flow.
        CommonPopupWindowUtil.showDefaultPopWin(this, error, new CommonPopupWindowUtil.IOnTouchRefresh() {
                    @Override
                    public void refresh() {
                        loadData();
                    }
                }, style);
    }
    /**
     * 隐藏自定义键盘和系统软键盘*/
    public void hideKeyboardView(){
        // Hides the custom keyboard first, then the system soft keyboard through the focused
        // view's window token. With no focused view, only the custom keyboard is hidden.
        hideKeyboard();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focusView = getCurrentFocus();
        if (focusView != null) {
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }
    }
}

/*
 * Loads a person-details form from the open-platform API, shows its items through
 * OpenAPIPersonalDetailAdapter, checks the edited items and posts them back. loadData decodes
 * extParams into the request and stores the response in personBean before handing the items to the
 * adapter. The save button and the back-press dialog both call savePersonalInfo, which fills the
 * shared params map through checkAddParams and then adds the decoded extParams. On success, the
 * submitted "name" value is masked and written to preferences and the cached user info, unless the
 * loaded real-verify status equals 1.
 */
package com.module.openplatform.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.base.page.BaseActivity;
import com.common.BuriedPointCount;
import com.common.dialog.DialogManager;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.cc.personal.OpenPersonalBean;
import com.common.repository.http.entity.user.UserInfoBean;
import com.common.repository.http.param.HttpLoadingCall;
import com.common.repository.http.param.cc.personal.PersonRequestBean;
import com.common.repository.http.param.cc.personal.PersonSaveRequestBean;
import com.common.repository.share_preference.SPApi;
import com.common.router.command.cc.PersonalCommand;
import com.common.upload.UploadLocationService;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.http.bean.HttpError;
import com.framework.utils.ViewUtil;
import com.main.app.R;
import com.module.app.MyApplication;
import com.module.user.UserCenter;
import com.ui.title.ToolBarTitleView;
import com.util.Utils;

import java.util.HashMap;
import java.util.List;

public class OpenApiPersonalDetailActivity extends BaseActivity {
    @BindView(R.id.cc_personal_details_title)
    ToolBarTitleView tbTitle;
    @BindView(R.id.cc_personal_details_list)
    ListView listView;
    private OpenAPIPersonalDetailAdapter mAdapter;
    /**
     * Request map shared by the validation methods and the save callback: it is filled while items
     * are checked, cleared when a check fails, and read in onSuccess to find the "name" entry.
     */
    private HashMap<String, String> params;
    /**
     * Raw string from the launching intent; it is decoded with Utils.paramToMap each time it is
     * used, by the adapter, the load request and the save request.
     */
    private String extParams;
    /**
     * Null until loadData succeeds; savePersonalInfo returns without doing anything while it is
     * null, so a save pressed before the first load completes is ignored.
     */
    private OpenPersonalBean personBean;

    @Override
    protected int getContentViewId() {
        return R.layout.cc_personal_details_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        params = new HashMap<>();
        extParams = getIntent().getStringExtra(PersonalCommand.extParamsKey);
        mAdapter = new OpenAPIPersonalDetailAdapter(this);
        mAdapter.setParams(Utils.paramToMap(extParams));
        listView.setAdapter(mAdapter);
        tbTitle.setRightButtonText("保存");
    }

    @Override
    public void initListener() {
        tbTitle.setLeftClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                onBackPressed();
            }
        });
        tbTitle.setRightClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The event and the operation log are sent before validation, so they are recorded
                // even when a required field stops the save.
                BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_keep);
                UploadLocationService.uploadOperationLog(context(), 1);
                savePersonalInfo();
            }
        });
    }

    /**
     * 校验参数并提交保存
     */
    private void savePersonalInfo() {

        if (personBean != null) {
            // Cleared so that entries from an earlier failed or repeated attempt are not sent
            // again.
            params.clear();
            boolean isRight = checkAddParams();
            if (isRight) {
                PersonSaveRequestBean requestBean = new PersonSaveRequestBean();
                // extParams is merged after the form fields, so a key present in both is sent with
                // the extParams value.
                params.putAll(Utils.paramToMap(extParams));
                requestBean.setParams(params);
                // The loading indicator shown here is hidden in both the success and the failure
                // callback.
                MyApplication.loadingDefault(activity());
                HttpApi.openApi().savePersonDetailInfo(this, requestBean, savePersonalInfo);
            }
        }
    }

    private HttpCallback<String> savePersonalInfo = new HttpCallback<String>() {
        @Override
        public void onSuccess(int code, String message, String data) {
            ViewUtil.hideLoading();
            BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_keep1, BuriedPointCount.resultMsg(code, message));
            // The map is read when the response arrives, so the name is the one validated for this
            // request; nothing is stored if no "name" entry was added.
            if (personBean != null && personBean.getReal_verify_status() != 1) {
                String realName = params.get("name");
                if (realName != null) {
                    saveLocalUserInfo(realName);
                }
            }
            showToast("保存成功");
            finish();
        }

        @Override
        public void onFailed(HttpError error) {
            ViewUtil.hideLoading();
            BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_keep1, BuriedPointCount.resultMsg(error));

            showToast(error.getErrMessage());
        }
    };

    /**
     * 判断参数是否已填写和优化Params存储的数值
     */
    private boolean checkAddParams() {
        // Each case below overwrites isRight for the current item, and the loop stops at the first
        // item whose check fails.
        boolean isRight = true;
        int type;
        OpenPersonalBean.PersonStyleBean styleBean;
        List<OpenPersonalBean.PersonItemBean> realDatas = mAdapter.getDatas();
        for (OpenPersonalBean.PersonItemBean itemBean : realDatas) {
            styleBean = itemBean.getStyle();

            if (styleBean == null) {
                continue;
            }
            // When neither id is set, setDefalutSelect tries to recover selectId by matching the
            // displayed value against the option names.
            if (TextUtils.isEmpty(styleBean.getDefSelectId())
                    && TextUtils.isEmpty(styleBean.getSelectId())) {
                setDefalutSelect(styleBean);
            }

            type = styleBean.getType();
            switch (type) {
                case 4:
                    // Type 4 items that are not addresses, or addresses still showing the "选择"
                    // prompt, are sent by selectId; an optional item never fails, and a required
                    // item with an empty selectId still passes (sending nothing) if its displayed
                    // value is non-empty and lacks "选择", e.g. selectId "" and value "北京".
                    if (!styleBean.isAddress() || styleBean.getValue().contains("选择")) {
                        if (styleBean.isOptional()) {
                            checkAddParam(false, styleBean.isOptional(), styleBean.getRequestParam(),
                                    styleBean.getName(), styleBean.getSelectId(), "");
                        } else {
                            isRight = checkAddParam(false, styleBean.isOptional(), styleBean.getRequestParam(),
                                    styleBean.getName(), styleBean.getSelectId(), styleBean.getValue());
                        }

                    } else {
                        // A chosen address sends its displayed text itself and is treated as
                        // required, so an empty value fails with the "请选择" prompt.
                        isRight = checkAddParam(false, false, styleBean.getRequestParam(),
                                styleBean.getName(), styleBean.getValue(), "");
                    }
                    break;
                // Type 3 is a text input; only a required item's result counts, and its prompt
                // begins with "请输入".
                case 3:
                    if(!styleBean.isOptional()) {
                        isRight = checkAddParam(true, styleBean.isOptional(), styleBean.getRequestParam(),
                                styleBean.getName(), styleBean.getValue(), "");
                    }else{
                        checkAddParam(true, styleBean.isOptional(), styleBean.getRequestParam(),
                                styleBean.getName(), styleBean.getValue(), "");
                    }
                    break;
                // Type 5 is required regardless of isOptional; an empty value shows the item's
                // hint instead of a built prompt.
                case 5:
                    if (!TextUtils.isEmpty(styleBean.getValue())) {

                        isRight = true;
                        params.put(styleBean.getRequestParam(), styleBean.getValue());
                    } else {
                        isRight = false;
                        showToast(styleBean.getHint());
                    }
                    break;
                default:
                    break;
            }
            // Clearing here stops a partly filled map from surviving a failed check.
            if (!isRight) {
                params.clear();
                break;
            }
        }
        return isRight;
    }

    /**
     * 检查参数是否已填写，已填写则加入请求参数
     */
    private boolean checkAddParam(boolean isInput, boolean isOptional, String requestParam, String name, String value, String tempValue) {
        boolean isRight = true;
        // A non-empty value is stored under requestParam; a later item with the same requestParam
        // overwrites it.
        if (!TextUtils.isEmpty(value)) {
            params.put(requestParam, value);
        } else if (TextUtils.isEmpty(tempValue) || tempValue.contains("选择")) {
            if (!isOptional) {
                isRight = false;
                showToast((isInput ? "请输入" : "请选择") + name);
            }
        }
        return isRight;
    }

    /**
     * 保存数据到本地
     */
    private void saveLocalUserInfo(String realname) {
        // 姓名显示星号
        if (realname.length() >= 1) {
            // Replaces the first character with '*': "张三" becomes "*三" and a single "张" becomes
            // "*"; an empty name skips the masking.
            String s = realname.substring(1, realname.length());
            realname = "*" + s;
        }
        // The masked name goes to preferences and, when a user is cached, also to the cached user
        // info.
        SPApi.user().setLoginRealName(realname);

        UserInfoBean info = UserCenter.instance().getUserInfo();
        if (info != null) {
            info.setRealname(realname);
            UserCenter.instance().setUserInfo(info);
        }
    }

    /**
     * 第一次获取后台返回数据加载数据到view
     */
    @Override
    public void loadData() {
        PersonRequestBean requestBean = new PersonRequestBean();
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.putAll(Utils.paramToMap(extParams));
        requestBean.setParams(requestParams);
        HttpApi.openApi().getPersonInfo(this, requestBean,
                new HttpLoadingCall<OpenPersonalBean>(this) {

                    @Override
                    public void success(int code, String message, OpenPersonalBean data) {
                        // personBean is set before the adapter gets its data, which lets saving
                        // proceed.
                        personBean = data;
                        mAdapter.setRealVerifyStatus(data.getReal_verify_status()); //是否已认证
                        mAdapter.setRealData(data.getItem());
                    }

                    @Override
                    public void failed(HttpError error) {
                        showToast(error.getErrMessage());
                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
        BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded so the adapter can handle them.
        mAdapter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only type 4 items are compared; isChange is overwritten for each one and the loop stops at
     * the first true, so the result is true when any type 4 item counts as changed. An address
     * counts as changed whenever its value and realValue are both non-empty and the value lacks
     * "选择", whatever it was at load. Other selections count as changed when selectId differs from
     * defSelectId.
     */
    private boolean checkChange() {
        int type;
        OpenPersonalBean.PersonStyleBean styleBean;
        boolean isChange = false;
        List<OpenPersonalBean.PersonItemBean> realDatas = mAdapter.getDatas();
        for (OpenPersonalBean.PersonItemBean itemBean : realDatas) {
            styleBean = itemBean.getStyle();

            if (styleBean == null) {
                continue;
            }

            type = styleBean.getType();
            switch (type) {
                case 4:
                    if (styleBean.isAddress()) {
                        if (styleBean.getValue().contains("选择")
                                || TextUtils.isEmpty(styleBean.getValue())
                                || TextUtils.isEmpty(styleBean.getRealValue())) {
                            isChange = false;
                        } else {
                            isChange = true;
                        }
                    } else {
                        if (!TextUtils.equals(styleBean.getSelectId(), styleBean.getDefSelectId())) {
                            isChange = true;
                        } else {
                            isChange = false;
                        }
                    }
            }
            if (isChange) {
                break;
            }
        }
        return isChange;
    }


    /**
     * Every option is scanned, so when several names equal the displayed value the last match sets
     * selectId; with no match, selectId is left as it was.
     */
    public void setDefalutSelect(OpenPersonalBean.PersonStyleBean itemBean) {
        if (itemBean.getList() == null || itemBean.getList().isEmpty()) {
            return;
        }
        for (int i = 0; i < itemBean.getList().size(); i++) {
            OpenPersonalBean.PersonSelectBean bean = itemBean.getList().get(i);
            String selectName = bean.getName();
            if (!TextUtils.isEmpty(selectName) && selectName.equals(itemBean.getValue())) {
                itemBean.setSelectId(bean.getValue());
            }
        }
    }

    @Override
    public void onBackPressed() {
        boolean isReviseTime=false;
        if(mAdapter != null){
            // The adapter's own change flag is combined with checkChange.
            isReviseTime=mAdapter.isChange();
        }
        // With unsaved changes, "保存" runs the normal save path, which finishes the screen only on
        // success, and "取消" finishes without saving.
        if (checkChange() || (isReviseTime)) {
            DialogManager.showConfirmDilaog(activity(), "是否要保存修改？", "保存", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    params.clear();
                    //保存修改
                    savePersonalInfo();
                }
            }, "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            // With nothing changed, the screen closes without asking.
            super.onBackPressed();
        }
    }
}

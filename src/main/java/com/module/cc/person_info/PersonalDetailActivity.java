/*
 * Shows the user's personal detail form and saves it. loadData fetches a PersonalV2Bean whose
 * items fill the adapter. The save button, or the back-press dialog, clears params and calls
 * savePersonalInfo. That method runs checkAddParams over the adapter's rows to fill params, then
 * posts them to one of two endpoints chosen by real_verify_status. On success the savePersonalInfo
 * callback field reads the same params to store a masked name locally and closes the page, so
 * personBean, params and the adapter's rows are the state these steps share.
 */
package com.module.cc.person_info;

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
import com.common.repository.http.entity.cc.personal.PersonalV2Bean;
import com.common.repository.http.entity.user.UserInfoBean;
import com.common.repository.http.param.HttpLoadingCall;
import com.common.repository.http.param.cc.personal.PersonRequestBean;
import com.common.repository.http.param.cc.personal.PersonSaveRequestBean;
import com.common.repository.share_preference.SPApi;
import com.common.upload.UploadLocationService;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.http.bean.HttpError;
import com.framework.utils.ViewUtil;
import com.main.app.R;
import com.module.app.MyApplication;
import com.module.user.UserCenter;
import com.ui.title.ToolBarTitleView;

import java.util.HashMap;
import java.util.List;

/**
 * 个人中心(详细信息)
 */
public class PersonalDetailActivity extends BaseActivity {

    @BindView(R.id.cc_personal_details_title)
    ToolBarTitleView  tbTitle;
    @BindView(R.id.cc_personal_details_list)
    ListView          listView;

    /**
     * Holds the editable rows; checkAddParams and checkChange read its data, and onActivityResult
     * passes results on to it.
     */
    private PersonalDetailAdapter mAdapter;

    /**
     * Null until getPersonInfo succeeds; its real_verify_status picks the save endpoint and
     * decides whether the saved name is stored locally.
     */
    private PersonalV2Bean personBean;
    /**
     * Request fields keyed by each row's request param: filled by checkAddParams, sent as the save
     * body, and read for "name" by the success callback, so it must not be cleared between sending
     * and the response.
     */
    private HashMap<String, String> params;

    @Override
    protected int getContentViewId() {
        return R.layout.cc_personal_details_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        params = new HashMap<>();
        mAdapter=new PersonalDetailAdapter(this);
        listView.setAdapter(mAdapter);
        tbTitle.setRightButtonText("保存");
    }

    @Override
    public void initListener() {
        tbTitle.setLeftClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });

        tbTitle.setRightClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Records a tracking event and an operation log entry of type 1 on every save tap,
                // even when validation fails afterwards.
                BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_keep);
                UploadLocationService.uploadOperationLog(context(), 1);
                params.clear();
                savePersonalInfo();
            }
        });

    }

    /**
     * Does nothing until loadData has stored personBean. Params are cleared by both callers before
     * each save and on a failed check.
     */
    private void savePersonalInfo(){
        if (personBean != null) {
            boolean isRight = checkAddParams();
            if (isRight) {
                PersonSaveRequestBean requestBean = new PersonSaveRequestBean();
                requestBean.setParams(params);

                // 根据实名状态选择保存接口
                MyApplication.loadingDefault(activity());
                // Status 1 posts to savePersonBaseInfo and any other status to
                // savePersonDetailInfo; both use the savePersonalInfo callback, which hides the
                // loading shown just above.
                if (personBean.getReal_verify_status() == 1) {
                    HttpApi.cc().savePersonBaseInfo(this, requestBean, savePersonalInfo);
                } else {
                    HttpApi.cc().savePersonDetailInfo(this, requestBean, savePersonalInfo);
                }
            }
        }
    }

    /**
     * Walks the adapter rows in order, copying each filled value into params and stopping at the
     * first required row that fails. Only style types 3, 4 and 5 are checked; other types and rows
     * without a style are skipped. Stopping at the first failure means one toast names only the
     * first missing field.
     */
    private boolean checkAddParams(){
        List<PersonalV2Bean.PersonItemBean> realDatas = mAdapter.getDatas();

        boolean isRight = true;
        for (PersonalV2Bean.PersonItemBean itemBean : realDatas) {
            PersonalV2Bean.PersonStyleBean styleBean = itemBean.getStyle();

            if (styleBean != null) {
                int type = styleBean.getType();
                switch (type) {
                    case 4:
                        // 已选择的地址类型，使用显示值作为请求传值
                        if (styleBean.isAddress() && !styleBean.getValue().contains("选择")) {
                            isRight = checkAddParam(false, false, styleBean.getRequestParam(), styleBean.getName(), styleBean.getValue(), "");
                        } else {
                            if (styleBean.isOptional()) {
                                // 可选项，没填也不影响校验结果
                                checkAddParam(false, styleBean.isOptional(), styleBean.getRequestParam(), styleBean.getName(), styleBean.getSelectId(), "");
                            } else {
                                // 非地址类型，使用select_id作为请求参数
                                isRight = checkAddParam(false, styleBean.isOptional(), styleBean.getRequestParam(), styleBean.getName(), styleBean.getSelectId(), styleBean.getValue());
                            }
                        }
                        break;
                    case 3:
                    case 5:
                        // 输入与选择类型
                        if (!styleBean.isOptional()) {
                            // Input and select rows send their text value; for optional rows the
                            // result is ignored, so an empty optional row leaves isRight
                            // unchanged.
                            isRight = checkAddParam(true, styleBean.isOptional(), styleBean.getRequestParam(), styleBean.getName(), styleBean.getValue(), "");
                        } else {
                            checkAddParam(true, styleBean.isOptional(), styleBean.getRequestParam(), styleBean.getName(), styleBean.getValue(), "");
                        }
                        break;
                    default:
                        break;
                }

                // Clearing here drops values collected from earlier rows, so a failed check leaves
                // no half-filled map behind.
                if (!isRight) {
                    params.clear();
                    break;
                }
            }
        }
        return isRight;
    }

    /**
     * 添加个人信息请求参数params
     * @param isInput 是否是输入类型
     * @param isOptional 是否是可选项
     * @param requestParam 请求参数
     * @param name 字段名
     * @param value 输入值
     * @param defaultValue 默认值
     */
    private boolean checkAddParam(boolean isInput, boolean isOptional, String requestParam, String name, String value, String defaultValue) {
        boolean isRight = true;
        if (!TextUtils.isEmpty(value)) {
            params.put(requestParam, value);
        } else if (!TextUtils.isEmpty(defaultValue) && !defaultValue.contains("选择") || isOptional) {
            // 默认值有效或为可选项时无需提示
        } else {
            isRight = false;
            String tips = isInput ? "请输入" : "请选择";
            showToast(tips + name);
        }
        return isRight;
    }


    /**
     * 名字处理之后，保存到本地
     * @param realname 用户信息返回的realname
     */
    private void saveLocalUserInfo(String realname) {
        // 名字处理
        if (realname.length() >= 1) {
            // Masks the first character: a three-character name becomes "*" plus its last two
            // characters, a one-character name becomes "*", and an empty name is stored unchanged.
            realname = "*" + realname.substring(1, realname.length());
        }
        // The masked name goes to shared preferences and, when a user is cached, into UserCenter's
        // user info as well.
        SPApi.user().setLoginRealName(realname);
        UserInfoBean info = UserCenter.instance().getUserInfo();
        if (info != null) {
            info.setRealname(realname);
            UserCenter.instance().setUserInfo(info);
        }
    }

    @Override
    public void loadData() {
        // On success the bean is kept for saving, and its OCR flag, verify status and items are
        // handed to the adapter. On failure only a toast shows and personBean stays null, so save
        // then does nothing.
        HttpApi.cc().getPersonInfo(this, new PersonRequestBean(), new HttpLoadingCall<PersonalV2Bean>(this) {
            @Override
            public void success(int code, String message, PersonalV2Bean data) {
                personBean = data;
                mAdapter.setWBOcr(data.isWBOcr());
                mAdapter.setRealVerifyStatus(data.getReal_verify_status());
                mAdapter.setRealData(data.getItems());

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

    /**
     * 保存个人信息
     */
    private HttpCallback<String> savePersonalInfo = new HttpCallback<String>() {
        @Override
        public void onSuccess(int code, String message, String data) {
            // Both callback paths hide the loading dialog opened in savePersonalInfo before
            // reporting the result.
            ViewUtil.hideLoading();
            BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_keep1, BuriedPointCount.resultMsg(code, message));
            // 如果是非基本信息界面调用的接口，更新保存本地的真实名称
            if (personBean != null) {
                // Only detail saves (status not 1) update the local name, using the "name" value
                // that checkAddParams put into params; a missing key skips the update.
                if (personBean.getReal_verify_status() != 1) {
                    String realName = params.get("name");
                    if (realName != null) {
                        saveLocalUserInfo(realName);
                    }
                }
            }

            showToast("保存成功");
            // The page closes only after a successful save; on failure it stays open with the
            // error toast.
            finish();
        }

        @Override
        public void onFailed(HttpError error) {
            ViewUtil.hideLoading();
            BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_keep1, BuriedPointCount.resultMsg(error));
            showToast(error.getErrMessage());
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed on to the adapter, whatever its request code.
        mAdapter.onActivityResult(requestCode,resultCode,data);
    }

    /**
     * 检验是否有所值改变
     */
    private boolean checkChange() {
        List<PersonalV2Bean.PersonItemBean> realDatas = mAdapter.getDatas();

        // Only style type 4 rows are examined. Each such row overwrites isChange and the loop
        // stops at the first true, so the result is true if any selection row holds a choice.
        boolean isChange = false;
        for (PersonalV2Bean.PersonItemBean itemBean : realDatas) {
            PersonalV2Bean.PersonStyleBean styleBean = itemBean.getStyle();
            if (styleBean != null) {
                int type = styleBean.getType();
                switch (type) {
                    case 4:
                        if (styleBean.isAddress()) {
                            // An address counts as changed when its display text is non-empty and
                            // lacks the selection prompt and its real value is non-empty; any
                            // other selection counts when its select_id is non-empty.
                            isChange = !styleBean.getValue().contains("选择") && !TextUtils.isEmpty(styleBean.getValue()) && !TextUtils.isEmpty(styleBean.getRealValue());
                        } else {
                            isChange = !TextUtils.isEmpty(styleBean.getSelectId());
                        }
                        break;
                    default:
                        break;
                }

                if (isChange) {
                    break;
                }
            }
        }
        return isChange;
    }


    @Override
    public void onBackPressed() {
        boolean isChange = checkChange();
        // Either this selection check or the adapter's own change flag brings up the confirm
        // dialog; with neither, the back press proceeds normally.
        if (isChange || (mAdapter != null && mAdapter.isChange())) {
            DialogManager.showConfirmDilaog(activity(), "是否要保存修改？"
                    , "保存", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Saving from the dialog keeps the page open until the save succeeds;
                            // a failed check also keeps it open, showing the prompt toast.
                            params.clear();
                            savePersonalInfo();
                        }
                    }, "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
        } else {
            super.onBackPressed();
        }
    }
}

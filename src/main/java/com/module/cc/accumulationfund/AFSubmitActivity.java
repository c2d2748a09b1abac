/*
 * Builds an account form from the field list passed in the launching Intent, then sends the
 * entered values with the user id and the sort, type and website values from that login info to
 * saveGjjCaiJiInfo. An HTTP error with code 1 or 2 means more input is needed. In that case the
 * view holder reveals its hidden rows, the static inputs are locked, and the error detail is
 * parsed into dynamicMap. That map is later read by selectDynamic when a select row is tapped. A
 * successful response returns RESULT_OK to the caller and closes the screen.
 */
package com.module.cc.accumulationfund;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.base.page.BaseActivity;
import com.common.BuriedPointCount;
import com.common.dialog.DialogManager;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.cc.afund.AFLoginInfoResponseBean;
import com.common.repository.http.param.cc.afund.AccumulationFundRequestBean;
import com.common.repository.http.param.cc.afund.AccumulationFundSelectLisenter;
import com.common.repository.http.param.cc.afund.DynamicParamsBean;
import com.common.repository.share_preference.SPApi;
import com.common.upload.UploadLocationService;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.http.bean.HttpError;
import com.framework.utils.ConvertUtil;
import com.main.app.R;
import com.module.app.MyApplication;
import com.ui.title.ToolBarTitleView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Implements the item click listener so that select-row taps and the resend button in
 * AFSubmitViewHolder are routed back to this activity.
 */
public class AFSubmitActivity extends BaseActivity implements AFSubmitItemViewClickListener {
    private ToolBarTitleView toolBarTitleView;
    private TextView tv_error_msg, tv_submit;
    private boolean isShowPass = false;
    private int selectWay = -1;
    private String user_name, id_card_num;
    private AFLoginInfoResponseBean afLoginInfo;
    private AFSubmitViewHolder afSubmitViewHolder;
    /**
     * Option lists keyed by field code. It stays null until the first error with code 1 or 2, so
     * select rows do nothing before then.
     */
    private HashMap<String, List<DynamicParamsBean>> dynamicMap;


    @Override
    protected int getContentViewId() {
        return R.layout.cc_accumulation_fund_submit_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolBarTitleView = (ToolBarTitleView) findViewById(com.data.R.id.title);

        tv_error_msg = (TextView) findViewById(R.id.tv_error_msg);
        tv_submit = (TextView) findViewById(R.id.tv_submit);

        afSubmitViewHolder = new AFSubmitViewHolder(this, (LinearLayout) findViewById(R.id.lay_sub_info), tv_submit);
        afSubmitViewHolder.setAfSubmitItemViewClickListener(this);
        // Runs after the view holder is created because getData hands the field list to it.
        getData();

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
        toolBarTitleView.       setLeftClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });

        tv_submit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                BuriedPointCount.sendEvent(R.array.bpc_AccumulationFund_gongjijin_keep);
                UploadLocationService.uploadOperationLog(AFSubmitActivity.this, 13);
                startCollect();
            }
        });

    }

    /**
     * Reads the extras from the Intent; selectWay defaults to 0 when absent. If the login info or
     * its field list is missing, the screen shows a toast and closes instead of building an empty
     * form.
     */
    public void getData() {
        Intent intent = getIntent();
        user_name = intent.getStringExtra("user_name");
        id_card_num = intent.getStringExtra("id_card_num");
        selectWay = intent.getIntExtra("selectWay", 0);
        afLoginInfo = (AFLoginInfoResponseBean) intent.getSerializableExtra("logininfo");
        if (afLoginInfo != null && afLoginInfo.getField() != null) {
            afSubmitViewHolder.dealAuthItemView(afLoginInfo.getField(), user_name, id_card_num);
        } else {
            showToast("数据异常，请刷新重试");
            finish();
        }
    }

    /**
     * Static values go in first, then process_type, then dynamic values, so a dynamic key equal to
     * a static key overwrites it. For example, with the captcha row revealed the map holds the
     * static codes, process_type=SUBMIT_CAPTCHA and the captcha value.
     */
    public void startCollect() {

        HashMap<String, String> map = new HashMap<>();
        map.putAll(getStaticDataMap());
        if (afSubmitViewHolder.isHaveAuthCode() && afSubmitViewHolder.isShowDynamicView()) {
            map.put("process_type", "SUBMIT_CAPTCHA");
        }
        if (afSubmitViewHolder.isShowDynamicView()) {
            map.putAll(getDynamicDataMap());
        }

        submit(map);

    }

    public void submit(HashMap<String, String> map) {
        // The fixed identifiers are put last, so they replace any form field that uses the same
        // key.
        AccumulationFundRequestBean bean = new AccumulationFundRequestBean();
        map.put("user_id", SPApi.user().getUID());
        map.put("sort", afLoginInfo.getSort());
        map.put("type", afLoginInfo.getType());
        map.put("website", afLoginInfo.getWebsite());
        bean.setPostInfo(map);

        // Clears the previous inline error before a new attempt.
        tv_error_msg.setVisibility(View.GONE);
        MyApplication.loadingContent(this,"正在认证");
        HttpApi.cc().saveGjjCaiJiInfo(AFSubmitActivity.this, bean, new HttpCallback<String>() {
            @Override
            public void onFailed(HttpError error) {
                MyApplication.hideLoading();
                BuriedPointCount.sendEvent(R.array.bpc_AccumulationFund_gongjijin_keep1, BuriedPointCount.resultMsg(error));

                switch (error.getErrCode()) {
                    case -1://错误
                        tv_error_msg.setVisibility(View.VISIBLE);
                        tv_error_msg.setText(error.getErrMessage());
                        break;
                    // Codes 1 and 2 both request extra input: hidden rows are shown, the resend
                    // countdown starts and the already entered static values become read-only.
                    case 1:
                    case 2:
                        afSubmitViewHolder.showAllDynamicView();
                        afSubmitViewHolder.setAllStaticTextEnabled();//静态数据不可编辑
                        String dataStr = error.getDetailMessage();
                        try {
                            // The detail is read as a JSON object whose keys are field codes, each
                            // mapping to an array of DynamicParamsBean. The map is cleared first
                            // so options from an earlier response do not linger. A JSONException
                            // is only logged, and the revealed rows stay visible.
                            JSONObject jsonObject = JSONObject.parseObject(dataStr);
                            if (jsonObject != null) {
                                if (dynamicMap == null) {
                                    dynamicMap = new HashMap<>();
                                }
                                dynamicMap.clear();
                                Iterator<String> keys = jsonObject.keySet().iterator();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    List<DynamicParamsBean> list = ConvertUtil.toList(jsonObject.getString(key), DynamicParamsBean.class);
                                    dynamicMap.put(key, list);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    // Any other code only shows the server message as a toast.
                    default:
                        showToast(error.getErrMessage());
                        break;
                }
            }

            @Override
            public void onSuccess(int code, String message, String data) {
                BuriedPointCount.sendEvent(R.array.bpc_AccumulationFund_gongjijin_keep1, BuriedPointCount.resultMsg(code,message));
                MyApplication.hideLoading();
                showToast(message);
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * The plain view tag (the field code) is the key. The af_tag_id tag, when present, wins over
     * the visible text, so the masked id card and phone rows send the raw values and select rows
     * send the chosen option id.
     */
    public HashMap<String, String> getStaticDataMap() {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < afSubmitViewHolder.getmEditTextList().size(); i++) {
            EditText ed_value = afSubmitViewHolder.getmEditTextList().get(i);
            if (ed_value.getTag(com.common.R.id.af_tag_id) != null) {
                map.put(ed_value.getTag().toString(), ed_value.getTag(com.common.R.id.af_tag_id).toString());
            } else {
                map.put(ed_value.getTag().toString(), ed_value.getText().toString().trim());
            }
        }
        return map;
    }

    /**
     * Same rule as getStaticDataMap, applied to the fields whose grab value is not 0.
     */
    public HashMap<String, String> getDynamicDataMap() {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < afSubmitViewHolder.getmDynamicTextList().size(); i++) {
            EditText ed_value = afSubmitViewHolder.getmDynamicTextList().get(i);
            if (ed_value.getTag(com.common.R.id.af_tag_id) != null) {
                map.put(ed_value.getTag().toString(), ed_value.getTag(com.common.R.id.af_tag_id).toString());
            } else {
                map.put(ed_value.getTag().toString(), ed_value.getText().toString().trim());
            }
        }
        return map;
    }

    @Override
    public void againGetAuthCode() {
        HashMap<String, String> map = getStaticDataMap();
        map.put("process_type", "RESEND_CAPTCHA");
        submit(map);
    }

    @Override
    public void selectDynamic(final EditText editText, String code) {
        // The guard covers taps before any code 1 or 2 response has filled the map.
        if (dynamicMap == null) {
            return;
        }
        DialogManager.showAFSubmitListDialog(this, dynamicMap.get(code), new AccumulationFundSelectLisenter() {
            @Override
            public void onSelect(DynamicParamsBean selectBean) {
                editText.setText(selectBean.getName());
                // The option id is stored as an Integer tag, and getDynamicDataMap turns it back
                // into text with toString.
                editText.setTag(com.common.R.id.af_tag_id, Integer.valueOf(selectBean.getId()));
            }
        });

    }

}

/*
 * Turns a list of field descriptors into input rows inside a LinearLayout and files each input as
 * static (grab 0) or dynamic (any other grab). Select and captcha rows start hidden and are kept
 * in mDynamicViewList until showAllDynamicView reveals them. One shared TextWatcher enables the
 * submit view only when the required inputs are non-empty. Select taps and resend clicks are
 * forwarded to the listener, and a main-thread Handler runs a 60-second countdown on the resend
 * button. dealAuthItemView must run first, because it creates the lists that the getters, the
 * watcher and showAllDynamicView use.
 */
package com.module.cc.accumulationfund;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.repository.http.entity.cc.afund.AFFieldResponseBean;
import com.common.repository.share_preference.SPApi;
import com.framework.utils.StringUtil;
import com.main.app.R;

import java.util.ArrayList;
import java.util.List;

public class AFSubmitViewHolder {

    private AFSubmitActivity activity;
    private LinearLayout rootView;
    private TextView submit;
    /**
     * isShowBt holds the last computed submit state. isShowDynamicView becomes true once the
     * hidden rows are shown. isHaveAuthCode is set when a field with code captcha is not also of
     * type select.
     */
    private boolean isShowBt = false, isShowDynamicView = false, isHaveAuthCode = false;
    private List<AFFieldResponseBean> fields;
    private List<EditText> mEditTextList, mDynamicTextList;
    private List<View> mDynamicViewList;
    private AFSubmitItemViewClickListener afSubmitItemViewClickListener;

    // countdown message for the resend-captcha button
    private static final int INTERVAL = 1;
    /**
     * Seconds left on the resend countdown; setSendCode resets it to 60.
     */
    private int curTime;
    /**
     * Button of the captcha row; when there is no such row it stays null and every countdown call
     * does nothing.
     */
    private TextView sendCodeBtn;

    public AFSubmitViewHolder(AFSubmitActivity activity, LinearLayout layout, TextView submit) {
        this.activity = activity;
        this.rootView = layout;
        this.submit = submit;
    }

    public void setAfSubmitItemViewClickListener(AFSubmitItemViewClickListener afSubmitItemViewClickListener) {
        this.afSubmitItemViewClickListener = afSubmitItemViewClickListener;
    }

    /**
     * The row kind is chosen in this order: type select, then code captcha, then type password,
     * otherwise plain text. A field matching more than one test gets the first match. Whether a
     * row starts hidden depends only on that kind, while the list an input joins depends only on
     * grab.
     */
    public void dealAuthItemView(final List<AFFieldResponseBean> list, String user_name, String id_card_num) {
        fields = list;
        mEditTextList = new ArrayList<>();
        mDynamicTextList = new ArrayList<>();
        mDynamicViewList = new ArrayList<>();

        String cellPhone = SPApi.user().getUserName();

        addDivider();
        // Counts prefilled, disabled static rows (name, id_card_num, cell_phone_num with grab 0).
        // If every static input is one of these, submit is enabled at once. For example, name and
        // id_card_num alone give 2 == 2; adding a grab-0 password gives 2 != 3, so submit waits
        // for the watcher.
        int enabledNum = 0;
        for (int i = 0; i < list.size(); i++) {
            AFFieldResponseBean fieldResponseBean = list.get(i);
            EditText ed_value;
            String name = fieldResponseBean.getName();
            View view;
            if ("select".equals(fieldResponseBean.getType())) {
                view = LayoutInflater.from(activity).inflate(R.layout.cc_accumulation_fund_submit_text_item, rootView, false);
                TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                tv_name.setText(fieldResponseBean.getName());
                ed_value = (EditText) view.findViewById(R.id.ed_value);
                // Not focusable, so a tap opens the option dialog instead of the keyboard.
                ed_value.setFocusable(false);
                ed_value.setFocusableInTouchMode(false);
                selectClick(ed_value, fieldResponseBean.getCode());
                view.setVisibility(View.GONE);
                mDynamicViewList.add(view);
            }else if ("captcha".equals(fieldResponseBean.getCode())){
                view = LayoutInflater.from(activity).inflate(R.layout.cc_accumulation_fund_submit_authcode_item, rootView, false);
                TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                tv_name.setText(fieldResponseBean.getName());
                ed_value = (EditText) view.findViewById(R.id.ed_pass);
                TextView btn = (TextView) view.findViewById(R.id.tv_getauthcode_btn);
                againGetAuthCode(btn);
                view.setVisibility(View.GONE);
                mDynamicViewList.add(view);
                isHaveAuthCode = true;
                sendCodeBtn = btn;
            } else if ("password".equals(fieldResponseBean.getType())) {
                view = LayoutInflater.from(activity).inflate(R.layout.cc_accumulation_fund_submit_pass_item, rootView, false);
                TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                tv_name.setText(fieldResponseBean.getName());
                ed_value = (EditText) view.findViewById(R.id.ed_pass);
                CheckBox cbDisplayPassword = (CheckBox) view.findViewById(R.id.cbDisplayPassword);
                passShow(ed_value, cbDisplayPassword);
            } else {
                view = LayoutInflater.from(activity).inflate(R.layout.cc_accumulation_fund_submit_text_item, rootView, false);
                TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                tv_name.setText(fieldResponseBean.getName());
                ed_value = (EditText) view.findViewById(R.id.ed_value);

                if ("name".equals(fieldResponseBean.getCode())) {
                    ed_value.setEnabled(false);
                    ed_value.setText(user_name);
                    if (fieldResponseBean.getGrab() == 0) enabledNum++;
                } else if ("id_card_num".equals(fieldResponseBean.getCode())) {
                    ed_value.setEnabled(false);
                    ed_value.setText(StringUtil.changeIdentity(id_card_num));
                    // The text shows the changeIdentity form of the number, while the tag keeps
                    // the raw number that getStaticDataMap sends.
                    ed_value.setTag(com.common.R.id.af_tag_id, id_card_num);
                    if (fieldResponseBean.getGrab() == 0) enabledNum++;
                } else if ("cell_phone_num".equals(fieldResponseBean.getCode())) {
                    ed_value.setEnabled(false);
                    ed_value.setText(StringUtil.changeMobile(cellPhone));
                    ed_value.setTag(com.common.R.id.af_tag_id, cellPhone);
                    if (fieldResponseBean.getGrab() == 0) enabledNum++;
                }
            }
            // The watcher is added after the prefilled setText calls, so prefilling does not
            // trigger it; that is why the enabledNum check exists.
            ed_value.addTextChangedListener(textWatcher);
            // This plain tag is the request key read by the activity.
            ed_value.setTag(fieldResponseBean.getCode());
            ed_value.setHint("select".equals(fieldResponseBean.getType()) ? "请选择" + name : "请输入" + name);
            ed_value.setHintTextColor(activity.getResources().getColor(com.common.R.color.global_label_color));
            rootView.addView(view);
            // Inset dividers go only between rows; full dividers close the block above and below.
            if (i < list.size() - 1) {
                addDivider_MarginLeft_15();
            }
            if (fieldResponseBean.getGrab() == 0) {
                mEditTextList.add(ed_value);
            } else {
                mDynamicTextList.add(ed_value);
            }
        }
        if (enabledNum == mEditTextList.size()) {
            submit.setEnabled(true);
        }

        addDivider();
    }

    public List<EditText> getmEditTextList() {
        return mEditTextList;
    }

    public List<EditText> getmDynamicTextList() {
        return mDynamicTextList;
    }

    public boolean isHaveAuthCode() {
        return isHaveAuthCode;
    }

    public boolean isShowDynamicView() {
        return isShowDynamicView;
    }

    /**
     * Shared by every input; each edit re-checks all fields from scratch. Dynamic inputs are
     * checked only after the hidden rows are shown, so a blank captcha blocks submit only after
     * that point.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            isShowBt = true;
            for (int i = 0; i < mEditTextList.size(); i++) {
                if (mEditTextList.get(i).getText().toString().trim().length() <= 0) {
                    isShowBt = false;
                    break;
                }
            }
            if (isShowDynamicView && isShowBt) {
                for (int i = 0; i < mDynamicTextList.size(); i++) {
                    if (mDynamicTextList.get(i).getText().toString().trim().length() <= 0) {
                        isShowBt = false;
                        break;
                    }
                }
            }
            submit.setEnabled(isShowBt);
        }
    };

    private void addDivider() {
        View view = LayoutInflater.from(activity).inflate(R.layout.view_divider, rootView, false);
        rootView.addView(view);
    }

    private void addDivider_MarginLeft_15() {
        View view = LayoutInflater.from(activity).inflate(R.layout.view_divider_margin_left_15, rootView, false);
        rootView.addView(view);
    }

    public void passShow(final EditText pass, CheckBox cbox) {
        cbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    pass.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                } else {
                    pass.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                }
                // Moving the selection to the end keeps the cursor after the last character once
                // the visibility toggle swaps the transformation method.
                pass.postInvalidate();
                CharSequence charSequence = pass.getText();
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
            }
        });
    }

    public void againGetAuthCode(TextView btn) {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (afSubmitItemViewClickListener != null) {
                    afSubmitItemViewClickListener.againGetAuthCode();
                }
            }
        });
    }

    public void selectClick(final EditText editText, final String code) {
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (afSubmitItemViewClickListener != null) {
                    afSubmitItemViewClickListener.selectDynamic(editText, code);
                }
            }
        });
    }

    /**
     * Submit is disabled here because the newly shown inputs are empty; the watcher enables it
     * again once they are filled.
     */
    public void showAllDynamicView() {

        isShowDynamicView = true;
        for (int i = 0; i < mDynamicViewList.size(); i++) {
            mDynamicViewList.get(i).setVisibility(View.VISIBLE);
        }
        isShowBt = false;
        submit.setEnabled(isShowBt);

        setSendCode(true);
    }

    public void setAllStaticTextEnabled() {
        for (int i = 0; i < mEditTextList.size(); i++) {
            mEditTextList.get(i).setEnabled(false);
        }
    }

    /**
     * Each INTERVAL message shows curTime, schedules the next tick one second later, then
     * decrements. Starting at 60 the button reads "60 S" down to "1 S", and the tick at 0 restores
     * it. Any other message restores it at once.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (sendCodeBtn != null) {
                switch (msg.what) {
                    case INTERVAL:
                        if (curTime > 0) {
                            sendCodeBtn.setText(curTime + " S");
                            mHandler.sendEmptyMessageDelayed(INTERVAL, 1000);
                            curTime--;
                        } else {
                            setSendCode(false);
                        }
                        break;
                    default:
                        setSendCode(false);
                        break;
                }
            }
        }
    };

    /**
     * curTime is reset on both paths. Starting posts the first tick immediately and disables the
     * button; stopping re-enables it with its resend label.
     */
    public void setSendCode(boolean isSending) {
        if (sendCodeBtn != null) {
            curTime = 60;
            if (isSending) {
                mHandler.sendEmptyMessage(INTERVAL);
                sendCodeBtn.setEnabled(false);
            } else {
                sendCodeBtn.setText("重新发送");
                sendCodeBtn.setEnabled(true);
            }
        }
    }
}

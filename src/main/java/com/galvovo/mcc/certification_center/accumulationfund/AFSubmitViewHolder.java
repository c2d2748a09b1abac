/*
 * Builds a form of accumulation-fund fields inside the given LinearLayout and enables the submit
 * button only while every field holds non-blank text. dealAuthItemView inflates one row per field
 * bean, collects each row's EditText in mEditTextList, and attaches a single shared TextWatcher
 * that rechecks the whole list on every edit. Password rows get a checkbox that shows or hides the
 * text. Name, ID-card and phone rows are prefilled and disabled. For the ID-card and phone rows,
 * the masked text is shown and the raw value is kept under a separate tag.
 */
package com.galvovo.mcc.certification_center.accumulationfund;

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

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galvovo.mcc.R;
import com.galvovo.mcc.repository.http.entity.cc.afund.AFFieldResponseBean;
import com.galvovo.mcc.repository.share_preference.SPApi;
import com.galvovo.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class AFSubmitViewHolder {
    private LinearLayout rootView;
    private AFSubmitActivity activity;
    private List<AFFieldResponseBean> fields;
    private TextView submit;
    private boolean isShowBt = false;
    /**
     * EditTexts in row order, one per field bean, replaced with a fresh list on each
     * dealAuthItemView call; callers read it through getmEditTextList.
     */
    private List<EditText> mEditTextList;

    public List<EditText> getmEditTextList() {
        return mEditTextList;
    }

    /**
     * One watcher is shared by all rows, so an edit in any field re-evaluates every field.
     */
    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The first field that is blank after trimming sets the flag false and stops the scan.
            // For example, with three fields where the second is blank, submit stays disabled.
            // With an empty list the loop never runs and the flag keeps its previous value.
            for (int i = 0; i < mEditTextList.size(); i++) {
                if (mEditTextList.get(i).getText().toString().trim().length() <= 0) {
                    isShowBt = false;
                    break;
                } else {
                    isShowBt = true;
                }
            }
            submit.setEnabled(isShowBt);
        }
    };


    public AFSubmitViewHolder(AFSubmitActivity activity, LinearLayout rootView, TextView submit) {
        this.activity = activity;
        this.rootView = rootView;
        this.submit = submit;
    }

    /**
     * userName and idCard fill the name and ID-card rows, while the phone row uses the user name
     * stored in SPApi.
     */
    public void dealAuthItemView(List<AFFieldResponseBean> fields, String userName, String idCard) {
        this.fields = fields;
        mEditTextList = new ArrayList<>();
        String phone = SPApi.user().getUserName();
        int enabledNum = 0;
        addDivider();
        for (int i = 0; i < fields.size(); i++) {
            AFFieldResponseBean bean = fields.get(i);
            View view;
            EditText ed_value;
            String name = bean.getName();
            // Only the type "password" selects the password layout with its show/hide checkbox.
            // Every other type uses the plain text layout.
            if ("password".equals(bean.getType())) {
                view = LayoutInflater.from(activity).inflate(R.layout.cc_accumulation_fund_submit_pass_item, rootView, false);
                TextView tv_name = view.findViewById(R.id.tv_name);
                tv_name.setText(bean.getName());
                ed_value = view.findViewById(R.id.ed_pass);
                CheckBox cbDisplayPassword = view.findViewById(R.id.cbDisplayPassword);
                passShow(ed_value, cbDisplayPassword);
            } else {
                view = LayoutInflater.from(activity).inflate(R.layout.cc_accumulation_fund_submit_text_item, rootView, false);
                TextView tv_name = view.findViewById(R.id.tv_name);
                tv_name.setText(bean.getName());
                ed_value = view.findViewById(R.id.ed_value);
                // Rows are matched by substring of their label (name, ID card, phone number), so a
                // label containing one of these words is locked and prefilled.
                if (name.indexOf("姓名") != -1) {
                    enabledNum++;
                    ed_value.setEnabled(false);
                    ed_value.setText(userName);
                } else if (name.indexOf("身份证") != -1) {
                    enabledNum++;
                    ed_value.setEnabled(false);
                    // The field shows the masked ID from StringUtil.changeIdentity, while the raw
                    // idCard stays under the af_tag_id key. This does not clash with the plain tag
                    // set below, which holds the field code.
                    ed_value.setText(StringUtil.changeIdentity(idCard));
                    ed_value.setTag(R.id.af_tag_id, idCard);
                } else if (name.indexOf("手机号") != -1) {
                    enabledNum++;
                    ed_value.setEnabled(false);
                    ed_value.setText(StringUtil.changeMobile(phone));
                    ed_value.setTag(R.id.af_tag_id, phone);
                }
            }
            // Prefilled rows get their text before this listener is attached, so the watcher never
            // runs for them.
            ed_value.addTextChangedListener(textWatcher);
            ed_value.setTag(bean.getCode());
            ed_value.setHint("请输入" + name);
            ed_value.setHintTextColor(activity.getResources().getColor(R.color.global_label_color));
            mEditTextList.add(ed_value);
            rootView.addView(view);
            // Indented dividers go only between rows, and full-width dividers are added at the top
            // and bottom.
            if (i < fields.size() - 1) {
                addDivider_MarginLeft_15();
            }
        }
        // Because the watcher never ran for prefilled rows, a form made only of locked rows (for
        // example three fields, enabledNum 3) is enabled here or it would stay disabled.
        if (enabledNum == fields.size()) {
            submit.setEnabled(true);
        }
        addDivider();
    }

    private void addDivider() {
        View divider = LayoutInflater.from(activity).inflate(R.layout.view_divider, rootView, false);
        rootView.addView(divider);
    }

    private void addDivider_MarginLeft_15() {
        View divider = LayoutInflater.from(activity).inflate(R.layout.view_divider_margin_left_15, rootView, false);
        rootView.addView(divider);
    }

    /**
     * Checking the box shows the plain text and unchecking it masks the text again.
     */
    public void passShow(EditText pass, CheckBox cbox) {
        cbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked) {
                    pass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    pass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Redraws the field, then puts the cursor at the end of the text after the
                // transformation switch.
                pass.postInvalidate();
                CharSequence charSequence = pass.getText();
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
            }
        });
    }
}

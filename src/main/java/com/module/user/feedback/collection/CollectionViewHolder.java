/*
 * Binds the collection complaint form: four type buttons, a text box with a remaining-character
 * counter and a submit button. A type check stores its index, and submit maps that index to a sub
 * type before sending the text as feedback. Login is required before anything is sent. initView
 * must run before initLisenter, which attaches listeners to the fields that initView fills.
 */
package com.module.user.feedback.collection;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.common.base.BaseViewHolder;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.param.info.FeedBackBean;
import com.framework.http.bean.HttpError;
import com.framework.page.Page;
import com.framework.utils.StringUtil;
import com.framework.utils.ViewUtil;
import com.main.app.R;
import com.module.app.MyApplication;
import com.module.user.UserCenter;
import com.ui.title.ToolBarTitleView;

public class CollectionViewHolder extends BaseViewHolder<View, Void> {
    private static final int MAX_LENGTH = 160;
    /**
     * Indexes must line up with COLLECTION_SUB_TYPES and with the size of
     * collectionTypeRadioButtons.
     */
    private static final int[] COLLECTION_TYPE_RB_IDS = {
            R.id.ucenter_feedback_collection_type_collectionServiceIsNotProfessional_rb,  //1，催收服务不专业
            R.id.ucenter_feedback_collection_type_unsuccessfulDeductions_rb,//2，扣款不成功
            R.id.ucenter_feedback_collection_type_unableToRepay_rb,         //3，无法还款
            R.id.ucenter_feedback_collection_type_other_rb};                //4，其他

    /**
     * Position i maps to sub type i + 1; for example, checking the third button gives position 2,
     * which sends sub type 3.
     */
    private static final int[] COLLECTION_SUB_TYPES = {1, 2, 3, 4};
    private ToolBarTitleView toolBarTitleView;
    /**
     * -1 means no type chosen yet. Once a type is checked, this never returns to -1, and a
     * successful submit keeps the choice.
     */
    private int collectionTypeSelectedPosition = -1;
    private EditText inputFeedbackEdit;
    private TextView inputNumberText;
    private TextView submitText;
    private Page page;
    private RadioButton[] collectionTypeRadioButtons = new RadioButton[4];
    private String order_id;

    public CollectionViewHolder(View view, Page page) {
        this.root = view;
        this.page = page;
        initView();
        initLisenter();
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public ToolBarTitleView getToolBarTitleView() {
        return toolBarTitleView;
    }


    @Override
    protected void initView() {
        super.initView();
        toolBarTitleView = $(R.id.ucenter_feedback_collection_title);
        initRadioButtons();
        inputFeedbackEdit = $(R.id.ucenter_feedback_collection_text_inputFeedback_edit);
        inputNumberText = $(R.id.ucenter_feedback_collection_text_number_tv);
        submitText = $(R.id.ucenter_feedback_collection_submit_tv);
    }

    private void initRadioButtons() {
        for (int i = 0; i < COLLECTION_TYPE_RB_IDS.length; i++) {
            collectionTypeRadioButtons[i] = $(COLLECTION_TYPE_RB_IDS[i]);
        }
        // Starts with nothing checked, to match the -1 selection. No check listeners exist yet, so
        // these calls leave the selection untouched.
        for (RadioButton rb : collectionTypeRadioButtons)
            rb.setChecked(false);
    }

    @Override
    protected void initLisenter() {
        super.initLisenter();
        inputFeedbackEdit.addTextChangedListener(inputWatcher);
        submitText.setOnClickListener(submitListener);
        for (int i = 0; i < collectionTypeRadioButtons.length; i++) {
            // A final copy of the loop index, so that each listener remembers its own button.
            final int postion = i;
            collectionTypeRadioButtons[postion].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only a check is acted on. The unchecks caused by setCheckedFalse come back
                    // here with false and are ignored, so there is no loop.
                    if (isChecked) {
                        collectionTypeSelectedPosition = postion;
                        setCheckedFalse(postion);
                    }
                }
            });
        }
    }

    /**
     * One choice at a time is enforced in code: checking one button unchecks the other three.
     */
    private void setCheckedFalse(int postion) {
        for (int i = 0; i < collectionTypeRadioButtons.length; i++) {
            if (postion != i && collectionTypeRadioButtons[i] != null)
                collectionTypeRadioButtons[i].setChecked(false);
        }
    }

    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The counter shows the characters left out of 160. For example, 40 characters show
            // "120/160", and anything past 160 shows "0/160" instead of a negative number.
            int currTextLength = inputFeedbackEdit.getText().length();
            String showText;
            if (currTextLength > MAX_LENGTH) {
                showText = "0" + "/" + MAX_LENGTH;
            } else {
                showText = (MAX_LENGTH - currTextLength) + "/" + MAX_LENGTH;

            }
            inputNumberText.setText(showText);
            // Submit is enabled only while the box is non-empty.
            boolean hasText = currTextLength > 0;
            submitText.setEnabled(hasText);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private View.OnClickListener submitListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A logged-out user is sent to login and nothing is sent.
            if (!UserCenter.instance().getLoginStatus()) {
                UserCenter.instance().toLogin(page);
                return;
            }
            if (collectionTypeSelectedPosition < 0) {
                page.showToast("请选择类型");
                return;
            }
            submitText.setEnabled(true);
            MyApplication.loadingDefault(page.activity());
            FeedBackBean fbBean = new FeedBackBean();
            fbBean.setContent(inputFeedbackEdit.getText().toString());
            // Type 1 marks a collection complaint, in contrast to 0 for product feedback.
            fbBean.setType(1);
            fbBean.setSub_type(COLLECTION_SUB_TYPES[collectionTypeSelectedPosition]);
            // The order id is added only when it is not blank, so the standalone screen sends
            // none.
            if (!StringUtil.isBlank(order_id)) {
                fbBean.setOrder_id(order_id);
            }
            HttpApi.info().sendFeedback(page, fbBean, new HttpCallback<String>() {
                @Override
                public void onSuccess(int code, String message, String data) {
                    ViewUtil.hideLoading();
                    page.showToast("投诉已收到，我们会尽快处理");
                    // Clearing the box fires the watcher, which resets the counter to "160/160"
                    // and disables submit.
                    inputFeedbackEdit.setText("");
                }

                @Override
                public void onFailed(HttpError error) {
                    // The loading indicator is hidden on both outcomes, and the typed text is kept
                    // after a failure.
                    ViewUtil.hideLoading();
                    page.showToast(error.getErrMessage());
                }
            });
        }
    };
}

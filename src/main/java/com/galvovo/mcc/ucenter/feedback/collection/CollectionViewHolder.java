/*
 * Drives a complaint form with four radio buttons, a feedback text box with a remaining-character
 * counter, and a submit button that posts a FeedBackBean through HttpApi. The constructor calls
 * initView before initLisenter because the listeners are attached to views that initView looks up.
 * Each radio listener records its index in collectionTypeSelectedPosition, and the submit handler
 * uses that index to pick from COLLECTION_SUB_TYPES. setOrder_id optionally adds an order id to
 * later submissions.
 */
package com.galvovo.mcc.ucenter.feedback.collection;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galvovo.framework.http.bean.HttpError;
import com.galvovo.mcc.R;
import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.HttpCallback;
import com.galvovo.mcc.repository.http.param.info.FeedBackBean;
import com.galvovo.mcc.ucenter.UserCenter;
import com.galvovo.mcc.ui.title.ToolBarTitleView;
import com.galvovo.utils.StringUtil;
import com.galvovo.utils.ViewUtil;
import com.welriza.common.base.BaseViewHolder;
import com.welriza.framework.Page;
import com.evneren.mall.MyApplication;

public class CollectionViewHolder extends BaseViewHolder<View, Void> {

    /**
     * Order must match COLLECTION_SUB_TYPES, since the checked button's index selects the sub
     * type; both arrays and collectionTypeRadioButtons hold four entries.
     */
    private static final int[] COLLECTION_TYPE_RB_IDS = new int[]{R.id.ucenter_feedback_collection_type_collectionServiceIsNotProfessional_rb,
            R.id.ucenter_feedback_collection_type_unsuccessfulDeductions_rb,
            R.id.ucenter_feedback_collection_type_unableToRepay_rb,
            R.id.ucenter_feedback_collection_type_other_rb};
    private static final int[] COLLECTION_SUB_TYPES = new int[]{1, 2, 3, 4};
    /**
     * Limit used only for the counter text; input longer than this is not cut.
     */
    private static final int MAX_LENGTH = 160;

    /**
     * Stays -1 until a button is checked, and submission is refused while it is negative.
     */
    private int collectionTypeSelectedPosition = -1;//催收单件类型选择
    private RadioButton[] collectionTypeRadioButtons = new RadioButton[4];
    private ToolBarTitleView toolBarTitleView;
    private EditText inputFeedbackEdit;
    private TextView inputNumberText;
    private TextView submitText;
    private Page page;
    private String order_id;

    public CollectionViewHolder(View mView, Page page) {
        this.root = mView;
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
        toolBarTitleView = (ToolBarTitleView) $(R.id.ucenter_feedback_collection_title);
        initRadioButtons();
        inputFeedbackEdit = (EditText) $(R.id.ucenter_feedback_collection_text_inputFeedback_edit);
        inputNumberText = (TextView) $(R.id.ucenter_feedback_collection_text_number_tv);
        submitText = (TextView) $(R.id.ucenter_feedback_collection_submit_tv);

    }

    private void initRadioButtons() {
        //把xml中的四个RadioButton们 放到一个数组中
        for (int i = 0; i < COLLECTION_TYPE_RB_IDS.length; i++) {
            // Filling by index keeps collectionTypeRadioButtons aligned with
            // COLLECTION_TYPE_RB_IDS.
            collectionTypeRadioButtons[i] = (RadioButton) $(COLLECTION_TYPE_RB_IDS[i]);
        }
        for (RadioButton rb : collectionTypeRadioButtons) {
            rb.setChecked(false);
        }
    }

    @Override
    protected void initLisenter() {
        super.initLisenter();
        inputFeedbackEdit.addTextChangedListener(inputWatcher);
        submitText.setOnClickListener(submitListener);
        for (int i = 0; i < collectionTypeRadioButtons.length; i++) {
            // A final copy of the loop index is needed so each anonymous listener keeps its own
            // position.
            final int postion = i;
            //设置每个单选框选择事件 当选中某个时 要把其它的取消掉
            collectionTypeRadioButtons[postion].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Unchecking the other buttons fires their listeners with isChecked false,
                    // which is ignored, so the position stays at the newly checked button.
                    if (isChecked) {
                        collectionTypeSelectedPosition = postion;
                        setCheckedFalse(postion);
                    }
                }
            });
        }
    }

    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // For example, 150 characters shows "10/160" and 170 shows "0/160"; an empty box
            // disables submit.
            int currTextLength = inputFeedbackEdit.getText().length();
            String showText;
            if (currTextLength > MAX_LENGTH) {
                showText = "0/" + MAX_LENGTH;
            } else {
                showText = (MAX_LENGTH - currTextLength) + "/" + MAX_LENGTH;
            }
            inputNumberText.setText(showText);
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
            // Users who are not logged in are sent to login, and nothing is sent.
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
            fbBean.setType(1);
            // For example, checking the third button (index 2) sends sub type 3.
            fbBean.setSub_type(COLLECTION_SUB_TYPES[collectionTypeSelectedPosition]);
            // A blank order id is left off the request.
            if (!StringUtil.isBlank(order_id)) {
                fbBean.setOrder_id(order_id);
            }
            HttpApi.info().sendFeedback(page, fbBean, new HttpCallback<String>() {
                @Override
                public void onSuccess(int code, String message, String data) {
                    // Each callback hides the loading indicator shown before the request.
                    ViewUtil.hideLoading();
                    page.showToast("投诉已收到，我们会尽快处理");
                    // Clearing the box fires the watcher, which resets the counter to "160/160"
                    // and disables submit.
                    inputFeedbackEdit.setText("");
                }

                @Override
                public void onFailed(HttpError error) {
                    ViewUtil.hideLoading();
                    page.showToast(error.getErrMessage());
                }
            });
        }
    };

    /**
     * Unchecks every button except the one at postion, skipping null slots.
     */
    private void setCheckedFalse(int postion) {
        for (int i = 0; i < collectionTypeRadioButtons.length; i++) {
            if (postion != i) {
                if (collectionTypeRadioButtons[i] != null) {
                    collectionTypeRadioButtons[i].setChecked(false);
                }
            }
        }
    }

}

/*
 * Runs the product-feedback screen: it looks up the title bar, input box, remaining-character
 * counter, submit button and customer-service views, then attaches listeners to them. Typing
 * refreshes the counter and turns submit on or off. Submit posts the typed text through HttpApi,
 * showing a loading indicator that each callback hides. setData fills the service-hour labels from
 * stored config and then hides them and the online-service entry. The phone entry is hidden when
 * the views are looked up, so its call dialog runs only if something later makes it visible.
 */
package com.module.user.feedback.product;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.common.R;
import com.common.base.BaseViewHolder;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.param.info.FeedBackBean;
import com.common.repository.share_preference.SPApi;
import com.common.webview.share.Jump2QQ;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.component.ui.dailog.AlertDialog;
import com.framework.http.bean.HttpError;
import com.framework.page.Page;
import com.framework.utils.StringUtil;
import com.framework.utils.ViewUtil;
import com.module.app.MyApplication;
import com.ui.title.ToolBarTitleView;

public class ProductViewHolder extends BaseViewHolder<View, Void> {

    /**
     * Only drives the counter display; nothing here truncates input or blocks submitting longer
     * text.
     */
    private static final int MAX_LENGTH = 160;
    private EditText inputFeedbackEdit;
    private ToolBarTitleView toolBarTitleView;
    private Page page;
    private TextView numberText;
    private TextView submitText;
    private TextView onlineServiceText;
    private TextView phoneServiceText;
    private TextView serverTimeWorkText;
    private TextView serverTimeWeekText;

    public ProductViewHolder(View mView, Page page) {
        this.root = mView;
        this.page = page;
        // initLisenter dereferences the fields initView assigns, so swapping these two calls would
        // throw a NullPointerException.
        initView();
        initLisenter();
    }

    @Override
    protected void initView() {
        super.initView();
        toolBarTitleView = $(com.main.app.R.id.ucenter_feedback_product_title);
        inputFeedbackEdit = $(com.main.app.R.id.ucenter_feedback_product_inputFeedback_edit);
        numberText = $(com.main.app.R.id.ucenter_feedback_product_text_number_text);
        submitText = $(com.main.app.R.id.ucenter_feedback_product_submit_text);
        onlineServiceText = $(com.main.app.R.id.ucenter_feedback_product_onlineService_text);
        phoneServiceText = $(com.main.app.R.id.ucenter_feedback_product_phoneService_text);
        // Hidden at creation, although initLisenter still attaches its click listener.
        phoneServiceText.setVisibility(View.GONE);
        serverTimeWorkText = $(com.main.app.R.id.ucenter_feedback_product_serviceTimeWork_text);
        serverTimeWeekText = $(com.main.app.R.id.ucenter_feedback_product_serviceTimeWeek_text);
    }

    @Override
    protected void initLisenter() {
        super.initLisenter();
        inputFeedbackEdit.addTextChangedListener(inputWatcher);
        onlineServiceText.setOnClickListener(tvOnlineListener);
        phoneServiceText.setOnClickListener(tvCallListener);
        submitText.setOnClickListener(submitListener);
    }

    @Override
    public void setData(Void data) {
        super.setData(data);
        String time = SPApi.config().getServerTime();
        // Blank config values leave the label's existing text in place; non-blank ones are
        // rendered as HTML.
        if (!StringUtil.isBlank(time)) {
            serverTimeWorkText.setText(Html.fromHtml(time));
        }
        String weektime = SPApi.config().getWeekSererTime();
        if (!StringUtil.isBlank(weektime)) {
            serverTimeWeekText.setText(Html.fromHtml(weektime));
        }
        // These run after the text is set, so the labels end up hidden whatever the config holds.
        onlineServiceText.setVisibility(View.GONE);
        serverTimeWorkText.setVisibility(View.GONE);
        serverTimeWeekText.setVisibility(View.GONE);
    }

    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Counts the editor's current text. With 25 characters it shows "135/160"; with 170 it
            // shows "0/160" rather than a negative number.
            int currTextLength = inputFeedbackEdit.getText().length();
            String showText;
            if (currTextLength > MAX_LENGTH) {
                showText = "0" + "/" + MAX_LENGTH;
            } else {
                showText = (MAX_LENGTH - currTextLength) + "/" + MAX_LENGTH;

            }
            numberText.setText(showText);
            // Any non-zero length enables submit, including text over 160 characters or only
            // spaces.
            boolean hasText = currTextLength > 0;
            submitText.setEnabled(hasText);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private NoDoubleClickListener tvCallListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View view) {
            new AlertDialog(page.context()).builder().setCancelable(false)
                    .setTitle("呼叫" + SPApi.config().getUrlCallcenter()).setPositiveBold()
                    .setPositiveColor(com.main.app.R.color.theme_color)
                    .setPositiveButton("呼叫", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            // Dashes are stripped, so "400-123-4567" becomes "tel:4001234567".
                            // ACTION_CALL dials at once and needs the CALL_PHONE permission.
                            intent.setData(Uri.parse("tel:" + SPApi.config().getUrlCallcenter().replace("-","")));
                            page.startActivity(intent);
                        }
                    }).setNegativeColor(com.common.R.color.color_999999).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }).show();
        }
    };

    private NoDoubleClickListener tvOnlineListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View view) {
            // Uses the hosting activity; setData hides this entry, so it is only reachable if it
            // is shown again.
            Jump2QQ.jump2QQ(page.activity());
        }
    };


    private View.OnClickListener submitListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Shown before the request starts; both callbacks call hideLoading, so neither outcome
            // leaves it on screen.
            MyApplication.loadingDefault(page.activity());
            FeedBackBean fbBean = new FeedBackBean();
            // The full text is sent as typed, neither trimmed nor cut to MAX_LENGTH.
            fbBean.setContent(inputFeedbackEdit.getText().toString());
            // Type 0 is fixed for every submission from this screen.
            fbBean.setType(0);
            HttpApi.info().sendFeedback(page, fbBean, new HttpCallback<String>() {
                @Override
                public void onSuccess(int code, String message, String data) {
                    ViewUtil.hideLoading();
                    page.showToast("产品问题反馈成功");
                    // Clearing fires the watcher, which resets the counter to "160/160" and
                    // disables submit.
                    inputFeedbackEdit.setText("");
                }

                @Override
                public void onFailed(HttpError error) {
                    ViewUtil.hideLoading();
                    // The typed text is kept after a failure, so the user can submit again without
                    // retyping.
                    page.showToast(error.getErrMessage());
                }
            });
        }
    };

    /**
     * Gives the owning page access to the title bar, which this class only looks up and never
     * configures.
     */
    public ToolBarTitleView getToolBarTitleView() {
        return toolBarTitleView;
    }
}

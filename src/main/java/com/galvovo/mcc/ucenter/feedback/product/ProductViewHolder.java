/*
 * Drives a product feedback form in which a text box with a remaining-character counter feeds a
 * submit button that posts a FeedBackBean of type 0 through HttpApi, with no login or type check.
 * It also wires an online-service link that calls Jump2QQ and a phone link that opens a confirm
 * dialog dialing the call-center number stored in SPApi config. The constructor calls initView
 * before initLisenter because the listeners are attached to views that initView looks up. setData
 * loads service-hour text from SPApi config.
 */
package com.galvovo.mcc.ucenter.feedback.product;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galvovo.framework.http.bean.HttpError;
import com.galvovo.mcc.R;
import com.galvovo.mcc.common.webview.share.Jump2QQ;
import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.HttpCallback;
import com.galvovo.mcc.repository.http.param.info.FeedBackBean;
import com.galvovo.mcc.repository.share_preference.SPApi;
import com.galvovo.mcc.ui.title.ToolBarTitleView;
import com.galvovo.sdk.component.interfaces.NoDoubleClickListener;
import com.galvovo.sdk.component.ui.dailog.AlertDialog;
import com.galvovo.utils.StringUtil;
import com.galvovo.utils.ViewUtil;
import com.welriza.common.base.BaseViewHolder;
import com.welriza.framework.Page;
import com.evneren.mall.MyApplication;

public class ProductViewHolder extends BaseViewHolder<View, Void> {

    private static final int MAX_LENGTH = 160;

    private ToolBarTitleView toolBarTitleView;
    private EditText inputFeedbackEdit;
    private TextView numberText;
    private TextView submitText;
    private TextView onlineServiceText;
    private TextView phoneServiceText;
    private TextView serverTimeWorkText;
    private TextView serverTimeWeekText;
    private Page page;

    public ProductViewHolder(View mView, Page page) {
        this.root = mView;
        this.page = page;
        initView();
        initLisenter();
    }

    @Override
    protected void initView() {
        super.initView();
        toolBarTitleView = (ToolBarTitleView) $(R.id.ucenter_feedback_product_title);
        inputFeedbackEdit = (EditText) $(R.id.ucenter_feedback_product_inputFeedback_edit);
        numberText = (TextView) $(R.id.ucenter_feedback_product_text_number_text);
        submitText = (TextView) $(R.id.ucenter_feedback_product_submit_text);
        onlineServiceText = (TextView) $(R.id.ucenter_feedback_product_onlineService_text);
        phoneServiceText = (TextView) $(R.id.ucenter_feedback_product_phoneService_text);
        // The phone view is hidden from the start, although initLisenter still attaches
        // tvCallListener to it.
        phoneServiceText.setVisibility(View.GONE);
        serverTimeWorkText = (TextView) $(R.id.ucenter_feedback_product_serviceTimeWork_text);
        serverTimeWeekText = (TextView) $(R.id.ucenter_feedback_product_serviceTimeWeek_text);
    }

    @Override
    protected void initLisenter() {
        super.initLisenter();
        inputFeedbackEdit.addTextChangedListener(inputWatcher);
        onlineServiceText.setOnClickListener(tvOnlineListener);
        phoneServiceText.setOnClickListener(tvCallListener);
        submitText.setOnClickListener(submitListener);
    }

    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Same counter rule as the text limit: 150 characters shows "10/160", more than 160
            // shows "0/160", and zero characters disables submit.
            int currTextLength = inputFeedbackEdit.getText().length();
            String showText;
            if (currTextLength > MAX_LENGTH) {
                showText = "0/" + MAX_LENGTH;
            } else {
                showText = (MAX_LENGTH - currTextLength) + "/" + MAX_LENGTH;
            }
            numberText.setText(showText);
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
            // The dialog cannot be cancelled, so it is closed through one of its two buttons; its
            // title shows the configured call-center number.
            AlertDialog alertDialog = new AlertDialog((Context) page.context())
                    .builder()
                    .setCancelable(false)
                    .setTitle("呼叫" + SPApi.config().getUrlCallcenter())
                    .setPositiveBold()
                    .setPositiveButton("呼叫", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            // Hyphens are stripped before building the tel URI, e.g.
                            // "400-123-4567" becomes "tel:4001234567"; ACTION_CALL dials directly
                            // rather than opening the dialer.
                            intent.setData(Uri.parse("tel:" + SPApi.config().getUrlCallcenter().replace("-", "")));
                            page.startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
            alertDialog.show();
        }
    };

    private NoDoubleClickListener tvOnlineListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View view) {
            // Opens the online-service chat from the hosting activity.
            Jump2QQ.jump2QQ(page.activity());
        }
    };

    private View.OnClickListener submitListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The loading indicator shown here is hidden in both callbacks below.
            MyApplication.loadingDefault(page.activity());
            FeedBackBean fbBean = new FeedBackBean();
            fbBean.setContent(inputFeedbackEdit.getText().toString());
            fbBean.setType(0);

            HttpApi.info().sendFeedback(page, fbBean, new HttpCallback<String>() {
                @Override
                public void onSuccess(int code, String message, String data) {
                    ViewUtil.hideLoading();
                    page.showToast("产品问题反馈成功");
                    // Clearing the box fires inputWatcher, which resets the counter and disables
                    // submit.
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

    @Override
    public void setData(Void aVoid) {
        super.setData(aVoid);
        // Config strings are rendered as HTML, and a blank value leaves the view's existing text
        // in place.
        String time = SPApi.config().getServerTime();
        if (!StringUtil.isBlank(time)) {
            serverTimeWorkText.setText(Html.fromHtml(time));
        }
        String weektime = SPApi.config().getWeekSererTime();
        if (!StringUtil.isBlank(weektime)) {
            serverTimeWeekText.setText(Html.fromHtml(weektime));
        }
        // These three views are hidden whether or not text was set above.
        onlineServiceText.setVisibility(View.GONE);
        serverTimeWorkText.setVisibility(View.GONE);
        serverTimeWeekText.setVisibility(View.GONE);
    }

    public ToolBarTitleView getToolBarTitleView() {
        return toolBarTitleView;
    }
}

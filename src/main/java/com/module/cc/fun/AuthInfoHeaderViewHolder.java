/*
 * Header of the auth center. Depending on the header bean's status it shows one of two panels: a
 * start panel with a title and an optional progress bar, or an end panel with a title, an amount
 * line and an optional jump text. Tapping the jump area routes the bean's jump string through a
 * command request. Both panels are hidden after initView and again at the start of every bind, so
 * each bind shows at most one of them.
 */
package com.module.cc.fun;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.main.app.R;
import com.common.router.CommandRequest;
import com.common.repository.http.entity.cc.main.AuthHeaderInfoBean;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.utils.StringUtil;
import com.socks.library.KLog;
import com.common.base.BaseViewHolder;
import com.framework.page.Page;

/**
 * 授权中心授权状态
 */

public class AuthInfoHeaderViewHolder extends BaseViewHolder<View, AuthHeaderInfoBean> {

    private Page page;

    // 授权开始
    LinearLayout obtainStartLinearLayout;
    TextView obtainStartTitleText;
    ProgressBar obtainStartProgress;

    // 获取授权信息预审通过、失败
    LinearLayout obtainEndLinearLayout;
    TextView titleText;
    TextView statusTipText;

    // 授权结束
    TextView jumpText;
    LinearLayout jumpLayout;

    public AuthInfoHeaderViewHolder(Page page) {
        // The layout is inflated from the page's activity with a null parent.
        super(LayoutInflater.from(page.activity()).inflate(R.layout.cc_auth_header_view, null));
        this.page = page;
    }

    @Override
    protected void initView() {
        super.initView();
        obtainStartLinearLayout = $(R.id.cc_auth_header_obtainStart_ll);
        obtainStartTitleText = $(R.id.cc_auth_header_obtainStart_title_tv);
        obtainStartProgress = $(R.id.cc_auth_header_obtainStart_progress);
        obtainEndLinearLayout = $(R.id.cc_auth_header_obtainEnd_ll);
        titleText = $(R.id.cc_auth_header_title_tv);
        statusTipText = $(R.id.cc_auth_header_statusTip_tv);
        jumpText = $(R.id.cc_auth_header_jump_tv);
        jumpLayout = $(R.id.cc_auth_header_jump_ll);
        hideView();
    }

    public void hideView(){
        obtainStartLinearLayout.setVisibility(View.GONE);
        obtainEndLinearLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initLisenter() {
        super.initLisenter();
        // A tap routes only when a bean is bound and its jump is not blank; the raw jump string
        // goes straight into CommandRequest.
        jumpLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (data != null && !StringUtil.isBlank(data.getJump())){
                    new CommandRequest<>(data.getJump()).setPage(page).router();
                }
            }
        });
    }

    @Override
    public void setData(AuthHeaderInfoBean authHeaderInfoBean) {
        super.setData(authHeaderInfoBean);
        // Both panels are reset first, so a null bean, or a status other than 0 to 3, leaves the
        // header empty.
        hideView();
        if (authHeaderInfoBean != null){
            try {
                // Status 0 shows nothing, 1 and 3 show the start panel, and 2 shows the end panel.
                // For example, status 3 with isShowProgress false shows the title with the
                // progress bar INVISIBLE, so the bar keeps its space.
                switch (authHeaderInfoBean.getStatus()){
                    case 0:
                        obtainStartLinearLayout.setVisibility(View.GONE);
                        obtainEndLinearLayout.setVisibility(View.GONE);
                        break;
                    case 1:
                    case 3:
                        obtainStartLinearLayout.setVisibility(View.VISIBLE);
                        obtainEndLinearLayout.setVisibility(View.GONE);
                        obtainStartProgress.setVisibility(data.isShowProgress() ? View.VISIBLE : View.INVISIBLE);
                        setTextView(obtainStartTitleText,data.getTitle());
                        break;
                    case 2:
                        obtainStartLinearLayout.setVisibility(View.GONE);
                        obtainEndLinearLayout.setVisibility(View.VISIBLE);
                        setTextView(titleText,data.getTitle());
                        // The end panel's tip line shows the amount field, not a tip field.
                        setTextView(statusTipText,data.getAmount());
                        // Blank jump_tips hides the jump text; the visibility of jumpLayout itself
                        // is not changed here.
                        if (!StringUtil.isBlank(data.getJump_tips())){
                            setTextView(jumpText,data.getJump_tips());
                            jumpText.setVisibility(View.VISIBLE);
                        }else {
                            jumpText.setVisibility(View.GONE);
                        }
                        break;
                }
            }catch (Exception e){
                // Any exception during binding is logged at info level and swallowed, so the views
                // keep whatever state was set before it.
                KLog.i("auth_header\uff1a" + e.toString());
            }
        }
    }

    /**
     * Non-blank text is rendered through Html.fromHtml, so markup in the text becomes styling;
     * blank or null text gives an empty string.
     */
    private void setTextView(TextView textView,String text){
        textView.setText(StringUtil.isBlank(text) ? "" : Html.fromHtml(text));
    }

}

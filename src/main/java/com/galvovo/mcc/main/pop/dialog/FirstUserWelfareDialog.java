/*
 * Shows a modal welcome dialog inflated from a layout, with an amount text, a time text and a
 * clickable content image. Tapping the image routes to the stored link through CommandRequest with
 * the given page and then dismisses, and tapping the close image just dismisses. The setters
 * return the dialog so calls can be chained, and setLink only stores a value that is read when the
 * click happens.
 */
package com.galvovo.mcc.main.pop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galvovo.mcc.R;
import com.galvovo.mcc.common.router.CommandRequest;
import com.galvovo.utils.StringUtil;
import com.welriza.framework.Page;

public class FirstUserWelfareDialog extends Dialog {
    /**
     * Read only inside the content click handler, so setLink may be called before or after the
     * dialog is shown; null or blank means the tap only dismisses.
     */
    private String jump;
    private ImageView iv_content, iv_close;
    private TextView tv_money, tv_time;
    private Page page;

    public FirstUserWelfareDialog(@NonNull Context context, final Page page) {
        super(context, R.style.AlertDialogStyle);
        this.page = page;
        View view = View.inflate(context, R.layout.pop_main_page_welfare_dialog, null);
        setContentView(view);
        iv_content = (ImageView) view.findViewById(R.id.iv_content);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        tv_money = (TextView) view.findViewById(R.id.tv_money);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        iv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!StringUtil.isBlank(jump)){
                    // The page passed to the constructor is attached to the route request before
                    // it is dispatched.
                    new CommandRequest(jump).setPage(page).router();
                }
                dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        // A touch outside the dialog does not close it; the close image and the content image
        // dismiss it.
        setCanceledOnTouchOutside(false);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
    }

    public FirstUserWelfareDialog setLink(String link){
        jump = link;
        return this;
    }

    /**
     * A null or empty text keeps the layout's existing text, and any other text is parsed as HTML,
     * so markup can style the amount.
     */
    public FirstUserWelfareDialog setMoney(String text){
        if (tv_money != null && !TextUtils.isEmpty(text)){
            tv_money.setText(Html.fromHtml(text));
        }
        return this;
    }

    /**
     * Unlike setMoney, null or empty text is still applied, which blanks the time field.
     */
    public FirstUserWelfareDialog setTime(String text){
        if (tv_time != null){
            tv_time.setText(text);
        }
        return this;
    }

}

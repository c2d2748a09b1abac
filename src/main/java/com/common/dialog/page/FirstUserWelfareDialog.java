/*
 * A dialog with the AlertDialogStyle theme that shows a money text and a time text, and opens a
 * web page for a stored link when the main image is tapped. The fluent setters fill views that the
 * constructor found, so they work any time after construction. The link is read only when the
 * image is clicked, so setLink may also be called after show.
 */
package com.common.dialog.page;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.R;
import com.common.webview.page.WebViewActivity;
import com.framework.utils.StringUtil;

/**
 * 新用户优惠券对话框
 */
public class FirstUserWelfareDialog extends Dialog {

    private ImageView iv_content, iv_close;
    private TextView tv_money, tv_time;
    /**
     * Read when the content image is clicked; a null or blank value means no page is opened.
     */
    private String link;

    public FirstUserWelfareDialog(@NonNull final Context context) {
        super(context, R.style.AlertDialogStyle);

        View view = View.inflate(context, com.main.app.R.layout.pop_main_page_welfare_dialog, null);
        setContentView(view);
        iv_content = view.findViewById(com.main.app.R.id.iv_content);
        iv_close = view.findViewById(com.main.app.R.id.iv_close);
        tv_money = view.findViewById(com.main.app.R.id.tv_money);
        tv_time = view.findViewById(com.main.app.R.id.tv_time);

        iv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a blank link the navigation is skipped, but the dismiss below still runs,
                // so a tap on the image always closes the dialog.
                if (!StringUtil.isBlank(link)) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("title", "");
                    intent.putExtra("url", link);
                    context.startActivity(intent);
                }
                dismiss();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setCanceledOnTouchOutside(false);//点击外部不隐藏
        view.findViewById(com.main.app.R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public FirstUserWelfareDialog setLink(String link) {
        this.link = link;
        return this;
    }

    public FirstUserWelfareDialog setMoney(String money) {
        // A null or empty money value leaves the layout's existing text; otherwise the text is
        // parsed as HTML, so markup in it is rendered.
        if (null != tv_money && !TextUtils.isEmpty(money)) {
            tv_money.setText(Html.fromHtml(money));
        }
        return this;
    }

    public FirstUserWelfareDialog setTime(String time) {
        if (null != tv_time) {
            // Unlike setMoney, the time is set as plain text, and an empty value clears the view.
            tv_time.setText(time);
        }
        return this;
    }
}

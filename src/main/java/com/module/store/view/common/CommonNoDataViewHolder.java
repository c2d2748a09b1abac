package com.module.store.view.common;

import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.NoDataViewHolder;
import com.framework.page.Page;
import com.main.app.R;

/**
 * Empty/error panel of the store lists, the views inside the given container: picture, message,
 * an optional button and an optional network hint. The caller shows and hides the container.
 */
public class CommonNoDataViewHolder {

    private final ImageView emotionImg;
    private final TextView messageTxt;
    private final TextView confirmBtn;
    private final TextView errorAnalyzeTv;
    private NoDataViewHolder.Callback callback;

    public CommonNoDataViewHolder(Page page, View root) {
        emotionImg = (ImageView) root.findViewById(R.id.mod_no_data_emotion_iv);
        messageTxt = (TextView) root.findViewById(R.id.mod_no_data_message_tv);
        confirmBtn = (TextView) root.findViewById(R.id.mod_no_data_confirm_tv);
        errorAnalyzeTv = (TextView) root.findViewById(R.id.mod_no_data_error_analyze_tv);
        errorAnalyzeTv.setText("请检查网络连接或稍后重试");

        emotionImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onEmotionClick();
                }
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onConfirmClick();
                }
            }
        });
    }

    public void setCallback(NoDataViewHolder.Callback callback) {
        this.callback = callback;
    }

    /**
     * @param showConfirmBtn    shows the button with confirmText
     * @param showErrorAnalyze  shows the network hint under the message
     */
    public void setInfo(@DrawableRes int drawableId, String message, String confirmText,
                        boolean showConfirmBtn, boolean showErrorAnalyze) {
        emotionImg.setImageResource(drawableId);
        messageTxt.setText(message);
        confirmBtn.setText(confirmText);
        confirmBtn.setVisibility(showConfirmBtn ? View.VISIBLE : View.GONE);
        errorAnalyzeTv.setVisibility(showErrorAnalyze ? View.VISIBLE : View.GONE);
    }
}

/*
 * Wraps the empty-state layout with id ll_no_data, found in an activity or a root view, and fills
 * it with an icon, a message and an optional confirm button. setInfo shows the layout. setNoConnet
 * and setNoRecord are preset variants that also show or hide the error-analysis text. Clicks on
 * the icon or the confirm button go to an optional Callback, and clicking the icon also hides the
 * layout.
 */
package com.common;

import android.app.Activity;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.BaseViewHolder;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.main.app.R;

public class NoDataViewHolder extends BaseViewHolder<LinearLayout,Void> {
    private LinearLayout llNoData;
    private ImageView emotionImg;
    private TextView messageTxt;
    private TextView confimBtn;
    private TextView errorAnalyzeTv;

    private Callback callback;

    public NoDataViewHolder(Activity activity) {
        super((LinearLayout)activity.findViewById(R.id.ll_no_data));
    }

    public NoDataViewHolder(View rootView) {
        super((LinearLayout)rootView.findViewById(R.id.ll_no_data));
    }

    @Override
    protected void initView() {
        super.initView();
        llNoData = $(R.id.ll_no_data);
        emotionImg = $(R.id.iv_emotion);
        messageTxt = $(R.id.tv_message);
        confimBtn = $(R.id.btn_confirm);
        errorAnalyzeTv = $(R.id.common_no_data_view_error_analyze_tv);

        // The confirm button starts visible; showConfimBtn can hide it afterwards.
        confimBtn.setVisibility(View.VISIBLE);
    }

    /**
     * 是否显示确认按钮
     * @param isShow
     */
    public void showConfimBtn(boolean isShow) {
        confimBtn.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initLisenter() {
        super.initLisenter();
        emotionImg.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The layout is hidden before the callback runs, so onEmotionClick can show it
                // again through setInfo.
                root.setVisibility(View.GONE);

                if (callback != null) {
                    callback.onEmotionClick();
                }
            }
        });

        confimBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {

                // With no callback set, clicks on the confirm button do nothing.
                if (callback != null) {
                    callback.onConfirmClick();
                }
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setInfo(@DrawableRes int drawableId, String message) {
        // Every preset goes through here, so calling any of them makes the empty-state layout
        // visible again.
        root.setVisibility(View.VISIBLE);
        emotionImg.setImageResource(drawableId);
        messageTxt.setText(message);
    }


    public void setNoConnet() {
        setInfo(com.common.R.drawable.common_icon_noconnect, "无网络信号");

        //显示错误分析
        if(errorAnalyzeTv != null) {
            errorAnalyzeTv.setVisibility(View.VISIBLE);
        }
    }

    public void setNoRecord() {
        setInfo(R.drawable.common_icon_norecord_skin, "暂无数据");

        //隐藏错误分析
        if(errorAnalyzeTv != null) {
            errorAnalyzeTv.setVisibility(View.GONE);
        }
    }

    public interface Callback {

        void onEmotionClick();

        void onConfirmClick();
    }


    public ImageView getEmotionImg() {
        return emotionImg;
    }

    public TextView getMessageTxt() {
        return messageTxt;
    }

    public TextView getConfirmBtn() {
        return confimBtn;
    }
}

/*
 * Manages an empty-state panel, found by R.id.ll_no_data inside an Activity or a given root view,
 * that holds an image, a message and a confirm button. setInfo, or the setNoConnet and setNoRecord
 * presets, fill in the image and text and make the panel visible; tapping the image hides it
 * again. Clicks are reported through an optional Callback set with setCallback.
 */
package com.galvovo.mcc.common;

import android.app.Activity;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvovo.mcc.R;
import com.galvovo.sdk.component.interfaces.NoDoubleClickListener;
import com.welriza.common.base.BaseViewHolder;

public class NoDataViewHolder extends BaseViewHolder<LinearLayout, Void> {

    private ImageView emotionImg;
    private TextView messageTxt;
    private TextView confimBtn;

    private Callback callback;

    public NoDataViewHolder(Activity activity) {
        super((LinearLayout) activity.findViewById(R.id.ll_no_data));
    }


    public NoDataViewHolder(View rootView) {
        super((LinearLayout) rootView.findViewById(R.id.ll_no_data));
    }

    @Override
    protected void initView() {
        super.initView();
        emotionImg = (ImageView) $(R.id.iv_emotion);
        messageTxt = (TextView) $(R.id.tv_message);
        confimBtn = (TextView) $(R.id.btn_confirm);
        // The confirm button starts hidden and appears only after showConfimBtn(true).
        confimBtn.setVisibility(View.GONE);
    }

    public void showConfimBtn(boolean isShow){
        confimBtn.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initLisenter() {
        super.initLisenter();
        emotionImg.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The panel is hidden before the callback runs, so a callback that calls setInfo
                // shows it again.
                root.setVisibility(View.GONE);
                // Without a callback, tapping the image still hides the panel.
                if (callback!=null){
                    callback.onEmotionClick();
                }
            }
        });

        confimBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Unlike the image, the confirm button leaves the panel visible; the callback
                // decides what happens next.
                if (callback!=null){
                    callback.onConfirmClick();
                }
            }
        });

    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setInfo(@DrawableRes int drawableId, String message){
        // Visibility is set first, so each call reveals the panel even after an image tap has
        // hidden it.
        root.setVisibility(View.VISIBLE);
        emotionImg.setImageResource(drawableId);
        messageTxt.setText(message);
    }

    public void setNoConnet(){
        setInfo(R.drawable.common_icon_noconnect, "无网络信号");
    }

    public void setNoRecord(){
        setInfo(R.drawable.common_icon_norecord_skin, "暂无数据");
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

    public interface Callback{
        /**
         * 点击提示图片（同时隐藏该布局）
         */
        void onEmotionClick();

        /**
         * 点击确认按钮
         */
        void onConfirmClick();
    }

}

/*
 * Full-screen guide overlay that inflates its layout, starts a looping hand animation and swallows
 * every touch, reporting a long vertical drag to a listener. The know button is exposed through a
 * getter for the host to attach its own click handler.
 */
package com.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.main.app.R;

/**
 * 首页新手引导浮层
 */
public class NewUserGuideLayout extends RelativeLayout {

    private int rawX;
    private int rawY;
    private ImageView dialogHomeNewUserGuideShouIv;
    private Button dialogHomeNewUserGuideKnowBtn;
    private TranslateAnimation animation;
    public void setSlidToUpOrDownListener(SlidToUpOrDownListener slidToUpOrDownListener) {
        this.slidToUpOrDownListener = slidToUpOrDownListener;
    }

    private SlidToUpOrDownListener slidToUpOrDownListener;

    public Button getDialogHomeNewUserGuideKnowBtn() {
        return dialogHomeNewUserGuideKnowBtn;
    }

    public NewUserGuideLayout(Context context) {
        this(context, null);
    }

    public NewUserGuideLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewUserGuideLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.dialog_home_new_user_guide, this, true);
        initView();
        handAnimation();

    }

    private void initView() {
        dialogHomeNewUserGuideShouIv = (ImageView) findViewById(R.id.dialog_home_new_user_guide_hand_iv);
        dialogHomeNewUserGuideKnowBtn = (Button) findViewById(R.id.dialog_home_new_user_guide_know_btn);
    }


    /**
     * 手势动画
     */
    private void handAnimation() {
        // Offsets are absolute pixels: the hand moves 420 px up from its place over 1500 ms, then
        // REVERSE brings it back, repeating forever.
        animation = new TranslateAnimation(0, 0, 0, -420);
        animation.setDuration(1500);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        dialogHomeNewUserGuideShouIv.startAnimation(animation);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // No break follows, so DOWN falls into the MOVE branch with zero offsets, which
                // only logs.
                rawX = (int) event.getX();
                rawY = (int) event.getY();
            case MotionEvent.ACTION_MOVE:
                // Offsets are start minus current in view coordinates. E.g. down at y 900 and move
                // to y 550 gives mY 350, which is over 300, so the listener fires. It fires again
                // on each further move beyond that distance in either direction.
                int mX = rawX - (int) event.getX();
                int mY = rawY - (int) event.getY();
                if (Math.abs(mY) > 300 && slidToUpOrDownListener != null) {
                    slidToUpOrDownListener.onSlidToUpOrDown();
                }
                Log.d("ACTION_MOVE", String.valueOf(mX));
                Log.d("ACTION_MOVE", String.valueOf(mY));
                break;
        }
        // Returning true consumes every event, so views beneath this overlay receive no touches.
        return true;
    }

    public interface SlidToUpOrDownListener {
        void onSlidToUpOrDown();
    }
}

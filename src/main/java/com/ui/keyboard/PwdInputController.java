package com.ui.keyboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six-digit pay password boxes fed by the app's number pad. When the sixth digit is typed the
 * password goes to OnPwdInputEvent and the boxes are emptied for the next try.
 */
public class PwdInputController extends LinearLayout {

    private static final int PASSWORD_LENGTH = 6;

    public interface OnPwdInputEvent {
        void inputComplete(String pwd);
    }

    private final TextView[] boxes = new TextView[PASSWORD_LENGTH];
    private final StringBuilder password = new StringBuilder();
    private KeyboardNumberUtil keyboard;
    private OnPwdInputEvent onPwdInputEvent;

    public PwdInputController(Context context) {
        this(context, null);
    }

    public PwdInputController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PwdInputController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        GradientDrawable border = new GradientDrawable();
        border.setStroke(dp(1), 0xFFDDDDDD);
        border.setColor(Color.WHITE);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            box.setTextColor(Color.BLACK);
            box.setBackground(border.getConstantState().newDrawable());
            addView(box, new LayoutParams(0, dp(44), 1));
            boxes[i] = box;
        }
    }

    public void setOnPwdInputEvent(OnPwdInputEvent onPwdInputEvent) {
        this.onPwdInputEvent = onPwdInputEvent;
    }

    /**
     * Puts the number pad of the given type in the screen's keyboard container.
     */
    public void initKeyBoard(View keyboardContainer, KeyboardNumberUtil.CUSTOMER_KEYBOARD_TYPE type) {
        keyboard = new KeyboardNumberUtil(findActivity(), keyboardContainer, type, null);
        keyboard.setmKeyboardClickListenr(new KeyboardNumberUtil.KeyboardNumberClickListener() {
            @Override
            public void click(String clickStr) {
                if (password.length() >= PASSWORD_LENGTH) {
                    return;
                }
                password.append(clickStr);
                updateBoxes();
                if (password.length() == PASSWORD_LENGTH) {
                    String pwd = password.toString();
                    password.setLength(0);
                    updateBoxes();
                    if (onPwdInputEvent != null) {
                        onPwdInputEvent.inputComplete(pwd);
                    }
                }
            }

            @Override
            public void clickDelete() {
                if (password.length() > 0) {
                    password.deleteCharAt(password.length() - 1);
                    updateBoxes();
                }
            }

            @Override
            public void clear() {
                password.setLength(0);
                updateBoxes();
            }

            @Override
            public void onAnimationEnd() {
            }
        });
    }

    public void showKeyBoard() {
        if (keyboard != null) {
            keyboard.showKeyboard();
        }
    }

    public void hideKeyBoard() {
        if (keyboard != null) {
            keyboard.hideKeyboard();
        }
    }

    private void updateBoxes() {
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            boxes[i].setText(i < password.length() ? "\u25CF" : "");
        }
    }

    private Activity findActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}

package com.ui.keyboard;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's own number pad, shown in a keyboard container of the screen (the pad is added to the
 * container the first time). Keys 1-9 and 0, a type key (none, "X" for ID cards, "." for
 * decimals) and delete; a long press on delete clears. Keys go to the listener and, when the
 * target is an EditText, into it at the cursor.
 */
public class KeyboardNumberUtil {

    public enum CUSTOMER_KEYBOARD_TYPE {
        NUMBER, ID_CARD, DECIMAL
    }

    public interface KeyboardNumberClickListener {
        void click(String clickStr);

        void clickDelete();

        void clear();

        /**
         * The pad finished sliding in.
         */
        void onAnimationEnd();

        /**
         * The pad was hidden; target is the view it typed into.
         */
        default void handleHideEt(View target, int keyboardVisibility) {
        }

        default void postHideEt() {
        }
    }

    private static final String DELETE = "delete";
    private static final long ANIMATION_DURATION = 200;

    private final Activity activity;
    private final View keyboardContainer;
    private final CUSTOMER_KEYBOARD_TYPE type;
    private final TextView target;
    private KeyboardNumberClickListener listener;

    public KeyboardNumberUtil(Activity activity, View keyboardContainer, CUSTOMER_KEYBOARD_TYPE type, TextView target) {
        this.activity = activity;
        this.keyboardContainer = keyboardContainer;
        this.type = type;
        this.target = target;
        if (target instanceof EditText) {
            ((EditText) target).setShowSoftInputOnFocus(false);
        }
        attachPad();
    }

    public void setmKeyboardClickListenr(KeyboardNumberClickListener listener) {
        this.listener = listener;
    }

    public boolean isKeyboardShow() {
        return keyboardContainer.getVisibility() == View.VISIBLE;
    }

    public void showKeyboard() {
        if (isKeyboardShow()) {
            return;
        }
        keyboardContainer.setVisibility(View.VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(ANIMATION_DURATION);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        keyboardContainer.startAnimation(animation);
    }

    public void hideKeyboard() {
        if (!isKeyboardShow()) {
            return;
        }
        keyboardContainer.clearAnimation();
        keyboardContainer.setVisibility(View.GONE);
        if (listener != null) {
            listener.handleHideEt(target, View.GONE);
            listener.postHideEt();
        }
    }

    private void attachPad() {
        if (!(keyboardContainer instanceof ViewGroup)) {
            return;
        }
        ViewGroup container = (ViewGroup) keyboardContainer;
        View old = container.findViewWithTag(KeyboardNumberUtil.class);
        if (old != null) {
            container.removeView(old);
        }
        String special = type == CUSTOMER_KEYBOARD_TYPE.ID_CARD ? "X" : type == CUSTOMER_KEYBOARD_TYPE.DECIMAL ? "." : "";
        String[][] rows = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {special, "0", DELETE}};
        LinearLayout pad = new LinearLayout(activity);
        pad.setTag(KeyboardNumberUtil.class);
        pad.setOrientation(LinearLayout.VERTICAL);
        pad.setBackgroundColor(0xFFD2D5DB);
        for (String[] row : rows) {
            LinearLayout line = new LinearLayout(activity);
            line.setOrientation(LinearLayout.HORIZONTAL);
            for (String key : row) {
                line.addView(createKey(key), new LinearLayout.LayoutParams(0, dp(52), 1));
            }
            pad.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        container.addView(pad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView createKey(final String key) {
        TextView keyView = new TextView(activity);
        keyView.setGravity(Gravity.CENTER);
        keyView.setTextSize(22);
        keyView.setTextColor(Color.BLACK);
        keyView.setBackgroundColor(DELETE.equals(key) || key.length() != 1 || !Character.isDigit(key.charAt(0))
                ? 0xFFD2D5DB : Color.WHITE);
        if (DELETE.equals(key)) {
            keyView.setText("\u232B");
            keyView.setContentDescription("删除");
            keyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteFromTarget();
                    if (listener != null) {
                        listener.clickDelete();
                    }
                }
            });
            keyView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (target instanceof EditText) {
                        ((EditText) target).getText().clear();
                    }
                    if (listener != null) {
                        listener.clear();
                    }
                    return true;
                }
            });
        } else if (!key.isEmpty()) {
            keyView.setText(key);
            keyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    insertIntoTarget(key);
                    if (listener != null) {
                        listener.click(key);
                    }
                }
            });
        }
        return keyView;
    }

    private void insertIntoTarget(String key) {
        if (target instanceof EditText) {
            EditText editText = (EditText) target;
            Editable text = editText.getText();
            int start = Math.max(editText.getSelectionStart(), 0);
            int end = Math.max(editText.getSelectionEnd(), 0);
            text.replace(Math.min(start, end), Math.max(start, end), key);
        }
    }

    private void deleteFromTarget() {
        if (target instanceof EditText) {
            EditText editText = (EditText) target;
            Editable text = editText.getText();
            int start = Math.max(editText.getSelectionStart(), 0);
            int end = Math.max(editText.getSelectionEnd(), 0);
            if (start != end) {
                text.delete(Math.min(start, end), Math.max(start, end));
            } else if (start > 0) {
                text.delete(start - 1, start);
            }
        }
    }

    private int dp(int value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}

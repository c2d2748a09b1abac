package com.base.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.bi.BiHelper;
import com.base.push.JpushReceiver;
import com.common.router.CommandRequest;
import com.common.router.CommandRouter;
import com.framework.page.Page;
import com.framework.utils.StringUtil;
import com.framework.utils.ToastUtil;
import com.framework.utils.ViewUtil;
import com.ui.keyboard.KeyboardNumberUtil;
import com.util.CommonPopupWindowUtil;

import butterknife.ButterKnife;

/**
 * Base of the app's screens. onCreate sets the layout given by getContentViewId(), binds the
 * annotated views, then calls initView, initListener and loadData in that order. While alive the
 * screen is listed in CommonPopupWindowUtil.activities (newest last) and reports its BI show/hide
 * times. A push command handed over in the launching intent (extra JpushReceiver.PUSH_DATA) is
 * routed once the screen is set up, unless getJumpByPushIfNeed() says no.
 */
public abstract class BaseActivity extends AppCompatActivity implements Page.ActivityPage {

    private IWindowFocus windowFocus;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private KeyboardNumberUtil keyboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonPopupWindowUtil.activities.add(this);
        int layoutId = getContentViewId();
        if (layoutId != 0) {
            setContentView(layoutId);
            ButterKnife.bind(this);
        }
        initStatusView();
        initView(savedInstanceState);
        initListener();
        loadData();
        jumpByPush(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        jumpByPush(intent);
    }

    /**
     * Layout of the screen (0 = the subclass sets its content itself).
     */
    protected abstract int getContentViewId();

    /**
     * Fits the screen to the status bar (e.g. sizes its padding view); nothing by default.
     */
    protected void initStatusView() {
    }

    public abstract void initView(Bundle savedInstanceState);

    public abstract void initListener();

    public abstract void loadData();

    /**
     * Whether a push command in the launching intent is opened from this screen. Launch and login
     * screens say no.
     */
    public boolean getJumpByPushIfNeed() {
        return true;
    }

    /**
     * Toasts of this screen show in the middle of the screen instead of at the bottom.
     */
    protected boolean isToastCenter() {
        return false;
    }

    private void jumpByPush(Intent intent) {
        if (intent == null || !getJumpByPushIfNeed()) {
            return;
        }
        String pushData = intent.getStringExtra(JpushReceiver.PUSH_DATA);
        if (!StringUtil.isBlank(pushData)) {
            // Consumed once, so a recreated screen does not open it again.
            intent.removeExtra(JpushReceiver.PUSH_DATA);
            new CommandRequest<>(pushData).setPage(this).router();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CommandRouter.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CommandRouter.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BiHelper.pageShow(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BiHelper.pageHide(this);
    }

    /**
     * Shows the app's number pad of the given type in keyboardContainer, typing into target. It
     * replaces the pad shown before.
     */
    public void showKeyboard(View keyboardContainer, KeyboardNumberUtil.CUSTOMER_KEYBOARD_TYPE type, TextView target) {
        if (keyboard != null) {
            keyboard.hideKeyboard();
        }
        keyboard = new KeyboardNumberUtil(this, keyboardContainer, type, target);
        keyboard.showKeyboard();
    }

    public void hideKeyboard() {
        if (keyboard != null) {
            keyboard.hideKeyboard();
        }
    }

    public boolean isKeyboardShow() {
        return keyboard != null && keyboard.isKeyboardShow();
    }

    /**
     * Main-thread handler of this screen; what is still pending on it is dropped when the screen is
     * destroyed.
     */
    public Handler getHandler() {
        return handler;
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        CommonPopupWindowUtil.activities.remove(this);
        BiHelper.removePage(this);
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && windowFocus != null) {
            windowFocus.focused();
        }
    }

    @Override
    public void setOnIWindowFocus(IWindowFocus onIWindowFocus) {
        this.windowFocus = onIWindowFocus;
    }

    @Override
    public Activity activity() {
        return this;
    }

    @Override
    public Context context() {
        return this;
    }

    /**
     * Blank messages and messages for a finished screen are not shown.
     */
    @Override
    public void showToast(String str) {
        if (StringUtil.isBlank(str) || ViewUtil.isFinished((Activity) this)) {
            return;
        }
        if (isToastCenter()) {
            ToastUtil.showCenter(this, str);
        } else {
            ToastUtil.show(this, str);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T $(int resId) {
        return (T) findViewById(resId);
    }

    /**
     * The root of the screen's own layout.
     */
    @Override
    public View root() {
        ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
        return content != null && content.getChildCount() > 0 ? content.getChildAt(0) : getWindow().getDecorView();
    }
}

/*
 * Base dialog that builds its own content during construction. Both constructors run init, which
 * inflates the subclass's layout, sets it as the content, binds ButterKnife fields to this dialog
 * and then calls initView with the root. This happens inside the superclass constructor, so a
 * subclass's field initializers have not run yet when getLayoutId and initView are called.
 */
package com.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.framework.page.Page;
import com.main.app.R;

import butterknife.ButterKnife;

/**
 * Dialog with a layout of its own: the constructor inflates getLayoutId(), binds ButterKnife
 * fields and calls initView(rootView), so views are ready when the constructor returns.
 */
public abstract class BaseDialog extends Dialog {

    /**
     * Set only by the Page constructor; it stays null for dialogs built from a context and a
     * theme.
     */
    protected Page page;
    protected Context mContext;
    protected View rootView;

    public BaseDialog(@NonNull Page page) {
        super(page.context(), R.style.UiBaseDialogStyle);
        this.page = page;
        init();
    }

    public BaseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        init();
    }

    private void init() {
        mContext = getContext();
        // The layout is inflated with no parent, so the inflater does not apply the root's XML
        // layout params.
        rootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        setContentView(rootView);
        // Binding comes before initView so that bound fields are ready to use there.
        ButterKnife.bind(this, rootView);
        initView(rootView);
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initView(View rootView);

    public void setGravity(int gravity) {
        Window window = getWindow();
        // getWindow can return null, and in that case the gravity request is ignored.
        if (window != null) {
            window.setGravity(gravity);
        }
    }

    public void setMinimumWidth(int width) {
        rootView.setMinimumWidth(width);
    }

    protected Display getDefaultDisplay() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay();
    }
}

package com.module.user.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;
import com.ui.title.ToolBarTitleView;

/**
 * Butter Knife binding for LoginActivity: looks up the annotated views in source,
 * attaches the click methods; unbind clears them.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolBarTitleView = Utils.findRequiredViewAsType(source, R.id.user_init_login_title, "field 'toolBarTitleView'", ToolBarTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBarTitleView = null;

    this.target = null;
  }
}

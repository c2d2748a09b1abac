package com.module.store.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;

/**
 * Butter Knife binding for HomeImageFourHolder: looks up the annotated views in source,
 * attaches the click methods; unbind clears them.
 */
public class HomeImageFourHolder_ViewBinding<T extends HomeImageFourHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeImageFourHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.gdview = Utils.findRequiredViewAsType(source, R.id.home_item_ui_imageFour_gird, "field 'gdview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gdview = null;

    this.target = null;
  }
}

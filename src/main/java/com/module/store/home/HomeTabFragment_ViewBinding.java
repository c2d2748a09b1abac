/*
 * Binds the list and the status text of HomeTabFragment by id when constructed, and nulls both
 * when unbound. The two calls must come in that order, and unbind only once.
 */
package com.module.store.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;

/**
 * Butter Knife binding for HomeTabFragment: looks up the annotated views in source,
 * attaches the click methods; unbind clears them.
 */
public class HomeTabFragment_ViewBinding<T extends HomeTabFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeTabFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if either id is missing from source or points to a view of another type, so a layout
    // change shows up at bind time.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvStatusView = Utils.findRequiredViewAsType(source, R.id.tvStatusView, "field 'tvStatusView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null below, so a repeated unbind fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.tvStatusView = null;

    // Clearing the reference ends the binding and releases the fragment.
    this.target = null;
  }
}

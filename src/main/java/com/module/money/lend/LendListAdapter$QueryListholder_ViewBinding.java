/*
 * Binds a LendListAdapter.QueryListholder. queryGv, a LendQueryGridView, and vBlock are found in
 * source; unbind nulls both and may run only once.
 */
package com.module.money.lend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;
import com.module.money.lend.query.LendQueryGridView;

/**
 * Butter Knife binding for LendListAdapter.QueryListholder: looks up the annotated views in source,
 * attaches the click methods; unbind clears them.
 */
public class LendListAdapter$QueryListholder_ViewBinding<T extends LendListAdapter.QueryListholder> implements Unbinder {
  protected T target;

  @UiThread
  public LendListAdapter$QueryListholder_ViewBinding(final T target, View source) {
    this.target = target;

    // The cast targets the custom LendQueryGridView, so the view at this id must be that class or
    // a subclass, or IllegalStateException is thrown.
    target.queryGv = Utils.findRequiredViewAsType(source, R.id.lend_main_item_query_list_gv, "field 'queryGv'", LendQueryGridView.class);
    target.vBlock = Utils.findRequiredView(source, R.id.lend_main_item_block, "field 'vBlock'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind after target has been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.queryGv = null;
    target.vBlock = null;

    this.target = null;
  }
}

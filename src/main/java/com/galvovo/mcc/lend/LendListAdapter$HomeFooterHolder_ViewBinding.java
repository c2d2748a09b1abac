/*
 * Binds the footer holder's title and tips text views from its row view, and clears them again on
 * unbind. Both lookups are required, so construction fails if the layout lacks either id.
 */
package com.galvovo.mcc.lend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvovo.mcc.R;

public class LendListAdapter$HomeFooterHolder_ViewBinding<T extends LendListAdapter.HomeFooterHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LendListAdapter$HomeFooterHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.lend_main_fragment_footer_title, "field 'tvTitle'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.lend_main_fragment_footer_tips, "field 'tvTips'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvTips = null;

    this.target = null;
  }
}

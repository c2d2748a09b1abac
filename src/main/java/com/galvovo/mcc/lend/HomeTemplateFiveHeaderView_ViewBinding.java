/*
 * Finds the header's name text and block view by id and stores them in the target's fields. unbind
 * nulls those fields, and it also nulls the target itself, so a second unbind throws
 * IllegalStateException.
 */
package com.galvovo.mcc.lend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;

public class HomeTemplateFiveHeaderView_ViewBinding<T extends HomeTemplateFiveHeaderView> implements Unbinder {
  protected T target;

  @UiThread
  public HomeTemplateFiveHeaderView_ViewBinding(T target, View source) {
    this.target = target;

    // The findRequired lookups throw if the id is missing from the inflated layout, and the typed
    // lookup also throws if the view is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.lend_home_template_five_header_name_tv, "field 'tvName'", TextView.class);
    target.vBlock = Utils.findRequiredView(source, R.id.lend_home_template_five_header_block_v, "field 'vBlock'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.vBlock = null;

    this.target = null;
  }
}

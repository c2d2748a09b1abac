/*
 * Binds a grid-row holder's three views from an inflated layout and releases them again. The
 * constructor looks each view up by id on the source view and stores it on the target holder.
 * unbind clears those fields and the target, so it can succeed only once per binding.
 */
package com.evneren.mall.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvovo.mcc.R;
import com.galvovo.mcc.lend.query.LendQueryGridView;

public class MoreItemAdapter$GridViewTypeHolder_ViewBinding<T extends MoreItemAdapter.GridViewTypeHolder> implements
    Unbinder {
  protected T target;

  @UiThread
  public MoreItemAdapter$GridViewTypeHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the quoted field name appears in that error message.
    target.serveLl = Utils.findRequiredViewAsType(source, R.id.more_main_item_list_serve_ll, "field 'serveLl'", LinearLayout.class);
    target.serveTitleTv = Utils.findRequiredViewAsType(source, R.id.more_main_item_list_serve_title_tv, "field 'serveTitleTv'", TextView.class);
    target.moreMainItemListGv = Utils.findRequiredViewAsType(source, R.id.more_main_item_list_gv, "field 'moreMainItemListGv'", LendQueryGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.serveLl = null;
    target.serveTitleTv = null;
    target.moreMainItemListGv = null;

    this.target = null;
  }
}

/*
 * Looks up four LinearLayout children of a root view by id and stores them in the fields of a
 * MorePopWindowHolder, implementing Butter Knife's Unbinder so they can be released. The
 * constructor fills every field at once. unbind later nulls the same four fields and forgets the
 * target, so a second unbind throws.
 */
package com.evneren.mall.product.detail.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvovo.mcc.R;

public class MorePopWindowHolder_ViewBinding<T extends MorePopWindowHolder>
    implements Unbinder {
  protected T target;

  @UiThread
  public MorePopWindowHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not a LinearLayout, and
    // the quoted text names the field in that error.
    target.homeLayout = Utils.findRequiredViewAsType(source, R.id.product_detial_more_popwindow_home_layout, "field 'homeLayout'", LinearLayout.class);
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.product_detial_more_popwindow_share_layout, "field 'shareLayout'", LinearLayout.class);
    target.collectionLayout = Utils.findRequiredViewAsType(source, R.id.product_detial_more_popwindow_collection_layout, "field 'collectionLayout'", LinearLayout.class);
    target.browseLayout = Utils.findRequiredViewAsType(source, R.id.product_detial_more_popwindow_browse_layout, "field 'browseLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeLayout = null;
    target.shareLayout = null;
    target.collectionLayout = null;
    target.browseLayout = null;

    this.target = null;
  }
}

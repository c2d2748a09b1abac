/*
 * Butter Knife binding that fills the holder's icon and text fields from the inflated row view,
 * and sets them back to null on unbind.
 */
package com.module.store.noitce;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;

public class NotificationAuthorityDescribeAdapter$NotificationAuthorityDescribeHolder_ViewBinding<T extends NotificationAuthorityDescribeAdapter.NotificationAuthorityDescribeHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NotificationAuthorityDescribeAdapter$NotificationAuthorityDescribeHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view has
    // another type, so a layout change fails here.
    target.describeItemIconIv = Utils.findRequiredViewAsType(source, R.id.notification_authority_describe_item_icon_iv, "field 'describeItemIconIv'", ImageView.class);
    target.describeItemTv = Utils.findRequiredViewAsType(source, R.id.notification_authority_describe_item_tv, "field 'describeItemTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.describeItemIconIv = null;
    target.describeItemTv = null;

    this.target = null;
  }
}

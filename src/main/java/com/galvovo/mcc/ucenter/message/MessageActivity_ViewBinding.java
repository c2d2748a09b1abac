/*
 * Binds MessageActivity's four view fields to the views with their ids under the given root view,
 * and unbind sets them back to null.
 */
package com.galvovo.mcc.ucenter.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvovo.mcc.R;
import com.galvovo.mcc.ui.title.ToolBarTitleView;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MessageActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with this id is missing or has another type, so the
    // activity never runs with one of these fields unset.
    target.toolBarTitleView = Utils.findRequiredViewAsType(source, R.id.ucenter_message_title, "field 'toolBarTitleView'", ToolBarTitleView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.ucenter_message_tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.ucenter_message_vp_content, "field 'viewPager'", ViewPager.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ucenter_message_ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBarTitleView = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.llNoData = null;

    // Dropping the target lets the activity be released and marks the binding as cleared.
    this.target = null;
  }
}

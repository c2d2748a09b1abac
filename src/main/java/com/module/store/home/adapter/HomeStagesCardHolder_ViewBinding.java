/*
 * Connects the nine views of a HomeStagesCardHolder to their ids in the inflated card layout, and
 * later clears them. The constructor resolves each view with a presence and type check: one
 * SimpleDraweeView for the logo and eight TextViews. unbind sets all nine fields and the stored
 * target to null, so a second call is rejected.
 */
package com.module.store.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.main.app.R;

public class HomeStagesCardHolder_ViewBinding<T extends HomeStagesCardHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeStagesCardHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes this throw while the holder is being built,
    // and the message names the field.
    target.sdLogo = Utils.findRequiredViewAsType(source, R.id.home_item_ui_stagesCard_logo, "field 'sdLogo'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.home_item_ui_stagesCard_name, "field 'tvName'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.home_item_ui_stagesCard_tips, "field 'tvTips'", TextView.class);
    target.tvQuota = Utils.findRequiredViewAsType(source, R.id.home_item_ui_stagesCard_quota, "field 'tvQuota'", TextView.class);
    target.tvQuotaTips = Utils.findRequiredViewAsType(source, R.id.home_item_ui_stagesCard_quotaTips, "field 'tvQuotaTips'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.home_item_ui_stagesCard_duration, "field 'tvDuration'", TextView.class);
    target.tvInterest = Utils.findRequiredViewAsType(source, R.id.home_item_ui_stagesCard_interest, "field 'tvInterest'", TextView.class);
    target.tvTimeLimit = Utils.findRequiredViewAsType(source, R.id.home_item_ui_stagesCard_timeLimit, "field 'tvTimeLimit'", TextView.class);
    target.tvApplyNum = Utils.findRequiredViewAsType(source, R.id.home_item_ui_stagesCard_applyNum, "field 'tvApplyNum'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice reaches this line with a null target and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields removes the holder's references to the item views held through these
    // bindings.
    target.sdLogo = null;
    target.tvName = null;
    target.tvTips = null;
    target.tvQuota = null;
    target.tvQuotaTips = null;
    target.tvDuration = null;
    target.tvInterest = null;
    target.tvTimeLimit = null;
    target.tvApplyNum = null;

    // Clearing target last is what lets the check above detect repeated calls.
    this.target = null;
  }
}

/*
 * Binds the six tag and text views of a LimitAdapter.LimitHolder from its inflated item view by
 * resource id, and releases them again in unbind. The constructor fills the holder's fields.
 * unbind nulls those fields and its own target reference, so it can run only once per binding.
 */
package com.module.cc.credit_card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;

public class LimitAdapter$LimitHolder_ViewBinding<T extends LimitAdapter.LimitHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LimitAdapter$LimitHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing from the layout
    // or the view has a different type.
    target.mLimitTag1Rl = Utils.findRequiredViewAsType(source, R.id.cc_lend_limit_item_list_limit_tag1_rl, "field 'mLimitTag1Rl'", RelativeLayout.class);
    target.mText1Tv = Utils.findRequiredViewAsType(source, R.id.cc_lend_limit_item_list_limit_text1_tv, "field 'mText1Tv'", TextView.class);
    target.mLimitTag1Tv = Utils.findRequiredViewAsType(source, R.id.cc_lend_limit_item_list_limit_tag1_tv, "field 'mLimitTag1Tv'", TextView.class);
    target.mLimitTag2Rl = Utils.findRequiredViewAsType(source, R.id.cc_lend_limit_item_list_limit_tag2_rl, "field 'mLimitTag2Rl'", RelativeLayout.class);
    target.mText2Tv = Utils.findRequiredViewAsType(source, R.id.cc_lend_limit_item_list_limit_text2_tv, "field 'mText2Tv'", TextView.class);
    target.mLimitTag2Tv = Utils.findRequiredViewAsType(source, R.id.cc_lend_limit_item_list_limit_tag2_tv, "field 'mLimitTag2Tv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLimitTag1Rl = null;
    target.mText1Tv = null;
    target.mLimitTag1Tv = null;
    target.mLimitTag2Rl = null;
    target.mText2Tv = null;
    target.mLimitTag2Tv = null;

    // Clearing the target last makes any later unbind call hit the check above.
    this.target = null;
  }
}

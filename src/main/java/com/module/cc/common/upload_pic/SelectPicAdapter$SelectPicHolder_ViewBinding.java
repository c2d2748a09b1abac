/*
 * Wires the six views of one SelectPicHolder tile by id. These are the delete icon, progress bar,
 * picture, progress text, completion text and the progress overlay layout. Each lookup fails with
 * the quoted field name if its view is missing. `unbind` nulls every field so the holder no longer
 * references the views, and it may run only once.
 */
package com.module.cc.common.upload_pic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;

public class SelectPicAdapter$SelectPicHolder_ViewBinding<T extends SelectPicAdapter.SelectPicHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SelectPicAdapter$SelectPicHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The constructor assigns the fields in order, and the first missing id throws before the rest
    // are set.
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.cc_up_load_pic_item_delete_iv, "field 'iv_delete'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.cc_up_load_pic_item_progress, "field 'progress'", ProgressBar.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.cc_up_load_pic_item_pic_iv, "field 'iv_pic'", ImageView.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.cc_up_load_pic_item_progress_tv, "field 'tv_progress'", TextView.class);
    target.tv_complete = Utils.findRequiredViewAsType(source, R.id.cc_up_load_pic_item_complete_tv, "field 'tv_complete'", TextView.class);
    target.layout_progress = Utils.findRequiredViewAsType(source, R.id.cc_up_load_pic_item_progress_rl, "field 'layout_progress'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second `unbind`, since the first one nulls `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_delete = null;
    target.progress = null;
    target.iv_pic = null;
    target.tv_progress = null;
    target.tv_complete = null;
    target.layout_progress = null;

    this.target = null;
  }
}

/*
 * Binds the five images and the block view of a loan list row to its FiveImgHolder. It also sends
 * taps on any of the five images to the holder's single onViewClicked. unbind clears the fields
 * and removes the click listeners; it may be called only once.
 */
package com.module.money.lend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.main.app.R;

/**
 * Butter Knife binding for LendListAdapter.FiveImgHolder: looks up the annotated views in source,
 * attaches the click methods; unbind clears them.
 */
public class LendListAdapter$FiveImgHolder_ViewBinding<T extends LendListAdapter.FiveImgHolder> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * The five clicked views are kept so that unbind can remove their listeners.
   */
  private View view0;
  private View view1;
  private View view2;
  private View view3;
  private View view4;

  @UiThread
  public LendListAdapter$FiveImgHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // This variable is reused for each clickable view while its listener is attached.
    View view;
    target.ivImg1 = Utils.findRequiredViewAsType(source, R.id.lend_main_item_three_img1, "field 'ivImg1'", ImageView.class);
    target.ivImg2 = Utils.findRequiredViewAsType(source, R.id.lend_main_item_three_img2, "field 'ivImg2'", ImageView.class);
    target.ivImg3 = Utils.findRequiredViewAsType(source, R.id.lend_main_item_three_img3, "field 'ivImg3'", ImageView.class);
    target.ivImg4 = Utils.findRequiredViewAsType(source, R.id.lend_main_item_three_img4, "field 'ivImg4'", ImageView.class);
    target.ivImg5 = Utils.findRequiredViewAsType(source, R.id.lend_main_item_three_img5, "field 'ivImg5'", ImageView.class);
    // vBlock is only looked up; it gets no click listener.
    target.vBlock = Utils.findRequiredView(source, R.id.lend_main_item_block, "field 'vBlock'");
    view = Utils.findRequiredView(source, R.id.lend_main_item_three_img1, "method 'onViewClicked'");
    view0 = view;
    // Butter Knife's debouncing ignores further clicks until the main thread has run the first
    // one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed in so that one method can serve all five images.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lend_main_item_three_img2, "method 'onViewClicked'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lend_main_item_three_img3, "method 'onViewClicked'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lend_main_item_three_img4, "method 'onViewClicked'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lend_main_item_three_img5, "method 'onViewClicked'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImg1 = null;
    target.ivImg2 = null;
    target.ivImg3 = null;
    target.ivImg4 = null;
    target.ivImg5 = null;
    target.vBlock = null;

    // The listeners are removed before the references are dropped, so the row's views no longer
    // call into the released holder.
    view0.setOnClickListener(null);
    view0 = null;
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;

    this.target = null;
  }
}

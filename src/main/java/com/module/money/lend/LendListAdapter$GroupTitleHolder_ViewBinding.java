/*
 * Binds a LendListAdapter.GroupTitleHolder. tvTitle, ivTitleImg and ivImgGo are found in source,
 * and a click anywhere on the title root calls the holder's no-argument onViewClicked. unbind
 * clears the three fields and the root's listener, and may run only once.
 */
package com.module.money.lend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.main.app.R;

/**
 * Butter Knife binding for LendListAdapter.GroupTitleHolder: looks up the annotated views in source,
 * attaches the click methods; unbind clears them.
 */
public class LendListAdapter$GroupTitleHolder_ViewBinding<T extends LendListAdapter.GroupTitleHolder> implements Unbinder {
  protected T target;

  /**
   * The title root is kept only here, not on the holder, so that unbind can remove its listener.
   */
  private View view0;

  @UiThread
  public LendListAdapter$GroupTitleHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.lend_main_item_group_title_title_tv, "field 'tvTitle'", TextView.class);
    target.ivTitleImg = Utils.findRequiredViewAsType(source, R.id.lend_main_item_group_title_title_img, "field 'ivTitleImg'", ImageView.class);
    target.ivImgGo = Utils.findRequiredViewAsType(source, R.id.lend_main_item_group_title_title_imgGo, "field 'ivImgGo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lend_main_item_group_title_title_root, "method 'onViewClicked'");
    view0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the handler takes no argument; only the root has a
        // listener.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeat call, when target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivTitleImg = null;
    target.ivImgGo = null;

    view0.setOnClickListener(null);
    view0 = null;

    this.target = null;
  }
}

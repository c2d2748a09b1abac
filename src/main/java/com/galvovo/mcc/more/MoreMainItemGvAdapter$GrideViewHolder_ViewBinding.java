/*
 * Binds a grid cell holder's icon, title and row layout to their views in the source view, and
 * routes debounced clicks on the row layout to the holder's onViewClicked. The constructor keeps
 * the clicked view so unbind can detach its listener. unbind clears every bound field and the
 * target, so a second call throws.
 */
package com.galvovo.mcc.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.main.app.R;

public class MoreMainItemGvAdapter$GrideViewHolder_ViewBinding<T extends MoreMainItemGvAdapter.GrideViewHolder> implements Unbinder {
  protected T target;

  /**
   * Holds the clicked row layout so unbind can remove the click listener set in the constructor.
   */
  private View view2131624871;

  @UiThread
  public MoreMainItemGvAdapter$GrideViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.moreMainGrideIconIv = Utils.findRequiredViewAsType(source, R.id.more_main_gride_icon_iv, "field 'moreMainGrideIconIv'", ImageView.class);
    target.moreMainGrideTitleTv = Utils.findRequiredViewAsType(source, R.id.more_main_gride_title_tv, "field 'moreMainGrideTitleTv'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, which is why the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.more_main_gride_ll, "field 'moreMainGrideLl' and method 'onViewClicked'");
    target.moreMainGrideLl = Utils.castView(view, R.id.more_main_gride_ll, "field 'moreMainGrideLl'", LinearLayout.class);
    view2131624871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so only a repeated call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.moreMainGrideIconIv = null;
    target.moreMainGrideTitleTv = null;
    target.moreMainGrideLl = null;

    // Removing the listener drops the anonymous listener's hold on the target holder.
    view2131624871.setOnClickListener(null);
    view2131624871 = null;

    this.target = null;
  }
}

/*
 * Finds each bound view of HomeTemplateFiveView by id and connects the title's click to
 * onViewClicked through a debouncing listener. The title view is kept in its own field so that
 * unbind can remove that listener after nulling the target's fields. A second unbind throws,
 * because the first one nulls the target.
 */
package com.galvovo.mcc.lend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvovo.mcc.R;

public class HomeTemplateFiveView_ViewBinding<T extends HomeTemplateFiveView> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.tvMoreTitle because unbind nulls that field before it removes the
   * listener.
   */
  private View moreTitleView;

  @UiThread
  public HomeTemplateFiveView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click binding. The description string names
    // both, so a missing id reports both bindings.
    view = Utils.findRequiredView(source, R.id.lend_main_item_template_five_title, "field 'tvMoreTitle' and method 'onViewClicked'");
    // castView throws if the view found under this id is not a TextView.
    target.tvMoreTitle = Utils.castView(view, R.id.lend_main_item_template_five_title, "field 'tvMoreTitle'", TextView.class);
    moreTitleView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it has re-enabled itself after a
    // handled click, so rapid taps route at most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTimeTips = Utils.findRequiredViewAsType(source, R.id.lend_home_template_five_timeTips_tv, "field 'tvTimeTips'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.lend_home_template_five_time_tv, "field 'tvTime'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.lend_home_template_five_describe_tv, "field 'tvDescribe'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.lend_home_template_five_price_tv, "field 'tvPrice'", TextView.class);
    target.tvdiscountPrice = Utils.findRequiredViewAsType(source, R.id.lend_home_template_five_discountPrice_tv, "field 'tvdiscountPrice'", TextView.class);
    target.ivShopPic = Utils.findRequiredViewAsType(source, R.id.lend_home_template_five_shopPic_tv, "field 'ivShopPic'", ImageView.class);
    target.vType1 = Utils.findRequiredViewAsType(source, R.id.lend_home_template_five_type1, "field 'vType1'", LinearLayout.class);
    target.llImagesView = Utils.findRequiredViewAsType(source, R.id.lend_main_item_template_six_images_ll, "field 'llImagesView'", LinearLayout.class);
    target.vType2 = Utils.findRequiredViewAsType(source, R.id.lend_home_template_five_type2, "field 'vType2'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMoreTitle = null;
    target.tvTimeTips = null;
    target.tvTime = null;
    target.tvDescribe = null;
    target.tvPrice = null;
    target.tvdiscountPrice = null;
    target.ivShopPic = null;
    target.vType1 = null;
    target.llImagesView = null;
    target.vType2 = null;

    // Clearing the listener stops the detached title view from keeping a reference to the target.
    moreTitleView.setOnClickListener(null);
    moreTitleView = null;

    this.target = null;
  }
}

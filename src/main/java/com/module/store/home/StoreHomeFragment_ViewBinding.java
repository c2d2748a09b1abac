/*
 * Looks up the store home screen's views in an inflated layout by id and assigns them to the
 * fragment's fields, then clears them on unbind. The constructor does every lookup at once, and
 * each view is required to be present. unbind nulls the same fields in the same set and may run
 * only once per binding.
 */
package com.module.store.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;
import com.module.store.view.ErrorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ui.title.ToolBarTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StoreHomeFragment_ViewBinding<T extends StoreHomeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StoreHomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshView'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.home_appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.headerTabRoot = Utils.findRequiredView(source, R.id.headerTabRoot, "field 'headerTabRoot'");
    target.headerlistView = Utils.findRequiredViewAsType(source, R.id.headerlistView, "field 'headerlistView'", RecyclerView.class);
    target.headerTabLayout = Utils.findRequiredViewAsType(source, R.id.headerTabLayout, "field 'headerTabLayout'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.homeTitle = Utils.findRequiredViewAsType(source, R.id.homeTitle, "field 'homeTitle'", ToolBarTitleView.class);
    target.backToTopImage = Utils.findRequiredViewAsType(source, R.id.lend_backtotop_img, "field 'backToTopImage'", ImageView.class);
    target.ivSkeleton = Utils.findRequiredView(source, R.id.lend_main_skeleton, "field 'ivSkeleton'");
    target.errorView = Utils.findRequiredViewAsType(source, R.id.home_error_view, "field 'errorView'", ErrorView.class);
    target.ivFloatBanner = Utils.findRequiredViewAsType(source, R.id.lend_float_banner_iv, "field 'ivFloatBanner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshView = null;
    target.listView = null;
    target.coordinatorLayout = null;
    target.appBarLayout = null;
    target.headerTabRoot = null;
    target.headerlistView = null;
    target.headerTabLayout = null;
    target.viewPager = null;
    target.homeTitle = null;
    target.backToTopImage = null;
    target.ivSkeleton = null;
    target.errorView = null;
    target.ivFloatBanner = null;

    // Dropping the target lets the fragment be collected even if this binding object is kept.
    this.target = null;
  }
}

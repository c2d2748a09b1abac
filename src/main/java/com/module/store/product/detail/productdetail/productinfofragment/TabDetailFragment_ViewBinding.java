/*
 * Butter Knife binding that fills TabDetailFragment's five view fields from the inflated layout
 * and clears them on unbind. The fields are assigned directly, so they must stay visible within
 * the package.
 */
package com.module.store.product.detail.productdetail.productinfofragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.webview.custom.XWebView;
import com.main.app.R;
import com.module.store.product.view.MyScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TabDetailFragment_ViewBinding<T extends TabDetailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TabDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has another type. The
    // description string names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.product_detail_fragment_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.product_detail_image_view_recy, "field 'recyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.product_detail_html_view_scroll, "field 'scrollView'", MyScrollView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.product_detail_html_view_webView, "field 'webView'", XWebView.class);
    target.backToTopImage = Utils.findRequiredViewAsType(source, R.id.product_detail_fragment_backtotop_img, "field 'backToTopImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the view fields lets the layout be collected while the fragment object lives on.
    // Fragment code that uses these fields must not run after this.
    target.refreshLayout = null;
    target.recyclerView = null;
    target.scrollView = null;
    target.webView = null;
    target.backToTopImage = null;

    this.target = null;
  }
}

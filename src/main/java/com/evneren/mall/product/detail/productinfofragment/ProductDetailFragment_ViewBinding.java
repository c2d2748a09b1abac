/*
 * Binds six views of a ProductDetailFragment's layout, found by id under the source view, into the
 * fragment's fields and releases them through Butter Knife's Unbinder. The constructor must
 * complete before unbind. unbind nulls each of the six fields and then the target, so a repeated
 * unbind fails at its guard.
 */
package com.evneren.mall.product.detail.productinfofragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvovo.mcc.R;
import com.galvovo.mcc.common.webview.custom.XWebView;
import com.galvovo.mcc.ui.NestedListView;

public class ProductDetailFragment_ViewBinding<T extends ProductDetailFragment>
    implements Unbinder {
  protected T target;

  @UiThread
  public ProductDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // imagesView and htmlView are taken as plain View with no type check, while the other lookups
    // also fail if the view is not of the named class.
    target.imagesView = Utils.findRequiredView(source, R.id.product_detail_fragment_image_view, "field 'imagesView'");
    target.listView = Utils.findRequiredViewAsType(source, R.id.product_detail_image_view_listview, "field 'listView'", NestedListView.class);
    target.htmlView = Utils.findRequiredView(source, R.id.product_detail_fragment_html_view, "field 'htmlView'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.product_detail_html_view_scroll, "field 'scrollView'", NestedScrollView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.product_detail_html_view_webView, "field 'webView'", XWebView.class);
    target.backToTopImage = Utils.findRequiredViewAsType(source, R.id.product_detail_fragment_backtotop_img, "field 'backToTopImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imagesView = null;
    target.listView = null;
    target.htmlView = null;
    target.scrollView = null;
    target.webView = null;
    target.backToTopImage = null;

    // Dropping the target releases the fragment reference held by this binding.
    this.target = null;
  }
}

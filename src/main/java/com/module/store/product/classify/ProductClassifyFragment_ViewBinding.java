/*
 * Binds the fragment's first-level list, second-level list and title bar when constructed, and
 * nulls the same three fields in unbind. findRequiredViewAsType fails if any of the ids is missing
 * from source, so the layout must hold all three.
 */
package com.module.store.product.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;
import com.ui.title.ToolBarTitleView;

/**
 * Butter Knife binding for ProductClassifyFragment: looks up the annotated views in source,
 * attaches the click methods; unbind clears them.
 */
public class ProductClassifyFragment_ViewBinding<T extends ProductClassifyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProductClassifyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.rvIndex = Utils.findRequiredViewAsType(source, R.id.product_classify_rv, "field 'rvIndex'", RecyclerView.class);
    target.rvSecondClassify = Utils.findRequiredViewAsType(source, R.id.product_classify_second_rv, "field 'rvSecondClassify'", RecyclerView.class);
    // This id is resolved against com.data.R, not com.main.app.R like the two lists.
    target.title = Utils.findRequiredViewAsType(source, com.data.R.id.title, "field 'title'", ToolBarTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvIndex = null;
    target.rvSecondClassify = null;
    target.title = null;

    // Dropping target is what marks the bindings as cleared for the check above.
    this.target = null;
  }
}

/*
 * Sets the activity's title bar and list fields from the content view and nulls them on unbind; no
 * click handlers are bound.
 */
package com.module.openplatform.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;
import com.ui.title.ToolBarTitleView;

/**
 * Butter Knife binding for OpenApiPersonalDetailActivity: looks up the annotated views in source,
 * attaches the click methods; unbind clears them.
 */
public class OpenApiPersonalDetailActivity_ViewBinding<T extends OpenApiPersonalDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OpenApiPersonalDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view is not
    // of the given type.
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.cc_personal_details_title, "field 'tbTitle'", ToolBarTitleView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.cc_personal_details_list, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbTitle = null;
    target.listView = null;

    this.target = null;
  }
}

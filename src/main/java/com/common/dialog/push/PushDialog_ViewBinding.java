/*
 * ButterKnife binding for the push dialog. The constructor finds the content image and the close
 * image under source, stores the content image in the dialog's ivContent, and routes clicks on
 * both to the dialog's onViewClicked through debouncing listeners. unbind clears that field and
 * both listeners, and it works only once; a second call throws IllegalStateException.
 */
package com.common.dialog.push;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.main.app.R;

/**
 * Binds the push dialog's image and sends image and close clicks to onViewClicked.
 */
public class PushDialog_ViewBinding<T extends PushDialog> implements Unbinder {
  protected T target;

  private View contentIvView;
  private View closeIvView;

  @UiThread
  public PushDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the message names the field and
    // method that needed the view.
    view = Utils.findRequiredView(source, R.id.common_push_dialog_content_iv, "field 'ivContent' and method 'onViewClicked'");
    target.ivContent = Utils.castView(view, R.id.common_push_dialog_content_iv, "field 'ivContent'", ImageView.class);
    contentIvView = view;
    // DebouncingOnClickListener ignores clicks that follow in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close image is bound only for its clicks; no field of the dialog holds it.
    view = Utils.findRequiredView(source, R.id.common_push_dialog_close_iv, "method 'onViewClicked'");
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end, so this check makes a second unbind fail instead of
    // touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivContent = null;

    contentIvView.setOnClickListener(null);
    contentIvView = null;
    closeIvView.setOnClickListener(null);
    closeIvView = null;

    this.target = null;
  }
}

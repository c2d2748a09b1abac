/*
 * Wires an OrderViewHolder to its row layout. The constructor finds the root layout, divider and
 * three text views by id, assigns them to the holder and forwards root clicks to onViewClicked.
 * unbind nulls every bound field and detaches the listener, throwing if it runs twice.
 */
package com.galvovo.mcc.ucenter.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvovo.mcc.R;

public class MessageItemAdapter$OrderViewHolder_ViewBinding<T extends MessageItemAdapter.OrderViewHolder> implements Unbinder {
  /**
   * Holder receiving the views; cleared by unbind to mark the binding as released.
   */
  protected T target;

  /**
   * Separate reference so the root's listener can be detached after the holder field is nulled.
   */
  private View rootLayoutView;

  @UiThread
  public MessageItemAdapter$OrderViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id raises an error that includes this description.
    view = Utils.findRequiredView(source, R.id.ucenter_message_adapter_order_item_ll, "field 'rootLayout' and method 'onViewClicked'");
    target.rootLayout = Utils.castView(view, R.id.ucenter_message_adapter_order_item_ll, "field 'rootLayout'", LinearLayout.class);
    rootLayoutView = view;
    // Debouncing keeps a double tap from triggering onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.lineView = Utils.findRequiredView(source, R.id.ucenter_message_adapter_order_item_line_view, "field 'lineView'");
    target.titleText = Utils.findRequiredViewAsType(source, R.id.ucenter_message_adapter_order_item_title_text, "field 'titleText'", TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.ucenter_message_adapter_order_item_date_text, "field 'dateText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.ucenter_message_adapter_order_item_content_text, "field 'contentText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.lineView = null;
    target.titleText = null;
    target.dateText = null;
    target.contentText = null;

    // Drops the listener and, with it, the captured holder.
    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
  }
}

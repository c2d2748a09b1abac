/*
 * Wires a NotificationHolder to its row layout. Four views are found by id and assigned to the
 * holder, and root-layout clicks go to onViewClicked. This layout has no divider view. unbind
 * clears the fields and the listener, and a second call throws.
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

public class MessageItemAdapter$NotificationHolder_ViewBinding<T extends MessageItemAdapter.NotificationHolder> implements Unbinder {
  /**
   * Holder being bound; null once unbind has run.
   */
  protected T target;

  /**
   * Root view kept so its listener can be removed during unbind.
   */
  private View rootLayoutView;

  @UiThread
  public MessageItemAdapter$NotificationHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the id is not found under source.
    view = Utils.findRequiredView(source, R.id.ucenter_message_adapter_notification_item_ll, "field 'rootLayout' and method 'onViewClicked'");
    target.rootLayout = Utils.castView(view, R.id.ucenter_message_adapter_notification_item_ll, "field 'rootLayout'", LinearLayout.class);
    rootLayoutView = view;
    // Repeat clicks in quick succession are dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.ucenter_message_adapter_notification_item_title_text, "field 'titleText'", TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.ucenter_message_adapter_notification_item_date_text, "field 'dateText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.ucenter_message_adapter_notification_item_content_text, "field 'contentText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.titleText = null;
    target.dateText = null;
    target.contentText = null;

    // Removes the listener that still refers to the holder.
    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
  }
}

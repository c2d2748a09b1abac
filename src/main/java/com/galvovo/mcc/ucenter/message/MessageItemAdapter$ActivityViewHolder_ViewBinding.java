/*
 * Wires an ActivityViewHolder to its row layout. The constructor looks up six child views by
 * resource id, stores them in the holder's fields and sends clicks on the root layout to the
 * holder's onViewClicked. unbind undoes all of this and may run only once per binding.
 */
package com.galvovo.mcc.ucenter.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvovo.mcc.R;

public class MessageItemAdapter$ActivityViewHolder_ViewBinding<T extends MessageItemAdapter.ActivityViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled in. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Root view kept apart from the holder's field so unbind can still detach its click listener
   * after that field is cleared.
   */
  private View rootLayoutView;

  @UiThread
  public MessageItemAdapter$ActivityViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the quoted description goes
    // into that error message.
    view = Utils.findRequiredView(source, R.id.ucenter_message_adapter_activity_item_ll, "field 'rootLayout' and method 'onViewClicked'");
    target.rootLayout = Utils.castView(view, R.id.ucenter_message_adapter_activity_item_ll, "field 'rootLayout'", LinearLayout.class);
    rootLayoutView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.lineView = Utils.findRequiredView(source, R.id.ucenter_message_adapter_activity_item_line_view, "field 'lineView'");
    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.ucenter_message_adapter_activity_item_banner_image, "field 'bannerImage'", ImageView.class);
    target.statusImage = Utils.findRequiredViewAsType(source, R.id.ucenter_message_adapter_activity_item_status_image, "field 'statusImage'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.ucenter_message_adapter_activity_item_title_text, "field 'titleText'", TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.ucenter_message_adapter_activity_item_date_text, "field 'dateText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.lineView = null;
    target.bannerImage = null;
    target.statusImage = null;
    target.titleText = null;
    target.dateText = null;

    // Clearing the listener drops the anonymous class's reference to the holder captured in the
    // constructor.
    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
  }
}

/*
 * Wires a SameViewHolder to its row layout, which has the most bound views of the five holders.
 * The constructor finds seven views by id: the root layout, divider, icon, status image and three
 * text views. It stores them in the holder and forwards root-layout clicks to onViewClicked.
 * unbind clears every field and the listener and rejects a second call.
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

public class MessageItemAdapter$SameViewHolder_ViewBinding<T extends MessageItemAdapter.SameViewHolder> implements Unbinder {
  /**
   * Holder being populated; nulled by unbind so repeated unbinding is caught.
   */
  protected T target;

  /**
   * Retained so unbind can clear the root view's listener after the holder's field is gone.
   */
  private View rootLayoutView;

  @UiThread
  public MessageItemAdapter$SameViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If this id is missing, findRequiredView throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.ucenter_message_adapter_same_item_ll, "field 'rootLayout' and method 'onViewClicked'");
    target.rootLayout = Utils.castView(view, R.id.ucenter_message_adapter_same_item_ll, "field 'rootLayout'", LinearLayout.class);
    rootLayoutView = view;
    // Clicks arriving in quick succession are collapsed into one call of onViewClicked, which here
    // also writes to shared preferences.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.lineView = Utils.findRequiredView(source, R.id.ucenter_message_adapter_same_item_line_view, "field 'lineView'");
    target.iconImage = Utils.findRequiredViewAsType(source, R.id.ucenter_message_adapter_same_item_icon_image, "field 'iconImage'", ImageView.class);
    target.statusImage = Utils.findRequiredViewAsType(source, R.id.ucenter_message_adapter_same_item_status_image, "field 'statusImage'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.ucenter_message_adapter_same_item_title_text, "field 'titleText'", TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.ucenter_message_adapter_same_item_date_text, "field 'dateText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.ucenter_message_adapter_same_item_content_text, "field 'contentText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.lineView = null;
    target.iconImage = null;
    target.statusImage = null;
    target.titleText = null;
    target.dateText = null;
    target.contentText = null;

    // Clearing the listener frees the anonymous class's reference to the holder.
    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
  }
}

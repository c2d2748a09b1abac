/*
 * Wires a NoticeViewHolder to its row layout. The constructor finds five child views by id,
 * assigns them to the holder and forwards root-layout clicks to onViewClicked. unbind clears those
 * fields and the listener, and a repeated call throws.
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

public class MessageItemAdapter$NoticeViewHolder_ViewBinding<T extends MessageItemAdapter.NoticeViewHolder> implements Unbinder {
  /**
   * Bound holder, nulled by unbind so a second call can be detected.
   */
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the root view.
   */
  private View rootLayoutView;

  @UiThread
  public MessageItemAdapter$NoticeViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming this field and method if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.ucenter_message_adapter_notice_item_ll, "field 'rootLayout' and method 'onViewClicked'");
    target.rootLayout = Utils.castView(view, R.id.ucenter_message_adapter_notice_item_ll, "field 'rootLayout'", LinearLayout.class);
    rootLayoutView = view;
    // Rapid repeat clicks are filtered, so onViewClicked runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.lineView = Utils.findRequiredView(source, R.id.ucenter_message_adapter_notice_item_line_view, "field 'lineView'");
    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.ucenter_message_adapter_notice_item_banner_image, "field 'bannerImage'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.ucenter_message_adapter_notice_item_title_text, "field 'titleText'", TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.ucenter_message_adapter_notice_item_date_text, "field 'dateText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.lineView = null;
    target.bannerImage = null;
    target.titleText = null;
    target.dateText = null;

    // Detaching the listener releases the holder reference captured by the anonymous class.
    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
  }
}

/*
 * Binds nine views of the calendar activity and routes clicks on three of them (tool box text,
 * calendar icon and add icon) to onViewClicked. It passes the clicked view, since one method
 * serves all three. unbind nulls every field and detaches the three listeners.
 */
package com.module.soft.calendar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.main.app.R;

/**
 * Butter Knife binding for ElephantCalendarActivity: looks up the annotated views in source,
 * attaches the click methods; unbind clears them.
 */
public class ElephantCalendarActivity_ViewBinding<T extends ElephantCalendarActivity> implements Unbinder {
  protected T target;

  /**
   * One slot per click view, in binding order: tvToolBox, ivCalendar, ivCalendarAdd; unbind needs
   * them to remove the listeners.
   */
  private View view0;
  private View view1;
  private View view2;

  @UiThread
  public ElephantCalendarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tvWeek, "field 'tvWeek'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.vCalendar = Utils.findRequiredViewAsType(source, R.id.vCalendar, "field 'vCalendar'", FrameLayout.class);
    target.tvToolBox = Utils.findRequiredViewAsType(source, R.id.tvToolBox, "field 'tvToolBox'", TextView.class);
    target.ivCalendar = Utils.findRequiredViewAsType(source, R.id.ivCalendar, "field 'ivCalendar'", ImageView.class);
    target.ivListShadow = Utils.findRequiredViewAsType(source, R.id.ivListShadow, "field 'ivListShadow'", ImageView.class);
    target.rvCalendarList = Utils.findRequiredViewAsType(source, R.id.rvCalendarList, "field 'rvCalendarList'", RecyclerView.class);
    target.ivCalendarAdd = Utils.findRequiredViewAsType(source, R.id.ivCalendarAdd, "field 'ivCalendarAdd'", ImageView.class);
    // These ids are also bound as fields above; the second lookup returns the same view, which is
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.tvToolBox, "method 'onViewClicked'");
    view0 = view;
    // Butter Knife's debouncing is shared across its listeners, so a tap on one of these views
    // also drops a near-simultaneous tap on another until the main thread runs the re-enable post.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCalendar, "method 'onViewClicked'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCalendarAdd, "method 'onViewClicked'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvWeek = null;
    target.tvDay = null;
    target.tvMoney = null;
    target.vCalendar = null;
    target.tvToolBox = null;
    target.ivCalendar = null;
    target.ivListShadow = null;
    target.rvCalendarList = null;
    target.ivCalendarAdd = null;

    // Listeners are removed in the order they were set; each one holds target, so removing it
    // releases target from the views.
    view0.setOnClickListener(null);
    view0 = null;
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;

    this.target = null;
  }
}

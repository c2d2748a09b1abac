/*
 * Binds LoanRecordActivity's four view fields by id from the source view, and unbind sets them
 * back to null. findRequiredViewAsType and findRequiredView fail at bind time if an id is missing
 * from the layout or has the wrong type, so layout ids and field types must stay in step.
 */
package com.module.money.lend.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;
import com.ui.title.ToolBarTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LoanRecordActivity_ViewBinding<T extends LoanRecordActivity> implements Unbinder {
    protected T target;

    @UiThread
    public LoanRecordActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleView =  Utils.findRequiredViewAsType(source, R.id.transaction_record_activity_title_toolBar, "field 'titleView'", ToolBarTitleView.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tabIndicator, "field 'tablayout'", MagicIndicator.class);
        target.viewPage =  Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPager.class);
        target.vNoRecord =  Utils.findRequiredView(source, R.id.vNoRecord, "field 'vNoRecord'");
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because the target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");



        target.titleView = null;
        target.tablayout = null;
        target.viewPage = null;
        target.vNoRecord = null;

        // Clearing the target last makes unbind a one-time call.
        this.target = null;
    }
}

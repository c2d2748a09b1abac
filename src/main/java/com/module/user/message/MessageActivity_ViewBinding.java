/*
 * Wires MessageActivity's title bar, tab strip, pager and empty-state container from the inflated
 * layout, and releases them on unbind.
 */
package com.module.user.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;
import com.ui.title.ToolBarTitleView;

public class MessageActivity_ViewBinding<T extends MessageActivity>
        implements Unbinder {
    
    protected T target;
    
    /**
     * Lookups throw if any id is absent or has the wrong view type, so the layout must contain all
     * four views.
     */
    @UiThread
    public MessageActivity_ViewBinding(T target, View source) {
        this.target = target;
        
        target.toolBarTitleView = Utils.findRequiredViewAsType(source,R.id.ucenter_message_title,
                "field 'toolBarTitleView'", ToolBarTitleView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.ucenter_message_tablayout,
                "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.ucenter_message_vp_content,
                "field 'viewPager'", ViewPager.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ucenter_message_ll_no_data,
                "field 'llNoData'", LinearLayout.class);

    }
    
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, since the first call clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        
        target.toolBarTitleView=null;
        target.tabLayout = null;
        target.viewPager=null;
        target.llNoData = null;

        // Clearing target is what arms the guard above for any later unbind.
        this.target = null;
    }
}

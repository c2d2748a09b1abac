/*
 * Handles long clicks by reading a URL from the clipboard and routing it through the holder's page
 * as a debug entry with a fixed type code.
 */
package com.module.store.home;

import android.view.View;

import com.base.weex.page.activity.WeexActivity;
import com.common.router.entity.weex.WeexCommandEntity;

class WeexDebugLongClickListener implements View.OnLongClickListener {

    final HomeToolBarHolder holder;

    WeexDebugLongClickListener(HomeToolBarHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        String weexUrlFromClip = WeexActivity.getWeexUrlFromClip(holder.page);
        if (null != weexUrlFromClip) {
            WeexCommandEntity data = new WeexCommandEntity();
            data.setUrl(weexUrlFromClip);
            data.setDebugEnter(true);
            data.setType(2108);
            data.request().setPage(holder.page).router();
        }
        // Returns false so the long click is not consumed and other handlers for the view still
        // run.
        return false;
    }
}

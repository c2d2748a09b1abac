/*
 * Builds a bottom-anchored dialog that lists share platforms in a grid and reports the one the
 * user taps. Calls must run in order: setDataList before builder, because builder attaches
 * whatever adapter exists at that moment, and builder before show, because show uses the dialog
 * made in builder. setOnShareEvent may come any time before a tap, since the selection listener
 * reads the field only when it fires. A tap fires the share callback and then dismisses the
 * dialog; the cancel text only dismisses.
 */
package com.galvovo.mcc.common.webview.share;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galvovo.mcc.R;
import com.galvovo.mcc.common.base.EasyAdapter;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.welriza.framework.Page;

import java.util.List;

public class WebShareDialog {
    private Page page;
    private Dialog dialog;
    private Display display;
    private GridView gv_share_list;
    private WebShareAdapter adapter;
    ShareEvent onShareEvent;

    public WebShareDialog(Page page) {
        this.page = page;
        WindowManager windowManager =
            (WindowManager) page.context().getSystemService(Context.WINDOW_SERVICE);
        // The display is kept so builder can stretch the content to the screen width.
        display = windowManager.getDefaultDisplay();
    }

    public WebShareDialog builder() {
        View view = LayoutInflater.from(page.context()).inflate(R.layout.webshare_dialog, null);

        // Makes the content at least as wide as the screen so the sheet spans the bottom edge.
        view.setMinimumWidth(display.getWidth());

        gv_share_list = (GridView) view.findViewById(R.id.gv_share_list);
        // If setDataList has not run yet the adapter is null, and the height helper then returns
        // early without sizing the grid.
        gv_share_list.setAdapter(adapter);

        setGridViewHeightBasedOnChildren(gv_share_list);

        dialog = new Dialog(page.context(), R.style.ActionSheetDialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Zero offsets keep the window flush against the bottom edge chosen by the gravity above.
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        setCancel(view);
        return this;
    }

    private void setCancel(View view) {
        view.findViewById(R.id.share_cancel_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Guards against a dismiss before builder has created the dialog.
                if (dialog != null) dialog.dismiss();
            }
        });
    }

    /**
     * Each call makes a fresh adapter; a dialog already built keeps the adapter it was given.
     */
    public WebShareDialog setDataList(List<SHARE_MEDIA> list) {
        adapter = new WebShareAdapter(page);
        adapter.refresh(list);
        adapter.setOnItemSelectEvent(new EasyAdapter.OnItemSelectEvent<SHARE_MEDIA>() {
            // The listener is called first, so a share can start before the dialog closes; the
            // callback is skipped when none is set.
            @Override public void selected(SHARE_MEDIA item, int selectIndex) {
                if (onShareEvent != null) onShareEvent.onShare(item);
                if (dialog != null) dialog.dismiss();
                adapter.notifyDataSetChanged();
            }
        });
        return this;
    }

    /**
     * Sizes the grid from its rows, taking the first item of every group of three as that row's
     * height, so it assumes three columns. With five items of height 100, i is 0 and 3, the total
     * is 200, which is not over 2 times 100, so the height is 200. With eight items, i is 0, 3 and
     * 6, the total 300 exceeds 200 and is capped at 200. No items gives a height of 0.
     */
    private static void setGridViewHeightBasedOnChildren(GridView gridView) {
        ListAdapter listAdapter = gridView.getAdapter();
        if(listAdapter == null) {
            return;
        }
        // 取每一行的第一个item
        int totalHeight = 0;
        int n = 3;
        int itemHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i +=n) {
            // Each measured cell is built fresh with no recycled view, and is measured unbounded
            // in both directions.
            View listItem = listAdapter.getView(i, null, gridView);
            // 获取item的高度和
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
            if (i == 0) {
                itemHeight = listItem.getMeasuredHeight();
            }
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // 最多显示两行
        if (totalHeight > itemHeight * 2) {
            params.height = itemHeight * 2;
        } else {
            params.height = totalHeight;
        }
        ((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);
        // 设置GridView的高度
        gridView.setLayoutParams(params);
    }

    public void show() {
        dialog.show();
        // Notifies the GrowingIO agent of the shown dialog when its class check for Dialog.show
        // succeeds.
        if (VdsAgent.isRightClass("android/app/Dialog", "show", "()V", "android/app/Dialog")) {
            VdsAgent.showDialog(dialog);
        }
    }

    /**
     * Receives the platform the user picked in the grid.
     */
    public interface ShareEvent {
        void onShare(SHARE_MEDIA platform);
    }

    public WebShareDialog setOnShareEvent(ShareEvent onShareEvent) {
        this.onShareEvent = onShareEvent;
        return this;
    }
}

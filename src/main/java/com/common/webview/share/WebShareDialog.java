/*
 * Builds a bottom-anchored dialog with a grid of share targets and a cancel button. Calls go in
 * order: setDataList creates the adapter and setOnShareEvent stores the listener, then builder
 * attaches the adapter to the grid, sizes it and creates the dialog, and show needs that dialog.
 * Picking a cell passes its platform to the ShareEvent and dismisses the dialog.
 */
package com.common.webview.share;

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

import com.base.page.EasyAdapter;
import com.framework.page.Page;
import com.main.app.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

/**
 * Web平台分享对话框
 */

public class WebShareDialog {

    private Page page;
    private Display display;
    private Dialog dialog;
    //appList
    private GridView gv_share_list;
    private WebShareAdapter adapter;
    ShareEvent onShareEvent;

    public WebShareDialog(Page page) {
        this.page = page;
        // The display is kept only to read the screen width in builder.
        WindowManager windowManager = (WindowManager) (page.context().getSystemService(Context.WINDOW_SERVICE));
        display = windowManager.getDefaultDisplay();
    }

    public WebShareDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(page.context()).inflate(R.layout.webshare_dialog, null);
        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());
        //appList
        gv_share_list = (GridView) view.findViewById(R.id.gv_share_list);
        // If setDataList has not run, adapter is null, so the grid stays empty and the sizing
        // helper returns at once.
        gv_share_list.setAdapter(adapter);
        setGridViewHeightBasedOnChildren(gv_share_list);
        // 定义Dialog布局和参数
        dialog = new Dialog(page.context(), com.common.R.style.ActionSheetDialogStyle);
        // Back press does not close the dialog but touching outside does; the cancel text and a
        // selection are the other ways to close it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        // 获取Dialog布局参数并设置
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Zero offsets keep the window flush with the bottom edge set by the gravity above.
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        setCancel(view);
        return this;
    }

    private void setCancel(View view) {
        view.findViewById(R.id.share_cancel_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    //list
    public WebShareDialog setDataList(List<SHARE_MEDIA> list) {
        adapter = new WebShareAdapter(page);
        adapter.refresh(list);
        // onShareEvent is read at click time, so setting it after setDataList still works; the
        // listener fires before dismissal.
        adapter.setOnItemSelectEvent(new EasyAdapter.OnItemSelectEvent<SHARE_MEDIA>() {
            @Override
            public void selected(SHARE_MEDIA platform, int pos) {
                if (onShareEvent != null) {
                    onShareEvent.onShare(platform);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
                adapter.notifyDataSetChanged();
            }
        });
        return this;
    }

    /**
     * Sets the grid height from measured item heights, at most two rows. It measures the first
     * item of each row: with 3 columns and 7 items at 100px each it measures items 0, 3 and 6,
     * totalHeight is 300 and height is 100, so the height is capped at 200 and the third row needs
     * scrolling.
     */
    private static void setGridViewHeightBasedOnChildren(GridView gridView) {
        // 获取listView对应的Adapter
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        // 每行3列
        int columns = 3;
        int totalHeight = 0;
        int height = 0;
        for (int i = 0; i < listAdapter.getCount(); i += columns) {
            // 获取每个子项的View值
            View listItem = listAdapter.getView(i, null, gridView);
            // measure(0, 0) passes UNSPECIFIED specs, so each item reports its natural height
            // regardless of the grid width.
            listItem.measure(0, 0);
            //测量子项的高度值，然后相加求出gridView的高度
            totalHeight += listItem.getMeasuredHeight();
            if (i == 0)// 取一个子项的高度
            {
                height = listItem.getMeasuredHeight();
            }
        }
        // 获取gridView的属性
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // 最多显示两行
        if (totalHeight > height * 2) {
            params.height = height * 2;
        }
        else {
            params.height = totalHeight;
        }
        // 设置gridView的margin值
        ((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);
        gridView.setLayoutParams(params);
    }

    //show
    public void show() {
        // builder must have run, because the dialog is only created there.
        dialog.show();
    }

    //setOnShareEvent
    public WebShareDialog setOnShareEvent(ShareEvent onShareEvent) {
        this.onShareEvent = onShareEvent;
        return this;
    }

    public interface ShareEvent {
        void onShare(SHARE_MEDIA platform);
    }
}

package com.util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.framework.http.bean.HttpError;
import com.framework.page.Page;
import com.main.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The live screens (BaseActivity adds itself on create and removes itself on destroy, newest
 * last), and the full-page "no network" / "no record" popup that covers a screen's content below
 * its title bar until tapped.
 */
public final class CommonPopupWindowUtil {

    public static final String TAG_POP_STYLE_NOCONNECT = "pop_style_noconnect";
    public static final String TAG_POP_STYLE_NORECORD = "pop_style_norecord";

    public static final List<Page.ActivityPage> activities = new ArrayList<>();

    private static PopupWindow popupWindow;

    private CommonPopupWindowUtil() {
    }

    public interface IOnTouchRefresh {
        void refresh();
    }

    /**
     * Shows the popup over the activity's content. A tap on it closes it and calls refresh. The
     * message is the error's, else the style's default text.
     */
    public static void showDefaultPopWin(final Activity activity, HttpError error, final IOnTouchRefresh refresh, String style) {
        hidePopWin();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View contentView = LayoutInflater.from(activity).inflate(R.layout.ui_common_pop_window, null);
        TextView messageText = (TextView) contentView.findViewById(R.id.ui_common_pop_window_msg_tv);
        TextView tipText = (TextView) contentView.findViewById(R.id.ui_common_pop_window_tip_tv);
        boolean noRecord = TAG_POP_STYLE_NORECORD.equals(style);
        String message = error != null ? error.getErrMessage() : null;
        if (TextUtils.isEmpty(message)) {
            message = noRecord ? "暂无记录" : "无网络信号";
        }
        messageText.setText(message);
        tipText.setText(noRecord ? "" : "点击屏幕重新加载");

        final View anchor = activity.findViewById(android.R.id.content);
        int titleHeight = activity.getResources().getDimensionPixelSize(R.dimen.ui_toolbar_title_height);
        int height = anchor.getHeight() > titleHeight ? anchor.getHeight() - titleHeight : ViewGroup.LayoutParams.MATCH_PARENT;
        final PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, height, false);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopWin();
                if (refresh != null) {
                    refresh.refresh();
                }
            }
        });
        popupWindow = window;
        anchor.post(new Runnable() {
            @Override
            public void run() {
                if (popupWindow == window && !activity.isFinishing()) {
                    window.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
                }
            }
        });
    }

    public static void hidePopWin() {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            popupWindow = null;
        }
    }
}

/*
 * Sets up the home screen toolbar for two themes, white and colored, and tracks a message red-dot
 * flag. handleTitleIcon records the theme, and setMessageTimeStamp and handleClickEvent then use
 * it to pick the black or white message icon. The red-dot state comes from
 * MoreMessageRedPointHelper under one fixed key and is cleared on click. Two helpers turn a
 * distance into a rate capped at 100, and a rate into a white color string.
 */
package com.galvovo.mcc.lend;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.galvovo.mcc.R;
import com.galvovo.mcc.more.MoreMessageRedPointHelper;
import com.galvovo.mcc.ui.title.ToolBarTitleView;
import com.galvovo.mcc.util.CommonUtil;
import com.welriza.framework.Page;

public class HomeToolBarHolder {

    private Page page;
    //标题栏
    private ToolBarTitleView titleBar;
    /**
     * This stays false until handleTitleIcon runs, so earlier icon picks use the white icon set.
     */
    private boolean isWhilteTheme;
    private boolean showRedPoint;
    /**
     * 首页消息红点处理
     */
    private final String messageTimeStampKey = "messageTimeStampKey";

    public HomeToolBarHolder(Page page, ToolBarTitleView titleBar) {
        this.page = page;
        this.titleBar = titleBar;

    }

    /**
     * The red-dot state is cached in showRedPoint so that a later theme change can redraw the
     * matching icon.
     */
    public void setMessageTimeStamp(String messageTimeStamp){
        int msgIcon = isWhilteTheme ? R.drawable.icon_home_msg_black : R.drawable.icon_home_msg_white;
        int redMsgIcon = isWhilteTheme ? R.drawable.icon_home_msg_black_red : R.drawable.icon_home_msg_white_red;
        showRedPoint = MoreMessageRedPointHelper.showRedPointState(page.context(), messageTimeStampKey, messageTimeStamp);
        titleBar.setRightButtonImg(!showRedPoint ? msgIcon : redMsgIcon);
    }

    /**
     * The white theme shows the bottom line, the home title and dark text, and hides the
     * status-bar image. Otherwise the bar is tinted with colorStr, which Color.parseColor must
     * accept, and the status-bar image is shown.
     */
    public void handleTitleIcon(ImageView ivStatusBar,boolean isWhilte,String colorStr) {
        isWhilteTheme = isWhilte;
        int menuIcon = isWhilte ? R.drawable.icon_home_menu_black : R.drawable.icon_home_menu_white;
        titleBar.setLeftButtonImg(menuIcon);

        if (isWhilte){
            titleBar.showBottomLine();
            titleBar.setTitle("首页");
            ivStatusBar.setVisibility(View.GONE);
            titleBar.initWhiteBg();
            titleBar.setTextColor(R.color.color_333333);
        }else {
            titleBar.hideBottomLine();
            titleBar.setTitle("");
            titleBar.initWhiteBg();
            titleBar.getToolBarUtil().setStatusTextColor(false);
            ivStatusBar.setVisibility(View.VISIBLE);
            titleBar.setToolBarTitleViewColor(Color.parseColor(colorStr));
        }

        // The message icon is applied again for the new theme, using the cached red-dot flag.
        int msgIcon = isWhilteTheme ? R.drawable.icon_home_msg_black : R.drawable.icon_home_msg_white;
        int redMsgIcon = isWhilteTheme ? R.drawable.icon_home_msg_black_red : R.drawable.icon_home_msg_white_red;
        titleBar.setRightButtonImg(!showRedPoint ? msgIcon : redMsgIcon);
    }

    /**
     * This clears the dot locally, swaps in the plain icon and marks the key as touched in the
     * helper.
     */
    public void handleClickEvent() {
        showRedPoint = false;
        int msgIcon = isWhilteTheme ? R.drawable.icon_home_msg_black : R.drawable.icon_home_msg_white;
        titleBar.setRightButtonImg(msgIcon);
        MoreMessageRedPointHelper.setTouchedShowRecordRedDot(page.context(), messageTimeStampKey, true);
    }

    /**
     * Whatever colorTransparency returns for the rate is placed between the hash and the white RGB
     * digits.
     */
    public String getColorByRate(float rate) {
        return "#" + CommonUtil.colorTransparency(rate) + "FFFFFF";
    }

    /**
     * The distance is scaled against 500. For example, 250 gives 250*100/500 = 50, and 600 gives
     * 120, which is clamped to 100. Integer division truncates, and negative distances are not
     * clamped.
     */
    public int getDistanceRate(int distance) {
        int distanceInt = 500;
        int rate = distance * 100 / distanceInt;
        if (rate > 100){
            rate = 100;
        }
        return rate;
    }

}

package com.common.webview.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.common.repository.share_preference.SPApi;
import com.framework.utils.ToastUtil;

public class Jump2QQ
{
    private static final boolean isOpenQQ = true;//是否打开QQ客服

    public static void jump2QQ(Activity aty)
    {
        try
        {
            aty.startActivity(new Intent("android.intent.action.VIEW", Uri
                    .parse(getQQUri())));
        }
        catch (Exception e)
        {
            e.printStackTrace();

            ToastUtil.show(aty, "\u8bf7\u786e\u8ba4\u5b89\u88c5\u4e86QQ\u5ba2\u6237\u7aef");
        }
    }

    public static void jump2QQ(Fragment fragment)
    {
        try
        {
            fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getQQUri())));
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ToastUtil.show(fragment.getContext(), "\u8bf7\u786e\u8ba4\u5b89\u88c5\u4e86QQ\u5ba2\u6237\u7aef");
        }
    }

    private static String getQQUri(){
        // Only uin varies between calls; the other query parameters are fixed.
        return  "mqqwpa://im/chat?chat_type=crm&uin=" + SPApi.config().getUrlCallQqService() + "&version=1&src_type=web&web_src=file:://";
    }
}

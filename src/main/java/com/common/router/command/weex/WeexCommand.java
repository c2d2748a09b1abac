/*
 * Opens WeexActivity for the URL in the request and forwards any JSON it returns to the request's
 * weex callback. start acts only when path() is /app/weex, launching for result with code 1200,
 * and onActivityResult parses the string extra stored under EXTRA_TRANSPARENT_TRANSMISSION_DATA
 * and invokes the callback with the parsed object.
 */
package com.common.router.command.weex;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.weex.page.activity.WeexActivity;
import com.common.router.Command;
import com.common.router.entity.weex.WeexCommandEntity;
import com.socks.library.KLog;

/**
 * 跳转WEEX页面的指令，返回数据交给weex回调
 */
public class WeexCommand extends Command<WeexCommandEntity> {

    private static final int REQUEST_WEEX = 1200;

    public static final String EXTRA_TRANSPARENT_TRANSMISSION_DATA = "transparent_transmission_data";

    static {
        register(WeexCommand.class, WeexCommandEntity.class, new int[]{2108});
        register(WeexCommand.class, WeexCommandEntity.class, new String[]{"/app/weex"});
    }

    @Override
    @NonNull
    protected String typeConvertPath() {
        getType();
        return "/app/weex";
    }

    @Override
    public void start() {
        // Any other path falls to default and nothing starts.
        switch (path()) {
            case "/app/weex":
                gotoWeex();
                break;
            default:
                break;
        }
    }

    private void gotoWeex() {
        Intent intent = new Intent(request.getActivity(), WeexActivity.class);

        // The request URL is passed as the intent's data Uri rather than as an extra.
        Uri data = Uri.parse(request.getData().getUrl());
        intent.setData(data);
        // debug渲染
        intent.putExtra("debug", request.getData().isDebugEnter());
        request.startActivityForResult(intent, REQUEST_WEEX);

    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean result = false;
        // Code 1200 with RESULT_OK gives true whether or not a callback runs; any other code or
        // result gives false.
        if (requestCode == REQUEST_WEEX && resultCode == Activity.RESULT_OK) {
            result = true;
        }
        if (result) {
            // A missing intent, a missing extra or a missing callback each end early, still
            // reporting the result as handled.
            if (data == null) {
                KLog.d("没有返回数据");
                result = true;
                return result;
            }
            String jsonStr = data.getStringExtra(EXTRA_TRANSPARENT_TRANSMISSION_DATA);
            if (jsonStr == null) {
                KLog.d("没有返回数据");
                result = true;
                return result;
            }
            if (request.getWeexCallback() == null) {
                KLog.json("没有weex回调：", jsonStr);
                result = true;
                return result;
            }
            // fastjson parses the string into a JSONObject before it is handed to the callback.
            JSONObject rtnJson = JSON.parseObject(jsonStr);
            request.getWeexCallback().invoke(rtnJson);

        }
        return result;
    }

}

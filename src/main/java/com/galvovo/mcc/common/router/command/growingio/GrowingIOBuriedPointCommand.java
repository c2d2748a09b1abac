/*
 * Sets a GrowingIO page variable from a JSON string carried in the command entity, for type 7006
 * or path "/growingio/buried_point". start parses the string into a JSONObject and attaches it to
 * the request's page through GrowingIOWrapper.
 */
package com.galvovo.mcc.common.router.command.growingio;

import android.support.annotation.NonNull;

import com.galvovo.mcc.common.GrowingIOWrapper;
import com.galvovo.mcc.common.router.Command;
import com.galvovo.mcc.common.router.entity.growingio.GrowingIOBuriedPointEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description : GrowingIO 页面变量埋点
 */
public class GrowingIOBuriedPointCommand extends Command<GrowingIOBuriedPointEntity> {
    static {
        register(GrowingIOBuriedPointCommand.class, GrowingIOBuriedPointEntity.class, new int[]{
                7006
        });
        register(GrowingIOBuriedPointCommand.class, GrowingIOBuriedPointEntity.class, new String[]{
                "/growingio/buried_point"
        });
    }

    @Override
    protected @NonNull String typeConvertPath() {
        return "/growingio/buried_point";
    }

    @Override
    public void start() {
        // If the string is not valid JSON, the JSONException is caught and only its stack trace is
        // printed, so no page variable is set and the command ends quietly.
        try {
            JSONObject object = new JSONObject(request.getData().getBuriedPointVariable());
            GrowingIOWrapper.setPageVariable(request.getPage(), object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

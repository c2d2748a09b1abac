package com.framework.http.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of every request parameter bean. OkHttpWrapper sends getParams() as form fields (POST) or
 * query parameters (GET).
 */
public class RequestBean implements Serializable {

    /**
     * The bean as fastjson sees it: a String value is sent as is, any other non-null value as its
     * JSON text, null values are left out. A bean that carries its own field map overrides this.
     */
    @JSONField(serialize = false)
    public HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        Object json = JSON.toJSON(this);
        if (json instanceof JSONObject) {
            for (Map.Entry<String, Object> entry : ((JSONObject) json).entrySet()) {
                Object value = entry.getValue();
                if (value != null) {
                    params.put(entry.getKey(), value instanceof String ? (String) value : JSON.toJSONString(value));
                }
            }
        }
        return params;
    }
}

// Stand-in for the BaiRong SDK's result callback (not served).
package com.bairong.mobile.utils;

import org.json.JSONObject;

public interface CallBack {
    void message(JSONObject json, String message);
}

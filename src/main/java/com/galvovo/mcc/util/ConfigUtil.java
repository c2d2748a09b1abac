/*
 * Holds the service URL table: initServiceConfig stores server-sent configuration in preferences
 * and keeps its URL map in memory, while getServiceUrl reads that map and, until it is filled,
 * falls back to the serialised copy cached in preferences. Constructing the object starts with an
 * empty map and initialises user info.
 */
package com.galvovo.mcc.util;

import android.content.Context;

import com.galvovo.mcc.repository.http.entity.app.ConfigItemBean;
import com.galvovo.mcc.repository.share_preference.SPApi;
import com.galvovo.mcc.ucenter.UserCenter;
import com.galvovo.utils.ConvertUtil;
import com.evneren.mall.MyApplication;

import java.util.Collections;
import java.util.Map;

public class ConfigUtil {

    public static String CUR_SERVICE_BASE_URL = "https://www.store-service.example";
    private Context context = null;
    private Map<String, String> urlMap = null;
    private boolean isComplteConfig = false;
    public static boolean needFirstRelease = false;

    public ConfigUtil(Context context) {
        this.context = context;
        urlMap = Collections.emptyMap();
        UserCenter.instance().initUserInfo();
    }

    public String getServiceUrl(String key) {
        String url = "";
        // A key absent from a filled map yields null here, not the empty default.
        if (!urlMap.isEmpty()) {
            url = urlMap.get(key);
        } else {
                String cacheUrlMap = SPApi.config().getCacheUrlMap();
                if (cacheUrlMap != null && !cacheUrlMap.trim().isEmpty()) {
                    try {
                        Map<String, Object> configMap = ConvertUtil.stringToMap(cacheUrlMap);
                        // A missing key makes get return null, so toString throws and the catch
                        // leaves url as "".
                        url = configMap.get(key).toString();
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
        }
        return url;
    }

    public void initServiceConfig(ConfigItemBean urlConfigInfo) {

        if (urlConfigInfo != null) {
            // 保存基础配置信息
            SPApi.config().initServiceConfig(urlConfigInfo);
            MyApplication.setPullToRefreshTextList(urlConfigInfo.getRefresh_text());
            // 保存url地址配置内容
            urlMap = urlConfigInfo.getDataUrl();
            // Adds the protocol URL to the map before it is serialised, so cached lookups can find
            // it too.
            urlMap.put("register_protocol_url", urlConfigInfo.getRegister_protocol_url());
            String mapStr = ConvertUtil.mapToString(urlMap);
            SPApi.config().setCacheUrlMap(mapStr);
        }
    }

    public boolean isComplteConfig() {
        return isComplteConfig;
    }

    public void setIsComplteConfig(boolean complteConfig) {
        isComplteConfig = complteConfig;
    }
}

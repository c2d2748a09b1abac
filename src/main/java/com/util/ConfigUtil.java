/*
 * Holds the service configuration: a map of service URLs, the last config bean and a completion
 * flag. initServiceConfig stores a bean, persists it and writes the URL map to preferences as a
 * string. getServiceUrl reads from memory, or, while the map is still empty, from that cached
 * copy.
 */
package com.util;

import android.content.Context;

import com.common.repository.http.entity.app.ConfigItemBean;
import com.common.repository.share_preference.SPApi;
import com.framework.utils.ConvertUtil;
import com.module.app.MyApplication;
import com.module.user.UserCenter;

import java.util.Collections;
import java.util.Map;

public class ConfigUtil {

    public static boolean needFirstRelease=false;
    public static String CUR_SERVICE_BASE_URL = "https://app.service.example";

    private Context context;
    private Map<String,String> urlMap;

    private ConfigItemBean configItemBean;
    private boolean isComplteConfig=false;//是否配置完成

    public ConfigUtil(Context context) {
        this.context = context;
        // Empty until initServiceConfig replaces it, which makes getServiceUrl fall back to the
        // cache.
        this.urlMap = Collections.emptyMap();
        UserCenter.instance().initUserInfo(); // 初始化用户信息
    }

    public String getServiceUrl(String key){
        String url="";
        if(!urlMap.isEmpty()){
            url = urlMap.get(key);
        }else{
            String cacheUrlMap = SPApi.config().getCacheUrlMap();
            if(cacheUrlMap!=null&&!cacheUrlMap.trim().isEmpty()){
                try {
                    Map<String, Object> urls = ConvertUtil.stringToMap(cacheUrlMap);
                    // A missing key makes get return null and toString throw; the catch then
                    // leaves the empty string as the result.
                    url = urls.get(key).toString();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return url;
    }

    public ConfigItemBean getConfigItemBean() {
        return configItemBean;
    }

    public void initServiceConfig(ConfigItemBean configItemBean){
        // A null bean leaves every field and the cache unchanged.
        if(configItemBean!=null){
            this.configItemBean=configItemBean;

            SPApi.config().initServiceConfig(configItemBean);

            MyApplication.setPullToRefreshTextList(configItemBean.getRefresh_text());

            this.urlMap=configItemBean.getDataUrl();
            // The protocol URL joins the same map so it is looked up by key like the others and is
            // saved with them.
            this.urlMap.put("register_protocol_url",configItemBean.getRegister_protocol_url());

            String cacheUrls = ConvertUtil.mapToString(urlMap);
            SPApi.config().setCacheUrlMap(cacheUrls);
        }
    }

    public boolean isComplteConfig() {
        return isComplteConfig;
    }

    public void setIsComplteConfig(boolean isComplteConfig) {
        this.isComplteConfig = isComplteConfig;
    }
}

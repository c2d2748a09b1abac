/*
 * Forwards analytics calls to the GrowingIO SDK singleton. Most calls first turn string-array
 * resources into names or key/value JSON, then dispatch on the concrete type of a Page.
 * Page-scoped calls check whether the page is an Activity, a framework Fragment or a support
 * Fragment (for sub-page names, also a View), and do nothing for any other type. setPageTrack and
 * setPageVariable share one flow: load the key array, stop on an empty array or a length that
 * differs from the values, pair keys with values by index into a JSONObject, then send it as an
 * event or as page variables. No state is kept between calls.
 */
package com.galvovo.mcc.common;

import android.app.Activity;
import android.app.Fragment;
import android.support.annotation.ArrayRes;
import android.support.annotation.NonNull;
import android.view.View;

import com.growingio.android.sdk.collection.GrowingIO;
import com.framework.utils.ConvertUtil;
import com.socks.library.KLog;
import com.framework.page.Page;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * GrowingIO工具类
 */

public class GrowingIOWrapper {
    private static final String TAG = "GrowingIOWrapper";
    /**
     * The name comes from PageInfo.create, which yields null when pageId is 0, when the lookup
     * throws or when the array is empty; in those cases no name is set. Otherwise the first array
     * element becomes the page name and any second element is ignored here.
     */
    public static void setPageName(@NonNull Page page, @ArrayRes int pageId) {
        // 设置页面名称
        PageInfo pageInfo = PageInfo.create(page, pageId);
        if (pageInfo != null) {
            setPageName(page, pageInfo.showKey);
        }
    }

    /**
     * A page that is not an Activity or a Fragment of either kind is passed over silently. This
     * differs from setSubPageName, which also accepts a View.
     */
    public static void setPageName(@NonNull Page page, String pageName) {
        // 设置页面名称
        if (page instanceof Activity){
            GrowingIO.getInstance().setPageName((Activity)page, pageName);
        } else if (page instanceof Fragment){
            GrowingIO.getInstance().setPageName((Fragment)page, pageName);
        } else if (page instanceof android.support.v4.app.Fragment){
            GrowingIO.getInstance().setPageName((android.support.v4.app.Fragment)page, pageName);
        }

    }

    /**
     * Uses the same resource rule as the resource-based setPageName: the first array element
     * becomes the sub-page name, and a null PageInfo leaves it unset.
     */
    private static void setSubPageName(@NonNull Page page, @ArrayRes int pageId) {
        PageInfo pageInfo = PageInfo.create(page, pageId);
        if (pageInfo != null) {
            if (page instanceof Activity){
                GrowingIO.getInstance().setSubPageName((Activity)page, pageInfo.showKey);
            } else if (page instanceof Fragment){
                GrowingIO.getInstance().setSubPageName((Fragment)page, pageInfo.showKey);
            } else if (page instanceof android.support.v4.app.Fragment){
                GrowingIO.getInstance().setSubPageName((android.support.v4.app.Fragment)page, pageInfo.showKey);
            } else if (page instanceof View){
                GrowingIO.getInstance().setSubPageName((View) page, pageInfo.showKey);
            }
        }
    }
    /**
     * 发送事件
     * @param   click 自定义事件的 Key 值
     * @param   eventIds stringArray--资源id，数组的值为事件变量的 key
     * @param   valuePlaceholders  与 key 一一对应的变量值，数量须与数组长度相同
     */
    public static void setPageTrack(@NonNull Page page, @ArrayRes int eventIds, @NonNull String click, @NonNull String... valuePlaceholders){
        String[] eventKeyValues;
        // A lookup failure, such as an unknown resource id, is printed and ends the call before
        // anything is sent.
        try{
            eventKeyValues = page.context().getResources().getStringArray(eventIds);
        }catch(Exception e){
            e.printStackTrace();
            return;
        }
        // An event key longer than 50 characters only logs a warning and a stack trace; the event
        // is still sent.
        if(click.length() > 50){
            KLog.w("长度超过50");
            KLog.trace();
        }
        // An empty key array and a count mismatch both only log, and no event is sent. For
        // example, keys ["type","id"] with values ("a") have lengths 2 and 1, so the call stops
        // here.
        if(eventKeyValues.length <= 0){
            KLog.w("长度为0");
            KLog.trace();
        }else if(!(eventKeyValues.length == valuePlaceholders.length)){
            KLog.w("长度不匹配："+ ConvertUtil.toJsonString(eventKeyValues)+":"+ConvertUtil.toJsonString(valuePlaceholders));
            KLog.trace();
        }else{
            // Keys and values are paired by index, so keys ["type","id"] with values ("a","1")
            // give {"type":"a","id":"1"}. A repeated key keeps the later value, because put
            // replaces the earlier entry.
            JSONObject pageLevelVariables = new JSONObject();
            for(int i = 0 ; i < eventKeyValues.length ; i++){
                String evenntName = eventKeyValues[i];
                String evenntValue = valuePlaceholders[i];
                try {
                    pageLevelVariables.put(evenntName, evenntValue);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The event is sent under click, with the built object as its variables.
            track(click, pageLevelVariables);
        }
    }

    /**
     * 设置人群变量
     *
     * @param   peopleVariables 人群变量，使用 JSONObject 结构
     */
    private static void setPeopleVariable(JSONObject peopleVariables) {
        // The people-variable overloads pass their arguments straight to the SDK without checks;
        // the public Map overload below feeds this one.
        GrowingIO.getInstance().setPeopleVariable(peopleVariables);
    }

    /**
     * 设置人群变量
     *
     * @param   variableKey 变量 key
     * @param   variableValue 变量值
     */
    private static void setPeopleVariable(String variableKey, String variableValue) {
        GrowingIO.getInstance().setPeopleVariable(variableKey, variableValue);
    }

    /**
     * 设置人群变量
     *
     * @param   variableKey 变量 key
     * @param   numberValue 变量值
     */
    private static void setPeopleVariable(String variableKey, Number numberValue) {
        GrowingIO.getInstance().setPeopleVariable(variableKey, numberValue);
    }

    /**
     * 设置人群变量
     *
     * @param   variableKey 变量 key
     * @param   booleanValue 变量值
     */
    private static void setPeopleVariable(String variableKey, Boolean booleanValue) {
        GrowingIO.getInstance().setPeopleVariable(variableKey, booleanValue);
    }


    /**
     * Sends a bare event key with no variables and no validation.
     */
    public static void track(String key){
        GrowingIO.getInstance().track(key);
    }

    /**
     * Sends key with a JSON object of event variables; setPageTrack is the only shown caller.
     */
    private static void track(String key, JSONObject variable){
        GrowingIO.getInstance().track(key, variable);
    }

    private static void track(String key, Number value){
        GrowingIO.getInstance().track(key, value);
    }

    private static void track(String key, Number value, JSONObject variable){
        GrowingIO.getInstance().track(key, value, variable);
    }

    /**
     * 设置页面变量
     *
     * @param   page 传入调用接口所在的页面
     * @param   eventIds stringArray--资源id，数组的值为页面变量的 key
     * @param   valuePlaceholders 与 key 一一对应的变量值，数量须与数组长度相同
     */
    public static void setPageVariable(@NonNull Page page, @ArrayRes int eventIds, @NonNull String... valuePlaceholders){
        String[] eventKeyValues;
        try{
            eventKeyValues = page.context().getResources().getStringArray(eventIds);
        }catch(Exception e){
            e.printStackTrace();
            return;
        }
        // Runs the same checks as setPageTrack, but without the key-length warning. Failing either
        // check leaves the page variables unchanged.
        if(eventKeyValues.length <= 0){
            KLog.w("长度为0");
            KLog.trace();
        }else if(!(eventKeyValues.length == valuePlaceholders.length)){
            KLog.w("长度不匹配："+ ConvertUtil.toJsonString(eventKeyValues)+":"+ConvertUtil.toJsonString(valuePlaceholders));
            KLog.trace();
        }else{
            // Built the same way as in setPageTrack, but handed to setPageVariable(Page,
            // JSONObject) instead of being tracked as an event.
            JSONObject pageLevelVariables = new JSONObject();
            for(int i = 0 ; i < eventKeyValues.length ; i++){
                String evenntName = eventKeyValues[i];
                String evenntValue = valuePlaceholders[i];
                try {
                    pageLevelVariables.put(evenntName, evenntValue);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            setPageVariable(page, pageLevelVariables);
        }
    }

    /**
     * Views and other page types are ignored here, so variables built by the resource overload are
     * dropped for them too.
     */
    public static void setPageVariable(@NonNull Page page, JSONObject pageLevelVariables) {
        if (page instanceof Activity){
            GrowingIO.getInstance().setPageVariable((Activity)page, pageLevelVariables);
        } else if (page instanceof Fragment){
            GrowingIO.getInstance().setPageVariable((Fragment)page, pageLevelVariables);
        } else if (page instanceof android.support.v4.app.Fragment){
            GrowingIO.getInstance().setPageVariable((android.support.v4.app.Fragment)page, pageLevelVariables);
        }
    }

    /**
     * 设置页面变量
     *
     * @param   page 传入调用接口所在的页面
     * @param   variableKey 变量 key
     * @param   variableValue 变量值
     */
    private static void setPageVariable(@NonNull Page page, String variableKey, String variableValue) {
        // The single-key overloads use the same three-way type dispatch as the JSONObject form and
        // likewise skip any other page type.
        if (page instanceof Activity){
            GrowingIO.getInstance().setPageVariable((Activity)page, variableKey, variableValue);
        }else if (page instanceof Fragment){
            GrowingIO.getInstance().setPageVariable((Fragment)page, variableKey, variableValue);
        }else if (page instanceof android.support.v4.app.Fragment){
            GrowingIO.getInstance().setPageVariable((android.support.v4.app.Fragment)page, variableKey, variableValue);
        }
    }

    /**
     * 设置页面变量
     *
     * @param   page 传入调用接口所在的页面
     * @param   variableKey 变量 key
     * @param   booleanValue 变量值
     */
    private static void setPageVariable(@NonNull Page page, String variableKey, Boolean booleanValue) {
        if (page instanceof Activity){
            GrowingIO.getInstance().setPageVariable((Activity)page, variableKey, booleanValue);
        }else if (page instanceof Fragment){
            GrowingIO.getInstance().setPageVariable((Fragment)page, variableKey, booleanValue);
        }else if (page instanceof android.support.v4.app.Fragment){
            GrowingIO.getInstance().setPageVariable((android.support.v4.app.Fragment)page, variableKey, booleanValue);
        }
    }

    /**
     * 设置页面变量
     *
     * @param   page 传入调用接口所在的页面
     * @param   variableKey 变量 key
     * @param   variableValue 变量值
     */
    private static void setPageVariable(@NonNull Page page, String variableKey, Number variableValue) {
        if (page instanceof Activity){
            GrowingIO.getInstance().setPageVariable((Activity)page, variableKey, variableValue);
        }else if (page instanceof Fragment){
            GrowingIO.getInstance().setPageVariable((Fragment)page, variableKey, variableValue);
        }else if (page instanceof android.support.v4.app.Fragment){
            GrowingIO.getInstance().setPageVariable((android.support.v4.app.Fragment)page, variableKey, variableValue);
        }
    }
    private static void setEvar(JSONObject conversionVariables){
        GrowingIO.getInstance().setEvar(conversionVariables);
    }
    private static void setEvar(String variableKey, Number numberValue){
        GrowingIO.getInstance().setEvar(variableKey, numberValue);
    }
    private static void setEvar(String variableKey, String variableValue){
        GrowingIO.getInstance().setEvar(variableKey, variableValue);
    }
    private static void setEvar(String variableKey, Boolean booleanValue){
        GrowingIO.getInstance().setEvar(variableKey, booleanValue);
    }

    /**
     * 设置人群变量
     */
    public static void setPeopleVariable(Map<String, Object> peopleVariables){
        // The map is wrapped in a new JSONObject before it reaches the private overload.
        setPeopleVariable(new JSONObject(peopleVariables));
    }


    /**
     * 使用userId标记用户
     *
     * @param   userId 用户id
     */
    public static void setUserId(String userId) {
        GrowingIO.getInstance().setUserId(userId);
    }

    /**
     * 清除userId
     */
    public static void    clearUserId(){
        GrowingIO.getInstance().clearUserId();
    }

    /**
     * 设置访问用户变量
     *
     * @param   visitorVariable 用户变量，使用 JSONObject 结构
     */
    public static void setVisitor(JSONObject visitorVariable) {
        GrowingIO.getInstance().setVisitor(visitorVariable);
    }


    /**
     * Holds the one or two strings read from a page resource array. showKey is the first element
     * and is the value the name setters use.
     */
    private static final class PageInfo {
        private final String showKey;
        private final String pageName;

        private PageInfo(String showKey, String pageName) {
            this.showKey = showKey;
            this.pageName = pageName;
        }

        private static PageInfo create(@NonNull Page page, @ArrayRes int pageId) {
            PageInfo info = null;
            // A pageId of 0 is treated as no resource and returns null without a lookup.
            if (pageId != 0) {
                String[] pageInfos;
                try {
                    pageInfos = page.context().getResources().getStringArray(pageId);
                } catch (Exception e) {
                    e.printStackTrace();
                    return info;
                }
                // An empty array returns null and a single element leaves pageName null. With
                // three or more elements, only the first two are kept.
                switch (pageInfos.length) {
                    case 0:
                        break;
                    case 1:
                        info = new PageInfo(pageInfos[0], null);
                        break;
                    default:
                        info = new PageInfo(pageInfos[0], pageInfos[1]);
                        break;
                }
            }
            return info;
        }

    }
}

/*
 * Keeps two shop settings in a preferences file named "store". One is whether the user turned off
 * cart price-drop reminders. The other is the delivery address a user who is not logged in picked,
 * stored as a JSON string. Each setter writes one key with apply().
 */
package com.common.repository.share_preference.api;

import android.content.Context;

import com.common.repository.share_preference.SPBase;

public class SPStore extends SPBase {

    private static final String NAME = "store";
    private static final String KEY_SHOP_CART_DEPRECIATE_CLOSE = "key_shop_cart_depreciate_close";
    private static final String KEY_NOT_LOGIN_USER_CHOOSE_ADDRESS = "key_not_login_user_address";

    public SPStore(Context context) {
        super(context, NAME);
    }


    /**
     * 设置商城购物车降价信息，用户选择“不再提醒”状态
     *
     * @param isClose true:不再提醒降价;
     *                false:提醒降价
     */
    public void setKeyShopCartDepreciateClose(boolean isClose) {
        edit().putBoolean(KEY_SHOP_CART_DEPRECIATE_CLOSE, isClose).apply();
    }

    /**
     * 获取商城购物车降价信息，用户选择“不再提醒”状态
     *
     * @return true:不再提醒降价;
     * false:提醒降价
     */
    public boolean getKeyShopCartDepreciateClose() {
        // Defaults to false, so reminders stay on until the user opts out.
        return sp.getBoolean(KEY_SHOP_CART_DEPRECIATE_CLOSE, false);
    }

    /**
     * 保存未登录用户在购物车界面选择的收货地址。
     *
     * @param addressJson json格式的收货地址。
     */
    public void setNotLoginUserChooseAddress(String addressJson) {
        edit().putString(KEY_NOT_LOGIN_USER_CHOOSE_ADDRESS, addressJson).apply();
    }

    /**
     * 获取未登录用户在购物车界面选择的收货地址。
     *
     * @return json格式的收货地址。
     */
    public String getNotLoginUserChooseAddress() {
        // Unlike the other getters in these classes, the default here is null, so callers must
        // check for null when no address has been saved.
        return sp.getString(KEY_NOT_LOGIN_USER_CHOOSE_ADDRESS, null);
    }
}

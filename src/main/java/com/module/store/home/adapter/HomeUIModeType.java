/*
 * Integer view-type codes for home list items, each value distinct from 1 to 12. HomeTitleHolder
 * compares an item's type with ITEM_TYPE_TAB_ROW4 to choose refresh over more.
 */
package com.module.store.home.adapter;

public class HomeUIModeType {
    public static final int ITEM_TYPE_BANNER      = 1;
    public static final int ITEM_TYPE_SHOP_CARD   = 2;
    public static final int ITEM_TYPE_QUERY_LIST  = 3;
    public static final int ITEM_TYPE_TITLE       = 4; // 标题栏

    public static final int ITEM_TYPE_SPAN_2      = 5;
    public static final int ITEM_TYPE_SPAN_3      = 6;
    public static final int ITEM_TYPE_SPAN_4      = 7;

    public static final int ITEM_TYPE_FOOT        = 8;

    /**
     * Headers of this type show the refresh control instead of the more link.
     */
    public static final int ITEM_TYPE_TAB_ROW4    = 9;
    public static final int ITEM_TYPE_HORIZONTAL_LIST     = 10;   // 横向展开列表，平铺列表
    public static final int ITEM_TYPE_IMAGE_FOUR  = 11;   // 四宫格图片列表
    public static final int ITEM_TYPE_STAGES_CARD = 12;
}

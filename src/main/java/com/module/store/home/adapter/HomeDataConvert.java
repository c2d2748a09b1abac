/*
 * Turns the server's ordered list of home templates into flat rows for the home adapter, each
 * tagged with a UI mode type and, for banners, a banner type that HomeBannerHolder reads.
 * setRealData clears all state and sends each template through filterConvert. filterConvert may
 * look at the template just before or just after, to merge or restyle it. Every row is appended to
 * realDatas. Rows are also appended to headerLists until a type-11 tab template sets isHeaderEnd,
 * and that template fills tabBeans instead of producing a row.
 */
package com.module.store.home.adapter;

import com.module.store.api.respbean.HomeListBean;
import com.module.store.api.respbean.HomeQueryBean;
import com.module.store.api.respbean.HomeShopBean;
import com.module.store.api.respbean.HomeTabBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页数据转换类
 */
public class HomeDataConvert {
    /**
     * Holds all converted rows in display order, and getDatas returns this same list. A later
     * setRealData call clears and refills it in place.
     */
    private List<HomeListBean> realDatas = new ArrayList<>();
    //tab栏之前的头部数据
    private List<HomeListBean> headerLists = new ArrayList<>();
    private List<HomeTabBean> tabBeans = new ArrayList<>();
    private boolean isHeaderEnd; //是否头部数据结束

    /**
     * All three lists and the header flag are reset before the early return, so null or empty
     * input leaves every getter returning an empty list.
     */
    public void setRealData(List<HomeListBean> datas) {
        realDatas.clear(); //清空数据
        tabBeans.clear();
        headerLists.clear();
        isHeaderEnd = false;
        if (datas == null || datas.isEmpty()) return;
        for (int i = 0; i < datas.size(); i++) {
            HomeListBean itemBean = datas.get(i);
            filterConvert(datas, itemBean, i);
        }
    }

    public List<HomeListBean> getDatas() {
        return realDatas;
    }

    public List<HomeTabBean> getTabBeans() {
        return tabBeans;
    }

    public List<HomeListBean> getHeaderLists() {
        return headerLists;
    }

    /**
     * 根据模版类型转换数据
     */
    protected void filterConvert(List<HomeListBean> listBeans,
                                 HomeListBean itemBean, int position) {
        switch (itemBean.getItemType()) {
            case 1: //banner
                // A banner at position 0 whose next template is type 2 absorbs that card and
                // becomes banner type 5. Case 2 then skips the card at position 1 because its
                // position is not greater than 1.
                if (position == 0 && listBeans.size() > 1) { //banner为第一条，并且数据大于1条
                    HomeListBean nextListBean = listBeans.get(position + 1);
                    if (nextListBean.getItemType() == 2) { //第一条为banner,第二条为卡片模板时
                        itemBean.setUiModeType(HomeUIModeType.ITEM_TYPE_BANNER); //公共banner的类型
                        itemBean.setBannerType(HomeBannerHolder.BANNER_TYPE_5); //带卡片的banner
                        HomeListBean shopCardBean = listBeans.get(position + 1);
                        itemBean.setShopCard(shopCardBean.getShopCard());
                        addRealDatas(itemBean);
                        break;
                    }
                }

                // A banner with both a width and a height takes the adaptive-height type 2. If
                // either value is 0, it uses the fixed type 1.
                if (itemBean.getHeight() != 0 && itemBean.getWidth() != 0) {
                    itemBean.setUiModeType(HomeUIModeType.ITEM_TYPE_BANNER); //公共banner的类型
                    itemBean.setBannerType(HomeBannerHolder.BANNER_TYPE_2); //自适应高度的banner
                } else {
                    itemBean.setUiModeType(HomeUIModeType.ITEM_TYPE_BANNER); //公共banner的类型
                    itemBean.setBannerType(HomeBannerHolder.BANNER_TYPE_1);
                }

                addRealDatas(itemBean);
                break;
            case 2: //前两条之后的卡片模板才单独显示
                // Card templates at positions 0 and 1 never get a row of their own. A card that
                // follows a leading banner has already been merged into it.
                if (position > 1) {
                    itemBean.setUiModeType(HomeUIModeType.ITEM_TYPE_SHOP_CARD);
                    addRealDatas(itemBean);
                }

                break;
            case 3:
                // Neighbor flags are set only when a next template exists. Because the card check
                // also sits inside this guard, a type-3 template in the last position never gets
                // setCard, even if it follows a card template.
                if (position < listBeans.size() - 1) {
                    HomeListBean nextListBean = listBeans.get(position + 1);
                    if (nextListBean.getItemType() == 10) {
                        itemBean.setHasTemplate10(true);
                    }
                    if (position > 0 && listBeans.get(position - 1).getItemType() == 2) {
                        itemBean.setCard(true);
                    }
                    if (nextListBean.getItemType() == 5) {
                        itemBean.setHasNextTemplate5(true);
                    }
                }
                itemBean.setUiModeType(HomeUIModeType.ITEM_TYPE_QUERY_LIST);
                addRealDatas(itemBean);
                break;
            case 13:
                itemBean.setUiModeType(HomeUIModeType.ITEM_TYPE_STAGES_CARD);
                addRealDatas(itemBean);
                break;
            case 4:
            case 5:
                itemBean.setUiModeType(HomeUIModeType.ITEM_TYPE_IMAGE_FOUR);
                addRealDatas(itemBean);
                break;
            case 6:
                itemBean.setUiModeType(HomeUIModeType.ITEM_TYPE_HORIZONTAL_LIST);
                addRealDatas(itemBean);
                break;
            case 7:
                addRealDatas(convertGridItemData(itemBean));
                break;
            case 8:
                addRealDatas(convertGridItemData(itemBean));
                break;
            case 9:
                if (position > 0) {
                    HomeListBean preListBean = listBeans.get(position - 1);
                    // A span-2 grid that directly follows a type-12 query template is shown
                    // without its own title row.
                    if (preListBean.getItemType() == 12) { //前面还有一个类型为12的模板
                        itemBean.setTitle(false);
                    }
                }

                addRealDatas(convertGridItemData(itemBean));
                break;
            case 10:
                itemBean.setUiModeType(HomeUIModeType.ITEM_TYPE_BANNER);
                itemBean.setBannerType(HomeBannerHolder.BANNER_TYPE_3);
                addRealDatas(itemBean);
                break;
            case 11:
                // The first tab receives this template's item list as its content. The template
                // itself adds no row, and every template after it is left out of headerLists.
                if (itemBean.getTabList() != null && !itemBean.getTabList().isEmpty()) {
                    HomeTabBean tabBean = itemBean.getTabList().get(0);
                    tabBean.setListBeans(itemBean.getItemList());
                }
                isHeaderEnd = true;
                // The item's tab list is copied into tabBeans, which stays empty when the item
                // has no tab list.
                tabBeans.clear();
                if (itemBean.getTabList() != null) tabBeans.addAll(itemBean.getTabList());
                break;
            case 12:
            default:
                addRealDatas(convertGridItemData(itemBean));
                break;
        }
    }

    /**
     * Both overloads keep the same rule: rows always go into realDatas, and into headerLists only
     * while no tab template has been reached.
     */
    private void addRealDatas(List<HomeListBean> itemBeans) {
        realDatas.addAll(itemBeans);
        //tab栏之前的数据加入头部
        if (!isHeaderEnd) {
            headerLists.addAll(itemBeans);
        }
    }

    private void addRealDatas(HomeListBean itemBean) {
        realDatas.add(itemBean);
        //tab栏之前的数据加入头部
        if (!isHeaderEnd) {
            headerLists.add(itemBean);
        }
    }

    /**
     * 转换为列表项数据，需要根据一些标志位进行转换
     */
    private List<HomeListBean> convertGridItemData(HomeListBean itemBean) {
        List<HomeListBean> convertDatas = new ArrayList<>();
        List<HomeShopBean> shopBeans = itemBean.getShopList();
        // An empty shop list yields no rows for every grid type, including type 12, even though
        // type 12 builds its rows from the query list.
        if (shopBeans == null || shopBeans.isEmpty()) return convertDatas;
        // Query templates produce one TAB_ROW4 row per query, each built around a new HomeShopBean
        // copied from the query's fields. This path adds no title or footer row.
        if (itemBean.getItemType() == 12) { //query数据
            List<HomeQueryBean> queryBeans = itemBean.getQuery_list();
            if (queryBeans == null || queryBeans.isEmpty()) return convertDatas;
            for (HomeQueryBean queryBean : queryBeans) {
                HomeListBean listBean = new HomeListBean();
                listBean.setUiModeType(getUIModeType(itemBean.getItemType()));
                HomeShopBean shopQueryBean = new HomeShopBean();
                shopQueryBean.setName(queryBean.getQuery_title());
                shopQueryBean.setTag(queryBean.getQueryTag());
                shopQueryBean.setNameColor(queryBean.getQuery_titleColor());
                shopQueryBean.setShopPic(queryBean.getQuery_image());
                shopQueryBean.setJump(queryBean.getJump());
                listBean.setShopBean(shopQueryBean);
                convertDatas.add(listBean);
            }
        } else {
            //shop数据转换
            List<HomeListBean> bodyBeans = convertShopList(itemBean.getShopList(), itemBean.isTitle(), itemBean.getItemType());
            //添加标题
            if (itemBean.isTitle()) {
                // The source template object itself becomes the title row and keeps its body rows
                // in tempBeans, so it appears before the body rows it owns.
                itemBean.setUiModeType(HomeUIModeType.ITEM_TYPE_TITLE);
                itemBean.setTitle(itemBean.getTitle());
                itemBean.setTempBeans(bodyBeans);
                convertDatas.add(itemBean);
            }
            //添加主流程数据
            convertDatas.addAll(bodyBeans);
            //添加footer
            HomeListBean footerBean = new HomeListBean();
            footerBean.setUiModeType(HomeUIModeType.ITEM_TYPE_FOOT);
            convertDatas.add(footerBean);
        }
        return convertDatas;
    }

    /**
     * 普通shop数据转换
     */
    public List<HomeListBean> convertShopList(List<HomeShopBean> shopBeans, boolean isTitle, int itemType) {
        List<HomeListBean> homeListBeans = new ArrayList<>();
        int uiModeType = getUIModeType(itemType);
        boolean hasItemUIBanner = false;
        int count = shopBeans.size();
        for (int index = 0; index < count; index++) {
            HomeShopBean shopBean = shopBeans.get(index);
            HomeListBean listBean = new HomeListBean();
            List<HomeShopBean> bannerBeans = hasBanner(shopBean);
            //是否有banner标志
            if (index == 0 && bannerBeans != null) {
                hasItemUIBanner = true;
                listBean.setUiModeType(HomeUIModeType.ITEM_TYPE_BANNER); //banner显示模式
                listBean.setBannerType(HomeBannerHolder.BANNER_TYPE_4);
                listBean.setShopList(bannerBeans);
            } else {
                listBean.setUiModeType(uiModeType);
                // For example, with 5 shops and a banner at index 0, the following rows get
                // modePosition 0 to 3, so the grid's own numbering starts at the first non-banner
                // row.
                listBean.setModePosition(hasItemUIBanner ? index - 1 : index); //有banner时，减少进位１
                listBean.setHasModeUIBanner(hasItemUIBanner); //是否有Banner
                listBean.setTitle(isTitle);
            }
            listBean.setShopBean(shopBean);
            homeListBeans.add(listBean);
        }
        return homeListBeans;
    }

    /**
     * 是否有banner名片数据
     */
    private List<HomeShopBean> hasBanner(HomeShopBean shopBean) {
        List<HomeShopBean> bannerBeans = null;
        if (shopBean.getPreference() != null && !shopBean.getPreference().isEmpty()) {
            bannerBeans = shopBean.getPreference();
        }
        return bannerBeans;
    }

    /**
     * Template 7 and any unlisted type map to SPAN_4, so default templates and unknown templates
     * both render as four-column grid rows.
     */
    private int getUIModeType(int templateType) {
        int uiModeType = 0;
        switch (templateType) {
            case 7:
            default:
                uiModeType = HomeUIModeType.ITEM_TYPE_SPAN_4;
                break;
            case 8:
                uiModeType = HomeUIModeType.ITEM_TYPE_SPAN_3;
                break;
            case 9:
                uiModeType = HomeUIModeType.ITEM_TYPE_SPAN_2;
                break;
            case 12:
                uiModeType = HomeUIModeType.ITEM_TYPE_TAB_ROW4;
                break;
        }
        return uiModeType;
    }


}

/*
 * Collects the mall module's server calls in one singleton, covering home and tab data,
 * classification, product lists and search, shipping addresses and regions, cart, favourites,
 * browse history, product details, the home pop-up notice and a statistics report. Every method
 * takes the same two steps: it looks up the endpoint by its string key with the inherited
 * getServiceUrl, then passes the page, request bean and typed callback to get or post on the
 * inherited client. The class has no fields besides the holder's instance, so nothing carries over
 * between calls and their order is left to callers. Each callback's type parameter names the bean
 * the reply is expected as.
 */
package com.common.repository.http.api;

import com.common.repository.http.HttpApiBase;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.bi.BiResponseBean;
import com.common.repository.http.param.BaseRequestBean;
import com.common.repository.http.param.app.IndexRequestBean;
import com.common.repository.http.param.bi.BiRequestBean;
import com.framework.page.Page;
import com.module.store.api.requbean.ClassifyRequestBean;
import com.module.store.api.requbean.GuessRequestBean;
import com.module.store.api.requbean.IndexTabRequestBean;
import com.module.store.api.requbean.ProductListRequestBean;
import com.module.store.api.requbean.ProductListSearchRequestBean;
import com.module.store.api.requbean.StoreTabBarListReqBean;
import com.module.store.api.requbean.address.AddAddressRequestBean;
import com.module.store.api.requbean.address.AddressListRequestBean;
import com.module.store.api.requbean.address.DeleteAddressRequestBean;
import com.module.store.api.requbean.address.UpdateAddressRequestBean;
import com.module.store.api.requbean.browse.BrowseOperateProductRequestBean;
import com.module.store.api.requbean.browse.BrowseRequestBean;
import com.module.store.api.requbean.collection.CollectionOperateProductRequestBean;
import com.module.store.api.requbean.collection.CollectionRequestBean;
import com.module.store.api.requbean.productdetail.ProductDetailRequestBean;
import com.module.store.api.requbean.shopping.ShoppingCartOperateRequestBean;
import com.module.store.api.requbean.shopping.ShoppingCartOrderRequestBean;
import com.module.store.api.requbean.shopping.ShoppingCartRequestBean;
import com.module.store.api.respbean.ClassifyResponseBean;
import com.module.store.api.respbean.HomePopNoticeInfoResponseBean;
import com.module.store.api.respbean.HomeResponseBean;
import com.module.store.api.respbean.ProductListResponseBean;
import com.module.store.api.respbean.ProductSearchKeyResponseBean;
import com.module.store.api.respbean.ProductSearchResponseBean;
import com.module.store.api.respbean.StoreTabBarListRespBean;
import com.module.store.api.respbean.address.AddressBean;
import com.module.store.api.respbean.address.AddressListResponseBean;
import com.module.store.api.respbean.browse.BrowseOperateProductResponseBean;
import com.module.store.api.respbean.browse.BrowseResponseBean;
import com.module.store.api.respbean.collection.CollectionOperateProductResponseBean;
import com.module.store.api.respbean.collection.CollectionResponseBean;
import com.module.store.api.respbean.productdetail.ProductDetailResponseBean;
import com.module.store.api.respbean.shopping.ShoppingCartOperateResponseBean;
import com.module.store.api.respbean.shopping.ShoppingCartOrderResponseBean;
import com.module.store.api.respbean.shopping.ShoppingCartResponseBean;

import java.util.List;

/**
 *  商城模块
 */
public class Store extends HttpApiBase {

    /**
     * Private so that the Helper holder is the only place an instance is created.
     */
    private Store() {
    }

    /**
     * Returns the same object on every call; the first call loads Helper, which builds it.
     */
    public static Store instance() {
        return Store.Helper.INSTANCE;
    }


    /**
     * Reports a statistics event through the same client and page plumbing as the mall calls; the
     * reply is read as a BiResponseBean.
     */
    public void postGrowingIoBi(Page page, BiRequestBean bean, final HttpCallback<BiResponseBean> callback) {
        String url = getServiceUrl("BIDataStatistics");
        getHttp().post(page, url, bean, callback);
    }


    /**
     * Home data is fetched with get, and getIndexTab and getHomeGuess also reply with
     * HomeResponseBean, so a change to that bean affects all three calls.
     */
    public void getIndex(Page page, IndexRequestBean bean, final HttpCallback<HomeResponseBean> callback) {
        String url = getServiceUrl("creditStoreAppIndex");
        getHttp().get(page, url, bean, callback);
    }


    /**
     * 2、商城-TabBar列表
     */
    public void getStoreTabbarList(Page page, StoreTabBarListReqBean reqBean, HttpCallback<StoreTabBarListRespBean> callback) {
        // Uses its own request and response pair, unlike the other home calls, which share
        // HomeResponseBean.
        String url = getServiceUrl("creditTabBarList");
        getHttp().get(page, url, reqBean, callback);
    }

    /**
     * 3.商城-子页面Tab列表
     */
    public void getIndexTab(Page page, IndexTabRequestBean bean, final HttpCallback<HomeResponseBean> callback) {
        // Shares HomeResponseBean with getIndex and getHomeGuess but resolves its own endpoint
        // key.
        String url = getServiceUrl("creditAppHomeTab");
        getHttp().get(page, url, bean, callback);


    }


    /**
     * 商城 首页猜你喜欢
     */
    public void getHomeGuess(Page page, GuessRequestBean bean, final HttpCallback<HomeResponseBean> callback) {
        String url = getServiceUrl("creditAppIndexGuess");
        getHttp().get(page, url, bean, callback);
    }


    /**
     * 获取收货地址列表
     */
    public void getAddressList(Page page, BaseRequestBean bean, final HttpCallback<List<AddressBean>>
            callback) {
        // The callback is typed as a List of AddressBean, so the reply is expected as the list
        // itself with no wrapper bean; the request is the plain BaseRequestBean.
        String url = getServiceUrl("AddressList");
        getHttp().get(page, url, bean, callback);
    }

    /**
     * 增加收货地址
     */
    public void addAddress(Page page, AddAddressRequestBean bean, final HttpCallback<AddressBean>
            callback) {
        String url = getServiceUrl("AddStoreAddress");
        // The callback receives the created address as a single AddressBean.
        getHttp().post(page, url, bean, callback);
    }

    /**
     * 修改收货地址
     */
    public void updateAddress(Page page, UpdateAddressRequestBean bean, final HttpCallback<AddressBean>
            callback) {
        // The id is concatenated directly onto the resolved URL with no separator added, so the
        // endpoint string must already end where the id belongs; a resolved URL of base/ with id
        // 12 sends the request to base/12. A null bean throws NullPointerException before anything
        // is sent, and if getId returns null the text null ends up in the path.
        String url = getServiceUrl("UpdateAddress") + bean.getId();
        getHttp().post(page, url, bean, callback);
    }


    /**
     * 删除收货地址
     */
    public void deleteAddress(Page page, DeleteAddressRequestBean bean, final HttpCallback<String>
            callback) {
        // Unlike updateAddress, the URL is used as resolved and everything about the target
        // travels in the posted bean; the reply is a plain string.
        String url = getServiceUrl("DeleteAddress");
        getHttp().post(page, url, bean, callback);
    }


    /**
     * 更新购物车状态
     */
    public void updateShoppingCartOperate(Page page, ShoppingCartOperateRequestBean bean,
                                          final HttpCallback<ShoppingCartOperateResponseBean> callback) {
        // Edits cart state with post; its reply bean is separate from the ShoppingCartResponseBean
        // that getShoppingCartData returns.
        String url = getServiceUrl("ShoppingCartEdit");
        getHttp().post(page, url, bean, callback);
    }


    /**
     * 获取省市联动列表
     */
    public void getChinaAddressList(Page page, AddressListRequestBean bean,
                                    final HttpCallback<AddressListResponseBean> callback) {
        // Reads the administrative region list with post, while the classification and
        // product-list reads below use get.
        String url = getServiceUrl("administrativeAddress");
        getHttp().post(page, url, bean, callback);
    }


    /**
     * 分类
     */
    public void getProductClassify(Page page, ClassifyRequestBean reqbean,
                                   final HttpCallback<ClassifyResponseBean> callback) {
        // Classification, product list, search list, search history and record removal all use
        // get.
        String url = getServiceUrl("creditProductClassify");
        getHttp().get(page, url, reqbean, callback);
    }


    /**
     * 商品列表
     */
    public void getProductList(Page page, ProductListRequestBean reqbean,
                               final HttpCallback<ProductListResponseBean> callback) {
        String url = getServiceUrl("creditProductList");
        getHttp().get(page, url, reqbean, callback);
    }


    /**
     * 搜索列表
     */
    public void getProductSeachList(Page page, ProductListSearchRequestBean reqbean,
                                    final HttpCallback<ProductListResponseBean> callback) {
        // Replies with the same ProductListResponseBean as getProductList, so search results and
        // plain listings are parsed by one bean; only the endpoint key and request bean differ.
        String url = getServiceUrl("ProductSearchKeyword");
        getHttp().get(page, url, reqbean, callback);
    }


    /**
     * 搜索领域 历史搜索 热门搜索
     */
    public void getProductSeachHistory(Page page, BaseRequestBean reqbean,
                                       final HttpCallback<ProductSearchResponseBean> callback) {
        // Search history and hot terms come back together in one ProductSearchResponseBean.
        String url = getServiceUrl("ProductSearchTipAndHotRecord");
        getHttp().get(page, url, reqbean, callback);
    }

    /**
     * 删除历史搜索记录
     */
    public void getDeleteSearchRecord(Page page, BaseRequestBean reqbean,
                                       final HttpCallback<String> callback) {
        // Removal goes through get rather than post and takes only the base bean; the reply is a
        // plain string.
        String url = getServiceUrl("ProductRemoveRecord");
        getHttp().get(page, url, reqbean, callback);
    }

    /**
     * 搜索领域 模糊匹配
     */
    public void getMatchTips(Page page, BaseRequestBean reqbean,
                             final HttpCallback<ProductSearchKeyResponseBean> callback) {
        // Fuzzy matching uses post while the other search calls use get, and replies with
        // ProductSearchKeyResponseBean.
        String url = getServiceUrl("ProductSearchMatchTip");
        getHttp().post(page, url, reqbean, callback);
    }


    /**
     * 我的收藏列表
     */
    public void getMyCollectionList(Page page, CollectionRequestBean reqbean,
                                    final HttpCallback<CollectionResponseBean> callback) {
        // The favourites list and its edit call, collectionOperateProduct, post to separate keys
        // and have separate reply beans.
        String url = getServiceUrl("NewExpectGoodsList");
        getHttp().post(page, url, reqbean, callback);
    }


    /**
     * 我的收藏操作
     */
    public void collectionOperateProduct(Page page, CollectionOperateProductRequestBean bean,
                                         final HttpCallback<CollectionOperateProductResponseBean> callback) {
        String url = getServiceUrl("NewExpectGoodsEdit");
        getHttp().post(page, url, bean, callback);
    }


    /**
     * 获取购物车数据
     */
    public void getShoppingCartData(Page page, ShoppingCartRequestBean bean,
                                    final HttpCallback<ShoppingCartResponseBean> callback) {
        // Cart contents; edits go through updateShoppingCartOperate and the order request through
        // sendShoppingCartOrder, each with its own key and reply bean.
        String url = getServiceUrl("ShoppingCartList");
        getHttp().post(page, url, bean, callback);
    }


    /**
     * 获取最近浏览数据
     */
    public void getMyBrowseRecorder(Page page, BrowseRequestBean bean,
                                    final HttpCallback<BrowseResponseBean> callback) {
        // Its edit counterpart, browseOperateProduct, posts to the ExpectGoodsRecordEdit key with
        // a BrowseOperateProductRequestBean.
        String url = getServiceUrl("ExpectGoodsRecordList");
        getHttp().post(page, url, bean, callback);
    }


    /**
     * 发送购物车订单
     */
    public void sendShoppingCartOrder(Page page, ShoppingCartOrderRequestBean bean,
                                      final HttpCallback<ShoppingCartOrderResponseBean> callback) {
        String url = getServiceUrl("ShoppingCartGetOrder");
        getHttp().post(page, url, bean, callback);
    }


    /**
     * 操作最近浏览记录中的商品
     */
    public void browseOperateProduct(Page page, BrowseOperateProductRequestBean bean,
                                     final HttpCallback<BrowseOperateProductResponseBean> callback) {
        String url = getServiceUrl("ExpectGoodsRecordEdit");
        getHttp().post(page, url, bean, callback);
    }


    /**
     *  获取商品详情
     */
    public void getProductDetailInfo(Page page, ProductDetailRequestBean bean,

                                     final HttpCallback<ProductDetailResponseBean> callback) {
        // Details are fetched with post, while the product list uses get.
        String url = getServiceUrl("creditProductDetails");
        getHttp().post(page, url, bean, callback);
    }



    /**
     * 获取首页弹框启动页
     */
    public void getPopNoticeInfoDialog(Page page, BaseRequestBean bean,

                                       final HttpCallback<List<HomePopNoticeInfoResponseBean>> callback) {
        // As with getAddressList, the callback is typed with a List, so the reply is expected as
        // an array of HomePopNoticeInfoResponseBean items rather than one object.
        String url = getServiceUrl("popNoticeInfo");
        getHttp().post(page, url, bean, callback);
    }




    private static final class Helper {
        /**
         * Built once during Helper's class initialization, which the JVM runs a single time, so
         * concurrent first calls to instance() still get this one object.
         */
        final static Store INSTANCE = new Store();
    }

}

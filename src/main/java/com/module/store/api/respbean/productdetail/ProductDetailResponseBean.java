/*
 * Models the product detail response: banner images, product id and name, prices, sell-out status,
 * member information, the selected sku and its info, service titles and details, delivery
 * addresses, detail items and the more-popup list. Each field is stored and returned through plain
 * accessors, so no field is derived from another here. The integer codes line up with the
 * constants declared below: productStatus with PRODUCT_STATUS_SELLOUT and PRODUCT_STATUS_NORMAL,
 * enterDetailType with SHOW_WAY_GENERAL and SHOW_WAY_MEMBER.
 */
package com.module.store.api.respbean.productdetail;

import com.common.repository.http.param.BaseResponseBean;

import java.util.List;

/**
 * 商品详情网络返回对象
 */
public class ProductDetailResponseBean extends BaseResponseBean {
    /**
     * 轮播图列表
     */
    private List<String> image_url_bananer;
    /**
     * 产品id
     */
    private String productid;
    /**
     * 产品供货状态 0---已售罄  1---可出货
     */
    private int productStatus;
    /**
     * 产品供货状态提示语
     */
    private String productSellOutTip;
    /**
     * 所有sku总数
     */
    private int skuCounts;
    /**
     * 页面进入详情方式 1普通,2会员
     */
    private int enterDetailType;
    /**
     * 会员信息
     */
    private MemberInfoBean memberInfo;
    /**
     * 产品价格
     */
    private String products_price;
    /**
     * 原产品价格
     */
    private String oldProducts_price;
    /**
     * 产品名
     */
    private String products_name;
    /**
     * 产品图
     */
    private String products_image;
    /**
     * 分享跳转链接
     */
    private String share_jump;
    /**
     * 底部金额
     */
    private String bottom_price;
    /**
     * 是否已收藏
     */
    private boolean is_collect;
    /**
     * 选中的skuid
     */
    private String skuid;
    /**
     * 选择的规格 ----字符串拼接
     */
    private String showSkuText;
    /**
     * 是否已加入购物车
     */
    private boolean is_shopCar;
    /**
     * sku详情
     */
    private SkuInfoBean skuInfo;
    /**
     * 服务标题
     */
    private List<ServiceTitleBean> serviceTitles;
    /**
     * 服务的具体信息
     */
    private List<ServiceInfoBean> serviceInfo;
    /**
     * 配送方式文字
     */
    private String addressText;
    /**
     * 到货地址集合
     */
    private List<ProductDetailAddressItemResponseBean> addressList;
    /**
     * 图文详情列表
     */
    private List<ProductDetailItemResponseBean> productDetialInfo;
    /**
     * 悬浮图标
     */
    private String suspendIcon;
    /**
     * 售罄按钮文案
     */
    private String sellOutBtnText;
    /**
     * 更多弹窗列表
     */
    private List<ProductDetailMorePopItemBean> popList;
    /**
     * 产品供货状态
     */
    public final static int PRODUCT_STATUS_SELLOUT = 0;
    /**
     * productStatus defaults to 0 when never set, which equals PRODUCT_STATUS_SELLOUT, so an unset
     * status reads as sold out rather than normal.
     */
    public final static int PRODUCT_STATUS_NORMAL = 1;
    /**
     * 页面展示状态 普通产品
     */
    public final static int SHOW_WAY_GENERAL = 1;
    /**
     * 页面展示状态 会员产品
     */
    public final static int SHOW_WAY_MEMBER = 2;

    /**
     * Returns the list reference given to the setter, or null if none was set; the same holds for
     * every list getter below.
     */
    public List<String> getImage_url_bananer() {
        return image_url_bananer;
    }

    public void setImage_url_bananer(List<String> image_url_bananer) {
        this.image_url_bananer = image_url_bananer;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getProducts_price() {
        return products_price;
    }

    public void setProducts_price(String products_price) {
        this.products_price = products_price;
    }

    public String getOldProducts_price() {
        return oldProducts_price;
    }

    public void setOldProducts_price(String oldProducts_price) {
        this.oldProducts_price = oldProducts_price;
    }

    public String getProducts_name() {
        return products_name;
    }

    public void setProducts_name(String products_name) {
        this.products_name = products_name;
    }

    public String getProducts_image() {
        return products_image;
    }

    public void setProducts_image(String products_image) {
        this.products_image = products_image;
    }

    public String getShare_jump() {
        return share_jump;
    }

    public void setShare_jump(String share_jump) {
        this.share_jump = share_jump;
    }

    /**
     * products_price, oldProducts_price and bottom_price are separate strings; bottom_price is not
     * computed from the other two in this class.
     */
    public String getBottom_price() {
        return bottom_price;
    }

    public void setBottom_price(String bottom_price) {
        this.bottom_price = bottom_price;
    }

    /**
     * isIs_collect and isIs_shopCar follow the boolean getter convention, which under the
     * JavaBeans rules names the properties is_collect and is_shopCar.
     */
    public boolean isIs_collect() {
        return is_collect;
    }

    public void setIs_collect(boolean is_collect) {
        this.is_collect = is_collect;
    }

    public String getShowSkuText() {
        return showSkuText;
    }

    public void setShowSkuText(String showSkuText) {
        this.showSkuText = showSkuText;
    }

    /**
     * skuid and showSkuText describe the selected sku but are stored separately, so setting one
     * does not update the other.
     */
    public String getSkuid() {
        return skuid;
    }

    public void setSkuid(String skuid) {
        this.skuid = skuid;
    }

    public SkuInfoBean getSkuInfo() {
        return skuInfo;
    }

    public void setSkuInfo(SkuInfoBean skuInfo) {
        this.skuInfo = skuInfo;
    }

    public List<ServiceTitleBean> getServiceTitles() {
        return serviceTitles;
    }

    public void setServiceTitles(List<ServiceTitleBean> serviceTitles) {
        this.serviceTitles = serviceTitles;
    }

    public List<ServiceInfoBean> getServiceInfo() {
        return serviceInfo;
    }

    public void setServiceInfo(List<ServiceInfoBean> serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public boolean isIs_shopCar() {
        return is_shopCar;
    }

    public void setIs_shopCar(boolean is_shopCar) {
        this.is_shopCar = is_shopCar;
    }

    /**
     * enterDetailType codes 1 and 2 match SHOW_WAY_GENERAL and SHOW_WAY_MEMBER; the unset default
     * 0 matches neither constant.
     */
    public int getEnterDetailType() {
        return enterDetailType;
    }

    public void setEnterDetailType(int enterDetailType) {
        this.enterDetailType = enterDetailType;
    }

    /**
     * memberInfo is a nested MemberInfoBean, null until set, and is returned as is whatever
     * enterDetailType holds.
     */
    public MemberInfoBean getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(MemberInfoBean memberInfo) {
        this.memberInfo = memberInfo;
    }

    /**
     * skuCounts is the total number of skus, per its comment, and is not checked here against
     * skuInfo or the selected skuid.
     */
    public int getSkuCounts() {
        return skuCounts;
    }

    public void setSkuCounts(int skuCounts) {
        this.skuCounts = skuCounts;
    }

    public int getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(int productStatus) {
        this.productStatus = productStatus;
    }

    /**
     * productSellOutTip and sellOutBtnText are plain strings returned as set, whatever
     * productStatus holds.
     */
    public String getProductSellOutTip() {
        return productSellOutTip;
    }

    public void setProductSellOutTip(String productSellOutTip) {
        this.productSellOutTip = productSellOutTip;
    }

    public String getAddressText() {
        return addressText;
    }

    public void setAddressText(String addressText) {
        this.addressText = addressText;
    }

    /**
     * addressList holds ProductDetailAddressItemResponseBean items, while addressText is a
     * separate string, so the text is not built from the list.
     */
    public List<ProductDetailAddressItemResponseBean> getAddressList() {
        return addressList;
    }

    public void setAddressList(List<ProductDetailAddressItemResponseBean> addressList) {
        this.addressList = addressList;
    }

    public List<ProductDetailItemResponseBean> getProductDetialInfo() {
        return productDetialInfo;
    }

    public void setProductDetialInfo(List<ProductDetailItemResponseBean> productDetialInfo) {
        this.productDetialInfo = productDetialInfo;
    }

    public String getSuspendIcon() {
        return suspendIcon;
    }

    public void setSuspendIcon(String suspendIcon) {
        this.suspendIcon = suspendIcon;
    }

    public String getSellOutBtnText() {
        return sellOutBtnText;
    }

    public void setSellOutBtnText(String sellOutBtnText) {
        this.sellOutBtnText = sellOutBtnText;
    }

    public List<ProductDetailMorePopItemBean> getPopList() {
        return popList;
    }

    public void setPopList(List<ProductDetailMorePopItemBean> popList) {
        this.popList = popList;
    }
}

/*
 * Holds the data shown for one product in a detail response: ids, name, banner images, several
 * price strings, sharing data, SKU and service info, collection and cart flags, and three display
 * sections. The introduction, parameter and sale sections each store an int display type beside a
 * content string and an image list, and the two SHOW_TYPE constants name the type values. Members
 * are plain accessors with no validation or derived values.
 */
package com.galvovo.mcc.repository.http.entity.app;

import com.galvovo.mcc.repository.http.param.BaseResponseBean;

import java.util.List;

public class ProductDetailResponseBean extends BaseResponseBean {

    /**
     * 图文展示类型，1：图片；2：h5
     */
    public static final int SHOW_TYPE_IMAGE = 1;
    /**
     * An int type field left unset holds 0, which matches neither SHOW_TYPE_IMAGE (1) nor
     * SHOW_TYPE_H5 (2), so code switching on a type needs a fallback branch.
     */
    public static final int SHOW_TYPE_H5 = 2;

    private String productid; //商品id
    private String skuid;   //skuId
    private List<String> image_url_bananer; //banner图
    /**
     * Prices are stored as String, not numbers, so any comparison or arithmetic needs parsing by
     * the caller.
     */
    private String products_price; //商品价格
    private String oldProducts_price; //商品划线价
    private String products_name; //商品名称
    private String products_image; //分享的图片
    private String share_jump; //分享跳转链接
    private String bottom_price; //底部价格
    private String showSkuText; //显示在商品名称下方的文字
    private SkuInfoBean skuInfo; //sku信息
    /**
     * Two separate lists of different bean types; nothing here keeps their lengths or order in
     * step with each other.
     */
    private List<ServiceTitleBean> serviceTitles;
    private List<ServiceInfoBean> serviceInfo;

    /**
     * Both flags default to false when never set.
     */
    private boolean is_collect; //是否收藏过商品 true：已收藏；false：没有收藏
    private boolean is_shopCar; //是否有购物车 true：有；false：没有

    //图文详情
    private int introduction_type; //商品介绍的展示类型
    private String introduction_content; //商品介绍的h5地址
    private List<String> introduction_images; //商品介绍的图片
    //参数信息
    private int parameter_type;
    private String parameter_content;
    private List<String> parameter_images;
    //售后服务
    private int sale_type;
    private String sale_content;
    private List<String> sale_images;


    public String getOldProducts_price() {
        return oldProducts_price;
    }

    public void setOldProducts_price(String oldProducts_price) {
        this.oldProducts_price = oldProducts_price;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public List<String> getImage_url_bananer() {
        return image_url_bananer;
    }

    public void setImage_url_bananer(List<String> image_url_bananer) {
        this.image_url_bananer = image_url_bananer;
    }

    public String getProducts_price() {
        return products_price;
    }

    public void setProducts_price(String products_price) {
        this.products_price = products_price;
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

    public String getBottom_price() {
        return bottom_price;
    }

    public void setBottom_price(String bottom_price) {
        this.bottom_price = bottom_price;
    }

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

    public String getSkuid() {
        return skuid;
    }

    public void setSkuid(String skuid) {
        this.skuid = skuid;
    }

    /**
     * Returns 0 when no type was set, a value that equals neither of the SHOW_TYPE constants.
     */
    public int getIntroduction_type() {
        return introduction_type;
    }

    public void setIntroduction_type(int introduction_type) {
        this.introduction_type = introduction_type;
    }

    public String getIntroduction_content() {
        return introduction_content;
    }

    public void setIntroduction_content(String introduction_content) {
        this.introduction_content = introduction_content;
    }

    /**
     * Returns the stored list itself or null; this class makes no copy.
     */
    public List<String> getIntroduction_images() {
        return introduction_images;
    }

    public void setIntroduction_images(List<String> introduction_images) {
        this.introduction_images = introduction_images;
    }

    /**
     * Compare against the SHOW_TYPE constants, with 0 meaning unset.
     */
    public int getParameter_type() {
        return parameter_type;
    }

    public void setParameter_type(int parameter_type) {
        this.parameter_type = parameter_type;
    }

    public String getParameter_content() {
        return parameter_content;
    }

    public void setParameter_content(String parameter_content) {
        this.parameter_content = parameter_content;
    }

    public List<String> getParameter_images() {
        return parameter_images;
    }

    public void setParameter_images(List<String> parameter_images) {
        this.parameter_images = parameter_images;
    }

    /**
     * Compare against the SHOW_TYPE constants, with 0 meaning unset.
     */
    public int getSale_type() {
        return sale_type;
    }

    public void setSale_type(int sale_type) {
        this.sale_type = sale_type;
    }

    public String getSale_content() {
        return sale_content;
    }

    public void setSale_content(String sale_content) {
        this.sale_content = sale_content;
    }

    public List<String> getSale_images() {
        return sale_images;
    }

    public void setSale_images(List<String> sale_images) {
        this.sale_images = sale_images;
    }

    /**
     * May return null, since skuInfo is not initialized here.
     */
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

    /**
     * Getter order in this class does not follow field order; this pair belongs to is_shopCar,
     * declared beside is_collect.
     */
    public boolean isIs_shopCar() {
        return is_shopCar;
    }

    public void setIs_shopCar(boolean is_shopCar) {
        this.is_shopCar = is_shopCar;
    }
}

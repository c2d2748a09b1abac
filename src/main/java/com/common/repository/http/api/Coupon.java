/*
 * Wraps the coupon and red-packet server calls. Each method maps a fixed service id to a URL
 * through getServiceUrl and passes the page, URL, request bean and typed callback to getHttp().get
 * or post, with results delivered only through the callback. Only getMyPacket and getMyPacketSlow
 * check the URL first, and they send nothing when it is blank. No fields are kept, so the methods
 * may be called in any order.
 */
package com.common.repository.http.api;

import com.common.repository.http.HttpApiBase;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.coupon.CashRedPackRecordBean;
import com.common.repository.http.entity.coupon.CashVoucherBean;
import com.common.repository.http.entity.coupon.CashVoucherListBean;
import com.common.repository.http.entity.coupon.RedPackageFragmentListBean;
import com.common.repository.http.entity.coupon.RedPackageResponseBean;
import com.common.repository.http.entity.coupon.SelectorRepayResponseBean;
import com.common.repository.http.entity.coupon.UseVoucherResponseBean;
import com.common.repository.http.param.BaseRequestBean;
import com.common.repository.http.param.coupon.GetCashRedPackListRequestBean;
import com.common.repository.http.param.coupon.MyPacketSlowRequestBean;
import com.common.repository.http.param.coupon.RedPacketRequestBean;
import com.common.repository.http.param.coupon.RepayGetCouponRequestBean;
import com.common.repository.http.param.coupon.SelectorRepayRequestBean;
import com.common.repository.http.param.coupon.UseVoucherRequestBean;
import com.framework.page.Page;
import com.framework.utils.StringUtil;

import java.util.List;

/***
 * 红包，优惠券，红包分佣
 */
public class Coupon extends HttpApiBase {
    /**
     * Returns the shared instance, created on first access by Helper's class initialization, which
     * the JVM runs once.
     */
    public static Coupon instance() {
        return Helper.instance;
    }

    private static final class Helper {
        static final Coupon instance = new Coupon();
    }

    /**
     * Private, so Helper holds the only instance.
     */
    private Coupon() {
    }

    /***
     * 获取红包列表
     * @param page
     * @param param
     * @param callback
     */
    @Deprecated
    public void getMyPacket(Page page, BaseRequestBean param, HttpCallback<RedPackageFragmentListBean> callback) {
        // When StringUtil.isBlank reports the URL as blank, the method returns without sending a
        // request. The callback is then never invoked, so callers must not wait on it firing.
        String url = getServiceUrl("creditMyPacket");
        if (!StringUtil.isBlank(url))
            getHttp().get(page, url, param, callback);
    }

    /*****
     * 查询待还款订单
     *
     * @param page
     * @param params
     * @param callback
     */
    public void getRepaymentList4UserLoan(Page page, SelectorRepayRequestBean params, HttpCallback<SelectorRepayResponseBean> callback) {
        String url = getServiceUrl("creditGetUserLoanList");
        getHttp().post(page, url, params, callback);
    }

    /*****
     * 获取我的优惠券
     * @param page
     * @param params
     * @param callback
     */
    public void getMyPacketSlow(Page page, MyPacketSlowRequestBean params, HttpCallback<CashVoucherListBean> callback) {
        // Same blank-URL guard as getMyPacket: with a blank URL no request is made and the
        // callback is never called.
        String url = getServiceUrl("creditMyCouponList");
        if (!StringUtil.isBlank(url))
            getHttp().get(page, url, params, callback);
    }

    /***
     * 获取还款优惠券
     * @param page
     * @param params
     * @param callback
     */
    public void getLoanVoucher(Page page, RepayGetCouponRequestBean params, HttpCallback<CashVoucherBean> callback) {
        String url = getServiceUrl("creditLoanRepayGetCoupon");
        // Posts the repayment-coupon query; the reply is parsed into CashVoucherBean.
        getHttp().post(page, url, params, callback);
    }

    /***
     * 使用优惠券 抵扣
     * @param page
     * @param params
     * @param callback
     */
    public void useDeductibleCoupon(Page page, UseVoucherRequestBean params, HttpCallback<UseVoucherResponseBean> callback) {
        String url = getServiceUrl("creditCouponDeductible");
        getHttp().post(page, url, params, callback);
    }

    /***
     * 获取红包信息
     * @param page
     * @param params
     * @param callback
     */
    public void getRedPackInfo(Page page, RedPacketRequestBean params, HttpCallback<RedPackageResponseBean> callback) {
        String url = getServiceUrl("Redpacket");
        getHttp().post(page, url, params, callback);
    }

    /***
     * 获取提现红包信息
     * @param page
     * @param params
     * @param callback
     */
    public void getCashRedPackList(Page page, GetCashRedPackListRequestBean params, HttpCallback<List<CashRedPackRecordBean>> callback) {
        // The callback is typed List<CashRedPackRecordBean>, so the reply is read as a list,
        // whereas getRedPackInfo gets a single RedPackageResponseBean.
        String url = getServiceUrl("RedpacketList");
        getHttp().get(page, url, params, callback);
    }

}

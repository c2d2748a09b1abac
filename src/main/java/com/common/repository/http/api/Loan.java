/*
 * Wraps the loan server calls. Each method turns a fixed service id into a URL with getServiceUrl
 * and posts the request bean via getHttp(), returning the result only through its callback.
 * doRepay and doConfirmLoan post to the same service id but send different beans and expect
 * different reply types.
 */
package com.common.repository.http.api;

import com.common.repository.http.HttpApiBase;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.loan.ConfirmLoanResponseBean;
import com.common.repository.http.entity.loan.LoanBean;
import com.common.repository.http.entity.loan.SureConfirmLoanBean;
import com.common.repository.http.param.loan.ConfirmFailed;
import com.common.repository.http.param.loan.ConfirmLoanRequestBean;
import com.common.repository.http.param.loan.DoConfirmBean;
import com.common.repository.http.param.loan.RepayBean;
import com.common.repository.http.param.loan.TransactionRequestBean;
import com.framework.page.Page;

/***
 * 借款Api
 */
public class Loan extends HttpApiBase {
    /**
     * Single shared instance, created on the first call through the Helper holder.
     */
    public static Loan instance() {
        return Helper.instance;
    }


    private static final class Helper {
        static final Loan instance = new Loan();
    }

    private Loan() {
    }

    /**
     * 执行借款
     *
     * @param page     page
     * @param param    param
     * @param callback callback
     */
    public void doRepay(Page page, RepayBean param, HttpCallback<String> callback) {
        // Same creditLoanApplyLoan service as doConfirmLoan; here the bean is a RepayBean and the
        // reply is a String.
        String url = getServiceUrl("creditLoanApplyLoan");

        getHttp().post(page, url, param, callback);
    }

    /**
     * 确认借款提交
     *
     * @param page
     * @param param
     * @param callback
     */
    public void doConfirmLoan(Page page, DoConfirmBean param, HttpCallback<SureConfirmLoanBean> callback) {
        // Same service as doRepay, but sends a DoConfirmBean and parses the reply into
        // SureConfirmLoanBean.
        String url = getServiceUrl("creditLoanApplyLoan");

        getHttp().post(page, url, param, callback);
    }

    /**
     * 获取借款确认信息
     *
     * @param page     page
     * @param param    param
     * @param callback callback
     */
    public void getConfirmLoan(Page page, ConfirmLoanRequestBean param, HttpCallback<ConfirmLoanResponseBean> callback) {
        String url = getServiceUrl("creditLoanGetConfirmLoan");

        getHttp().post(page, url, param, callback);


    }

    /**
     * @param page     page
     * @param param    param
     * @param callback callback
     */
    public void confirmFailedLoan(Page page, ConfirmFailed param, HttpCallback<String> callback) {
        // Sends a ConfirmFailed bean to its own service, creditLoanConfirmFailedLoan, and receives
        // a String reply.
        String url = getServiceUrl("creditLoanConfirmFailedLoan");
        getHttp().post(page, url, param, callback);
    }


    /**
     * 获取用户的借款信息
     *
     * @param page
     * @param param
     * @param callback
     */
    public void getMyLoanOrders(Page page, TransactionRequestBean param, HttpCallback<LoanBean> callback) {
        // The order list comes back parsed into LoanBean.
        String url = getServiceUrl("creditLoanGetMyOrders");
        getHttp().post(page, url, param, callback);
    }


}

/*
 * Exposes the pending-repayment query as a singleton: getMyPendingRepay resolves its endpoint key
 * and posts the request bean, and the reply reaches the callback as a PendingRepayBean.
 */
package com.common.repository.http.api;

import com.common.repository.http.HttpApiBase;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.repay.PendingRepayBean;
import com.common.repository.http.param.repay.PendingRepayRequestBean;
import com.framework.page.Page;

public class Repay extends HttpApiBase
{
    private Repay()
    {
    }

    public static Repay instance()
    {
        return Repay.Helper.instance;
    }

    public void getMyPendingRepay(Page page, PendingRepayRequestBean bean, final HttpCallback<PendingRepayBean> callback)
    {
        String url = getServiceUrl("creditLoanGetMyLoanStaging");
        getHttp().post(page, url, bean, callback);
    }

    private static final class Helper
    {
        /**
         * Created when Helper is first initialized, which happens on the first instance() call.
         */
        final static Repay instance = new Repay();
    }
}

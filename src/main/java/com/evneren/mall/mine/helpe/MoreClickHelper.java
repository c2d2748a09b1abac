/*
 * Handles taps on two entries of a page. Each one sends its tracking event or events, routes a
 * command built for the page, then marks the entry as touched in MoreRedPointHelper's store so its
 * dot stays hidden until a new server time arrives.
 */
package com.evneren.mall.mine.helpe;

import com.galvovo.mcc.R;
import com.galvovo.mcc.common.BuriedPointCount;
import com.galvovo.mcc.common.router.CommandEntity;
import com.galvovo.mcc.common.router.entity.cc.CertificatCenterCommandEntity;
import com.welriza.framework.Page;

public class MoreClickHelper {

    /**
     * 贷款记录
     */
    public static void clickLoanRecord(Page page) {
        BuriedPointCount.sendEvent(R.array.bpc_My_my_record);
        CommandEntity bean = new CommandEntity();
        bean.setType(8);
        bean.request().setPage(page).router();
        // The key must be the same one used when showing this entry's dot, since the touched flag
        // is stored per key.
        MoreRedPointHelper.setTouchedShowRecordRedDot(page.activity(), "loan_records", true);
    }

    /**
     * 信用中心
     */
    public static void clickCcAuth(Page page) {
        BuriedPointCount.sendEvent(R.array.bpc_My_my_center);
        BuriedPointCount.sendEvent(R.array.bpc_My_my_infor);
        CertificatCenterCommandEntity bean = new CertificatCenterCommandEntity();
        bean.setType(3);
        bean.setVerify_type(0);
        bean.request().setPage(page).router();
        MoreRedPointHelper.setTouchedShowRecordRedDot(page.activity(), "auth_cc", true);
    }
}

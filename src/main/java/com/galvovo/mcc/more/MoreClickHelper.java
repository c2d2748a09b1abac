/*
 * Static click actions shared by the header holders. Each sends its analytics events and routes a
 * command for the given page. It then records, under a string key, that the matching red dot was
 * touched.
 */
package com.galvovo.mcc.more;

import com.galvovo.mcc.R;
import com.galvovo.mcc.common.BuriedPointCount;
import com.galvovo.mcc.common.router.CommandEntity;
import com.galvovo.mcc.common.router.entity.cc.CertificatCenterCommandEntity;
import com.welriza.framework.Page;

public class MoreClickHelper {

    public static void clickLoanRecord(Page page) {
        BuriedPointCount.sendEvent(R.array.bpc_My_my_record);
        CommandEntity bean = new CommandEntity();
        bean.setType(8);
        bean.request().setPage(page).router();
        // The key is the same one the authenticated header uses to look up the loan record entry
        // in the group map.
        MoreRedPointHelper.setTouchedShowRecordRedDot(page.activity(), "loan_records", true);
    }

    public static void clickCcAuth(Page page) {
        BuriedPointCount.sendEvent(R.array.bpc_My_my_center);
        BuriedPointCount.sendEvent(R.array.bpc_My_my_infor);
        CertificatCenterCommandEntity bean = new CertificatCenterCommandEntity();
        bean.setType(3);
        bean.setVerify_type(0);
        bean.request().setPage(page).router();
        // The key is the same one the authenticated header uses to look up the certification entry
        // in the group map.
        MoreRedPointHelper.setTouchedShowRecordRedDot(page.activity(), "auth_cc", true);
    }
}

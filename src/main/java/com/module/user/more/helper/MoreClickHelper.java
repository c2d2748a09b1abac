/*
 * Handles two taps on the user page. Each one sends a buried-point event, routes through a command
 * entity built for the page, and then marks the matching key as touched in MoreRedPointHelper.
 */
package com.module.user.more.helper;

import com.common.BuriedPointCount;
import com.common.router.CommandEntity;
import com.common.router.entity.cc.CertificatCenterCommandEntity;
import com.framework.page.Page;
import com.main.app.R;

public class MoreClickHelper {

    /**
     * 借款记录
     */
    public static void clickLoanRecord(Page page) {
        BuriedPointCount.sendEvent(R.array.bpc_My_my_record);

        CommandEntity bean = new CommandEntity();
        bean.setType(8);
        // Marking the key as touched afterwards makes MoreRedPointHelper.showRedRound hide the dot
        // while the stored time is unchanged, until a different time arrives.
        bean.request().setPage(page).router();

        //取消小红点的显示
        MoreRedPointHelper.setTouchedShowRecordRedDot(page.activity(),"loan_records",true);

    }

    /**
     * 认证中心
     */
    public static void clickCcAuth(Page page) {
        BuriedPointCount.sendEvent(R.array.bpc_My_my_infor);

        CertificatCenterCommandEntity bean = new CertificatCenterCommandEntity();
        bean.setType(3);
        bean.setVerify_type(0);
        bean.request().setPage(page).router();
        //取消小红点的显示
        MoreRedPointHelper.setTouchedShowRecordRedDot(page.activity(),"auth_cc",true);
    }
}

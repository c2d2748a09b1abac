/*
 * Routes eight certification entries, types 4001 to 4006, 4010 and 4015, with no verification
 * guard and no status check. Five of them open the web page at the data's url. Bank card, work
 * information and housing fund open their native screens directly. The guarded commands reach the
 * same native screens only after checking verification flags and status.
 */
package com.galvovo.mcc.common.router.command.cc;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.galvovo.mcc.certification_center.accumulationfund.AccumulationFundActivity;
import com.galvovo.mcc.certification_center.work_info.LendWorkDetailsActivity;
import com.galvovo.mcc.common.router.Command;
import com.galvovo.mcc.common.router.entity.cc.CertificationNotVerifyCommandEntity;
import com.galvovo.mcc.ucenter.bank.card.AddBankCardActivity;

/**
 * 不需要进行前置条件认证的
 */
public class CertificateNotVerifyCommand extends Command<CertificationNotVerifyCommandEntity> {

    static {
        // 注册类型和类
        register(CertificateNotVerifyCommand.class, CertificationNotVerifyCommandEntity.class, new int[]{
                4001, //运营商
                4002,
                4003,
                4004,
                4005,
                4006,
                4010,
                4015 });
        // 注册字符路径名和类
        register(CertificateNotVerifyCommand.class, CertificationNotVerifyCommandEntity.class, new String[]{
                "/certifice/phone/operator", "/certifice/zmxy/"
                , "/certifice/bank/add", "/certifice/work/"
                , "/certifice/accumulationfund/", "/certifice/social/", "/certifice/schoolroll"
                , "/certifice/gxbao/"});
    }


    @NonNull
    @Override
    protected String typeConvertPath() {
        String path = "";
        // Several paths end with a slash, and each must match its case label in start character
        // for character, or the entry does nothing.
        switch (getType()) {
            case 4001:// 手机运营商
                path = "/certifice/phone/operator";
                break;
            case 4002:  // 芝麻信用
                path = "/certifice/zmxy/";
                break;
            case 4003:// 银行卡认证(跳到原生的添加银行卡)
                path = "/certifice/bank/add";
                break;
            case 4004:// 工作信息认证
                path = "/certifice/work/";
                break;
            case 4005:// 公积金
                path = "/certifice/accumulationfund/";
                break;
            case 4006:// 社保
                path = "/certifice/social/";
                break;
            case 4010:// 学信网认证
                path = "/certifice/schoolroll";
                break;
            case 4015:
                path = "/certifice/gxbao/";
                break;
        }
        return path;
    }

    @Override
    public void start() {
        // All five web cases open the same url field, so the page shown depends only on the data,
        // not on which path matched.
        switch (path()) {
            case "/certifice/phone/operator"://手机运营商
            case "/certifice/zmxy/"://芝麻信用
            case "/certifice/social/"://社保
            case "/certifice/schoolroll"://学信网
            case "/certifice/gxbao/":
                gotoWebView(request.getData().getUrl());
                break;
            case "/certifice/bank/add"://添加银行卡
                gotoBindBank();
                break;
            case "/certifice/work/"://工作信息认证
                gotoWorkInfo();
                break;
            case "/certifice/accumulationfund/"://公积金
                gotoAccumlationFund();
                break;
        }
    }

    /**
     * Opens the add-card screen even when a card is already bound, unlike BindBankCommand, which
     * sends bound users to a web page.
     */
    private void gotoBindBank() {
        Intent intent = new Intent(request.getActivity(), AddBankCardActivity.class);
        request.startActivity(intent);
    }

    private void gotoWorkInfo() {
        Intent intent = new Intent(request.getActivity(), LendWorkDetailsActivity.class);
        request.startActivity(intent);
    }

    /**
     * No error_msg extra is added here, so this path never passes a failure message to the form.
     */
    private void gotoAccumlationFund() {
        Intent intent = new Intent(request.getActivity(), AccumulationFundActivity.class);
        request.startActivity(intent);
    }
}

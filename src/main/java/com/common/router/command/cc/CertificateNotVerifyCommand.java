/*
 * Opens the screen for one of eight certification items without checking any verification status,
 * so each item can be reached before personal info is verified. Five paths open the entity's URL
 * in a web view. Bank card, work info and accumulation fund each open their own native screen with
 * no extras. Types 4001 to 4006, 4010 and 4015 map one-to-one onto the eight registered paths.
 */
package com.common.router.command.cc;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.common.router.Command;
import com.common.router.entity.cc.CertificationNotVerifyCommandEntity;
import com.module.cc.accumulationfund.AccumulationFundActivity;
import com.module.cc.work_info.LendWorkDetailsActivity;
import com.module.user.bank.card.AddBankCardActivity;

/**
 * 未验证的可不过滤未验证项行为
 */
public class CertificateNotVerifyCommand extends Command<CertificationNotVerifyCommandEntity> {
    static {
        register(CertificateNotVerifyCommand.class, CertificationNotVerifyCommandEntity.class, 4001, 4002, 4003, 4004, 4005, 4006, 4010, 4015);
        // Several paths end in a slash, such as "/certifice/zmxy/". The switch compares whole
        // strings, so these must match typeConvertPath and the cases in start() exactly.
        register(CertificateNotVerifyCommand.class, CertificationNotVerifyCommandEntity.class, "/certifice/phone/operator", "/certifice/zmxy/", "/certifice/bank/add", "/certifice/work/", "/certifice/accumulationfund/", "/certifice/social/", "/certifice/schoolroll", "/certifice/gxbao/");
    }

    @Override
    @NonNull
    protected String typeConvertPath() {
        String path;

        switch (getType()) {
            case 4001:
                path = "/certifice/phone/operator";
                break;
            case 4002:
                path = "/certifice/zmxy/";
                break;
            case 4003:
                path = "/certifice/bank/add";
                break;
            case 4004:
                path = "/certifice/work/";
                break;
            case 4005:
                path = "/certifice/accumulationfund/";
                break;
            case 4006:
                path = "/certifice/social/";
                break;
            case 4010:
                path = "/certifice/schoolroll";
                break;
            case 4015:
                path = "/certifice/gxbao/";
                break;
            default:
                path = "";
        }

        return path;
    }

    @Override
    public void start() {
        // These branches read no status, so a user whose card or fund is already verified still
        // reaches the entry screen instead of the success screen.
        switch (path()) {
            case "/certifice/phone/operator":
            case "/certifice/zmxy/":
            case "/certifice/social/":
            case "/certifice/schoolroll":
            case "/certifice/gxbao/":
                // All five web items share the entity's single URL field, so the caller must
                // supply the page for the item it names.
                gotoWebView(request.getData().getUrl());
                break;
            case "/certifice/bank/add":
                gotoBindBank();
                break;
            case "/certifice/work/":
                gotoWorkInfo();
                break;
            case "/certifice/accumulationfund/":
                gotoAccumlationFund();
                break;
            default:
                break;
        }
    }

    private void gotoBindBank() {
        Intent intent = new Intent(request.getActivity(), AddBankCardActivity.class);
        request.startActivity(intent);
    }

    private void gotoWorkInfo() {
        Intent intent = new Intent(request.getActivity(), LendWorkDetailsActivity.class);
        request.startActivity(intent);
    }

    /**
     * This opens the fund screen without the error_msg extra that AccumulationFundCommand adds for
     * a rejected record.
     */
    private void gotoAccumlationFund() {
        Intent intent = new Intent(request.getActivity(), AccumulationFundActivity.class);
        request.startActivity(intent);
    }
}

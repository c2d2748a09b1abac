/*
 * Handles the bank-card verify entry after the personal-verification guard. A user whose bank-card
 * status is 1 is sent to the web page at the entity's URL, and any other status opens the add-card
 * screen. Type 1004 and its path are the only registered entries.
 */
package com.common.router.command.cc;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.common.router.command.BaseCCCommand;
import com.common.router.entity.cc.CertificationUrlCommandEntity;
import com.module.user.bank.card.AddBankCardActivity;

public class BindBankCommand extends BaseCCCommand<CertificationUrlCommandEntity> {
    static {
        register(BindBankCommand.class, CertificationUrlCommandEntity.class, 1004);
        register(BindBankCommand.class, CertificationUrlCommandEntity.class, "/certifice/bank/add/verify");
    }

    @Override
    @NonNull
    protected String typeConvertPath() {
        String path;

        switch (getType()) {
            case 1004:
                path = "/certifice/bank/add/verify";
                break;
            default:
                path = "";
        }

        return path;
    }

    @Override
    public void start() {
        // The guard runs before the path check, so even an unregistered path shows the verify
        // toast when personal info is missing.
        if (!isShowVerifiedTip()) return;

        switch (path()) {
            case "/certifice/bank/add/verify":
                gotoBindBank();
                break;
            default:
                break;
        }
    }

    private void gotoBindBank() {
        if (request.getData().getVerify_info().getReal_bind_bank_card_status() == 1) {
            gotoWebView(request.getData().getUrl());
        } else {
            Intent intent = new Intent(request.getActivity(), AddBankCardActivity.class);
            request.startActivity(intent);
        }
    }
}

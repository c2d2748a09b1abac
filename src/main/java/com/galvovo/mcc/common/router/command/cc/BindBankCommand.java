/*
 * Handles type 1004 or path /certifice/bank/add/verify. Once the personal verification guard
 * passes, a user whose bank card is already bound sees the web page at the data's url, and any
 * other user is sent to the native add-card screen.
 */
package com.galvovo.mcc.common.router.command.cc;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.galvovo.mcc.common.router.command.BaseCCCommand;
import com.galvovo.mcc.common.router.entity.cc.CertificationUrlCommandEntity;
import com.galvovo.mcc.ucenter.bank.card.AddBankCardActivity;

public class BindBankCommand extends BaseCCCommand<CertificationUrlCommandEntity> {

    static {
        // 注册类型和类
        register(BindBankCommand.class, CertificationUrlCommandEntity.class, new int[]{
                1004 });
        // 注册字符路径名和类
        register(BindBankCommand.class, CertificationUrlCommandEntity.class, new String[]{
                "/certifice/bank/add/verify"});
    }

    @NonNull
    @Override
    protected String typeConvertPath() {
        String path = "";
        switch (getType()) {
            case 1004:
                path = "/certifice/bank/add/verify";
                break;
        }
        return path;
    }

    @Override
    public void start() {
        // A false guard has already shown its toast, so nothing more is done.
        if (isShowVerifiedTip()) {
            switch (path()) {
                case "/certifice/bank/add/verify":
                    gotoBindBank();
                    break;
            }
        }
    }

    private void gotoBindBank() {
        // Only a bind status of exactly 1 counts as bound; 0 or any other value goes to the
        // add-card screen.
        if (request.getData().getVerify_info().getReal_bind_bank_card_status()  == 1) {
            gotoWebView(request.getData().getUrl());
        } else {
            Intent intent = new Intent(request.getActivity(), AddBankCardActivity.class);
            request.startActivity(intent);
        }
    }
}

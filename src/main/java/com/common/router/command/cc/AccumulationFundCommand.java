/*
 * Sends both accumulation-fund verify entries into one flow, after a guard that depends on the
 * path: the plain verify path needs the base auth items done, while the 28-day path needs only
 * personal verification. Both then require work verification. After that the fund status picks the
 * outcome: a waiting tip, the success screen, or the fund entry screen, which also gets the
 * rejection message when the status is 2.
 */
package com.common.router.command.cc;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.common.router.command.BaseCCCommand;
import com.common.router.entity.cc.AccumulcationFundCommandEntity;
import com.module.cc.accumulationfund.AccumulationFundActivity;

public class AccumulationFundCommand extends BaseCCCommand<AccumulcationFundCommandEntity> {
    static {
        register(AccumulationFundCommand.class, AccumulcationFundCommandEntity.class, 1013, 1023);
        register(AccumulationFundCommand.class, AccumulcationFundCommandEntity.class, "/certifice/accumulationfund/verify", "/certifice/accumulationfund/28day/verify");
    }

    @Override
    @NonNull
    protected String typeConvertPath() {
        String path;

        // Codes other than 1013 and 1023 give an empty path, which start() ignores through its
        // default branch.
        switch (getType()) {
            case 1013:
                path = "/certifice/accumulationfund/verify";
                break;
            case 1023:
                path = "/certifice/accumulationfund/28day/verify";
                break;
            default:
                path = "";
        }

        return path;
    }

    @Override
    public void start() {
        switch (path()) {
            case "/certifice/accumulationfund/verify":
                if (isShowBaseAuthTip()) {
                    gotoAccumlationFund();
                }
                break;
            case "/certifice/accumulationfund/28day/verify":
                if (isShowVerifiedTip()) {
                    gotoAccumlationFund();
                }
                break;
            default:
                break;
        }
    }

    private void gotoAccumlationFund() {
        if (isShowVerifiedWorkTip()) {
            // status: 1 = verifying, 2 = rejected, 3 = verified
            switch (request.getData().getAccumulcatoin_fund_info().getStatus()) {
                case 1:
                    showTip("当前处于待认证状态，请耐心等待");
                    break;
                case 3:
                    gotoCertificationSuccess("公积金认证", "您的公积金已认证成功");
                    break;
                // Status 0 and any value other than 1 and 3 fall through to here, so unknown
                // states also open the entry screen.
                default:
                    Intent intent = new Intent(request.getActivity(), AccumulationFundActivity.class);
                    if (request.getData().getAccumulcatoin_fund_info().getStatus() == 2) {
                        // Only a rejected record carries error_msg. For example, status 2 opens
                        // the screen with the server's error message, and status 0 opens it
                        // without the extra.
                        intent.putExtra("error_msg", request.getData().getAccumulcatoin_fund_info().getError_message());
                    }
                    request.startActivity(intent);
                    break;
            }
        }
    }
}

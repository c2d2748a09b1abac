/*
 * Routes the two housing-fund certification entries, types 1013 and 1023, to the fund form or to
 * its status feedback. The two entries differ only in their first gate: the plain path requires
 * base authentication, and the 28day path requires personal verification. Both then require work
 * verification. After that, the fund status chooses between a pending tip, the success page or the
 * fund form.
 */
package com.galvovo.mcc.common.router.command.cc;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.galvovo.mcc.certification_center.accumulationfund.AccumulationFundActivity;
import com.galvovo.mcc.common.router.command.BaseCCCommand;
import com.galvovo.mcc.common.router.entity.cc.AccumulcationFundCommandEntity;

public class AccumulationFundCommand extends BaseCCCommand<AccumulcationFundCommandEntity> {

    static {
        // 注册类型和类
        register(AccumulationFundCommand.class, AccumulcationFundCommandEntity.class, new int[]{
                1013, 1023 });
        // 注册字符路径名和类
        register(AccumulationFundCommand.class, AccumulcationFundCommandEntity.class, new String[]{
                "/certifice/accumulationfund/verify", "/certifice/accumulationfund/28day/verify"});
    }

    @NonNull
    @Override
    protected String typeConvertPath() {
        String path = "";
        // Types other than 1013 and 1023 leave the path empty, which matches no case in start.
        switch (getType()) {
            case 1013:
                path = "/certifice/accumulationfund/verify";
                break;
            case 1023:
                path = "/certifice/accumulationfund/28day/verify";
                break;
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

        }
    }

    private void gotoAccumlationFund() {
        if (isShowVerifiedWorkTip()) {
            // Example: on the 28day path with real_verify_status 1, work status 1 and fund status
            // 2, this opens the fund form with the error message passed as error_msg.
            switch (request.getData().getAccumulcatoin_fund_info().getStatus()) {
                case 1://待认证
                    showTip("当前处于待认证状态，请耐心等待");
                    break;
                case 3: //已认证
                    gotoCertificationSuccess("公积金认证", "您的公积金已认证成功");
                    break;
                case 0: //未认证
                case 2: //认证失败
                default:
                    Intent intent = new Intent(request.getActivity(), AccumulationFundActivity.class);
                    // Only a failed attempt carries its error message; status 0 and unknown values
                    // open the form without one.
                    if (request.getData().getAccumulcatoin_fund_info().getStatus() == 2) {
                        intent.putExtra("error_msg", request.getData().getAccumulcatoin_fund_info().getError_message());
                    }
                    request.startActivity(intent);
                    break;
            }
        }
    }


}

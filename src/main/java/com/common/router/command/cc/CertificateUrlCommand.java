/*
 * Opens the entity's URL in a web view for three verify items (phone operator, salary and social)
 * once the personal-verification guard passes. Types 1005, 1012 and 1014 map onto the three
 * registered paths; any other type gives an empty path, and nothing happens.
 */
package com.common.router.command.cc;

import android.support.annotation.NonNull;

import com.common.router.command.BaseCCCommand;
import com.common.router.entity.cc.CertificationUrlCommandEntity;

public class CertificateUrlCommand extends BaseCCCommand<CertificationUrlCommandEntity> {
    static {
        register(CertificateUrlCommand.class, CertificationUrlCommandEntity.class, 1005, 1012, 1014);
        register(CertificateUrlCommand.class, CertificationUrlCommandEntity.class, "/certifice/phone/operator/verify", "/certifice/salary", "/certifice/social/verify");
    }

    @Override
    @NonNull
    protected String typeConvertPath() {
        String path;

        switch (getType()) {
            case 1005:
                path = "/certifice/phone/operator/verify";
                break;
            case 1012:
                path = "/certifice/salary";
                break;
            case 1014:
                path = "/certifice/social/verify";
                break;
            default:
                path = "";
        }

        return path;
    }

    @Override
    public void start() {
        // Unlike BindBankCommand, no further status is read here, and every registered path goes
        // to the same URL.
        if (!isShowVerifiedTip()) return;

        switch (path()) {
            case "/certifice/phone/operator/verify":
            case "/certifice/salary":
            case "/certifice/social/verify":
                gotoWebView(request.getData().getUrl());
                break;
            default:
                break;
        }
    }
}

/*
 * Opens the certification centre screen for type 3 or its path, and passes the entity's verify
 * type as the certification_auth_type extra. It extends Command directly instead of BaseCCCommand,
 * so no verification guard runs before the screen opens.
 */
package com.common.router.command.cc;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.common.router.Command;
import com.common.router.entity.cc.CertificatCenterCommandEntity;
import com.module.cc.CcActivity;

/**
 * 认证中心，不需要加基础认证项逻辑
 */
public class CertificateCenterCommand extends Command<CertificatCenterCommandEntity> {
    static {
        register(CertificateCenterCommand.class, CertificatCenterCommandEntity.class, 3);
        register(CertificateCenterCommand.class, CertificatCenterCommandEntity.class, "/certifice/auth_center");
    }

    @Override
    @NonNull
    protected String typeConvertPath() {
        // The same path is returned for every type, since type 3 is the only type registered here.
        return "/certifice/auth_center";
    }

    @Override
    public void start() {
        gotoCertificationCenter();
    }

    private void gotoCertificationCenter() {
        Intent intent = new Intent(request.getActivity(), CcActivity.class);
        intent.putExtra("certification_auth_type", request.getData().getVerify_type());
        request.startActivity(intent);
    }
}

/*
 * Opens the certification center screen for type 3 or path /certifice/auth_center, passing the
 * data's verify_type as the certification_auth_type extra.
 */
package com.galvovo.mcc.common.router.command.cc;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.galvovo.mcc.certification_center.CertificationCenterActivity;
import com.galvovo.mcc.common.router.Command;
import com.galvovo.mcc.common.router.entity.cc.CertificatCenterCommandEntity;

/**
 * Extends Command rather than BaseCCCommand, so no verification guard runs before the screen
 * opens.
 */
public class CertificateCenterCommand extends Command<CertificatCenterCommandEntity> {

    static {
        // 注册类型和类
        register(CertificateCenterCommand.class, CertificatCenterCommandEntity.class, new int[]{
                3});
        // 注册字符路经名和类
        register(CertificateCenterCommand.class, CertificatCenterCommandEntity.class, new String[]{
                "/certifice/auth_center"});
    }

    @NonNull
    @Override
    protected String typeConvertPath() {
        // There is a single type and a single path, so the conversion returns a constant.
        return "/certifice/auth_center";
    }

    @Override
    public void start() {
        gotoCertificationCenter();
    }

    private void gotoCertificationCenter() {
        Intent intent = new Intent(request.getActivity(), CertificationCenterActivity.class);
        intent.putExtra("certification_auth_type", request.getData().getVerify_type());
        request.startActivity(intent);
    }
}

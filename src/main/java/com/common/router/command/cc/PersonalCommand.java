package com.common.router.command.cc;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.common.router.Command;
import com.common.router.entity.cc.PersonalCommandEntity;
import com.framework.utils.StringUtil;
import com.module.cc.person_info.PersonalDetailActivity;
import com.module.openplatform.personal.OpenApiPersonalDetailActivity;

/**
 * 个人信息. A command with the partner's parameters (extParams) opens the open-platform screen,
 * which reads them under extParamsKey.
 */
public class PersonalCommand extends Command<PersonalCommandEntity> {

    public static final String extParamsKey = "extParams";

    static {
        register(PersonalCommand.class, PersonalCommandEntity.class, 1001);
    }

    @Override
    @NonNull
    protected String typeConvertPath() {
        return "";
    }

    @Override
    public void start() {
        String extParams = request.getData().getExtParams();
        Intent intent;
        if (StringUtil.isBlank(extParams)) {
            intent = new Intent(request.getActivity(), PersonalDetailActivity.class);
        } else {
            intent = new Intent(request.getActivity(), OpenApiPersonalDetailActivity.class);
            intent.putExtra(extParamsKey, extParams);
        }
        request.startActivity(intent);
    }
}

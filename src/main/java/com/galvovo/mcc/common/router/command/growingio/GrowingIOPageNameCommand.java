/*
 * Names the current page for GrowingIO, for type 7005 or path "/growingio/page_name". start passes
 * the request's page and the entity's page name straight to GrowingIOWrapper.setPageName, with no
 * checks in this class.
 */
package com.galvovo.mcc.common.router.command.growingio;

import android.support.annotation.NonNull;

import com.galvovo.mcc.common.GrowingIOWrapper;
import com.galvovo.mcc.common.router.Command;
import com.galvovo.mcc.common.router.entity.growingio.GrowingIOPageNameEntity;

/**
 * Description : GrowingIO 页面命名业务处理
 */
public class GrowingIOPageNameCommand extends Command<GrowingIOPageNameEntity> {
    static {
        register(GrowingIOPageNameCommand.class, GrowingIOPageNameEntity.class, new int[]{
                7005
        });
        register(GrowingIOPageNameCommand.class, GrowingIOPageNameEntity.class, new String[]{
                "/growingio/page_name"
        });
    }

    @Override
    protected @NonNull String typeConvertPath() {
        return "/growingio/page_name";
    }

    @Override
    public void start() {
        GrowingIOWrapper.setPageName(request.getPage(), request.getData().getPageName());
    }
}

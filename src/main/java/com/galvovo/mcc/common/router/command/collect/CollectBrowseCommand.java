/*
 * Opens the collect-and-browse-history screen when this command is dispatched by type 4021 or by
 * the path "/user/collectbrowserecord". The static block registers both keys when the class loads,
 * and start forwards the entity's tag to the new activity.
 */
package com.galvovo.mcc.common.router.command.collect;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.galvovo.mcc.common.router.Command;
import com.galvovo.mcc.common.router.entity.CollctBrowseCommandEntity;
import com.evneren.mall.collectbrowse.CollectAndBrowseActivity;

/**
 * Description : 跳转收藏与浏览记录页面
 */

public class CollectBrowseCommand extends Command<CollctBrowseCommandEntity> {
    static {
        register(CollectBrowseCommand.class, CollctBrowseCommandEntity.class, new int[]{
                4021
        });
        register(CollectBrowseCommand.class, CollctBrowseCommandEntity.class, new String[]{
                "/user/collectbrowserecord"
        });
    }

    @Override
    protected @NonNull String typeConvertPath() {
        return "/user/collectbrowserecord";
    }

    @Override
    public void start() {
        Intent intent = new Intent(request.getActivity(), CollectAndBrowseActivity.class);
        // The extra key keeps its spelling "collct_browse_tag", and extras are looked up by exact
        // key, so the receiving side needs this same string.
        intent.putExtra("collct_browse_tag", request.getData().getTag());
        request.startActivity(intent);
    }

}

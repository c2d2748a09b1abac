/*
 * Forwards a router request to BaiRongRepository.sendInfoToBr, passing the request's activity and
 * the integer type carried in its entity, after logging that type.
 */
package com.common.router.command.normal;

import android.support.annotation.NonNull;

import com.common.repository.data.BaiRongRepository;
import com.common.router.Command;
import com.common.router.entity.BaiRongCommandEntity;
import com.socks.library.KLog;

public class BaiRongCommand extends Command<BaiRongCommandEntity> {
    static {
        // Registered once under numeric code 22 and once under the path string, which is the same
        // path typeConvertPath returns.
        Command.register(BaiRongCommand.class, BaiRongCommandEntity.class, new int[]{22});
        Command.register(BaiRongCommand.class, BaiRongCommandEntity.class, new String[]{"/data/bairong"});
    }

    @NonNull
    @Override
    protected String typeConvertPath() {
        return "/data/bairong";
    }

    @Override
    public void start() {

        int type = request.getData().getBaiRongType();
        KLog.i("operation log upload type:" + type);
        BaiRongRepository.sendInfoToBr(request.getActivity(), type);
    }
}

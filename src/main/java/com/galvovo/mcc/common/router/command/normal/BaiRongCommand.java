/*
 * Sends information through BaiRongRepository when dispatched by type 22 or path "/data/bairong".
 * start reads the integer type carried in the entity, logs it, and passes it with the requesting
 * activity to BaiRongRepository.sendInfoToBr.
 */
package com.galvovo.mcc.common.router.command.normal;

import android.support.annotation.NonNull;

import com.galvovo.mcc.common.router.Command;
import com.galvovo.mcc.common.router.entity.BaiRongCommandEntity;
import com.galvovo.mcc.repository.data.BaiRongRepository;
import com.socks.library.KLog;

public class BaiRongCommand extends Command<BaiRongCommandEntity> {

    static {
        register(BaiRongCommand.class, BaiRongCommandEntity.class, new int[]{
                22
        });
        register(BaiRongCommand.class, BaiRongCommandEntity.class, new String[]{
                "/data/bairong"
        });
    }

    @Override
    protected @NonNull String typeConvertPath() {
        return "/data/bairong";
    }

    @Override
    public void start() {
        int type = request.getData().getBaiRongType();
        // The log labels the value as an operation-log upload type, and it is the same integer
        // passed on below.
        KLog.i("operation log upload type:"+type);
        BaiRongRepository.sendInfoToBr(request.getActivity(), type);
    }
}

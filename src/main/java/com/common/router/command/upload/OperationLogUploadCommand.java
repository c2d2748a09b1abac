/*
 * Handles type 20 or path "/data/operation_log" by reading the operation-log type from the request
 * data, logging it, and passing it with the current activity to
 * UploadLocationService.uploadOperationLog.
 */
package com.common.router.command.upload;

import android.support.annotation.NonNull;

import com.common.router.Command;
import com.common.router.entity.OperationLogUploadCommandEntity;
import com.common.upload.UploadLocationService;
import com.socks.library.KLog;

public class OperationLogUploadCommand extends Command<OperationLogUploadCommandEntity> {

    static {
        register(OperationLogUploadCommand.class, OperationLogUploadCommandEntity.class, new int[]{20});
        register(OperationLogUploadCommand.class, OperationLogUploadCommandEntity.class, new String[]{"/data/operation_log"});
    }

    @Override
    @NonNull
    protected String typeConvertPath() {
        return "/data/operation_log";
    }

    @Override
    public void start() {
        // The type is forwarded unchanged; no range check is made here.
        int type = request.getData().getOperationLogType();
        KLog.i("operation log upload type:" + type);
        UploadLocationService.uploadOperationLog(request.getActivity(), type);
    }
}

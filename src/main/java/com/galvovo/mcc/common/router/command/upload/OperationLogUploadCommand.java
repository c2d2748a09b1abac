/*
 * Logs the requested operation-log type and hands it, together with the current activity, to
 * UploadLocationService for upload. The static block runs when the class is initialized and binds
 * numeric type 20 and the path to this command.
 */
package com.galvovo.mcc.common.router.command.upload;

import android.support.annotation.NonNull;

import com.galvovo.mcc.common.router.Command;
import com.galvovo.mcc.common.router.entity.OperationLogUploadCommandEntity;
import com.galvovo.mcc.common.upload.UploadLocationService;
import com.socks.library.KLog;

/**
 * 操作日志上传命令
 * <p>
 */

public class OperationLogUploadCommand extends Command<OperationLogUploadCommandEntity> {

    static {
        register(OperationLogUploadCommand.class, OperationLogUploadCommandEntity.class, 20);
        register(OperationLogUploadCommand.class, OperationLogUploadCommandEntity.class, "/data/operation_log");
    }

    @NonNull
    @Override
    protected String typeConvertPath() {
        return "/data/operation_log";
    }

    @Override
    public void start() {
        int type = request.getData().getOperationLogType();
        KLog.i("operation log upload type:"+type);
        // The type is passed on as is, so zero or unexpected values are left to the upload service
        // to handle.
        UploadLocationService.uploadOperationLog(request.getActivity(), type);
    }
}

/*
 * Command payload carrying one integer, operationLogType; an unset value reads as 0, the Java
 * default for int.
 */
package com.common.router.entity;

import com.common.router.CommandEntity;

public class OperationLogUploadCommandEntity extends CommandEntity {

    private int operationLogType;

    public int getOperationLogType() {
        return operationLogType;
    }

    public void setOperationLogType(int operationLogType) {
        this.operationLogType = operationLogType;
    }
}

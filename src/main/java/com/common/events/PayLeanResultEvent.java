package com.common.events;

/**
 * Result of a loan payment that failed (type 3), with the server's error code and message.
 */
public class PayLeanResultEvent extends RefreshUIEvent {

    private final int errCode;
    private final String errMessage;

    public PayLeanResultEvent(int type, int errCode, String errMessage, String action, String message) {
        super(type, action, message);
        this.errCode = errCode;
        this.errMessage = errMessage;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMessage() {
        return errMessage;
    }
}

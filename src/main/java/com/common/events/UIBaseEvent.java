package com.common.events;

/**
 * Base of the UI events posted on the EventBus. A plain UIBaseEvent carries an action name and a
 * message (e.g. "PAY_RESULT_REPAY_FAILED" with the error text).
 */
public class UIBaseEvent {

    private String action;
    private String message;

    public UIBaseEvent() {
    }

    public UIBaseEvent(String action, String message) {
        this.action = action;
        this.message = message;
    }

    public String getAction() {
        return action;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

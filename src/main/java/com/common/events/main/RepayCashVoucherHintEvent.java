package com.common.events.main;

/**
 * For the repay page's cash voucher hint: type 1 shows the dialog, 2 resets its shown state.
 */
public class RepayCashVoucherHintEvent {

    private final int type;

    public RepayCashVoucherHintEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

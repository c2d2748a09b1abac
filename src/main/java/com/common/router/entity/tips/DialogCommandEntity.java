package com.common.router.entity.tips;

import com.common.router.CommandEntity;

public class DialogCommandEntity extends CommandEntity {
    private DialogBean dialog;
    private PushDialogBean push;

    public DialogBean getDialog() {
        return dialog;
    }

    public void setDialog(DialogBean dialog) {
        this.dialog = dialog;
    }

    public PushDialogBean getPush() {
        return push;
    }

    public void setPush(PushDialogBean push) {
        this.push = push;
    }
}

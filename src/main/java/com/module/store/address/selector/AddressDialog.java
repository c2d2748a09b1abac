/*
 * Wraps an AddressSelector's view in a Dialog that sits at the bottom of the screen at full width.
 * The selector is built in the constructor, and its own constructor already requests the top-level
 * areas, so loading starts before show. The listener setters pass straight through to the
 * selector. The close button calls OnDialogCloseListener when one is set, and otherwise dismisses
 * the dialog itself.
 */
package com.module.store.address.selector;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.framework.page.Page;
import com.main.app.R;

/**
 * Bottom dialog holding an AddressSelector, with a close button.
 */
public class AddressDialog {

    private final Dialog dialog;
    private final AddressSelector selector;
    private OnDialogCloseListener onDialogCloseListener;

    public AddressDialog(Context context, Page page) {
        // Inflated with no parent because the view is handed to the dialog below.
        View root = LayoutInflater.from(context).inflate(R.layout.mod_address_dialog, null);
        selector = new AddressSelector(context, page);
        ((ViewGroup) root.findViewById(R.id.mod_address_dialog_content)).addView(selector.getView());
        root.findViewById(R.id.mod_address_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a close listener set, this button does not dismiss, so the listener must
                // call dismiss itself.
                if (onDialogCloseListener != null) {
                    onDialogCloseListener.dialogclose();
                } else {
                    dismiss();
                }
            }
        });

        dialog = new Dialog(context, com.data.R.style.AlertDialogStyle);
        dialog.setContentView(root);
        // Touching outside closes the dialog without calling the close listener.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // MATCH_PARENT stretches the dialog window across the full screen width.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        selector.setOnAddressSelectedListener(listener);
    }

    public void setSelectorAreaPositionListener(AddressSelector.onSelectorAreaPositionListener listener) {
        selector.setSelectorAreaPositionListener(listener);
    }

    public void setOnDialogCloseListener(OnDialogCloseListener onDialogCloseListener) {
        this.onDialogCloseListener = onDialogCloseListener;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        // The isShowing check makes repeated dismiss calls harmless.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface OnDialogCloseListener {
        void dialogclose();
    }
}

/*
 * Bottom sheet dialog listing the banks a card can be bound with. Builder takes the page, the bank
 * list and the tips; create inflates the layout, fills the tips and the list, wires the close
 * button, and docks the window full width at the bottom. The ListView is kept on the Builder, so
 * the caller reads getBanklist after create to handle row taps.
 */
package com.module.user.bank;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.common.repository.http.entity.cc.bank.BankItem;
import com.framework.page.Page;
import com.main.app.R;
import com.module.user.bank.password.BankListAdapter;

import java.util.List;

/**
 * Bottom sheet listing the banks a card can be bound with, with the server's tips above the
 * list. The caller listens on getBanklist() for the chosen row.
 */
public class BankListDialog extends Dialog {

    public BankListDialog(Context context) {
        super(context, com.data.R.style.ActionSheetDialogStyle);
    }

    /**
     * banklist is null until create runs, and each create call replaces it with the new dialog's
     * list.
     */
    public static class Builder {
        private final Page page;
        private final List<BankItem> list;
        private final String tips;
        private ListView banklist;

        public Builder(Page page, List<BankItem> list, String tips) {
            this.page = page;
            this.list = list;
            this.tips = tips;
        }

        public ListView getBanklist() {
            return banklist;
        }

        public Dialog create() {
            final BankListDialog dialog = new BankListDialog(page.context());
            View root = LayoutInflater.from(page.context()).inflate(R.layout.mod_bank_list_dialog, null);
            TextView tipsText = (TextView) root.findViewById(R.id.mod_bank_list_tips_tv);
            tipsText.setText(tips);
            // Null or empty tips hide the tips text.
            tipsText.setVisibility(TextUtils.isEmpty(tips) ? View.GONE : View.VISIBLE);
            root.findViewById(R.id.mod_bank_list_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            banklist = (ListView) root.findViewById(R.id.mod_bank_list_lv);
            // The adapter is attached before refresh(list) fills it.
            BankListAdapter adapter = new BankListAdapter(page);
            banklist.setAdapter(adapter);
            adapter.refresh(list);

            dialog.setContentView(root);
            // A tap outside the sheet dismisses it, as does the close button.
            dialog.setCanceledOnTouchOutside(true);
            // The window is set up after setContentView: gravity BOTTOM docks the sheet and a
            // MATCH_PARENT width makes it span the screen.
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            return dialog;
        }
    }
}

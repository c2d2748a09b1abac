/*
 * Keeps the chosen loan purpose for the confirm page. setData stores the offered list and the
 * server's purpose id and shows a default, and tapping the row opens DialogManager's purpose list
 * with the current id. Both paths end in setPurpose, which updates purposeId, the text and the
 * listener. The listener must be set before setData, or the default choice is shown but never
 * reported.
 */
package com.module.money.lend.confirm;

import android.view.View;
import android.widget.TextView;

import com.common.dialog.DialogManager;
import com.common.repository.http.entity.loan.ConfirmLoanBean;
import com.framework.page.Page;
import com.main.app.R;

import java.util.List;

/**
 * Loan purpose row of the confirm page (view mod_lend_purpose_tv in the page): shows the chosen
 * purpose and opens the purpose picker on a tap. The listener hears the default (isDefault true)
 * and every pick.
 */
public class LendPurposeViewHolder {

    private final Page page;
    private final TextView purposeText;
    private List<ConfirmLoanBean.PurposeBean> purposeList;
    private String purposeId;
    private SelectPurposeLisenter selectPurposeLisenter;

    public LendPurposeViewHolder(Page page) {
        this.page = page;
        // The row is looked up in the page's activity. If it is absent, the holder still tracks
        // ids and notifies the listener, but without a text view or click.
        purposeText = (TextView) page.activity().findViewById(R.id.mod_lend_purpose_tv);
        if (purposeText != null) {
            purposeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPicker();
                }
            });
        }
    }

    public void setSelectPurposeLisenter(SelectPurposeLisenter selectPurposeLisenter) {
        this.selectPurposeLisenter = selectPurposeLisenter;
    }

    public void showPicker() {
        // The current purposeId is passed along with the list; the pick comes back through
        // setPurpose, the same path the default takes.
        DialogManager.showLoanPurposeListDialog(page.context(), "请选择借款用途", "", purposeList, purposeId, new SelectPurposeLisenter() {
            @Override
            public void selectPurpose(String curpuroseId, String purose, boolean isDefault) {
                setPurpose(curpuroseId, purose, isDefault);
            }
        });
    }

    /**
     * Shows the bean's purpose, or the first offered one when the bean's is not in the list.
     */
    public void setData(ConfirmLoanBean bean) {
        purposeList = bean.getPurpose_list();
        purposeId = bean.getPurposeId();
        // With no list, purposeId still takes the bean's id, but nothing is shown or reported.
        if (purposeList == null || purposeList.isEmpty()) return;
        ConfirmLoanBean.PurposeBean chosen = purposeList.get(0);
        // The loop runs to the end, so if two entries share the bean's id the later one wins. With
        // no match the first entry stays, e.g. ids [3, 5] and bean id 7 keep entry 3.
        for (ConfirmLoanBean.PurposeBean purposeBean : purposeList) {
            if (purposeBean.getPurposeId() != null && purposeBean.getPurposeId().equals(bean.getPurposeId())) {
                chosen = purposeBean;
            }
        }
        setPurpose(chosen.getPurposeId(), chosen.getName(), true);
    }

    private void setPurpose(String curpuroseId, String purose, boolean isDefault) {
        purposeId = curpuroseId;
        if (purposeText != null) {
            purposeText.setText(purose);
        }
        if (selectPurposeLisenter != null) {
            selectPurposeLisenter.selectPurpose(curpuroseId, purose, isDefault);
        }
    }

    public interface SelectPurposeLisenter {
        void selectPurpose(String curpuroseId, String purose, boolean isDefault);
    }
}

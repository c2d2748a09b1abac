/*
 * Binds each settings item into one shared row layout that shows either a titled row or a blank
 * gap, chosen by whether the item's style has a non-blank title. A tap on a titled row passes the
 * item's operate data to operate. That may route a jump command, show a toast and open a dialog
 * whose confirm button routes its own jump.
 */
package com.module.user.setting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.page.EasyAdapter;
import com.base.page.EasyViewHolder;
import com.common.dialog.DialogManager;
import com.common.repository.http.entity.base.OperateBean;
import com.common.repository.http.entity.base.OperateDialogBean;
import com.common.repository.http.entity.user.MoreNewItemBean;
import com.common.router.CommandRouter;
import com.framework.page.Page;
import com.framework.utils.StringUtil;
import com.main.app.R;

/**
 * Rows of the settings list from getMySetting: a row with a title (and optional subtitle) for
 * items that have a title, a blank gap for the others. A tap routes the item's jump, shows its
 * toast and opens its dialog, as the "My" tab rows do.
 */
public class SettingAdapter extends EasyAdapter<MoreNewItemBean> {

    /**
     * Values returned by getItemViewType. createViewHolder builds the same SettingHolder for both,
     * and setData switches which part is visible.
     */
    private static final int VIEW_TYPE_ROW = 0;
    private static final int VIEW_TYPE_GAP = 1;

    public SettingAdapter(Page page) {
        super(page);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        MoreNewItemBean item = getItem(position);
        // Must match the test in setData. A null style, or a title that StringUtil.isBlank
        // rejects, gives the gap type.
        boolean hasTitle = item.getStyle() != null && !StringUtil.isBlank(item.getStyle().getTitle());
        return hasTitle ? VIEW_TYPE_ROW : VIEW_TYPE_GAP;
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<MoreNewItemBean> createViewHolder(ViewGroup parent, int position) {
        return new SettingHolder(parent);
    }

    class SettingHolder extends EasyViewHolder.AdapterViewHolder<MoreNewItemBean> {
        private View rowLayout;
        private View gapView;
        private TextView titleText;
        private TextView subTitleText;

        SettingHolder(ViewGroup parent) {
            super(SettingAdapter.this, parent, R.layout.mod_setting_item);
        }

        @Override
        protected void initView() {
            super.initView();
            rowLayout = $(R.id.mod_setting_item_row_ll);
            gapView = $(R.id.mod_setting_item_gap_v);
            titleText = $(R.id.mod_setting_item_title_tv);
            subTitleText = $(R.id.mod_setting_item_subtitle_tv);
        }

        @Override
        protected void initLisenter() {
            super.initLisenter();
            // Reads data at tap time instead of capturing an item, so a reused holder acts on the
            // item it shows now. Items without operate data do nothing.
            rowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data != null && data.getOperate() != null) {
                        operate(data.getOperate());
                    }
                }
            });
        }

        @Override
        public void setData(MoreNewItemBean item) {
            super.setData(item);
            boolean hasTitle = item.getStyle() != null && !StringUtil.isBlank(item.getStyle().getTitle());
            // Both visibilities are set on every bind because holders are reused; setting only one
            // would leave the previous item's state showing.
            rowLayout.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
            gapView.setVisibility(hasTitle ? View.GONE : View.VISIBLE);
            if (hasTitle) {
                titleText.setText(StringUtil.getHtml(item.getStyle().getTitle()));
                String subTitle = item.getStyle().getSub_title();
                // Empty text for a blank subtitle keeps a reused row from showing the previous
                // item's subtitle.
                subTitleText.setText(StringUtil.isBlank(subTitle) ? "" : StringUtil.getHtml(subTitle));
            }
        }
    }

    /**
     * The three actions are independent. An operate with a jump, a toast tip and a dialog routes
     * the jump, shows the toast and opens the dialog, in that order; one with none of them does
     * nothing.
     */
    private void operate(OperateBean operateBean) {
        if (!StringUtil.isBlank(operateBean.getJump())) {
            CommandRouter.convert(operateBean.getJump()).request().setPage(page).router();
        }
        if (!StringUtil.isBlank(operateBean.getToast_tip())) {
            page.showToast(operateBean.getToast_tip());
        }
        final OperateDialogBean dialogBean = operateBean.getDialog();
        if (dialogBean != null) {
            DialogManager.showAuthCenterItemDialog(page.activity(), dialogBean.getTitle(), dialogBean.getContent(),
                    dialogBean.getSurebtn_text(), dialogBean.getCancelbtn_text(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only a confirm listener is given, and it routes the dialog's own
                            // jump, not the operate's. A blank dialog jump leaves confirm with no
                            // routing.
                            if (!StringUtil.isBlank(dialogBean.getJump())) {
                                CommandRouter.convert(dialogBean.getJump()).request().setPage(page).router();
                            }
                        }
                    });
        }
    }
}

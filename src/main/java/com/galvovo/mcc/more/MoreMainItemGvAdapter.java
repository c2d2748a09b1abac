/*
 * Adapts a list of MyServeBean entries into grid cells: createViewHolder makes one GrideViewHolder
 * per cell, and setData shows the bean's icon and title. A click on a cell works through the
 * bean's operate data. It may route to the operate jump, show a toast tip, open a dialog whose
 * confirm button routes to the dialog's own jump, and then send a tracking event with the cell's
 * 1-based position. Each check is separate, so one click can do several of these.
 */
package com.galvovo.mcc.more;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.main.app.R;
import com.common.BuriedPointCount;
import com.base.page.EasyAdapter;
import com.base.page.EasyViewHolder;
import com.common.router.CommandRouter;
import com.common.repository.http.entity.base.OperateDialogBean;
import com.galvovo.mcc.repository.http.entity.user.MyServeBean;
import com.common.dialog.DialogManager;
import com.framework.utils.StringUtil;
import com.framework.page.Page;
import com.lib.image.loader.glide.GlideImageLoader;

public class MoreMainItemGvAdapter extends EasyAdapter<MyServeBean> {
    public MoreMainItemGvAdapter(Page page) {
        super(page);
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<MyServeBean> createViewHolder(ViewGroup items, int viewType) {
        return new GrideViewHolder(items);
    }

    /**
     * The three view fields are filled by the matching binding class; page, data and position come
     * from the base holder.
     */
    class GrideViewHolder extends EasyViewHolder.AdapterViewHolder<MyServeBean> {
        @BindView(R.id.more_main_gride_icon_iv)
        ImageView moreMainGrideIconIv;
        @BindView(R.id.more_main_gride_title_tv)
        TextView moreMainGrideTitleTv;
        @BindView(R.id.more_main_gride_ll)
        LinearLayout moreMainGrideLl;

        public GrideViewHolder(ViewGroup items) {
            super(items, R.layout.more_main_gride_item);
        }

        @Override
        public void setData(MyServeBean data) {
            super.setData(data);
            GlideImageLoader.loadImageView(page, data.getIcon(), moreMainGrideIconIv);
            // The color is set on every bind, so a recycled cell always ends with the same title
            // color.
            moreMainGrideTitleTv.setTextColor(page.context().getResources().getColor(R.color.color_666666));
            moreMainGrideTitleTv.setText(data.getTitle());
        }

        @OnClick(R.id.more_main_gride_ll)
        public void onViewClicked() {
            // Routing needs a non-blank jump; when the jump is blank the toast, dialog and
            // tracking steps still run.
            if (data != null && !StringUtil.isBlank(data.getOperate().getJump())) {
                CommandRouter.convert(data.getOperate().getJump()).request().setPage(page).router();
            }
            if (!StringUtil.isBlank(data.getOperate().getToast_tip())) {
                page.showToast(data.getOperate().getToast_tip());
            }

            // The confirm listener captures this dialogBean, so it routes to the jump that was
            // present when the cell was clicked.
            final OperateDialogBean dialogBean = data.getOperate().getDialog();
            if (dialogBean != null) {
                DialogManager.showAuthCenterItemDialog(page.activity(), dialogBean.getTitle(), dialogBean.getContent(), dialogBean.getSurebtn_text(), dialogBean.getCancelbtn_text(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 不去跳转
                        if(StringUtil.isBlank(dialogBean.getJump())){

                        } else{
                            // Reached only for a non-blank dialog jump; a blank one makes the
                            // confirm click do nothing in this listener.
                            CommandRouter.convert(dialogBean.getJump()).request().setPage(page).router();
                        }

                    }
                });
            }

            // position counts from 0, so the first cell sends "1".
            BuriedPointCount.sendEvent(R.array.bpc_My_icon$,new String[]{String.valueOf(position+1)});
        }
    }
}

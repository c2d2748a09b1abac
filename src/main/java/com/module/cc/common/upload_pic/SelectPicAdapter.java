/*
 * Backs a grid of square picture cells for choosing and uploading images, where each
 * SelectPicBean's type picks the cell's look. Type 0 is a picture with a delete icon, types 1 and
 * 2 are add-photo and take-photo tiles, and types 3 to 5 show an overlay for upload finished, in
 * progress or failed. addItem keeps the last entry at the end of the list. Taps on the cell or its
 * overlay go to the adapter's select event. The delete icon asks for confirmation before the entry
 * is removed.
 */
package com.module.cc.common.upload_pic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.page.EasyAdapter;
import com.base.page.EasyViewHolder;
import com.common.repository.data.SelectPicBean;
import com.data.R;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.component.ui.dailog.AlertDialog;
import com.framework.page.Page;
import com.framework.utils.ConvertUtil;
import com.framework.utils.StringUtil;
import com.framework.utils.ViewUtil;
import com.lib.image.loader.glide.GlideImageLoader;

public class SelectPicAdapter extends EasyAdapter<SelectPicBean> {

    /**
     * Screen width less 20dp on each side. Example: 1080px at density 3 gives 1080 − 2×60 = 960.
     */
    private final int width;

    public SelectPicAdapter(Page page) {
        super(page);

        width = ViewUtil.getScreenWidth(page.context()) - ConvertUtil.dip2px(page.context(), 20) * 2;
    }

    /**
     * Every non-empty list gets the new bean just before its last entry, so a trailing tile stays
     * last. Example: [A, +] becomes [A, B, +], and [+] becomes [B, +]. An empty list simply gets
     * the bean.
     */
    public void addItem(SelectPicBean bean) {
        if (datas.size() == 1) {
            datas.add(0, bean);
        } else if (datas.size() > 1) {
            datas.add(datas.size() - 1, bean);
        } else {
            datas.add(bean);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getType can return, because getItemViewType passes the type
        // straight through. refreshUI handles 0 to 5.
        return 6;
    }

    @Override
    public int getItemViewType(int position) {
        return datas.get(position).getType();
    }

    @Override
    protected SelectPicHolder createViewHolder(ViewGroup parent, int position) {
        SelectPicHolder viewHolder = new SelectPicHolder(parent);

        View convertView = viewHolder.getRoot();

        // Each cell is a square a third of the usable width, for example 320px when the width is
        // 960.
        convertView.setLayoutParams(new AbsListView.LayoutParams(width / 3, width / 3));

        // Inner sizes are fixed once, when the holder is created, using the type of the item at
        // that position.
        initLayoutParamsByType(viewHolder, getItemViewType(position));

        return viewHolder;
    }

    private void initLayoutParamsByType(SelectPicHolder viewHolder, int type) {

        // This local shadows the field and holds the cell size, not the full usable width.
        int width = this.width / 3;

        switch (type) {
            case 0:
            case 3:
            case 4:
            case 5:
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, width);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                viewHolder.iv_pic.setLayoutParams(layoutParams);

                // The progress strip spans the cell width at a third of the cell height.
                // With 960px that gives 320×106.
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(width, width / 3);
                layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
                viewHolder.layout_progress.setLayoutParams(layoutParams1);
                break;
            case 1:
            case 2:
                // Tiles 1 and 2 size their icon at a fifth of the full width, for example 192px
                // inside a 320px cell.
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(this.width / 5, this.width / 5);
                layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                viewHolder.iv_pic.setLayoutParams(layoutParams2);
                break;
        }
    }


    class SelectPicHolder extends EasyViewHolder.AdapterViewHolder<SelectPicBean> {

        @BindView(com.main.app.R.id.cc_up_load_pic_item_delete_iv)
        ImageView iv_delete;

        @BindView(com.main.app.R.id.cc_up_load_pic_item_progress)
        ProgressBar progress;

        @BindView(com.main.app.R.id.cc_up_load_pic_item_pic_iv)
        ImageView iv_pic;

        @BindView(com.main.app.R.id.cc_up_load_pic_item_progress_tv)
        TextView tv_progress;

        @BindView(com.main.app.R.id.cc_up_load_pic_item_complete_tv)
        TextView tv_complete;

        @BindView(com.main.app.R.id.cc_up_load_pic_item_progress_rl)
        RelativeLayout layout_progress;

        public SelectPicHolder(ViewGroup parent) {
            super(SelectPicAdapter.this, parent, com.main.app.R.layout.cc_upload_pic_item);
        }

        @Override
        protected void initLisenter() {
            super.initLisenter();
            // A tap on the overlay sends the same select event as a tap on the cell itself.
            layout_progress.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    // Without bound data, the user sees a toast and no event fires.
                    if (data == null) {
                        page.showToast("数据为空，请重新加载");
                    } else {
                        if (getSelectEvent() != null) {
                            getSelectEvent().selected(data, position);
                        }
                    }
                }
            });

            iv_delete.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    // Passes the holder's position at the time of the click; the removal waits for
                    // confirmation.
                    deleteSelectPic(position);
                }
            });

            root.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    if (data == null) {
                        page.showToast("数据为空，请重新加载");
                    } else {
                        if (getSelectEvent() != null) {
                            getSelectEvent().selected(data, position);
                        }
                    }
                }
            });
        }

        @Override
        public void setData(SelectPicBean selectPicBean) {
            super.setData(selectPicBean);

            refreshUI(selectPicBean);

            // A blank URL loads nothing, so iv_pic keeps the drawable refreshUI set or any earlier
            // image.
            if (!StringUtil.isBlank(selectPicBean.getUrl())) {
                GlideImageLoader.loadImageView(page, selectPicBean.getUrl(), iv_pic);
            }
        }

        private void refreshUI(SelectPicBean selectPicBean) {

            // The overlay sits over the picture in every case except 0, 1 and 2, which only hide
            // it and leave its inner views as they were.
            switch (selectPicBean.getType()) {
                case 0:
                    layout_progress.setVisibility(View.INVISIBLE);
                    iv_delete.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    layout_progress.setVisibility(View.INVISIBLE);
                    iv_pic.setImageResource(com.common.R.drawable.cc_upload_icon_add_photo);
                    // 15dp of padding keeps the add icon smaller than its tile; case 2 does the
                    // same for the camera icon.
                    int padding = ConvertUtil.dip2px(page.context(), 15);
                    iv_pic.setPadding(padding, padding, padding, padding);
                    iv_delete.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    layout_progress.setVisibility(View.INVISIBLE);
                    iv_pic.setImageResource(com.common.R.drawable.cc_upload_icon_take_photo);
                    int padding2 = ConvertUtil.dip2px(page.context(), 15);
                    iv_pic.setPadding(padding2, padding2, padding2, padding2);
                    iv_delete.setVisibility(View.INVISIBLE);
                    break;
                case 3:   //已完成
                    layout_progress.setVisibility(View.VISIBLE);
                    progress.setProgress(100);
                    tv_complete.setVisibility(View.VISIBLE);
                    tv_progress.setVisibility(View.GONE);
                    progress.setVisibility(View.GONE);
                    iv_delete.setVisibility(View.INVISIBLE);
                    break;
                case 4:   //上传中
                    layout_progress.setVisibility(View.VISIBLE);
                    tv_complete.setVisibility(View.GONE);
                    tv_progress.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.VISIBLE);
                    // Uploading and failed cells both draw the bean's stored progress and differ
                    // only in the label and the delete icon.
                    progress.setProgress(selectPicBean.getProgress());
                    tv_progress.setText("上传中");
                    iv_delete.setVisibility(View.INVISIBLE);
                    break;
                case 5:  //上传失败
                    layout_progress.setVisibility(View.VISIBLE);
                    tv_complete.setVisibility(View.GONE);
                    tv_progress.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.VISIBLE);
                    progress.setProgress(selectPicBean.getProgress());
                    tv_progress.setText("上传失败");
                    // Only failed uploads and plain pictures show the delete icon.
                    iv_delete.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }


    /**
     * Shows a confirmation dialog. Only the delete button removes the entry at pos, and the cancel
     * handler does nothing.
     */
    private void deleteSelectPic(final int pos) {
        new AlertDialog(page.context()).builder().setMsg("是否要删除？").setPositiveBold().setPositiveColor(R.color.global_red_color).setPositiveButton("删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is removed by index and the grid is redrawn, so later cells shift down
                // by one.
                datas.remove(pos);
                notifyDataSetChanged();
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();
    }
}

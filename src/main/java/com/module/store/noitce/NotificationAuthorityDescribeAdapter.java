/*
 * List adapter for the permission dialog, with one row per notice entry. Each row loads an icon
 * image with Glide and shows the entry's description rendered from HTML. The dialog adds rows
 * through addData.
 */
package com.module.store.noitce;

import android.text.Html;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.page.EasyAdapter;
import com.base.page.EasyViewHolder;
import com.framework.page.Page;
import com.lib.image.loader.glide.GlideImageLoader;
import com.main.app.R;
import com.module.store.api.respbean.HomePopNoticeInfoResponseBean;

import java.util.List;

public class NotificationAuthorityDescribeAdapter extends EasyAdapter<HomePopNoticeInfoResponseBean> {
    public NotificationAuthorityDescribeAdapter(Page page) {
        super(page);
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<HomePopNoticeInfoResponseBean> createViewHolder(ViewGroup parent, int viewType) {
        return new NotificationAuthorityDescribeHolder(parent);
    }

    /*添加数据
         */
    public void addData(List<HomePopNoticeInfoResponseBean> list){
        // A null or empty list is ignored and nothing is redrawn. Otherwise the items are
        // appended, not swapped in, so passing the same list twice shows every entry twice.
        if(list!=null&&!list.isEmpty()){
            datas.addAll(list);
            notifyDataSetChanged();
        }
    }

    class NotificationAuthorityDescribeHolder extends EasyViewHolder.AdapterViewHolder<HomePopNoticeInfoResponseBean> {

        @BindView(R.id.notification_authority_describe_item_icon_iv)
        ImageView describeItemIconIv;
        @BindView(R.id.notification_authority_describe_item_tv)
        TextView describeItemTv;

        public NotificationAuthorityDescribeHolder(ViewGroup parent) {
            // Passes the outer adapter and the row layout to the base holder, which inflates the
            // row.
            super(NotificationAuthorityDescribeAdapter.this, parent, R.layout.notification_authority_describe_item_layout);
        }

        @Override
        public void setData(HomePopNoticeInfoResponseBean homePopNoticeInfoResponseBean) {
            // The lines below read the inherited data field, so the base setData has to run first.
            super.setData(homePopNoticeInfoResponseBean);
            GlideImageLoader.loadImageView(page,data.getImageUrl(),describeItemIconIv);
            // Html.fromHtml turns markup in the description, such as bold tags, into styled text.
            describeItemTv.setText(Html.fromHtml(data.getDescribe()));
        }
    }
}

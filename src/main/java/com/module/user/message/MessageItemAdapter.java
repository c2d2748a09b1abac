/*
 * Shows a paged list of message rows in four layouts and opens each message's jump target when its
 * row is tapped. getItemViewType returns each bean's item type, and createViewHolder maps 1 to
 * order rows, 2 to activity rows, 3 to "same" rows and any other value to notice rows. addData
 * appends a page and turns the list's pull-to-load-more on only for pages of 15 or more. Every
 * holder hides its divider on the first row and fills text through setTextView; SameViewHolder
 * also keeps a stored list of clicked item ids in SPApi to hide the status icon of rows already
 * opened.
 */
package com.module.user.message;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.page.EasyAdapter;
import com.base.page.EasyViewHolder;
import com.common.repository.http.entity.app.MessageItemResponseBean;
import com.common.repository.share_preference.SPApi;
import com.common.router.CommandRequest;
import com.framework.component.ui.pulltorefresh.PullToRefreshListView;
import com.framework.page.Page;
import com.framework.utils.ConvertUtil;
import com.framework.utils.LogUtil;
import com.framework.utils.StringUtil;
import com.lib.image.loader.glide.GlideImageLoader;
import com.main.app.R;

import java.util.ArrayList;
import java.util.List;

public class MessageItemAdapter extends EasyAdapter<MessageItemResponseBean> {
    /**
     * Position of the first row, on which every holder hides its divider line.
     */
    private final int POSITION_DEFULT = 0;

    public MessageItemAdapter(Page page) {
        super(page);
    }

    @Override
    public int getViewTypeCount() {
        // Android expects every value from getItemViewType to lie between 0 and this count minus
        // one, so item types must stay within 0 to 6.
        return 7;
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's item type is returned unchanged, so rows of the same type share recycled
        // views.
        MessageItemResponseBean itemBean = datas.get(position);
        return itemBean.getItemType();
    }

    /**
     * Example: a page of 20 beans is appended with load-more on; a page of 8 is appended with
     * load-more off; a null or empty page turns load-more off and leaves the data untouched.
     */
    public void addData(PullToRefreshListView mRefreshListView, List<MessageItemResponseBean> data) {
        if (data == null || data.isEmpty()) {
            mRefreshListView.setPullLoadEnable(false);
            return;
        } else if (data.size() < 15) {
            mRefreshListView.setPullLoadEnable(false);
        } else {
            mRefreshListView.setPullLoadEnable(true);
        }
        datas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<MessageItemResponseBean> createViewHolder(ViewGroup parent, int position) {
        EasyViewHolder.AdapterViewHolder holder;
        // Types 1, 2 and 3 pick their own holders; type 0 and every other value fall through to
        // NoticeViewHolder.
        switch (getItemViewType(position)) {
            case 1:
                holder = new OrderViewHolder(parent);
                break;
            case 2:
                holder = new ActivityViewHolder(parent);
                break;
            case 3:
                holder = new SameViewHolder(parent);
                break;
            default:
                holder = new NoticeViewHolder(parent);
        }
        return holder;
    }

    /**
     * Logs the jump string and routes it through CommandRequest on this adapter's page; a blank
     * string does nothing, so rows without a jump stay inert when tapped.
     */
    private void toJump(String jumpString) {
        if (!StringUtil.isBlank(jumpString)) {
            LogUtil.Log("skip", jumpString);
            new CommandRequest<>(jumpString).setPage(page).router();
        }
    }

    /**
     * 为TextView赋值，判断是否为空
     *
     * @param view
     * @param str
     */
    public void setTextView(TextView view, String str) {
        // The text is parsed as HTML, so tags in it are rendered as formatting; blank input sets
        // empty text so a recycled row does not keep its previous value.
        if (!StringUtil.isBlank(str)) {
            view.setText(Html.fromHtml(str));
        } else {
            view.setText("");
        }
    }

    /**
     * 订单信息
     */
    class OrderViewHolder extends EasyViewHolder.AdapterViewHolder<MessageItemResponseBean> {

        @BindView(R.id.ucenter_message_adapter_order_item_ll)
        LinearLayout rootLayout;
        @BindView(R.id.ucenter_message_adapter_order_item_line_view)
        View lineView;
        @BindView(R.id.ucenter_message_adapter_order_item_title_text)
        TextView titleText;
        @BindView(R.id.ucenter_message_adapter_order_item_date_text)
        TextView dateText;
        @BindView(R.id.ucenter_message_adapter_order_item_content_text)
        TextView contentText;

        private OrderViewHolder(ViewGroup parent) {
            // Inflates the order row layout into parent through the base holder.
            super(MessageItemAdapter.this, parent, R.layout.ucenter_message_adapter_order_item);
        }

        @Override
        public void setData(MessageItemResponseBean data) {
            super.setData(data);
            // INVISIBLE rather than GONE keeps the line's space, so the first row lays out like
            // the others.
            if (position == POSITION_DEFULT) {
                lineView.setVisibility(View.INVISIBLE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }
            MessageItemAdapter.this.setTextView(titleText, data.getTitle());
            MessageItemAdapter.this.setTextView(dateText, data.getDate());
            MessageItemAdapter.this.setTextView(contentText, data.getContent());
        }

        @OnClick(R.id.ucenter_message_adapter_order_item_ll)
        public void onViewClicked() {
            MessageItemAdapter.this.toJump(data.getJump());
        }

    }

    /**
     * 活动信息
     */
    class ActivityViewHolder extends EasyViewHolder.AdapterViewHolder<MessageItemResponseBean> {
        @BindView(R.id.ucenter_message_adapter_activity_item_ll)
        LinearLayout rootLayout;
        @BindView(R.id.ucenter_message_adapter_activity_item_line_view)
        View lineView;
        @BindView(R.id.ucenter_message_adapter_activity_item_banner_image)
        ImageView bannerImage;
        @BindView(R.id.ucenter_message_adapter_activity_item_status_image)
        ImageView statusImage;
        @BindView(R.id.ucenter_message_adapter_activity_item_title_text)
        TextView titleText;
        @BindView(R.id.ucenter_message_adapter_activity_item_date_text)
        TextView dateText;

        private ActivityViewHolder(ViewGroup parent) {
            super(MessageItemAdapter.this, parent, R.layout.ucenter_message_adapter_activity_item);
        }

        @Override
        public void setData(MessageItemResponseBean data) {
            super.setData(data);
            if (position == POSITION_DEFULT) {
                lineView.setVisibility(View.INVISIBLE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }
            // The banner and status images both come from URLs or paths on the bean, loaded
            // through Glide with the adapter's page.
            GlideImageLoader.loadImageView(page, data.getImage(), bannerImage);
            GlideImageLoader.loadImageView(page, data.getStatusImage(), statusImage);
            MessageItemAdapter.this.setTextView(titleText, data.getTitle());
            MessageItemAdapter.this.setTextView(dateText, data.getDate());
        }

        @OnClick(R.id.ucenter_message_adapter_activity_item_ll)
        public void onViewClicked() {
            MessageItemAdapter.this.toJump(data.getJump());
        }
    }

    /**
     * 通知类信息
     */
    class NoticeViewHolder extends EasyViewHolder.AdapterViewHolder<MessageItemResponseBean> {
        @BindView(R.id.ucenter_message_adapter_notice_item_ll)
        LinearLayout rootLayout;
        @BindView(R.id.ucenter_message_adapter_notice_item_line_view)
        View lineView;
        @BindView(R.id.ucenter_message_adapter_notice_item_banner_image)
        ImageView bannerImage;
        @BindView(R.id.ucenter_message_adapter_notice_item_title_text)
        TextView titleText;
        @BindView(R.id.ucenter_message_adapter_notice_item_date_text)
        TextView dateText;

        private NoticeViewHolder(ViewGroup parent) {
            super(MessageItemAdapter.this, parent, R.layout.ucenter_message_adapter_notice_item);
        }

        @Override
        public void setData(MessageItemResponseBean data) {
            super.setData(data);
            if (position == POSITION_DEFULT) {
                lineView.setVisibility(View.INVISIBLE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }
            // Notice rows load only a banner image; unlike activity rows they have no status
            // image.
            GlideImageLoader.loadImageView(page, data.getImage(), bannerImage);
            MessageItemAdapter.this.setTextView(titleText, data.getTitle());
            MessageItemAdapter.this.setTextView(dateText, data.getDate());
        }

        @OnClick(R.id.ucenter_message_adapter_notice_item_ll)
        public void onViewClicked() {
            MessageItemAdapter.this.toJump(data.getJump());
        }
    }


    class SameViewHolder extends EasyViewHolder.AdapterViewHolder<MessageItemResponseBean> {
        /**
         * 只有前这么多条记录已读状态
         */
        private final int SIZE_DEFULT = 15;
        @BindView(R.id.ucenter_message_adapter_same_item_ll)
        LinearLayout rootLayout;
        @BindView(R.id.ucenter_message_adapter_same_item_line_view)
        View lineView;
        @BindView(R.id.ucenter_message_adapter_same_item_icon_image)
        ImageView iconImage;
        @BindView(R.id.ucenter_message_adapter_same_item_status_image)
        ImageView statusImage;
        @BindView(R.id.ucenter_message_adapter_same_item_title_text)
        TextView titleText;
        @BindView(R.id.ucenter_message_adapter_same_item_date_text)
        TextView dateText;
        @BindView(R.id.ucenter_message_adapter_same_item_content_text)
        TextView contentText;

        private SameViewHolder(ViewGroup parent) {
            super(MessageItemAdapter.this, parent, R.layout.ucenter_message_adapter_same_item);
        }

        @Override
        public void setData(MessageItemResponseBean data) {
            super.setData(data);
            if (position == POSITION_DEFULT) {
                lineView.setVisibility(View.INVISIBLE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }
            // Only the icon is loaded from the bean; the status image is fixed art whose
            // visibility is set below.
            GlideImageLoader.loadImageView(page, data.getImage(), iconImage);
            /**
             * 已点击过的ID不再显示状态图标
             */
            if (position >= SIZE_DEFULT) {
                statusImage.setVisibility(View.INVISIBLE);
            } else {
                // isInclude reads and parses the stored list on every bind of the first 15 rows.
                statusImage.setVisibility(isInclude() ? View.INVISIBLE : View.VISIBLE);
            }
            MessageItemAdapter.this.setTextView(titleText, data.getTitle());
            MessageItemAdapter.this.setTextView(dateText, data.getDate());
            MessageItemAdapter.this.setTextView(contentText, data.getContent());
        }

        @OnClick(R.id.ucenter_message_adapter_same_item_ll)
        public void onViewClicked() {
            MessageItemAdapter.this.toJump(data.getJump());
            // Hidden at once so the row looks opened without waiting for a rebind.
            statusImage.setVisibility(View.INVISIBLE);
            /**
             * 保存到本地
             */
            if (position < SIZE_DEFULT) {
                addClickId();
                if (MessageItemAdapter.this.getSelectEvent() != null) {
                    // The listener gets the clicked bean and its position only after the id has
                    // been stored.
                    MessageItemAdapter.this.selectEvent.selected(data, position);
                }
            }
        }

        /**
         * 判断是否对应ID保存在
         */
        public boolean isInclude() {
            // Any failure to read or parse the stored ids is logged and gives false, so the status
            // icon stays visible.
            boolean value = false;
            try {
                String item = SPApi.app().getMessageIdList();
                if (!StringUtil.isBlank(item)) {
                    // The stored string is the list that addClickId writes through
                    // ConvertUtil.toJsonString.
                    ArrayList<Integer> list = (ArrayList) ConvertUtil.toList(item, Integer.class);
                    if (list.contains(data.getItemId())) {
                        value = true;
                    }
                }
            } catch (Exception e) {
                LogUtil.Log("messageAdapte", "判断本地缓存是否包含ID，异常" + e.toString());
            }
            return value;
        }

        /**
         * 添加ID到本地
         */
        public void addClickId() {
            try {
                String item = SPApi.app().getMessageIdList();
                // A blank stored value starts a new list holding only this item's id.
                ArrayList<Integer> list = new ArrayList<>();
                if (!StringUtil.isBlank(item)) {
                    list = (ArrayList) ConvertUtil.toList(item, Integer.class);
                    // Duplicates are skipped: with ids 3 and 7 stored, a click on 5 stores 3, 7
                    // and 5, and another click on 7 leaves that list unchanged.
                    if (!list.contains(data.getItemId())) {
                        list.add(data.getItemId());
                    }
                } else {
                    list.add(data.getItemId());
                }
                // The whole list is written back on each click and grows by one for each new id.
                SPApi.app().setMessageIdList(ConvertUtil.toJsonString(list));
            } catch (Exception e) {
                // If this fails nothing is saved, so the icon hidden by the click returns the next
                // time the row is bound.
                LogUtil.Log("messageAdapte", "添加ID到本地异常，异常" + e.toString());
            }
        }
    }
}

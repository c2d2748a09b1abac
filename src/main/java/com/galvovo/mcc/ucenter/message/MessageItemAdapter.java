/*
 * Feeds a paged list of message beans into a pull-to-refresh list, choosing one of five row
 * layouts from each bean's item type. addData appends each fetched batch and turns load-more on or
 * off by its size. Each holder's setData fills its row, and every row click routes the bean's jump
 * string through toJump. SameViewHolder rows also record clicked item ids in shared preferences,
 * and setData reads them back to decide whether to show the status image. Those clicks can also
 * notify the adapter's select event.
 */
package com.galvovo.mcc.ucenter.message;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvovo.mcc.R;
import com.galvovo.mcc.common.base.EasyAdapter;
import com.galvovo.mcc.common.base.EasyViewHolder;
import com.galvovo.mcc.common.router.CommandRequest;
import com.galvovo.mcc.repository.http.entity.app.MessageItemResponseBean;
import com.galvovo.mcc.repository.share_preference.SPApi;
import com.galvovo.sdk.component.ui.pulltorefresh.PullToRefreshListView;
import com.galvovo.utils.ConvertUtil;
import com.galvovo.utils.LogUtil;
import com.galvovo.utils.StringUtil;
import com.welriza.framework.Page;
import com.welriza.lib.image.loader.glide.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MessageItemAdapter extends EasyAdapter<MessageItemResponseBean> {
    private final int POSITION_DEFULT;

    @Override
    public int getViewTypeCount() {
        return 8;
    }

    @Override
    public int getItemViewType(int position) {
        MessageItemResponseBean itemBean = datas.get(position);
        return itemBean.getItemType();
    }


    public MessageItemAdapter(Page page) {
        super(page);
        POSITION_DEFULT = 0;
    }
    /**
     * Appends one fetched page and sets load-more from its size. A batch of 15 or more enables
     * further pulls; a batch of 14 disables them.
     */
    public void addData(PullToRefreshListView mRefreshListView, List<MessageItemResponseBean> data) {
        // Null or empty input only disables load-more and returns without touching datas or
        // refreshing the list.
        if (data == null || data.isEmpty()) {
            mRefreshListView.setPullLoadEnable(false);
            return;
        }
        if (data.size() < 15) {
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
            case 5:
                holder = new NotificationHolder(parent);
                break;
            default:
                holder = new NoticeViewHolder(parent);
                break;
        }
        return holder;
    }

    /**
     * Row with a banner image, title and date; a click opens the bean's jump target.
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
            // The divider is hidden only on the first row. INVISIBLE keeps its space in the
            // layout, unlike GONE.
            if (position == 0) {
                lineView.setVisibility(View.INVISIBLE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }
            GlideImageLoader.loadImageView(page, data.getImage(), bannerImage);
            setTextView(titleText, data.getTitle());
            setTextView(dateText, data.getDate());
        }
        @OnClick(R.id.ucenter_message_adapter_notice_item_ll)
        public void onViewClicked() {
            toJump(data.getJump());
        }
    }
    /**
     * Row with icon, title, date and content, plus a status image whose visibility depends on
     * whether this item's id was stored by an earlier click.
     */
    class SameViewHolder extends EasyViewHolder.AdapterViewHolder<MessageItemResponseBean> {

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
            if (position == 0) {
                lineView.setVisibility(View.INVISIBLE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }
            GlideImageLoader.loadImageView(page, data.getImage(), iconImage);
            // Only positions 0 to 14 can show the status image; from 15 on it stays hidden. This
            // matches onViewClicked, which stores ids only below 15.
            if (position >= 15) {
                statusImage.setVisibility(View.INVISIBLE);
            } else {
                // Hidden when the item's id is already stored, shown otherwise. isInclude returns
                // false on any error, so a failed read shows the image.
                statusImage.setVisibility(isInclude() ? View.INVISIBLE : View.VISIBLE);
            }
            setTextView(titleText, data.getTitle());
            setTextView(dateText, data.getDate());
            setTextView(contentText, data.getContent());
        }
        @OnClick(R.id.ucenter_message_adapter_same_item_ll)
        public void onViewClicked() {
            toJump(data.getJump());
            // Hidden at once so the row changes without waiting for a rebind.
            statusImage.setVisibility(View.INVISIBLE);
            // Stores the id and fires the select event only for positions 0 to 14, the same range
            // in which setData can show the status image.
            if (position < 15) {
                addClickId();
                // The select listener is optional; without one, a click only stores the id.
                if (MessageItemAdapter.this.getSelectEvent() != null) {
                    selectEvent.selected(data, position);
                }
            }
        }
        /**
         * Parses the stored id list, a JSON array string, and checks it for this item's id. A
         * blank string, a parse failure or any other exception gives false.
         */
        public boolean isInclude() {
            try {
                String idList = SPApi.app().getMessageIdList();
                if (!StringUtil.isBlank(idList)) {
                    ArrayList<Integer> list = (ArrayList<Integer>) ConvertUtil.toList(idList, Integer.class);
                    if (list.contains(data.getItemId())) {
                        return true;
                    }
                }
                return false;
            } catch (Exception e) {
                LogUtil.Log("messageAdapte", "判断本地缓存是否包含ID，异常" + e.toString());
                return false;
            }
        }
        /**
         * Adds this item's id to the stored JSON list without duplicates and saves it. For
         * example, stored [3,7] with id 9 becomes [3,7,9], while id 7 leaves [3,7]. Errors are
         * logged and otherwise ignored.
         */
        public void addClickId() {
            try {
                String idList = SPApi.app().getMessageIdList();
                ArrayList<Integer> list = new ArrayList<>();
                if (!StringUtil.isBlank(idList)) {
                    list = (ArrayList<Integer>) ConvertUtil.toList(idList, Integer.class);
                    if (!list.contains(data.getItemId())) {
                        list.add(data.getItemId());
                    }
                } else {
                    list.add(data.getItemId());
                }
                // Written back even when the id was already present, which rewrites identical
                // contents.
                SPApi.app().setMessageIdList(ConvertUtil.toJsonString(list));
            } catch (Exception e) {
                LogUtil.Log("messageAdapte", "添加ID到本地异常，异常" + e.toString());
            }
        }
    }

    /**
     * Text-only row with a divider, title, date and content; a click follows the bean's jump
     * string.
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
            super(MessageItemAdapter.this, parent, R.layout.ucenter_message_adapter_order_item);
        }
        @Override
        public void setData(MessageItemResponseBean data) {
            super.setData(data);
            if (position == 0) {
                lineView.setVisibility(View.INVISIBLE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }
            setTextView(titleText, data.getTitle());
            setTextView(dateText, data.getDate());
            setTextView(contentText, data.getContent());
        }
        @OnClick(R.id.ucenter_message_adapter_order_item_ll)
        public void onViewClicked() {
            toJump(data.getJump());
        }
    }

    /**
     * Row with banner, status image, title and date. Unlike SameViewHolder, its status image is
     * loaded from the bean rather than toggled by stored ids.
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
            if (position == 0) {
                lineView.setVisibility(View.INVISIBLE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }
            GlideImageLoader.loadImageView(page, data.getImage(), bannerImage);
            GlideImageLoader.loadImageView(page, data.getStatusImage(), statusImage);
            setTextView(titleText, data.getTitle());
            setTextView(dateText, data.getDate());
        }
        @OnClick(R.id.ucenter_message_adapter_activity_item_ll)
        public void onViewClicked() {
            toJump(data.getJump());
        }
    }
    /**
     * Text-only row with no divider, so it looks the same at every position.
     */
    class NotificationHolder extends EasyViewHolder.AdapterViewHolder<MessageItemResponseBean> {

        @BindView(R.id.ucenter_message_adapter_notification_item_ll)
        LinearLayout rootLayout;
        @BindView(R.id.ucenter_message_adapter_notification_item_title_text)
        TextView titleText;
        @BindView(R.id.ucenter_message_adapter_notification_item_date_text)
        TextView dateText;
        @BindView(R.id.ucenter_message_adapter_notification_item_content_text)
        TextView contentText;

        private NotificationHolder(ViewGroup parent) {
            super(MessageItemAdapter.this, parent, R.layout.ucenter_message_adapter_notification_item);
        }
        @Override
        public void setData(MessageItemResponseBean data) {
            super.setData(data);
            setTextView(titleText, data.getTitle());
            setTextView(dateText, data.getDate());
            setTextView(contentText, data.getContent());
        }

        @OnClick(R.id.ucenter_message_adapter_notification_item_ll)
        public void onViewClicked() {
            toJump(data.getJump());
        }
    }
    /**
     * Blank jump strings are ignored, so rows without a target do nothing on click. Otherwise the
     * string is logged and passed to the router, with the adapter's page as context.
     */
    private void toJump(String jumpString) {
        if (!StringUtil.isBlank(jumpString)) {
            LogUtil.Log("skip", jumpString);
            new CommandRequest<>(jumpString).setPage(page).router();
        }
    }
    /**
     * Renders the string as HTML so markup in titles or content is styled. A blank string clears
     * the view instead, wiping any text left from a recycled row.
     */
    public void setTextView(TextView view, String str) {
        if (!StringUtil.isBlank(str)) {
            view.setText(Html.fromHtml(str));
        } else {
            view.setText("");
        }
    }
}

/*
 * Shows a pull-to-refresh, paged list of messages of one type and reports a red-dot visibility for
 * that type back to the hosting activity. init must supply the type, the position and the listener
 * before data loads, because requests, id handling and the empty panel all read them. Pull-down
 * clears the adapter and fetches page 1, and pull-up fetches the next page. Each response either
 * goes to the adapter or shows an error or no-data panel. For type 3, an id list kept in SPApi is
 * sent with each request, replaced from the first page's response, and compared with the list size
 * to decide the red dot.
 */
package com.galvovo.mcc.ucenter.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galvovo.framework.http.bean.HttpError;
import com.galvovo.mcc.R;
import com.galvovo.mcc.common.base.BaseFragment;
import com.galvovo.mcc.common.base.EasyAdapter;
import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.HttpCallback;
import com.galvovo.mcc.repository.http.entity.app.MessageItemResponseBean;
import com.galvovo.mcc.repository.http.entity.app.MessageResponseBean;
import com.galvovo.mcc.repository.http.param.app.MessageRequestBean;
import com.galvovo.mcc.repository.share_preference.SPApi;
import com.galvovo.sdk.component.interfaces.NoDoubleClickListener;
import com.galvovo.sdk.component.ui.pulltorefresh.PullToRefreshListView;
import com.galvovo.sdk.component.ui.pulltorefresh.interfaces.OnPullToRefreshEvent;
import com.galvovo.utils.ConvertUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @fun 某一类型的消息列表
 */
public class MessageFragment extends BaseFragment {

    @BindView(R.id.ucenter_message_fragment_refresh)
    PullToRefreshListView mRefreshListView;
    @BindView(R.id.ucenter_message_ll_no_data)
    LinearLayout llNoData;

    /**
     * Created in initView and used by both listeners and the response handler, so initView has to
     * run before any of them.
     */
    private MessageItemAdapter adapter;
    /**
     * Receives this fragment's position with a visibility value from handleClickId.
     */
    private MessageActivity.onHandleRedDotListener onHandleRedDotListener;
    private int position;

    /**
     * The codes connectException uses to pick a panel; they are compared with ==, so each value
     * must stay distinct.
     */
    private int ERROR_NET = 1;
    private int NO_NET = 2;
    private int NO_DATA = 3;

    private final int PAGE_ONE = 1;

    /**
     * The current page, starting at 1. Pull-up raises it before a request and onFailed lowers it
     * again, so a failed request for page 3 leaves it at 2.
     */
    private int page = 1;
    private int type;

    public MessageFragment() {

    }

    /**
     * Stores the values every later step reads; it has no effect on a request already sent.
     */
    public void init(int type, int position, MessageActivity.onHandleRedDotListener onHandleRedDotListener) {
        this.type = type;
        this.position = position;
        this.onHandleRedDotListener = onHandleRedDotListener;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.ucenter_message_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter = new MessageItemAdapter(MessageFragment.this);
        mRefreshListView.setAdapter(adapter);
        mRefreshListView.setPullLoadEnable(false);
        // The header is inflated against the list for its layout params but not attached, because
        // addHeaderView adds it.
        mRefreshListView.addHeaderView(LayoutInflater.from(context()).inflate(R.layout.common_item_interval_layout_10, mRefreshListView, false));
    }

    @Override
    protected void loadData() {
        // The bound view may be null here, so the auto-refresh call is guarded.
        if (mRefreshListView != null)
            mRefreshListView.setIsNeedAutoRefresh(true, true, 500);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mRefreshListView.setOnPullToRefreshListener(new OnPullToRefreshEvent() {
            @Override
            public void onPullUpLoad() {
                page++;
                getData();
            }

            @Override
            public void onPullDownRefresh() {
                // Clearing and resetting to page 1 before fetching means the first-page response
                // replaces the old rows instead of being appended to them.
                adapter.clear();
                page = 1;
                getData();
            }
        });

        adapter.setOnItemSelectEvent(new EasyAdapter.OnItemSelectEvent<MessageItemResponseBean>() {
            @Override
            public void selected(MessageItemResponseBean bean, int pos) {
                // Only type 3 reacts to a selection, by recomputing the red dot from the stored
                // ids.
                if (type == 3)
                    handleClickId();
            }
        });
    }

    private void getData() {
        // Hides any earlier error or empty panel so it does not stay over the new results.
        if (llNoData != null)
            llNoData.setVisibility(View.GONE);
        MessageRequestBean requestBean = new MessageRequestBean();
        requestBean.setPage(page);
        requestBean.setType(type);

        if (type == 3)
            requestBean.setIdList(SPApi.app().getMessageIdList());

        HttpApi.app().getMessageInfo(this, requestBean, new HttpCallback<MessageResponseBean>() {
            @Override
            public void onSuccess(int code, String message, MessageResponseBean data) {
                try {
                    if (mRefreshListView != null)
                        mRefreshListView.onFinishRefresh();
                    // A null body or a null item list is shown as a network error.
                    if (data == null || data.getItem() == null) {
                        connectException(ERROR_NET);
                    } else {
                        // An empty list counts as no data only on page 1; empty later pages still
                        // go to addData.
                        if (page == PAGE_ONE && data.getItem().size() == 0) {
                            connectException(NO_DATA);
                        } else {
                            adapter.addData(mRefreshListView, data.getItem());
                            // Only the first page of type 3 overwrites the stored ids and then
                            // recomputes the dot; later pages keep the stored list.
                            if (page == PAGE_ONE && type == 3) {
                                resetClickId(data.getIdList());
                                handleClickId();
                            }
                        }
                    }
                } catch (Exception e) {
                    connectException(ERROR_NET);
                }
            }

            @Override
            public void onFailed(HttpError error) {
                if (mRefreshListView != null)
                    mRefreshListView.onFinishRefresh();
                // Page 1 is never lowered, so a failed refresh keeps page at 1.
                if (page > 1)
                    page--;
                connectException(NO_NET);
            }
        });
    }

    /**
     * A null list is saved as an empty string; otherwise the list is saved as the text from
     * ConvertUtil.toJsonString. Exceptions are printed and not rethrown.
     */
    public void resetClickId(List<Integer> list) {
        try {
            if (list == null) {
                SPApi.app().setMessageIdList("");
            } else {
                SPApi.app().setMessageIdList(ConvertUtil.toJsonString(list));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void handleClickId() {
        try {
            final String idlist = SPApi.app().getMessageIdList();
            ArrayList<Integer> list = (ArrayList<Integer>) ConvertUtil.toList(idlist, Integer.class);
            int visibility;
            // The dot is hidden when the stored ids number 15 or match the count of loaded items.
            // For example, 10 loaded items and 4 ids make it VISIBLE. A parse failure or a null
            // listener is caught, so nothing is reported.
            if (list.size() == 15 || list.size() == (adapter.getDatas().size())) {
                visibility = View.INVISIBLE;
            } else {
                visibility = View.VISIBLE;
            }
            onHandleRedDotListener.onHandleRedDot(position, visibility);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The parameter type hides the field of the same name; the switch below reads this.type to
     * pick the empty-data tip.
     */
    private void connectException(int type) {
        try {
            llNoData.setVisibility(View.VISIBLE);
            ImageView iv_emotion = (ImageView) llNoData.findViewById(R.id.iv_emotion);
            TextView tv_message = (TextView) llNoData.findViewById(R.id.tv_message);
            TextView btn_confirm = (TextView) llNoData.findViewById(R.id.btn_confirm);
            btn_confirm.setVisibility(View.GONE);

            if (type == ERROR_NET) {
                iv_emotion.setImageResource(R.drawable.common_icon_noconnect);
                tv_message.setText("网络出错,稍后重试!");
            } else if (type == NO_NET) {
                iv_emotion.setImageResource(R.drawable.common_icon_noconnect);
                tv_message.setText("无网络");
            } else if (type == NO_DATA) {
                int resourceId;
                String tips;
                // 按本页的消息类型选择空数据提示
                switch (this.type) {
                    case 2:
                        resourceId = R.drawable.ucenter_message_activity_skip;
                        tips = "暂无活动";
                        break;
                    case 4:
                        resourceId = R.drawable.ucenter_message_notice_skip;
                        tips = "暂无公告";
                        break;
                    case 5:
                        resourceId = R.drawable.ucenter_message_notification_skip;
                        tips = "暂无通知";
                        break;
                    // Any other type, including 3, uses the notice image with the generic tip.
                    default:
                        resourceId = R.drawable.ucenter_message_notice_skip;
                        tips = "暂无记录";
                        break;
                }
                iv_emotion.setImageResource(resourceId);
                tv_message.setText(tips);
            }

            // Tapping the image hides the panel and starts the auto-refresh again, so it acts as a
            // retry. Each call replaces the listener.
            iv_emotion.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    llNoData.setVisibility(View.GONE);
                    if (mRefreshListView != null)
                        mRefreshListView.setIsNeedAutoRefresh(true, true, 500);
                }
            });
        } catch (Exception ex) {

        }
    }

}

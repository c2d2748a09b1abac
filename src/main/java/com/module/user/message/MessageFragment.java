/*
 * Shows one category of messages in a pull-to-refresh list and tells the host screen whether this
 * tab's red dot should be visible. The host calls init to give the category, the tab index and the
 * dot callback, and loadData asks the list view for an automatic refresh. The pull-down callback
 * clears the adapter, resets the page and calls getData. A successful response either appends
 * items or shows an empty or error panel, and a failure shows the no-network panel. For category
 * 3, the ids from the first page are saved to shared preferences and compared with the loaded
 * items to decide the dot.
 */
package com.module.user.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.page.BaseFragment;
import com.base.page.EasyAdapter;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.app.MessageItemResponseBean;
import com.common.repository.http.entity.app.MessageResponseBean;
import com.common.repository.http.param.app.MessageRequestBean;
import com.common.repository.share_preference.SPApi;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.component.ui.pulltorefresh.PullToRefreshListView;
import com.framework.component.ui.pulltorefresh.interfaces.OnPullToRefreshEvent;
import com.framework.http.bean.HttpError;
import com.framework.utils.ConvertUtil;
import com.main.app.R;

import java.util.List;

public class MessageFragment extends BaseFragment {
    @BindView(R.id.ucenter_message_fragment_refresh)
    PullToRefreshListView mRefreshListView;
    @BindView(R.id.ucenter_message_ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.common_no_data_view_error_analyze_tv)
    TextView errorAnalyzeTv;

    /**
     * Message category sent with each request; value 3 also sends and stores id lists and drives
     * the red dot.
     */
    private int type;
    /**
     * Tab index passed back to the listener with each red-dot visibility.
     */
    private int position;
    private MessageActivity.onHandleRedDotListener onHandleRedDotListener;

    /**
     * Codes passed to connectException to pick the panel's icon and text; its parameter is also
     * called type but is separate from the field.
     */
    private int ERROR_NET = 1;
    private int NO_NET = 2;
    private int NO_DATA = 3;
    private MessageItemAdapter adapter;
    private final int PAGE_ONE = 1;
    /**
     * Page counter starting at 1; onPullUpLoad increments it and onFailed decrements it, so a
     * failed page is requested again next time.
     */
    private int page = PAGE_ONE;

    public MessageFragment() {

    }


    /**
     * getData and handleClickId read these fields, so call this before any data loads.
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
        adapter = new MessageItemAdapter(this);
        mRefreshListView.setAdapter(adapter);
        // Pull-up loading starts disabled, so first loads request only page 1.
        mRefreshListView.setPullLoadEnable(false);
        mRefreshListView.addHeaderView(LayoutInflater.from(context()).inflate(R.layout.common_item_interval_layout_10, mRefreshListView, false));
    }


    @Override
    protected void loadData() {
        // The bound view can be null when the layout is not available, so the refresh request is
        // skipped then.
        if (mRefreshListView != null) {
            mRefreshListView.setIsNeedAutoRefresh(true, true, 500);
        }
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
                // Clearing before resetting to page 1 makes refreshed results replace the old
                // items instead of being appended to them.
                adapter.clear();
                page = PAGE_ONE;
                getData();
            }
        });

        adapter.setOnItemSelectEvent(new EasyAdapter.OnItemSelectEvent<MessageItemResponseBean>() {
            @Override
            public void selected(MessageItemResponseBean bean, int pos) {
                // Only category 3 recomputes the dot on a tap; the tapped bean and position are
                // not used.
                if (type == 3) {
                    handleClickId();
                }
            }
        });

    }


    private void getData() {

        MessageRequestBean requestBean = new MessageRequestBean();
        requestBean.setPage(page);
        requestBean.setType(type);
        // Category 3 sends the locally stored id list with every request.
        if (type == 3) {
            requestBean.setIdList(SPApi.app().getMessageIdList());
        }


        HttpApi.app().getMessageInfo(MessageFragment.this, requestBean, new HttpCallback<MessageResponseBean>() {


            @Override
            public void onSuccess(int code, String message, MessageResponseBean data) {

                try {
                    if (mRefreshListView != null) {
                        mRefreshListView.onFinishRefresh();
                    }
                    // A missing body or a missing item list is treated as a network error.
                    if (data == null || data.getItem() == null) {
                        MessageFragment.this.connectException(ERROR_NET);
                    } else {
                        // An empty first page shows the no-data panel; an empty later page still
                        // goes to addData.
                        if (page == 1 && data.getItem().size() == 0) {
                            MessageFragment.this.connectException(NO_DATA);
                        } else {
                            adapter.addData(mRefreshListView, data.getItem());
                            // Only the first page replaces the stored ids, using the server's
                            // list, and then recomputes the dot.
                            if (page == 1 && type == 3) {
                                resetClickId(data.getIdList());
                                handleClickId();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception while handling the response, for example from the adapter,
                    // shows the error panel.
                    MessageFragment.this.connectException(ERROR_NET);
                }

            }

            @Override
            public void onFailed(HttpError error) {
                if (mRefreshListView != null) {
                    mRefreshListView.onFinishRefresh();
                }
                // Undoes the increment from onPullUpLoad so the same page is retried; page 1 never
                // drops below 1.
                if (page > PAGE_ONE) {
                    page--;
                }
                MessageFragment.this.connectException(NO_NET);
            }
        });
    }

    /**
     * 重置点击过的消息id
     */
    public void resetClickId(List<Integer> list) {
        try {
            // A null list clears the stored value; otherwise the ids are saved as JSON text, which
            // handleClickId reads back with ConvertUtil.toList.
            if (list == null) {
                SPApi.app().setMessageIdList("");
            } else {
                SPApi.app().setMessageIdList(ConvertUtil.toJsonString(list));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 处理消息Id的小红点
     */
    public void handleClickId() {
        try {
            String idlist = SPApi.app().getMessageIdList();
            List<Integer> list = ConvertUtil.toList(idlist, Integer.class);
            int visivisibility;
            // The dot is hidden when the stored id count is 15 or equals the number of loaded
            // items. For example, 5 ids with 5 items hides it, while 3 ids with 5 items shows it.
            // A parse error is caught and leaves the dot unchanged.
            if (list.size() == 15 || list.size() == adapter.getDatas().size()) {
                visivisibility = View.INVISIBLE;
            } else {
                visivisibility = View.VISIBLE;
            }
            onHandleRedDotListener.onHandleRedDot(position, visivisibility);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void connectException(int type) {

        try {
            // The panel stays shown until its icon is tapped.
            llNoData.setVisibility(View.VISIBLE);
            ImageView iv_emotion = (ImageView) llNoData.findViewById(R.id.iv_emotion);
            TextView tv_message = (TextView) llNoData.findViewById(R.id.tv_message);
            TextView btn_confirm = (TextView) llNoData.findViewById(R.id.btn_confirm);


            // The confirm button is always hidden; the icon serves as the retry control.
            btn_confirm.setVisibility(View.GONE);

            if (type == ERROR_NET) {
                iv_emotion.setImageResource(com.common.R.drawable.common_icon_noconnect);
                tv_message.setText("网络出错!稍后重试");
                // Both network cases show the error-analysis text, while the no-data case hides
                // it.
                errorAnalyzeTv.setVisibility(View.VISIBLE);
            } else if (type == NO_NET) {
                iv_emotion.setImageResource(com.common.R.drawable.common_icon_noconnect);
                tv_message.setText("无网络信号");
                errorAnalyzeTv.setVisibility(View.VISIBLE);
            } else if (type == NO_DATA) {
                iv_emotion.setImageResource(R.drawable.common_icon_norecord_skin);
                tv_message.setText("暂无记录");
                errorAnalyzeTv.setVisibility(View.GONE);
            }


            // Each call replaces the icon's listener; a tap hides the panel and asks for a fresh
            // automatic refresh.
            iv_emotion.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    llNoData.setVisibility(View.GONE);
                    //重新加载数据
                    if (mRefreshListView != null) {
                        mRefreshListView.setIsNeedAutoRefresh(true, true, 500);
                    }

                }
            });
        } catch (Exception ex) {

        }


    }
}

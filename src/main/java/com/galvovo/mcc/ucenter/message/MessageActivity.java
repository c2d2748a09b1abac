/*
 * Builds the message center screen, which loads a list of message tabs and shows one page per tab.
 * loadData sends the stored id list and the stored timestamp map to the server. A non-empty tab
 * list fills a ViewPager with MessageFragment pages and adds a matching TabLayout tab for each
 * item, in the same order. The pager and tab listeners keep each other in sync. Selecting a tab
 * hides its red dot unless its type is 3, and writes that tab's timestamp into a JSON map in
 * shared preferences, which the next loadData sends back. Pages report red dot visibility through
 * onHandleRedDotListener. A null, empty or failing response shows the llNoData panel, and tapping
 * its image retries.
 */
package com.galvovo.mcc.ucenter.message;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galvovo.framework.http.bean.HttpError;
import com.galvovo.mcc.R;
import com.galvovo.mcc.common.base.BaseSwipeBackActivity;
import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.HttpCallback;
import com.galvovo.mcc.repository.http.entity.app.MessageTabItemResponseBean;
import com.galvovo.mcc.repository.http.entity.app.MessageTabResponseBean;
import com.galvovo.mcc.repository.http.param.app.MessageTabRequestBean;
import com.galvovo.mcc.repository.share_preference.SPApi;
import com.galvovo.mcc.ui.title.ToolBarTitleView;
import com.galvovo.sdk.component.interfaces.NoDoubleClickListener;
import com.galvovo.utils.ConvertUtil;
import com.galvovo.utils.LogUtil;
import com.galvovo.utils.StringUtil;
import com.galvovo.utils.ViewUtil;
import com.evneren.mall.MyApplication;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * @Purpose     消息中心
 */
public class MessageActivity extends BaseSwipeBackActivity {
    @BindView(R.id.ucenter_message_title)
    ToolBarTitleView toolBarTitleView;//标题

    @BindView(R.id.ucenter_message_tablayout)
    TabLayout tabLayout;

    @BindView(R.id.ucenter_message_vp_content)
    ViewPager viewPager;

    @BindView(R.id.ucenter_message_ll_no_data)
    LinearLayout llNoData;

    /**
     * Holds the last tab response. handleTimeStamp looks up its items by tab position, so tab i
     * must stay built from item i.
     */
    private MessageTabResponseBean messageTabResponseBean;
    private MessageFragmentPagerAdapter messageFragmentPagerAdapter;

    /**
     * Codes passed to connectException to choose the image and text of the empty panel.
     */
    private int ERROR_NET = 1;
    private int NO_NET = 2;
    private int NO_DATA = 3;
    /**
     * Index of the tab that initTabLayout marks selected up front.
     */
    private int TAB_INDEX_DEFULT = 0;
    /**
     * When the response has exactly this many items, the tab bar is hidden.
     */
    private int TAB_INDEX_MIN = 1;
    /**
     * Assigned in initListener and handed to every page through the adapter, so it must be set
     * before a tab response arrives, or pages get null.
     */
    private onHandleRedDotListener onHandleRedDotListener;

    @Override
    protected int getContentViewId() {
        return R.layout.ucenter_message_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void initListener() {
        //点击返回
        toolBarTitleView.setLeftClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });

        //ViewPager改变监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A page swipe selects the matching tab, which then runs the tab listener below
                // for the same position.
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //TablayOut改变监听
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every tab has a custom view from initTabLayout, so these lookups find the text
                // and indicator views to mark selected for their selectors.
                tab.getCustomView().findViewById(R.id.common_tab_item_text).setSelected(true);
                tab.getCustomView().findViewById(R.id.common_tab_item_indicator).setSelected(true);
                // Clears the dot first, then saves the timestamp for the tab being opened, then
                // moves the pager to it.
                hideRedDot(tab);
                handleTimeStamp(tab);
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.common_tab_item_text).setSelected(false);
                tab.getCustomView().findViewById(R.id.common_tab_item_indicator).setSelected(false);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Positions are tab indexes. A position with no tab returns null and is ignored.
        onHandleRedDotListener = new onHandleRedDotListener() {
            @Override
            public void onHandleRedDot(int poisition, int visibility) {
                TabLayout.Tab tabAt = tabLayout.getTabAt(poisition);
                if (tabAt != null)
                    tabAt.getCustomView().findViewById(R.id.common_tab_item_redDot).setVisibility(visibility);
            }
        };
    }

    /**
     * 隐藏或显示Tab页面的红点
     */
    public void hideRedDot(TabLayout.Tab tab) {
        // The tag is the item type set in initTabLayout. Type 3 tabs keep their dot, since their
        // page sets it through handleClickId.
        if ((int) tab.getTag() != 3) {
            tab.getCustomView().findViewById(R.id.common_tab_item_redDot).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 保存某个Tab页面的时间戳
     */
    public void handleTimeStamp(TabLayout.Tab tab) {
        // The tab position doubles as the index into the response items, because tabs were added
        // in item order.
        int index = tab.getPosition();
        MessageTabItemResponseBean tabItemResponseBean;
        try {
            // An absent response or an index past the end throws here, and the catch below only
            // logs it.
            tabItemResponseBean = (MessageTabItemResponseBean) messageTabResponseBean.getItem().get(index);

            if (tabItemResponseBean != null) {
                if (!StringUtil.isBlank(tabItemResponseBean.getTimestampKey())) {
                    String timestampStr = SPApi.app().getMessageTimeStamp();
                    Map<String, String> timestampMap;
                    // The stored value is a JSON map from timestampKey to timestamp. A blank value
                    // starts an empty map.
                    if (StringUtil.isBlank(timestampStr)) {
                        timestampMap = new HashMap<>();
                    } else {
                        timestampMap = ConvertUtil.toObject(timestampStr, Map.class);
                    }
                    // Example: stored {"a":"1"} and a tab with key "b" and timestamp "2" gives
                    // {"a":"1","b":"2"}; the same key again overwrites its value.
                    timestampMap.put(tabItemResponseBean.getTimestampKey(), tabItemResponseBean.getTimestampStr());
                    SPApi.app().setMessageTimeStamp(ConvertUtil.toJsonString(timestampMap));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtil.Log("Message", "处理是时间戳异常");
        }
    }

    @Override
    public void loadData() {
        // Both callbacks hide this loading view.
        MyApplication.loadingDefault(this);
        MessageTabRequestBean messageTabRequestBean = new MessageTabRequestBean();
        messageTabRequestBean.setIdList(SPApi.app().getMessageIdList());
        messageTabRequestBean.setTimestampStr(SPApi.app().getMessageTimeStamp());
        HttpApi.app().getMessageTab(this, messageTabRequestBean, new HttpCallback<MessageTabResponseBean>() {
            @Override
            public void onSuccess(int code, String message, MessageTabResponseBean data) {
                ViewUtil.hideLoading();
                try {
                    messageTabResponseBean = data;
                    // A null response or null item list counts as a network error. An empty list
                    // counts as no data.
                    if (messageTabResponseBean != null && messageTabResponseBean.getItem() != null) {
                        if (messageTabResponseBean.getItem().size() > 0) {
                            // Pages are built before tabs. Adding the first tab to the empty
                            // TabLayout selects it, so the tab listener runs for position 0 during
                            // that loop.
                            initViewPagers();
                            initTabLayout();
                        } else {
                            connectException(NO_DATA);
                        }
                    } else {
                        connectException(ERROR_NET);
                    }
                } catch (Exception e) {
                    // Any exception while building the pager or tabs is shown as a network error.
                    LogUtil.Log("message", e.toString());
                    connectException(ERROR_NET);
                }
            }

            @Override
            public void onFailed(HttpError error) {
                connectException(NO_NET);
                ViewUtil.hideLoading();
            }
        });
    }


    /**
     * 初始化ViewPage的方法
     */
    private void initViewPagers() {
        // The adapter reuses the response item list and the shared listener, and creates each page
        // from its item's type and position.
        messageFragmentPagerAdapter = new MessageFragmentPagerAdapter(getSupportFragmentManager(), messageTabResponseBean.getItem(), onHandleRedDotListener);
        viewPager.setAdapter(messageFragmentPagerAdapter);
    }

    /**
     * 初始化TabLayout的方法
     */
    private void initTabLayout() {
        MessageTabItemResponseBean tabItemResponseBean;
        // One tab per item in response order, so tab, page and item indexes match.
        for (int i = 0; i < messageTabResponseBean.getItem().size(); i++) {
            tabItemResponseBean = (MessageTabItemResponseBean) messageTabResponseBean.getItem().get(i);
            TabLayout.Tab tab = tabLayout.newTab();
            // The custom layout provides the text, indicator and red dot views that the listeners
            // look up.
            tab.setCustomView(R.layout.common_tab_item);
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.common_tab_item_text);

            if (i == TAB_INDEX_DEFULT) {
                textView.setSelected(true);
                tab.getCustomView().findViewById(R.id.common_tab_item_indicator).setSelected(true);
            }

            // The dot starts visible when the server asks for it. Selecting the tab may hide it
            // again through hideRedDot.
            if (tabItemResponseBean.isShowRedDot()) {
                tab.getCustomView().findViewById(R.id.common_tab_item_redDot).setVisibility(View.VISIBLE);
            }

            textView.setText(tabItemResponseBean.getTitle());
            // Set before addTab, so hideRedDot can read the type when the first tab is selected
            // during addTab.
            tab.setTag(tabItemResponseBean.getType());
            tabLayout.addTab(tab);
        }

        // Example: 1 item hides the bar; 3 items keep it and reset tab margins.
        if (messageTabResponseBean.getItem().size() == TAB_INDEX_MIN) {
            tabLayout.setVisibility(View.GONE);
        } else {
            // Posted so it runs after the tab views are laid out.
            tabLayout.post(new Runnable() {
                @Override
                public void run() {
                    setIndicator(tabLayout, 0, 0);
                }
            });
        }
    }

    /**
     * @params leftDip 左边距(dp)
     * @params rightDip 右边距(dp)
     * @Description 利用反射给每个TabView设置左、右边距
     */
    private void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Reads the TabLayout's private field "mTabStrip" through reflection. If the field is not
        // found, the error is printed and tab sizes stay as they were.
        Class<?> c = tabs.getClass();
        Field tabStrip;
        try {
            tabStrip = c.getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
            LinearLayout llTab = (LinearLayout) tabStrip.get(tabs);
            // Converts dp to pixels with the system display metrics. For example, 8 dp at density
            // 2.0 gives 16 px, and the 0 passed here gives 0.
            int left = (int) TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources
                            .getSystem().getDisplayMetrics());
            int right = (int) TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources
                            .getSystem().getDisplayMetrics());
            for (int i = 0; i < llTab.getChildCount(); i++) {
                View child = llTab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                // Zero width with weight 1 gives every tab an equal share of the strip width.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                params.leftMargin = left;
                params.rightMargin = right;
                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 网络异常处理
     *
     * @param type
     */
    private void connectException(int type) {
        // Shows the panel with the default background over the content.
        llNoData.setVisibility(View.VISIBLE);
        llNoData.setBackgroundColor(getResources().getColor(R.color.default_background));
        ImageView iv_emotion = (ImageView) llNoData.findViewById(R.id.iv_emotion);
        TextView tv_message = (TextView) llNoData.findViewById(R.id.tv_message);
        TextView btn_confirm = (TextView) llNoData.findViewById(R.id.btn_confirm);
        // The confirm button is hidden, so the image is the only retry control.
        btn_confirm.setVisibility(View.GONE);

        if (type == ERROR_NET) {
            iv_emotion.setImageResource(R.drawable.common_icon_noconnect);
            tv_message.setText("网络出错,稍后重试!");
        } else if (type == NO_NET) {
            iv_emotion.setImageResource(R.drawable.common_icon_noconnect);
            tv_message.setText("无网络");
        } else if (type == NO_DATA) {
            iv_emotion.setImageResource(R.drawable.ucenter_message_notice_skip);
            tv_message.setText("暂无记录");
        }

        // Tapping hides the panel and reruns the whole tab load. Each call replaces the previous
        // listener.
        iv_emotion.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                llNoData.setVisibility(View.GONE);
                loadData();
            }
        });
    }

    /**
     * Callback from pages to the activity: position is the tab index and visibility is a View
     * visibility constant for that tab's red dot.
     */
    public interface onHandleRedDotListener {
        void onHandleRedDot(int position, int visibility);
    }
}

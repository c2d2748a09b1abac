/*
 * Shows the user's messages as tabs over a pager. loadData asks the server for the tab list,
 * sending the stored clicked-id list and timestamp map, then builds one pager page and one tab per
 * item, or shows the empty-state view on failure. Listeners set in initListener keep tab and page
 * selection in step. Selecting a tab hides its red dot, except for type 3 tabs, and writes that
 * tab's timestamp into shared preferences. Fragments report red-dot changes back through
 * onHandleRedDotListener, which looks up the tab by position.
 */
package com.module.user.message;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.page.BaseActivity;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.app.MessageTabItemResponseBean;
import com.common.repository.http.entity.app.MessageTabResponseBean;
import com.common.repository.http.param.app.MessageTabRequestBean;
import com.common.repository.share_preference.SPApi;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.http.bean.HttpError;
import com.framework.utils.ConvertUtil;
import com.framework.utils.LogUtil;
import com.framework.utils.StringUtil;
import com.framework.utils.ViewUtil;
import com.main.app.R;
import com.module.app.MyApplication;
import com.ui.title.ToolBarTitleView;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class MessageActivity extends BaseActivity {

    @BindView(R.id.ucenter_message_title)
    ToolBarTitleView toolBarTitleView;
    @BindView(R.id.ucenter_message_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.ucenter_message_vp_content)
    ViewPager viewPager;
    @BindView(R.id.ucenter_message_ll_no_data)
    LinearLayout llNoData;

    private MessageTabResponseBean messageTabResponseBean;
    private MessageFragmentPagerAdapter messageFragmentPagerAdapter;
    private onHandleRedDotListener onHandleRedDotListener;

    /**
     * Codes passed to connectException to choose the icon and message; they are compared by value
     * only.
     */
    private int ERROR_NET = 1;
    private int NO_NET = 2;
    private int NO_DATA = 3;

    /**
     * The tab at index 0 is drawn selected when tabs are built, and a list of exactly
     * TAB_INDEX_MIN items hides the tab strip.
     */
    private int TAB_INDEX_DEFULT = 0;
    private int TAB_INDEX_MIN = 1;

    /**
     * Lets a page fragment set the red-dot visibility of the tab at its position; visibility is a
     * View visibility constant.
     */
    public interface onHandleRedDotListener {
        void onHandleRedDot(int poisition, int visibility);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.ucenter_message_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void initListener() {

        toolBarTitleView.setLeftClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                finish();
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in line when the user swipes; the tab listener then calls
                // setCurrentItem with the position already current, so the two listeners do not
                // keep calling each other.
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.ucenter_message_tab_item_text).setSelected(true);
                tab.getCustomView().findViewById(R.id.ucenter_message_tab_item_indicator).setSelected(true);
                // Hiding the dot and saving the timestamp happen on each real selection;
                // reselection is left empty and does neither.
                hideRedDot(tab);
                handleTimeStamp(tab);

                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.ucenter_message_tab_item_text).setSelected(false);
                tab.getCustomView().findViewById(R.id.ucenter_message_tab_item_indicator).setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // The adapter receives this field's value when it is built, so initListener must run
        // before initViewPagers or fragments get a null listener. A position with no tab is
        // ignored.
        onHandleRedDotListener = new onHandleRedDotListener() {
            @Override
            public void onHandleRedDot(int poisition, int visibility) {
                TabLayout.Tab tab = tabLayout.getTabAt(poisition);
                if (tab != null) {
                    tab.getCustomView().findViewById(R.id.ucenter_message_tab_item_redDot).setVisibility(visibility);
                }
            }
        };

    }


    /**
     * 判断是否需要隐藏小红点
     */
    public void hideRedDot(TabLayout.Tab tab) {
        // The tag holds the item type set in initTabLayout; type 3 tabs keep their dot because
        // MessageFragment decides it from the stored clicked-id list. Unboxing fails if a tab has
        // no tag.
        if ((int) tab.getTag() != 3) {
            tab.getCustomView().findViewById(R.id.ucenter_message_tab_item_redDot).setVisibility(View.INVISIBLE);
        }

    }

    /**
     * 处理是时间戳
     */
    public void handleTimeStamp(TabLayout.Tab tab) {
        // The tab position doubles as the index into the response item list, matching the order in
        // which tabs were added.
        int index = tab.getPosition();

        try {
            MessageTabItemResponseBean tabItemResponseBean = messageTabResponseBean.getItem().get(index);
            if (tabItemResponseBean != null && !StringUtil.isBlank(tabItemResponseBean.getTimestampKey())) {
                String timestampStr = SPApi.app().getMessageTimeStamp();
                Map<String, String> timestampMap;
                // Stored timestamps are a JSON map from each item's timestamp key to its timestamp
                // string; with nothing stored yet, a new map is started.
                if (StringUtil.isBlank(timestampStr)) {
                    timestampMap = new HashMap<>();
                } else {
                    timestampMap = ConvertUtil.toObject(timestampStr, Map.class);
                }

                // Example: selecting a tab with key k and timestamp t stores {k: t}, replacing any
                // earlier value for k and keeping other keys. The whole map is written back as
                // JSON and sent with the next tab request.
                timestampMap.put(tabItemResponseBean.getTimestampKey(), tabItemResponseBean.getTimestampStr());
                SPApi.app().setMessageTimeStamp(ConvertUtil.toJsonString(timestampMap));

            }
        } catch (Exception ex) {
            // Any failure, including a selection before the response has arrived, is only logged
            // and leaves the stored map unchanged.
            ex.printStackTrace();
            LogUtil.Log("Message", "处理是时间戳异常");
        }

    }

    @Override
    public void loadData() {
        // The loading indicator is hidden on both the success and failure paths.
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
                    // A missing body or item list is treated as a network error; an empty list
                    // shows the no-record view instead.
                    if (messageTabResponseBean == null || messageTabResponseBean.getItem() == null) {
                        MessageActivity.this.connectException(ERROR_NET);
                    } else {

                        if (messageTabResponseBean.getItem().size() <= 0) {
                            MessageActivity.this.connectException(NO_DATA);
                        } else {
                            // The pager adapter is set before tabs are added, and
                            // messageTabResponseBean is already assigned because handleTimeStamp
                            // indexes into it when a tab is selected.
                            initViewPagers();
                            initTabLayout();

                        }
                    }
                } catch (Exception e) {
                    // Exceptions while building the pages fall back to the network-error view.
                    LogUtil.Log("message", e.toString());
                    MessageActivity.this.connectException(ERROR_NET);
                }

            }

            @Override
            public void onFailed(HttpError error) {
                // A transport failure shows the no-signal message.
                MessageActivity.this.connectException(NO_NET);
                ViewUtil.hideLoading();
            }
        });
    }

    /**
     * 初始化viewpage
     */
    private void initViewPagers() {
        messageFragmentPagerAdapter = new MessageFragmentPagerAdapter(
                getSupportFragmentManager(),
                messageTabResponseBean.getItem(),
                onHandleRedDotListener);
        viewPager.setAdapter(messageFragmentPagerAdapter);
    }

    /**
     * 初始化tablayout
     */
    private void initTabLayout() {
        // Each item becomes a tab with the custom item layout; its red dot starts visible only if
        // the item asks for it.
        for (int i = 0; i < messageTabResponseBean.getItem().size(); i++) {
            MessageTabItemResponseBean tabItemResponseBean = messageTabResponseBean.getItem().get(i);
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(R.layout.ucenter_message_tab_item);
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.ucenter_message_tab_item_text);
            if (i == TAB_INDEX_DEFULT) {
                textView.setSelected(true);
                tab.getCustomView().findViewById(R.id.ucenter_message_tab_item_indicator).setSelected(true);
            }
            if (tabItemResponseBean.isShowRedDot()) {
                tab.getCustomView().findViewById(R.id.ucenter_message_tab_item_redDot).setVisibility(View.VISIBLE);
            }
            textView.setText(tabItemResponseBean.getTitle());
            //将type存储到tag中
            tab.setTag(tabItemResponseBean.getType());
            // The tag set above is the item type that hideRedDot reads back.
            tabLayout.addTab(tab);


        }

        // With a single item the tab strip is hidden. Otherwise the spacing is applied after the
        // next layout pass, when the strip's tab views exist.
        if (messageTabResponseBean.getItem().size() == TAB_INDEX_MIN) {
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.post(new Runnable() {
                @Override
                public void run() {
                    setIndicator(tabLayout, 0, 0);
                }
            });

        }


    }

    /**
     * Reaches TabLayout's internal tab strip through reflection and makes each tab view take an
     * equal share of the width, with leftDip and rightDip as side margins. Example: with three
     * tabs and 0 dip margins, each view gets width 0 and weight 1, so a third of the strip. The
     * field is looked up only on the runtime class of tabs. If it is not found or not readable,
     * the error is printed and tabs keep their default layout.
     */
    private void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            //通过反射拿到TabLayout中的mTabStrip成员变量
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
            //得到装载各个tab的LinearLayout
            LinearLayout llTab = (LinearLayout) tabStrip.get(tabs);
            //要加在tab与tab之间隔开的距离，在dp与px之间转换
            int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
            // Conversion uses the system display metrics; for example 8 dip at density 2.0 gives
            // 16 px, and the 0 passed from initTabLayout gives 0.
            int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());
            for (int i = 0; i < llTab.getChildCount(); i++) {
                View child = llTab.getChildAt(i);
                //设置padding，使TabView充满整个Item（tab内容）
                child.setPadding(0, 0, 0, 0);
                //用margin设置tab左右间距，并让各tab平分宽度
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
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
     * Shows the shared empty-state view over the page with its confirm button hidden, and picks
     * the icon and message by type; an unknown type leaves the previous icon and text. Tapping the
     * icon hides the view and calls loadData again. Each call replaces the earlier click listener.
     */
    private void connectException(int type) {
        llNoData.setVisibility(View.VISIBLE);
        llNoData.setBackgroundColor(getResources().getColor(com.common.R.color.default_background));
        ImageView iv_emotion = (ImageView) llNoData.findViewById(R.id.iv_emotion);
        TextView tv_message = (TextView) llNoData.findViewById(R.id.tv_message);
        TextView btn_confirm = (TextView) llNoData.findViewById(R.id.btn_confirm);


        btn_confirm.setVisibility(View.GONE);

        if (type == ERROR_NET) {
            iv_emotion.setImageResource(com.common.R.drawable.common_icon_noconnect);
            tv_message.setText("网络出错!稍后重试");
        } else if (type == NO_NET) {
            iv_emotion.setImageResource(com.common.R.drawable.common_icon_noconnect);
            tv_message.setText("无网络信号");
        } else if (type == NO_DATA) {
            iv_emotion.setImageResource(R.drawable.common_icon_norecord_skin);
            tv_message.setText("暂无记录");
        }


        iv_emotion.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                llNoData.setVisibility(View.GONE);
                //重新加载数据
                MessageActivity.this.loadData();
            }
        });

    }


}

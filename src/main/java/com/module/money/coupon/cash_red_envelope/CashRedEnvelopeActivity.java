/*
 * Shows a user's withdrawable cash red-package balance and earned total, with a two-page ViewPager
 * of reward and withdrawal records linked to a TabLayout. loadData requests the balance through
 * HttpApi; on success the response is stored in reponseBean and drawn by showData. A null body or
 * a failed request shows the no-data panel through connectException, whose icon retries the load.
 * The rules dialog and the apply dialog read their texts from reponseBean. Each record fragment
 * receives pullRefreshListener, through which it can reload the data and shrink, grow or animate
 * back the header text sizes as it scrolls.
 */
package com.module.money.coupon.cash_red_envelope;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.page.BaseActivity;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.coupon.RedPackageResponseBean;
import com.common.repository.http.param.coupon.RedPacketRequestBean;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.http.bean.HttpError;
import com.framework.utils.ConvertUtil;
import com.framework.utils.ViewUtil;
import com.main.app.R;
import com.module.app.MyApplication;
import com.module.money.coupon.cash_red_envelope.record.CashRedEnvelopeRecordFragment;
import com.module.money.coupon.cash_red_envelope.withdrawals.apply.WithdrawalsApplyDialog;
import com.module.money.coupon.cash_red_envelope.withdrawals.info.WithdrawalsInfoDialog;
import com.ui.title.ToolBarTitleView;

import java.lang.reflect.Field;
import java.util.Arrays;

/***
 * 描述 现金红包
 */
public class CashRedEnvelopeActivity extends BaseActivity {

    /**
     * 网络错误
     */
    private int ERROR_NET = 1;
    /**
     * 无网络
     */
    private int NO_NET = 2;

    private TabLayout tablayout;
    private ViewPager vp_content;

    private ToolBarTitleView toolBarTitleView;

    /**
     * 可提现金额
     */
    private TextView tv_can_popmoney;
    /**
     * 累计赚取奖励
     */
    private TextView tv_history_money;
    /**
     * 申请提现
     */
    private TextView tv_apply_tx;

    /**
     * 网络请求错误或无网络提示
     */
    private LinearLayout ll_no_data;
    /**
     * 单位
     */
    private TextView tv_moeny_unit;

    /**
     * 请求回来的红包数据
     */
    private RedPackageResponseBean reponseBean;

    @Override
    protected int getContentViewId() {
        return R.layout.coupon_cash_red_envelope_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Views must be found first, since the pager and tab setup both use the fields filled
        // here.
        initView();
        initViewPagers();
        initTabLayout();
    }

    private void initView() {
        tablayout = findViewById(R.id.tablayout);
        vp_content = findViewById(R.id.vp_content);
        toolBarTitleView = findViewById(com.data.R.id.title);
        toolBarTitleView.setRightButtonText("提现规则");
        tv_can_popmoney = findViewById(R.id.tv_can_popmoney);
        tv_history_money = findViewById(R.id.tv_history_money);
        tv_apply_tx = findViewById(R.id.tv_apply_tx);
        ll_no_data = findViewById(R.id.ll_no_data);
        tv_moeny_unit = findViewById(R.id.tv_moeny_unit);
    }

    private void initViewPagers() {
        //加载ViewPager
        vp_content.setAdapter(autoAdapter);

        vp_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageSelected(int position) {
                // Keeps the tab selection in step when the page is changed by swiping.
                tablayout.getTabAt(position).select();
            }

            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            public void onPageScrollStateChanged(int arg0) {
            }
        });

    }


    private void initTabLayout() {
        // setupWithViewPager below repopulates the tabs from the adapter, so the titles finally
        // shown come from getPageTitle rather than these texts.
        tablayout.addTab(tablayout.newTab().setText("奖励记录"));
        tablayout.addTab(tablayout.newTab().setText("提现记录"));
        //动态设置间距
        tablayout.post(new Runnable() {
            @Override
            public void run() {
                // Runs after layout, when the tab views exist; by then setupWithViewPager has also
                // rebuilt the tabs, so the margins land on the final views.
                setIndicator(tablayout, 30, 30);
            }
        });

        tablayout.setupWithViewPager(vp_content);//将TabLayout和ViewPager关联起来
        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public void onTabSelected(TabLayout.Tab tab) {
                vp_content.setCurrentItem(tab.getPosition());//同步选项卡和viewpage
            }

            public void onTabUnselected(TabLayout.Tab tab) {
            }

            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    /**
     * Reads the TabLayout's private mTabStrip container by reflection and gives each tab view zero
     * padding, an equal weight and the given left and right margins, converted from dip to pixels
     * with the system display metrics. For example, 30 dip at a density of 2.0 becomes 60 px per
     * side. If the field is missing or inaccessible, the exception is printed and the tabs keep
     * their default layout.
     */
    private void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
            LinearLayout llTab = (LinearLayout) tabStrip.get(tabs);
            int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
            int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

            for (int i = 0; i < llTab.getChildCount(); i++) {
                View child = llTab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                // A width of 0 with weight 1 splits the strip's width evenly among the tabs.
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


    @Override
    public void initListener() {
        toolBarTitleView.setLeftClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });
        // 提现规则
        toolBarTitleView.setRightClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The rules dialog opens only after a successful load that returned a non-empty
                // tip_desc list; otherwise the tap does nothing.
                if (reponseBean != null && !(reponseBean.getTip_desc() == null) && !reponseBean.getTip_desc().isEmpty()) {
                    new WithdrawalsInfoDialog(CashRedEnvelopeActivity.this)
                            .setSelectList(reponseBean.getTip_desc())
                            .builder()
                            .show();
                }
            }
        });
    }

    @Override
    public void loadData() {
        // The loading view is hidden again in both callbacks.
        MyApplication.loadingDefault(this);
        RedPacketRequestBean requestBean = new RedPacketRequestBean();

        HttpApi.coupon().getRedPackInfo(this, requestBean, new HttpCallback<RedPackageResponseBean>() {
            @Override
            public void onSuccess(int code, String message, RedPackageResponseBean data) {
                ViewUtil.hideLoading();
                reponseBean = data;
                // A success with no body shows the network-error message, while onFailed shows the
                // no-signal message.
                if (reponseBean == null) {
                    connectException(ERROR_NET);
                } else {
                    showData(reponseBean);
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
     * 测试数据
     */
    private RedPackageResponseBean getTestData() {
        // Builds a filled-in response with fixed amounts, an enabled withdraw status and sample
        // rule texts, in the shape showData expects.
        RedPackageResponseBean data = new RedPackageResponseBean();
        data.setAmount_can_pop("32.11");
        data.setAmount_history("11.22");
        data.setPop_status(true);
        data.setTip_desc(Arrays.asList("提现方式：关注微信公众号demo-account并且绑定，回复“提现”即可，一年内有效",
                "累计满1元可提现，每天只能提现一次，24 小时内到账",
                "处于逾期状态的用户需要先还款才可提现",
                "如遇法定假日，提现进度延迟"));
        data.setPop_desc(Arrays.asList("关注微信公众号\"demo-account\"，关注并绑定手机号",
                "累计满1元可提现，每天只能提现一次，24小时内到账1",
                "处于逾期状态的用户需要先还款才可提现1",
                "如遇法定假日，提现进度延迟1"));
        return data;
    }

    /**
     * 页面填充数据
     */
    private void showData(@NonNull RedPackageResponseBean responseBean) {
        String canPopMoney;
        // A missing amount is shown as 0.00, and the history amount below is handled the same way.
        if (responseBean.getAmount_can_pop() == null) {
            canPopMoney = "0.00";
        } else {
            canPopMoney = responseBean.getAmount_can_pop();
        }
        tv_can_popmoney.setText(canPopMoney);
        String historyMoney;
        if (responseBean.getAmount_history() == null) {
            historyMoney = "0.00";
        } else {
            historyMoney = responseBean.getAmount_history();
        }
        tv_history_money.setText("累计赚取奖励:" + historyMoney + "元");

        // 是否可提现
        if (responseBean.isPop_status()) {
            // When withdrawal is allowed, the button takes the theme colour and opens the apply
            // dialog with the pop_desc texts. Otherwise it turns grey and its click listener is
            // removed, so a reload that flips the status also disables the button.
            tv_apply_tx.setBackgroundColor(getResources().getColor(R.color.theme_color));
            tv_apply_tx.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Reads the field rather than the parameter, so the dialog uses the latest
                    // loaded response.
                    if (reponseBean == null) {
                        return;
                    }
                    WithdrawalsApplyDialog selectMemberDialog = new WithdrawalsApplyDialog(CashRedEnvelopeActivity.this)
                            .setSelectList(reponseBean.getPop_desc())
                            .builder();
                    selectMemberDialog.setCanceledOnTouchOutside(true);
                    selectMemberDialog.show();
                }
            });

        } else {
            tv_apply_tx.setBackgroundColor(getResources().getColor(com.common.R.color.global_grey_bth_color));
            tv_apply_tx.setOnClickListener(null);
        }


    }

    /**
     * 网络异常
     *
     * @param type 1网络异常 2无网络
     */
    private void connectException(int type) {
        // Shows the panel over the content and hides its confirm button; types 1 and 2 differ only
        // in the message, and any other value leaves the previous icon and text.
        ll_no_data.setVisibility(View.VISIBLE);
        ll_no_data.setBackgroundColor(getResources().getColor(com.common.R.color.default_background));
        ImageView iv_emotion;
        TextView tv_message;
        iv_emotion = ll_no_data.findViewById(R.id.iv_emotion);
        tv_message = ll_no_data.findViewById(R.id.tv_message);
        ll_no_data.findViewById(R.id.btn_confirm).setVisibility(View.GONE);
        if (type == ERROR_NET) {
            iv_emotion.setImageResource(com.common.R.drawable.common_icon_noconnect);
            tv_message.setText("网络出错!稍后重试");
        } else if (type == NO_NET) {
            iv_emotion.setImageResource(com.common.R.drawable.common_icon_noconnect);
            tv_message.setText("无网络信号");
        }

        iv_emotion.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Hides the panel before loadData, so a retry that fails again shows it afresh.
                ll_no_data.setVisibility(View.GONE);
                loadData();
            }
        });
    }

    /**
     * Built in the field initializer with the activity's support FragmentManager;
     * FragmentPagerAdapter calls getItem only for positions that have no fragment in that manager
     * yet.
     */
    private FragmentPagerAdapter autoAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

        private final CashRedEnvelopeConstant rewardRecord = CashRedEnvelopeConstant.createRewardRecord();
        private final CashRedEnvelopeConstant withdrawalsRecord = CashRedEnvelopeConstant.createWithdrawalsRecord();

        // The order fixes the pages: position 0 is the reward record, position 1 the withdrawal
        // record, and getCount returns 2.
        private final CashRedEnvelopeConstant[] datas = new CashRedEnvelopeConstant[]{
                rewardRecord,
                withdrawalsRecord,
        };

        @Override
        public Fragment getItem(int position) {
            CashRedEnvelopeRecordFragment result = new CashRedEnvelopeRecordFragment();
            // Each page gets the shared pullRefreshListener and its own constant, which also
            // supplies the tab title through getPageTitle.
            result.init(pullRefreshListener, datas[position]);
            return result;
        }

        @Override
        public int getCount() {
            return datas.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return datas[position].getTitle();
        }
    };

    /**
     * Callbacks a record fragment uses to drive this activity: reloading the header data,
     * restoring the header text after a scroll, and resizing it while scrolling. The
     * implementation below always returns true from onScroll.
     */
    public interface onPullRefreshListener {

        void onRefreshData();

        void onScrollback();

        boolean onScroll(int offset, float persent);
    }

    private onPullRefreshListener pullRefreshListener = new onPullRefreshListener() {
        @Override
        public void onRefreshData() {
            // A pull-to-refresh in either record page reloads the balance header through loadData.
            loadData();
        }

        @Override
        public void onScrollback() {
            // Animates each header text up to its maximum size: 30 to 50 for the amount, 0 to 16
            // for the history line, and 14 to 28 for the unit.
            scrollbackAnim(tv_can_popmoney, 30.0f, 50.0f);
            scrollbackAnim(tv_history_money, 0.0f, 16.0f);
            scrollbackAnim(tv_moeny_unit, 14.0f, 28.0f);
        }

        @Override
        public boolean onScroll(int offset, float persent) {
            // Each size is read in pixels and converted with ConvertUtil.px2dip, moved toward its
            // bounds by spSize, and set back through setTextSize(int), which treats it as sp. A
            // positive persent shrinks the text toward the minimum, and a negative one grows it
            // toward the maximum.
            int currntTs = ConvertUtil.px2dip(context(), tv_can_popmoney.getTextSize());
            int textSize = spSize(currntTs, 30, 50, persent);
            tv_can_popmoney.setTextSize(textSize);

            currntTs = ConvertUtil.px2dip(context(), tv_history_money.getTextSize());
            textSize = spSize(currntTs, 0, 16, persent);
            tv_history_money.setTextSize(textSize);

            currntTs = ConvertUtil.px2dip(context(), tv_moeny_unit.getTextSize());
            textSize = spSize(currntTs, 14, 28, persent);
            tv_moeny_unit.setTextSize(textSize);

            return true;
        }

    };

    /**
     * Animates the textSize property, which ObjectAnimator sets through setTextSize(float), from
     * startTs to endTs over 500 ms, starting slowly and speeding up.
     */
    private void scrollbackAnim(TextView textView, float startTs, float endTs) {
        textView.clearAnimation();
        ObjectAnimator anim = ObjectAnimator.ofFloat(textView, "textSize", startTs, endTs);
        anim.setDuration(500);
        //加速插值器
        anim.setInterpolator(new AccelerateInterpolator());
        anim.start();
    }

    /**
     * Moves currTextSize toward minTextSize by the fraction persent when it is positive, or toward
     * maxTextSize by |persent| otherwise, truncates to int and clamps to the range. For example,
     * with current 40 and bounds 30 to 50, persent 0.5 gives 40 - 10 * 0.5 = 35, persent -0.5
     * gives 40 + 0.5 * 10 = 45, and persent 2 gives 20, clamped to 30.
     */
    private int spSize(int currTextSize, int minTextSize, int maxTextSize, float persent) {
        int textSize;
        if (persent > 0) {
            textSize = (int) (currTextSize - (currTextSize - minTextSize) * persent);
        } else {
            textSize = (int) (currTextSize + Math.abs(persent) * (maxTextSize - currTextSize));
        }

        if (textSize > maxTextSize) {
            textSize = maxTextSize;
        } else if (textSize < minTextSize) {
            textSize = minTextSize;
        }
        return textSize;
    }


}

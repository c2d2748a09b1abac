/*
 * Shows one discount card on the home page. setData fills the title, prices, shop image and time
 * label from a HomeDiscountBean, and picks either a single-item layout or a horizontal list of
 * shops. The bean's time is treated as an end instant in epoch milliseconds. A CountDownTimer
 * rewrites the time label until that instant, and the same remaining-time check runs again on
 * attach, so the label resumes after the view has been detached. Detaching cancels the timer, and
 * tapping the title logs an event with the stored index, then routes to the bean's more-jump
 * target through the stored page.
 */
package com.galvovo.mcc.lend;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galvovo.mcc.R;
import com.galvovo.mcc.common.BuriedPointCount;
import com.galvovo.mcc.common.router.CommandRequest;
import com.galvovo.mcc.repository.http.entity.loan.HomeDiscountBean;
import com.galvovo.mcc.util.CommonUtil;
import com.welriza.framework.Page;

public class HomeTemplateFiveView extends FrameLayout {


    @BindView(R.id.lend_main_item_template_five_title)
    TextView tvMoreTitle;
    /**
     * 抢提示
     */
    @BindView(R.id.lend_home_template_five_timeTips_tv)
    TextView tvTimeTips;
    /**
     * 时间
     */
    @BindView(R.id.lend_home_template_five_time_tv)
    TextView tvTime;
    /**
     * 描述
     */
    @BindView(R.id.lend_home_template_five_describe_tv)
    TextView tvDescribe;
    @BindView(R.id.lend_home_template_five_price_tv)
    TextView tvPrice;
    /**
     * 价格
     */
    @BindView(R.id.lend_home_template_five_discountPrice_tv)
    TextView tvdiscountPrice;
    /**
     * 优惠图片
     */
    @BindView(R.id.lend_home_template_five_shopPic_tv)
    ImageView ivShopPic;
    /**
     * 第1种显示样式
     */
    @BindView(R.id.lend_home_template_five_type1)
    LinearLayout vType1;
    /**
     * 第2种显示样式
     */
    @BindView(R.id.lend_home_template_five_type2)
    HorizontalScrollView vType2;
    @BindView(R.id.lend_main_item_template_six_images_ll)
    LinearLayout llImagesView;

    /**
     * These hold the last values passed to setData; the attach callback and the click handler read
     * them, so they stay null until setData runs.
     */
    private HomeDiscountBean discountBean;
    private int index;
    private Page page;
    /**
     * At most one timer is kept, and every restart cancels the previous one first.
     */
    private CountDownTimer countDownTimer;
    /**
     * This is created once in initView and reused across setData calls for the shop list shown
     * inside vType2.
     */
    private HorizontalListHolder listHolder;

    public HomeTemplateFiveView(@NonNull Context context) {
        super(context);
        initView();
    }

    public HomeTemplateFiveView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeTemplateFiveView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HomeTemplateFiveView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Inflation and binding must come before any bound view is touched. The strike-through flag is
     * OR-ed onto the existing paint flags, so the original price is drawn crossed out without
     * dropping flags already set.
     */
    private void initView() {
        addView(inflate(getContext(), R.layout.lend_home_template_five,null));
        ButterKnife.bind(this);
        tvdiscountPrice.getPaint().setAntiAlias(true);
        tvdiscountPrice.getPaint().setFlags (tvdiscountPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        listHolder = new HorizontalListHolder(llImagesView);
    }

    public void setData(Page page,int index,HomeDiscountBean discountBean){
        this.discountBean = discountBean;
        this.index = index;
        this.page = page;
        // The timer is cancelled first so a reused view does not keep counting down toward an
        // earlier item's end time.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        // A null bean blanks every text field and hides both layouts, so the previous item's
        // content is not left on screen.
        if(discountBean == null){
            tvTimeTips.setText("");
            tvTime.setText("");
            tvTime.setVisibility(INVISIBLE);
            tvDescribe.setText("");
            tvPrice.setText("");
            tvMoreTitle.setText("");
            tvdiscountPrice.setText("");
            Glide.with(getContext()).load("").into(ivShopPic);
            vType1.setVisibility(GONE);
            vType2.setVisibility(GONE);
        }else {
            // A zero time hides the label but keeps its space (INVISIBLE, not GONE); the remaining
            // time then comes out negative, so the label text is still set to the ended text
            // below.
            if(discountBean.getTime() == 0){
                tvTime.setVisibility(INVISIBLE);
            }else {
                tvTime.setVisibility(VISIBLE);
            }
            tvMoreTitle.setText(discountBean.getMoreTitle());
            tvTimeTips.setText(discountBean.getTimeTips());
            tvDescribe.setText(discountBean.getDescribe());
            tvPrice.setText(discountBean.getPrice());
            tvdiscountPrice.setText(discountBean.getDiscountPrice());
            Glide.with(getContext()).load(discountBean.getShopPic()).into(ivShopPic);
            // A null or empty shop list selects the single-item layout vType1, and any entries
            // select the scrolling list vType2.
            if(discountBean.getShopList() == null || discountBean.getShopList().size() == 0){
                vType1.setVisibility(VISIBLE);
                vType2.setVisibility(GONE);
            }else {
                vType1.setVisibility(GONE);
                vType2.setVisibility(VISIBLE);
            }
            // This gives the remaining milliseconds. For example, an end time 90,000 ms after now
            // starts a 90-second countdown, while an end time in the past shows the ended text at
            // once.
            long times = discountBean.getTime() - System.currentTimeMillis();
            if(times > 0){
                countDown( times);
            }else {
                tvTime.setText("已结束");
            }

            // The holder gets the shop list on every non-null bean, even when that list is null or
            // empty and vType2 is hidden.
            listHolder.setData(page,discountBean.getShopList(),false,false);


        }


    }

    /**
     * This starts a fresh timer over the given milliseconds with a 900 ms tick. Each tick formats
     * the remaining time with CommonUtil, and onFinish writes the ended text; both guard against
     * tvTime being null.
     */
    private void countDown(long timer) {
        // 倒计时
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(timer, 900) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (null != tvTime) {
                    tvTime.setText(CommonUtil.getCountTimeByLong(millisUntilFinished));
                }
            }

            @Override
            public void onFinish() {
                if (null != tvTime) {
                    tvTime.setText("已结束");
                }
            }
        }.start();
    }

    /**
     * The remaining time is recomputed from the current clock instead of resuming the old timer,
     * so time spent detached is counted.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (discountBean != null) {
            long times = discountBean.getTime() - System.currentTimeMillis();
            if (times > 0) {
                countDown(times);
            } else {
                tvTime.setText("已结束");
            }
        }
    }

    /**
     * Ticking stops while the view is off the window, and onAttachedToWindow starts a new timer.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
    }

    /**
     * The event is sent on every tap, even when no bean or page has been set; routing happens only
     * when both exist.
     */
    @OnClick(R.id.lend_main_item_template_five_title)
    public void onViewClicked() {
        BuriedPointCount.sendEvent(R.array.bpc_homeActivity$, new Object[]{ index }, new Object[]{ index }, "");
        if(discountBean != null && page != null){
            new CommandRequest<>(discountBean.getMoreJump()).setPage(page).router();
        }

    }
}

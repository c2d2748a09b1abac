/*
 * Shows the launch screen and then leaves it for the guide or the next page. initView optionally
 * shows a channel badge, then setSplashImg may show a cached ad image and starts a countdown on
 * the activity handler. The countdown, the ad tap and the skip label each lead out of the screen:
 * goToNext for the countdown and skip, or a web page for an ad whose stored action URL is a
 * network URL. Preference state from SPApi decides whether the ad is shown and which page comes
 * next.
 */
package com.module.app.guide;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.page.BaseActivity;
import com.common.repository.share_preference.SPApi;
import com.common.webview.page.WebViewActivity;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.utils.StringUtil;
import com.main.app.R;
import com.mcxiaoke.packer.helper.PackerNg;
import com.module.app.MyApplication;
import com.module.app.OpenPageHelper;
import com.util.ConfigUtil;

import java.io.File;

/**
 * Launch screen: shows an optional channel badge and an optional cached ad image, counts down,
 * then opens the guide on first launch or the program's next page otherwise.
 */
public class SplashActivity extends BaseActivity {
    /**
     * getIdentifier returns 0 when no drawable matches, so 0 means the channel has no badge.
     */
    private final int NO_FIRST_MARKET_RESOURE_ID = 0;
    private ImageView splashImage;
    private TextView tv_passAd;
    private long time = 0;
    private LinearLayout ll_first_release;//首发渠道布局
    private ImageView firstMarketImg;//一方渠道

    @Override
    protected int getContentViewId() {
        return R.layout.guide_splash_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // With the flag off, the badge views are never looked up and stay as the layout defines
        // them.
        if (ConfigUtil.needFirstRelease) {
            ll_first_release = (LinearLayout) findViewById(R.id.ll_first_release);
            firstMarketImg = (ImageView) findViewById(R.id.first_market_img);
            String market = PackerNg.getChannel(this);
            // The badge is shown only for a non-blank channel that has a matching drawable;
            // getResource is evaluated again to set the image.
            if (!StringUtil.isBlank(market) && getResource(market) != NO_FIRST_MARKET_RESOURE_ID) {
                ll_first_release.setVisibility(View.VISIBLE);
                firstMarketImg.setImageResource(getResource(market));
            } else {
                ll_first_release.setVisibility(View.GONE);
            }
        }
        setSplashImg();
    }

    @Override
    public void initListener() {

    }

    @Override
    public boolean getJumpByPushIfNeed() {
        return false;
    }

    @Override
    public void loadData() {

    }

    /**
     * Left empty so the back key does nothing while the splash is showing.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * 返回图片的 ID  ， 如果找不到图片，返回 0
     */
    public int getResource(String imageName) {
        Context ctx = getBaseContext();
        //getResources().getIdentifier() 通过名字获取图片 ID，不带后缀
        String resourceName = "icon_first_release_" + imageName;
        // For a channel "abc" this looks up the drawable "icon_first_release_abc" in this package.
        return getResources().getIdentifier(resourceName, "drawable", ctx.getPackageName());
    }


    private RelativeLayout fl_splashAd;

    /**
     * Read from config; the ad is shown only when it equals 1.
     */
    private int showLanchImg;

    private void setSplashImg() {
        splashImage = (ImageView) findViewById(R.id.splash_img);
        fl_splashAd = (RelativeLayout) findViewById(R.id.rl_splashAd);
        tv_passAd = (TextView) findViewById(R.id.tv_passAd);
        String imageName = MyApplication.app.imgPath + "splash.9.png";
        File splashImageFile = new File(imageName);
        showLanchImg = SPApi.config().getIsShowNoticeAd();
        // All three must hold: not the first launch, the flag is 1, and the cached file exists.
        if (!SPApi.app().isFirstIn() && showLanchImg == 1 && splashImageFile.exists() ) { //不是第一次进入才需要显示
            showSplashImage(imageName);
        }
        // The runnable runs at once, then every second: it shows 4, 3, 2, 1 and calls goToNext
        // right after showing 1, about three seconds in.
        time = 4;
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                tv_passAd.setText("跳过" + time);
                time--;
                if (time != 0) {
                    getHandler().postDelayed(this, 1000);
                } else {
                    goToNext();
                }
            }
        });
    }

    private void showSplashImage(String imgPath) {
        fl_splashAd.setVisibility(View.VISIBLE);
        Bitmap bm = BitmapFactory.decodeFile(imgPath);
        splashImage.setImageBitmap(bm);
        splashImage.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.notice_pop_in);
        splashImage.setAnimation(animation);
        splashImage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                String url = SPApi.app().getNoticeActionUrl();
                // Only http or https URLs open the web page; otherwise the tap does nothing and
                // the countdown carries on.
                if (URLUtil.isNetworkUrl(url)) {
                    Intent webIntent = new Intent(SplashActivity.this, WebViewActivity.class);
                    webIntent.putExtra("title", "");
                    webIntent.putExtra("url", url);
                    webIntent.putExtra("JumpToHome", "1");   //标识h5是否需要跳转到首页Flag
                    startActivity(webIntent);
                    finish();
                }
            }
        });
        // The skip label is made clickable only here, so without an ad it just shows the
        // countdown.
        tv_passAd.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                goToNext();
            }
        });
    }

    private void goToNext() {
        // The first launch goes to the guide; later launches go to the program's next page
        // (OpenPageHelper opens StoreMainActivity with NEW_TASK|CLEAR_TOP).
        if (SPApi.app().isFirstIn()) {
            OpenPageHelper.goToGuidePage(this);
        } else {
            OpenPageHelper.lunchNextPage(this);
        }
        // Finishing removes the splash from the back stack for both branches.
        finish();
    }
}

/*
 * Full-screen image viewer that reads image URLs from the launching intent, pages through them
 * with a ViewPager backed by ImageAdapter, and keeps a "current/total" counter in step with the
 * selected page. initView must run before initListener, because the listener uses the pager,
 * counter view and URL list that initView sets up.
 */
package com.module.app.image;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.page.BaseActivity;
import com.common.StatusBarStyleViewHolder;
import com.main.app.R;

import java.util.ArrayList;

public class ImageDetailActivity extends BaseActivity {

    private ViewPager mViewPager;

    private ImageView iv_close;

    private TextView tv_count;

    private ImageAdapter adapter;

    /**
     * Starting page index, used both to select the first pager item and to seed the counter text.
     */
    private int position;

    private ArrayList<String> urls;

    @Override
    protected int getContentViewId() {
        return R.layout.image_detail_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {


        // The list arrives under the extra key "urls"; its size becomes the counter's denominator.
        urls = this.getIntent().getStringArrayListExtra("urls");

        mViewPager = (ViewPager)findViewById(R.id.view_pager);

        adapter = new ImageAdapter(this, urls);

        mViewPager.setAdapter(adapter);

        mViewPager.setCurrentItem(position);


        iv_close = (ImageView)findViewById(R.id.iv_close);

        iv_close.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });


        tv_count = (TextView)findViewById(R.id.tv_count);

        // The counter is 1-based: index 0 with three URLs shows "1/3".
        tv_count.setText((position + 1) + "/" + urls.size());

    }

    @Override
    public void initListener() {

        /**
         * 监听页面变化
         */
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {

            // The parameter hides the field, so the counter follows the page just selected while
            // the field keeps its start value.
            public void onPageSelected(int position)
            {
                tv_count.setText((position + 1) + "/" + urls.size());
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            public void onPageScrollStateChanged(int state)
            {
            }
        });

    }

    @Override
    public void loadData() {

    }
    /**
     * 初始化状态栏
     */
    protected void initStatusView() {

        StatusBarStyleViewHolder.initPaddingView(this);
    }


}

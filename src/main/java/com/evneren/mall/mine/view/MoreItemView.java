/*
 * A reusable menu row that inflates its own layout with an icon, a name, a red-dot badge and a
 * divider line. It reads the starting icon, name and badge state from XML attributes, with the
 * MoreItem style supplying defaults. After construction, callers can change the name, badge and
 * divider, and store a url and a jump value that the view only holds for them. The badge can be
 * set directly or handed to MoreRedPointHelper with a key and a date.
 */
package com.evneren.mall.mine.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.main.app.R;
import com.module.user.more.helper.MoreRedPointHelper;

public class MoreItemView extends RelativeLayout {

    private ImageView ivIcon;
    private TextView tvName;
    private ImageView ivRedPoint;
    private String url;
    private String jump;
    private View viewLine;

    public MoreItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public MoreItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }


    /**
     * Both constructors come here, so the child views are looked up right after inflating into
     * this view. Every setter below relies on them being non-null.
     */
    private void initView(@Nullable AttributeSet attrs) {
        inflate(getContext(), R.layout.more_main_new_item, this);
        viewLine = findViewById(R.id.view_line);
        ivIcon = (ImageView) findViewById(R.id.more_main_item_icon_iv);
        tvName = (TextView) findViewById(R.id.more_main_item_name_tv);
        ivRedPoint = (ImageView) findViewById(R.id.more_main_item_redPoint_iv);

        // styleable indices: 0 = icon, 1 = name, 2 = red point shown
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MoreItemView, 0, R.style.MoreItem);
        String name = typedArray.getString(1);
        int icon = typedArray.getResourceId(0, -1);
        boolean redPointShow = typedArray.getBoolean(2, false);
        // recycle hands the TypedArray back, so it must come after all three reads.
        typedArray.recycle();

        tvName.setText(name);
        ivIcon.setImageResource(icon);
        ivRedPoint.setVisibility(redPointShow ? VISIBLE : GONE);

    }


    /**
     * url and jump are only stored and returned; nothing in this view reads them.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getJump() {
        return jump;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }

    public void setName(String name) {
        tvName.setText(name);
    }

    public void setRedPointShow(boolean show) {
        ivRedPoint.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * The show-or-hide decision is left to the helper, which receives the context, the key, the
     * badge view and the date string.
     */
    public void setRedPoint(String ItemKey,String date){
        MoreRedPointHelper.showRedRound(getContext(),ItemKey,ivRedPoint,date);
    }

    /**
     * true makes the divider GONE, so it takes no space; false makes it visible.
     */
    public void setHideLine(boolean isHide){
        viewLine.setVisibility(isHide ? GONE : VISIBLE);
    }
}

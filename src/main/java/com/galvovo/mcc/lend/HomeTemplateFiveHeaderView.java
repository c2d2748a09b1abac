/*
 * A header tab that inflates its own layout into this FrameLayout and binds a name text and a
 * block view. setSelect recolors both views and shows or hides a separate content view, which the
 * caller attaches beforehand with setContent.
 */
package com.galvovo.mcc.lend;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.main.app.R;

public class HomeTemplateFiveHeaderView extends FrameLayout {

    @BindView(R.id.lend_home_template_five_header_name_tv)
    TextView tvName;
    @BindView(R.id.lend_home_template_five_header_block_v)
    View vBlock;

    /**
     * Content view whose visibility follows the selection state. While it is null, setSelect only
     * changes the colors.
     */
    private View viewContent;

    public HomeTemplateFiveHeaderView(@NonNull Context context) {
        super(context);
        initView();
    }

    public HomeTemplateFiveHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeTemplateFiveHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HomeTemplateFiveHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // Inflating with a null parent and then calling addView makes the layout a child of this
        // FrameLayout. Binding must come after this, so that both ids resolve inside the inflated
        // tree.
        addView(inflate(getContext(), R.layout.lend_home_template_five_header,null));
        ButterKnife.bind(this);
    }

    public  void setSelect(boolean isSelect){
        // When selected, the block and the title share one color. When not selected, the block and
        // the title each get their own separate value.
        int colorBlock = isSelect ? Color.parseColor("#30B1F5")  : Color.parseColor("#F5F5F5") ;
        int colorTitle = isSelect ? Color.parseColor("#30B1F5") : Color.parseColor("#999999");
        tvName.setTextColor(colorTitle);
        vBlock.setBackgroundColor(colorBlock);
        if(viewContent != null) {
            viewContent.setVisibility(isSelect ? VISIBLE : GONE);
        }
    }

    /**
     * This only stores the reference. The view's visibility does not change until the next
     * setSelect call.
     */
    public void setContent(View viewContent){
        this.viewContent = viewContent;
    }

    public void setTitle(String title){
        tvName.setText(title);
    }
}

/*
 * A compound view that inflates a shop item layout into itself and shows one LendShopBean: its
 * picture, its name and description as HTML, and a short tag. init(page) must be called before
 * setData, because each image load is given the stored page. A null bean hides the view and resets
 * every field, so a reused view shows nothing of the previous shop.
 */
package com.module.money.lend.record;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.repository.http.entity.loan.LendTypeBean;
import com.framework.page.Page;
import com.framework.utils.StringUtil;
import com.lib.image.loader.glide.GlideImageLoader;
import com.main.app.R;

public class ShopFourView extends LinearLayout {

    private Page page;
    @BindView(R.id.lend_main_item_shop_four_image1_iv)
    ImageView ivImage;
    @BindView(R.id.lend_main_item_shop_four_name1_tv)
    TextView tvName;
    @BindView(R.id.lend_main_item_shop_four_describe1_tv)
    TextView tvDescribe;
    @BindView(R.id.lend_main_item_shop_four_tag_tv)
    TextView tvTag;

    public ShopFourView(Context context) {
        super(context);
        initView();
    }

    public ShopFourView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ShopFourView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ShopFourView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        // All four constructors come here. Binding runs after inflation so the bound ids are
        // present in the view tree.
        addView(inflate(getContext(), R.layout.lend_main_item_shop_four_item, null));
        ButterKnife.bind(this);
    }

    public void init(Page page) {
        this.page = page;
    }

    public void setData(LendTypeBean.LendShopBean shopBean) {
        if (shopBean == null) {
            setVisibility(View.GONE);
            GlideImageLoader.loadImageView(page, "", ivImage);
            tvName.setText("");
            tvDescribe.setText("");
            tvTag.setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            GlideImageLoader.loadImageView(page, shopBean.getShopPic(), ivImage);
            tvName.setText(StringUtil.getHtml(shopBean.getName()));
            tvDescribe.setText(StringUtil.getHtml(shopBean.getDescribe()));
            // 标签最多显示两个字
            String tag = shopBean.getTag();
            // Only the first two characters of the tag are shown; for example, "热门推荐" becomes
            // "热门".
            if (!TextUtils.isEmpty(tag) && tag.length() > 2) {
                tag = tag.substring(0, 2);
            }
            tvTag.setText(tag);
            // Visibility is decided from the bean's original tag rather than the trimmed one; both
            // are empty or non-empty together.
            tvTag.setVisibility(!TextUtils.isEmpty(shopBean.getTag()) ?
                    View.VISIBLE : View.GONE);
        }
    }
}

/*
 * Drives a SKU selection panel: product image, prices, a list of tag groups and a quantity
 * stepper. The panel slides in with show() and slides out with dismiss(). show() records a type,
 * and the confirm button passes that type to its listener. Type 2 first flies the product image to
 * endAnimView and then shakes that view. setData must run before the numbers are read, because the
 * stepper's limits come from the SKU info. A layout listener scrolls the root up while something
 * covers the bottom of the window, so the quantity field stays visible.
 */
package com.module.store.product.detail.skuinfo;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.framework.page.Page;
import com.lib.image.loader.glide.GlideImageLoader;
import com.main.app.R;
import com.module.store.api.respbean.productdetail.ProductDetailResponseBean;
import com.module.store.utils.html.HtmlFont;
import com.module.store.view.ScrollListView;
import com.module.store.view.animation.AnimationUtil;

/**
 * 功能：sku选择界面,只有view
 */
public class SkuInfoViewHolder {

    /**
     * Supplies the context and activity for loading images, text and animations.
     */
    private Page page;

    @BindView(R.id.product_detial_sku_content_view)
    RelativeLayout skuContentView;
    @BindView(R.id.product_detial_sku_view_img)
    ImageView image;
    @BindView(R.id.product_detial_sku_view_price_tv)
    TextView priceText;
    @BindView(R.id.product_detial_sku_view_pricedescribe_tv)
    TextView priceDescribeText;
    @BindView(R.id.product_detial_sku_view_cloose_img)
    ImageView clooseImage;
    @BindView(R.id.product_detial_sku_view_listview)
    ScrollListView listView;
    @BindView(R.id.product_detial_sku_num_view)
    LinearLayout numView;
    @BindView(R.id.product_detial_sku_view_confirm_btn)
    TextView comfirmBtn;
    @BindView(R.id.product_detial_sku_view_line)
    View topLineView;

    private SkuNumberViewHolder skuNumberViewHolder;
    private SkuClassifyListAdapter skuClassifyListAdapter;

    private View root;

    /**
     * Makes show and dismiss play their slide animation only when the state actually changes.
     */
    private boolean isShow = false;

    /**
     * The last type given to show(); it is passed to the confirm listener, and 2 triggers the cart
     * animation.
     */
    private int showType;

    /**
     * Where the flying image ends up; it is also the view that shakes when the flight ends.
     */
    private View endAnimView;

    private OnChangeClickListener onChangeClickListener;

    private TextView skuText;

    private OnComfirmClickListener onComfirmClickListener;

    public interface OnComfirmClickListener {

        void onComfirmClick(int showType);

    }

    public void setOnChangeClickListener(OnChangeClickListener onChangeClickListener) {
        this.onChangeClickListener = onChangeClickListener;
    }

    public void setOnComfirmClickListener(OnComfirmClickListener onComfirmClickListener) {
        this.onComfirmClickListener = onComfirmClickListener;
    }

    public interface OnChangeClickListener {

        void onChangeNum();

    }

    /**
     * Views must be bound before initListener and the stepper are created, because both use the
     * bound fields.
     */
    public SkuInfoViewHolder(View root, View endAnimView, Page page, SkuClassifyListAdapter.OnSkuTagClickListener onSkuTagClickListener) {
        this.page = page;
        this.root = root;
        this.endAnimView = endAnimView;
        this.skuText = skuText;
        ButterKnife.bind(this, root);
        initListener();
        skuNumberViewHolder = new SkuNumberViewHolder(page, numView);
        autoScrollView(root, skuNumberViewHolder.getNumEdit());

        skuClassifyListAdapter = new SkuClassifyListAdapter(page);
        skuClassifyListAdapter.setOnSkuTagClickListener(onSkuTagClickListener);
        listView.setAdapter(skuClassifyListAdapter);
    }

    public void initListener() {
        clooseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The cart animation starts before dismiss so it plays while the panel slides away; the
        // listener is notified in between.
        comfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 类型2时播放加入购物车动画
                if (showType == 2) {
                    startAddCardAnim();
                }
                if (onComfirmClickListener != null) {
                    onComfirmClickListener.onComfirmClick(showType);
                }
                dismiss();
            }
        });

        // Taps on the root area outside the content dismiss the panel.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Setting a listener, even null, makes the content view clickable, so taps inside the
        // panel are consumed and never reach the root's dismiss handler.
        skuContentView.setOnClickListener(null);
    }

    private void startAddCardAnim() {
        // A new helper is made for each confirm, so each flight has its own listener.
        final ShopCartAnimHelper cartAnimHelper = new ShopCartAnimHelper();
        cartAnimHelper.setAnimListener(new ShopCartAnimHelper.AnimListener() {
            @Override
            public void onAnimStart(Animation animation) {
                Log.e("ShopCartAnimHelper", "onAnimStart");
            }

            @Override
            public void onAnimEnd(Animation animation) {
                Log.e("ShopCartAnimHelper", "onAnimEnd");
                cartAnimHelper.shakeAnima(endAnimView);
            }
        });
        // A scale of 0 shrinks the product image down to the centre of endAnimView.
        cartAnimHelper.animToTagOnWindows(page.activity(), image, endAnimView, 0f);
    }


    private ProductDetailResponseBean productDetailResponseBean;

    /**
     * getSkuInfo() and its group list must be non-null, because their members are used directly.
     */
    public void setData(ProductDetailResponseBean productDetailResponseBean) {
        this.productDetailResponseBean = productDetailResponseBean;
        skuNumberViewHolder.setData(productDetailResponseBean.getSkuInfo());
        GlideImageLoader.loadImageView(page, productDetailResponseBean.getProducts_image(), image);
        priceText.setText(HtmlFont.getHtml(page.context(), productDetailResponseBean.getProducts_price()));
        priceDescribeText.setText(HtmlFont.getHtml(page.context(), productDetailResponseBean.getBottom_price()));
        skuClassifyListAdapter.addData(productDetailResponseBean.getSkuInfo().getSkuGroup());
        // The divider above the list is shown only when there is at least one SKU group.
        topLineView.setVisibility(productDetailResponseBean.getSkuInfo().getSkuGroup().size() > 0 ? View.VISIBLE : View.GONE);
    }


    public void show(int type) {
        // The type is updated even when the panel is already showing; only the slide-in is
        // skipped.
        this.showType = type;
        if (!isShow) {
            isShow = true;
            AnimationUtil.with().bottomMoveToViewLocation(root, 200);
        }
    }

    public void dismiss() {
        // onChangeNum fires on every dismiss call, including when the panel is already hidden.
        if (onChangeClickListener != null) {
            onChangeClickListener.onChangeNum();
        }
        if (isShow) {
            isShow = false;
            AnimationUtil.with().moveToViewBottom(root, 200);
        }
    }

    public String getChooseNum() {
        // The stepper is created in the constructor, so this reads its value. That read also
        // rewrites a blank or 0 entry to the minimum.
        return skuNumberViewHolder == null ? String.valueOf(productDetailResponseBean.getSkuInfo().getMinNum()) : String.valueOf(skuNumberViewHolder.getEditNum());
    }

    /**
     * The running scroll offset of the root; it builds up while the bottom is covered and resets
     * to 0 once it is not.
     */
    private int scrollToPosition = 0;

    /**
     * On each layout pass, more than 150 px hidden below the visible frame counts as covered. The
     * root then scrolls so the field's bottom plus 80 px sits inside the frame. E.g. frame bottom
     * 1200, field top 1150 and height 60 give y = 1150 + 60 + 80 - 1200 = 90, so the root scrolls
     * 90 px further. On the next pass y is no longer positive and nothing is added.
     */
    private void autoScrollView(final View root, final View scrollToView) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                int heightDifference = root.getRootView().getHeight() - rect.bottom;
                if (heightDifference > 150) {
                    int[] loc = new int[2];
                    scrollToView.getLocationInWindow(loc);
                    int y = loc[1] + scrollToView.getHeight() + 80 - rect.bottom;
                    if (y > 0) {
                        scrollToPosition = scrollToPosition + y;
                    }
                } else {
                    scrollToPosition = 0;
                }
                root.scrollTo(0, scrollToPosition);
            }
        });

    }

    public boolean isShow() {
        return isShow;
    }

}

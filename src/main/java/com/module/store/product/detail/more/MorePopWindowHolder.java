/*
 * Builds a fixed-size dropdown popup that lists "more" actions under an anchor view. The
 * constructor inflates and binds the content, then configures the window. A caller passes items
 * through setData, then calls show to display the popup below the anchor. The adapter is created
 * on the first setData. The hasData flag gates show, so show does nothing until a non-empty list
 * has arrived.
 */
package com.module.store.product.detail.more;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.framework.page.Page;
import com.framework.utils.ConvertUtil;
import com.main.app.R;
import com.module.store.api.respbean.productdetail.ProductDetailMorePopItemBean;

import java.util.List;

public class MorePopWindowHolder {
    public PopupWindow popupWindow;
    private View root;
    private Page page;
    private MorePopWindowAdapter morePopWindowAdapter;
    @BindView(R.id.product_detial_more_popwindow_list)
    ListView listView;
    private View parentView;
    /**
     * Tracks only the size of the latest list passed to setData, not what the adapter still
     * displays.
     */
    private boolean hasData = false;

    public MorePopWindowHolder(View view, Page page) {
        this.parentView = view;
        this.page = page;
        // The content is inflated with no parent, so it is not attached until the popup shows it.
        root = LayoutInflater.from(page.activity()).inflate(R.layout.product_detial_more_popwindow_view, null);
        // Binding must come before Build and setData, because both rely on the bound content.
        ButterKnife.bind(this, root);
        Build();
    }

    public void Build() {
        popupWindow = new PopupWindow(page.activity());
        popupWindow.setWidth(ConvertUtil.dip2px(page.context(), 140)); // PopupWindow弹出窗体的宽
        // The height is fixed at 190dp regardless of the number of items, so longer lists scroll
        // inside the window.
        popupWindow.setHeight(ConvertUtil.dip2px(page.context(), 190));
        popupWindow.setContentView(root);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // A fully transparent drawable gives the window a background without any visible color,
        // together with the outside-touchable setting.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x0000));
        popupWindow.setFocusable(true);
    }

    public void setData(List<ProductDetailMorePopItemBean> data) {

        if (morePopWindowAdapter == null) {
            morePopWindowAdapter = new MorePopWindowAdapter(page);
            listView.setAdapter(morePopWindowAdapter);
        }
        // An empty list sets this flag to false, so show does nothing even though the adapter
        // keeps its old rows.
        this.hasData = data.size() > 0;
        morePopWindowAdapter.addData(data);
    }

    public void show() {
        // Repeated show calls while the popup is open are ignored, as is any call before data has
        // arrived.
        if (popupWindow != null && !popupWindow.isShowing() && hasData) {
            // The popup is anchored at the anchor view's bottom-left corner with no offset.
            popupWindow.showAsDropDown(parentView, 0, 0);
        }
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}

/*
 * Shows a bottom-anchored dialog for choosing a delivery address. It has two panels: the user's
 * saved addresses in a list, and an AddressSelector region picker. The constructor reads the
 * default display, inflates and binds the layout, then wires the click listeners. setData stores
 * the list, and show() picks the starting panel again on each open. Tapping a saved address closes
 * the dialog and reports its id, unless that entry is already the selected one. The choose button
 * swaps to the picker, and the back arrow swaps back to the list.
 */
package com.module.store.product.detail.productheader.address;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.framework.page.Page;
import com.main.app.R;
import com.module.store.address.selector.AddressSelector;
import com.module.store.address.selector.OnAddressSelectedListener;
import com.module.store.api.respbean.productdetail.ProductDetailAddressItemResponseBean;

import java.util.List;

public class AddressChooseViewHolder {

    /**
     * Supplies the context and activity used for inflation, the dialog, the selector and the list
     * adapter.
     */
    private Page page;

    private Dialog dialog;

    private View root;

    /**
     * Default display; only its width is read, to make the dialog content at least screen-wide.
     */
    private Display display;

    private onChooseUserAddressItemListener onChooseUserAddressItemListener;

    /**
     * Last list passed to setData; list-view click positions index straight into it.
     */
    private List<ProductDetailAddressItemResponseBean> addressList;

    private AddressSelector selector;

    @BindView(R.id.address_choose_dialog_back_iv)
    ImageView backImage;

    @BindView(R.id.address_choose_dialog_cancel_iv)
    ImageView closeImage;

    @BindView(R.id.address_choose_dialog_userAddress)
    LinearLayout userAddressLayout;

    @BindView(R.id.address_choose_dialog_listview)
    ListView listview;

    @BindView(R.id.address_choose_dialog_choose)
    TextView chooseBtn;

    @BindView(R.id.address_choose_dialog_chooseLayout)
    LinearLayout chooseLayout;

    private UserAddressListAdapter userAddressListAdapter;

    /**
     * Order matters: display must be set before builder() reads its width, and builder() must bind
     * the views before initLisenter() attaches listeners to those fields.
     */
    public AddressChooseViewHolder(Page page) {
        this.page = page;
        WindowManager windowManager = (WindowManager) page.context().getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        builder();
        initLisenter();
    }

    public void builder() {
        // Inflated with a null parent, then ButterKnife.bind fills every @BindView field from this
        // root; the back arrow starts hidden because the first panel is never the picker.
        root = LayoutInflater.from(page.context()).inflate(R.layout.address_choose_dialog_layout, null);
        ButterKnife.bind(this, root);
        backImage.setVisibility(View.GONE);
        selector = new AddressSelector(page.activity(), page);
        chooseLayout.addView(selector.getView());

        // Full-width content plus bottom gravity and zero x/y offsets pins the dialog flush to the
        // bottom edge.
        root.setMinimumWidth(display.getWidth());
        dialog = new Dialog(page.context(), com.data.R.style.AlertDialogStyle);
        // The back key does not close the dialog, but a tap outside it does.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(root);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Refreshes at once, even while hidden; show() runs resetView again before displaying.
     */
    public void setData(List<ProductDetailAddressItemResponseBean> addressList) {
        this.addressList = addressList;
        resetView();
    }

    public void initLisenter() {
        // Leaves the picker for the saved-address list and hides itself, since the list is the top
        // level.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userAddressLayout.setVisibility(View.VISIBLE);
                chooseLayout.setVisibility(View.GONE);
                backImage.setVisibility(View.GONE);
            }
        });

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Opens the region picker and reveals the back arrow so the user can return to the list.
        chooseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userAddressLayout.setVisibility(View.GONE);
                chooseLayout.setVisibility(View.VISIBLE);
                backImage.setVisibility(View.VISIBLE);
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog closes first. Tapping the entry already marked selected only closes
                // it; any other entry passes its id to the listener, if one is set.
                dismiss();
                ProductDetailAddressItemResponseBean bean = addressList.get(position);
                if (bean.getAddressStatus() != ProductDetailAddressItemResponseBean.ADDRESS_STATUS_SELECTED) {
                    if (onChooseUserAddressItemListener != null) {
                        onChooseUserAddressItemListener.onClickListener(bean.getAddressId());
                    }
                }
            }
        });
    }

    /**
     * A non-null, non-empty list starts on the saved-address panel, while null or size 0 goes
     * straight to the picker. The back arrow is hidden in both cases, and the adapter is created
     * once on first use and then reused.
     */
    public void resetView() {
        if ((addressList != null) && (addressList.size() > 0)) {
            userAddressLayout.setVisibility(View.VISIBLE);
            chooseLayout.setVisibility(View.GONE);
        } else {
            userAddressLayout.setVisibility(View.GONE);
            chooseLayout.setVisibility(View.VISIBLE);
        }
        backImage.setVisibility(View.GONE);

        if (userAddressListAdapter == null) {
            userAddressListAdapter = new UserAddressListAdapter(page);
            listview.setAdapter(userAddressListAdapter);
        }
        userAddressListAdapter.addData(addressList);
    }
    

    public void show() {
        // Does nothing if already open, so the panels are reset only when the dialog actually
        // appears; reopening after visiting the picker starts from the list again.
        if (dialog != null && !dialog.isShowing()) {
            resetView();
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Forwards to the picker created in builder(), so region choices go straight to the caller.
     */
    public void setOnAddressSelectedListener(OnAddressSelectedListener onAddressSelectedListener) {
        selector.setOnAddressSelectedListener(onAddressSelectedListener);
    }

    /**
     * Callback that receives the id of a saved address the user picked.
     */
    public interface onChooseUserAddressItemListener {
        public void onClickListener(String addressId);
    }

    public void setOnChooseUserAddressItemListener(onChooseUserAddressItemListener onChooseUserAddressItemListener) {
        this.onChooseUserAddressItemListener = onChooseUserAddressItemListener;
    }
}

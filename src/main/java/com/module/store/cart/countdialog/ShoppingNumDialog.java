/*
 * Shows a centered, non-cancelable dialog for editing one cart item's quantity. On confirm it
 * routes a cart update command for that item. The constructor inflates and binds the layout.
 * setData then supplies the product whose minNum, maxNum and numberLadder bound every later edit.
 * The minus and plus buttons step the text by the ladder, a text watcher clamps typed values to
 * maxNum, and setCountView enables or disables both buttons after each change. All listeners read
 * productInfoBean, so setData must run before the user can click or type.
 */
package com.module.store.cart.countdialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.router.entity.store.shopping.ShoppingCartOperateCommandEntity;
import com.framework.page.Page;
import com.framework.utils.ConvertUtil;
import com.main.app.R;
import com.module.store.api.respbean.collection.ProductSkuIdBean;
import com.module.store.api.respbean.shopping.ProductInfoBean;
import com.module.store.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ShoppingNumDialog {
	private Dialog dialog;
	private Display display;

	private Page page;
	private View root;
	@BindView(R.id.shopping_cart_input_num_dialog_sub_img)
	ImageView subImage;
	@BindView(R.id.shopping_cart_input_num_dialog_num_ed)
	EditText numEdit;
	@BindView(R.id.shopping_cart_input_num_dialog_add_img)
	ImageView addImage;
	@BindView(R.id.shopping_cart_input_num_dialog_neg_btn)
	Button negBtn;
	@BindView(R.id.shopping_cart_input_num_dialog_pos_btn)
	Button posBtn;

	private ProductInfoBean productInfoBean;

	public ShoppingNumDialog(Page page) {
		this.page = page;
		// initView reads the default display's width to size the dialog content, so the display
		// must be fetched before initView runs.
		WindowManager windowManager = (WindowManager) page.context().getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
		// initClick attaches listeners to the views that initView binds, so this call order
		// matters.
		initView();
		initClick();
	}

	public void initView() {
		root = LayoutInflater.from(page.context()).inflate(R.layout.shopping_cart_input_num_dialog, null);
		ButterKnife.bind(this, root);
		// Leaves 60dp of screen width free; for example, a 1080px screen at 3x density gives 1080
		// - 180 = 900px minimum width.
		root.setMinimumWidth(display.getWidth() - ConvertUtil.dip2px(page.context(), 60.0F));
		dialog = new Dialog(page.context(), com.data.R.style.ActionSheetDialogStyle);
		// Neither back nor an outside tap closes the dialog, so it closes through dismiss, as the
		// cancel and confirm buttons do.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(root);

		Window dialogWindow = dialog.getWindow();
		dialogWindow.setGravity(Gravity.CENTER);
	}

	public void setData(ProductInfoBean productInfoBean) {
		// The field is set before the text because setText fires the text watcher, which reads
		// productInfoBean.
		this.productInfoBean = productInfoBean;
		numEdit.setText(String.valueOf(productInfoBean.getCalNum()));
		setCountView();
	}

	public void initClick() {
		subImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Steps by the product's number ladder, down to minNum at least. setCountView makes
				// this button unclickable once the count is at or below minNum.
				numEdit.setText(String.valueOf(Math.max(getNum() - productInfoBean.getNumberLadder(), productInfoBean.getMinNum())));
				setCountView();
			}
		});

		addImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// There is no max check here: setCountView disables this button when count plus
				// ladder would pass maxNum, and the text watcher clamps any larger value.
				numEdit.setText(String.valueOf(getNum() + productInfoBean.getNumberLadder()));
				setCountView();
			}
		});

		negBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});

		posBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Empty text confirms nothing and leaves the dialog open.
				if(!"".equals(numEdit.getText().toString().toLowerCase())) {
					// A value below minNum is raised to minNum before the request is built. This
					// setText also passes through the text watcher.
					if(getNum() < productInfoBean.getMinNum()) {
						numEdit.setText(String.valueOf(productInfoBean.getMinNum()));
					}
					// The list holds only this product, with its id, SKU and chosen count.
					List<ProductSkuIdBean> list = new ArrayList<>();

					ProductSkuIdBean productSkuIdBean = new ProductSkuIdBean();
					productSkuIdBean.setProductid(productInfoBean.getGoods_id());
					productSkuIdBean.setSkuid(productInfoBean.getSkuid());
					// The count is read from the text again so that it reflects the minNum
					// correction above.
					int num = Integer.parseInt(numEdit.getText().toString().trim());
					productSkuIdBean.setCalNum(String.valueOf(num));
					productSkuIdBean.setNumberUpdateType(ProductSkuIdBean.UPDATE_WAY_UPDATE);
					list.add(productSkuIdBean);

					ShoppingCartOperateCommandEntity shoppingCartOperateCommandEntity = new ShoppingCartOperateCommandEntity();
					shoppingCartOperateCommandEntity.setPath("/shoppingcart/operate");
					shoppingCartOperateCommandEntity.setOperateWay(ShoppingCartOperateCommandEntity.SHOPPING_CART_OPERATE_TYPE_UPDATE);
					shoppingCartOperateCommandEntity.setProductList(list);
					// The command is routed through the page, and the dialog is dismissed right
					// after routing.
					shoppingCartOperateCommandEntity.request().setPage(page).router();
					dismiss();
				}
			}
		});

		numEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// A value above maxNum is reset to maxNum. That setText re-enters this method,
				// which then finds the value in range and stops. With maxNum 99, typing 150 shows
				// 99 and the limit toast.
				if(getNum() > productInfoBean.getMaxNum()) {
					numEdit.setText(String.valueOf(productInfoBean.getMaxNum()));
					page.showToast("该商品最多购买" + productInfoBean.getMaxNum() + "件");
				}
				setCountView();
			}
		});
	}

	public void setCountView() {
		// Moves the cursor after the last digit following each programmatic setText.
		numEdit.setSelection(numEdit.getText().length());
		// With maxNum 10, ladder 3 and count 8, minus stays enabled if 8 is above minNum, while 8
		// + 3 = 11 disables plus.
		if(getNum() <= productInfoBean.getMinNum()) {
			subImage.setImageResource(R.drawable.shopping_cart_num_sub_notusable);
			subImage.setClickable(false);
		}
		else {
			subImage.setImageResource(R.drawable.shopping_cart_num_sub_usable);
			subImage.setClickable(true);
		}

		if((getNum() + productInfoBean.getNumberLadder()) > productInfoBean.getMaxNum()) {
			addImage.setImageResource(R.drawable.shopping_cart_num_add_notusable);
			addImage.setClickable(false);
		}
		else {
			addImage.setImageResource(R.drawable.shopping_cart_num_add_usable);
			addImage.setClickable(true);
		}
	}

	public int getNum() {
		String result = numEdit.getText().toString().trim();
		// Empty text counts as 0, so while the field is cleared the button states are computed for
		// a zero count.
		if("".equals(result)) {
			result = "0";
		}
		return Integer.parseInt(result);
	}

	public void show() {
		// Opens the keyboard for the quantity field before showing. A dialog already on screen is
		// left as is.
		if(dialog != null && !dialog.isShowing()) {
			Utils.openKeybord(numEdit, page.context());
			dialog.show();
		}
	}

	public void dismiss() {
		// Closes the keyboard before the dialog and does nothing when the dialog is not showing,
		// so a repeated call has no effect.
		if(dialog != null && dialog.isShowing()) {
			Utils.closeKeybord(numEdit, page.context());
			dialog.dismiss();
		}
	}
}

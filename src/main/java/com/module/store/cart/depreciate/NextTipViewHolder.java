/*
 * Controls a tip bar that reports the next position from a list of price-drop items to a listener
 * on each tap. It also lets the user close the feature. setData supplies the positions and resets
 * the cursor, and taps walk forward through the list until it runs out. Closing stores a closed
 * flag through SPApi and hides the bar. isNextDepreciateShow tracks whether the bar is visible.
 */
package com.module.store.cart.depreciate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.BaseViewHolder;
import com.common.repository.share_preference.SPApi;
import com.main.app.R;

import java.util.List;

public class NextTipViewHolder extends BaseViewHolder<View, List<Integer>> {
	//当前阶段(连续点击递增)
	private int index;
	private boolean isNextDepreciateShow;
	//默认从第二阶段开始计算
	private static final int DEFULT_START_INDEX = 1;
	//提示继续查看降价商品（提示文字布局）
	@BindView(R.id.shopping_cart_fragment_depreciate_tip_text)
	TextView tipText;
	//关闭按钮（提示布局）
	@BindView(R.id.shopping_cart_fragment_depreciate_close)
	ImageView closeImage;

	private onNextDepreciateLisenter onNextDepreciateLisenter;

	public NextTipViewHolder(View root) {
		super(root);
		index = DEFULT_START_INDEX;
		isNextDepreciateShow = false;
	}

	public void setOnNextDepreciateLisenter(NextTipViewHolder.onNextDepreciateLisenter onNextDepreciateLisenter) {
		this.onNextDepreciateLisenter = onNextDepreciateLisenter;
	}

	public boolean isNextDepreciateShow() {
		return isNextDepreciateShow;
	}

	@Override
	protected void initView() {
		super.initView();
		ButterKnife.bind(this, root);
	}

	@Override
	public void setData(List<Integer> integers) {
		super.setData(integers);
		tipText.setText("继续点击，查看下一个降价商品");
		// Each new list restarts at its second entry, since the first tap reports data.get(1).
		index = 1;
	}

	@Override
	protected void initLisenter() {
		super.initLisenter();
		//跳转到下一个降价商品
		tipText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// With data [3, 7, 9], taps report 7, then 9, then nothing, because index passes
				// the end of the list. Taps made before a listener is set do not advance the
				// cursor.
				if(onNextDepreciateLisenter != null && data.size() > index) {
					onNextDepreciateLisenter.onNextProduct(data.get(index));
					index++;
				}
			}
		});
		//关闭该功能
		closeImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				closeDeprecizte();
				if(onNextDepreciateLisenter != null) {
					onNextDepreciateLisenter.onCloseDepreciate();
				}
			}
		});
	}

	public void closeDeprecizte() {
		// The flag is written before hiding, and the close button calls this before notifying the
		// listener.
		SPApi.store().setKeyShopCartDepreciateClose(true);
		hideRootView();
	}

	public void hideRootView() {
		root.setVisibility(View.GONE);
		isNextDepreciateShow = false;
	}

	public void showRootView() {
		// Progress is reset only when the bar was hidden, so calling this while the bar is visible
		// keeps the current position.
		if(!isNextDepreciateShow) {
			index = 1;
		}
		root.setVisibility(View.VISIBLE);
		isNextDepreciateShow = true;
	}

	public interface onNextDepreciateLisenter {
		//显示某个索引处的商品
		void onNextProduct(int position);
		//关闭降价功能
		void onCloseDepreciate();
	}
}

/*
 * Coordinates how the cart RecyclerView scrolls through reduced-price items. setData copies the
 * positions into its own list and passes that list to NextTipViewHolder. Tip clicks call
 * nextProduct, which scrolls through RecyclerViewHolder.smoothMoveToPosition and either shows the
 * tip or ends the feature. The scroll listener hides the tip at the top and ends the feature once
 * it is past the last entry. changeDepreciateStatus stores the closed flag and tells the listener
 * with false. The last list entry is treated as the final reduced item.
 */
package com.module.store.cart.depreciate;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.common.repository.share_preference.SPApi;
import com.framework.page.Page;
import com.module.store.cart.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

//购物车降价商品处理类
public class ShowAndHideViewHolder {
	private Page page;
	//记录商品降价索引信息
	private List<Integer> depreciateIndexs;
	private LinearLayoutManager layoutManager;
	//RecyclerView滑动特效
	private RecyclerViewHolder recyclerViewHolder;
	//点击切换时的提示-布局
	private NextTipViewHolder nextTipViewHolder;
	private RecyclerView recyclerView;
	//降价布局关闭监听
	private onChangeDepreciateLisenter onChangeDepreciateLisenter;

	public void setOnChangeDepreciateLisenter(ShowAndHideViewHolder.onChangeDepreciateLisenter onChangeDepreciateLisenter) {
		this.onChangeDepreciateLisenter = onChangeDepreciateLisenter;
	}

	public ShowAndHideViewHolder(Page page, LinearLayout deprecizteNextTipLayout, RecyclerView recyclerView) {
		this.page = page;
		this.recyclerView = recyclerView;
		nextTipViewHolder = new NextTipViewHolder(deprecizteNextTipLayout);
		recyclerViewHolder = new RecyclerViewHolder(page, recyclerView);
		depreciateIndexs = new ArrayList<Integer>();
		// The RecyclerView must already have a LinearLayoutManager when this object is built, or
		// this cast fails.
		layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
		initLisenter();
	}

	public void setData(List<Integer> integers) {
		// Each call fills the same list object, and that object is what the tip holder receives.
		depreciateIndexs.clear();
		depreciateIndexs.addAll(integers);
		nextTipViewHolder.setData(depreciateIndexs);
	}

	public void initLisenter() {
		//点击底部提示控制事件
		nextTipViewHolder.setOnNextDepreciateLisenter(new NextTipViewHolder.onNextDepreciateLisenter() {
			@Override
			public void onNextProduct(int position) {
				nextProduct(position);
			}

			@Override
			public void onCloseDepreciate() {
				changeDepreciateStatus();
			}
		});
		//RecyclerView滚动控制事件
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				//判断是否有降价商品需要显示，  同时需要判断底部提示UI是否显示出来
				if(depreciateIndexs.size() > 0 && nextTipViewHolder.isNextDepreciateShow()) {
					View firstView = recyclerView.getChildAt(0);
					int firstItem = recyclerView.getChildLayoutPosition(firstView);
					//表示已经滚动到顶部，此时防止顶部显示商品是降价商品
					if(!recyclerView.canScrollVertically(-1)) {
						nextTipViewHolder.hideRootView();
					}
					//查看所有降价商品信息
					int lastPos = layoutManager.findLastCompletelyVisibleItemPosition();
					// The target is the last entry plus one; with a last entry of 12, the feature
					// ends once item 13 is completely visible.
					int depreciateLastPosition = depreciateIndexs.get(depreciateIndexs.size() - 1) + 1;
					if(lastPos >= depreciateLastPosition) {
						//表示所有的降价商品都显示完毕（降价商品/底部UI默认都是不显示的）
						nextTipViewHolder.hideRootView();
						changeDepreciateStatus();
						//使正在显示的item刚好居中
						if(dy == 0) {
							recyclerViewHolder.smoothMoveToPosition(firstItem, true);
						}
					}
				}
			}
		});
	}

	//跳转到对应的商品信息
	public void nextProduct(int position) {
		// The target is the position after the entry, so entry 5 scrolls toward 6. If the last
		// entry is already completely visible, it goes back to 5 and the feature ends; otherwise
		// the tip bar is shown. This check compares with the last entry itself, without the +1
		// used in the scroll listener.
		position++;
		boolean isLastDeprecizte;
		int lastPos = layoutManager.findLastCompletelyVisibleItemPosition();
		// The list must not be empty here, because get(size - 1) would throw.
		if(lastPos >= depreciateIndexs.get(depreciateIndexs.size() - 1)) {
			isLastDeprecizte = true;
		}
		else {
			isLastDeprecizte = false;
		}
		if(isLastDeprecizte) {
			position--;
			changeDepreciateStatus();
		}
		else {
			nextTipViewHolder.showRootView();
		}
		recyclerViewHolder.smoothMoveToPosition(position, isLastDeprecizte);
	}

	public void showDeprecizte() {
		// An empty list leaves the view unchanged.
		if(depreciateIndexs.size() > 0) {
			nextProduct(depreciateIndexs.get(0));
		}
	}

	public void hideNextDepreciateRootView() {
		nextTipViewHolder.hideRootView();
	}

	//改变该功能展示状态
	public void changeDepreciateStatus() {
		// Stores the same flag that NextTipViewHolder.closeDeprecizte sets, and the listener
		// always receives false.
		SPApi.store().setKeyShopCartDepreciateClose(true);
		if(onChangeDepreciateLisenter != null) {
			onChangeDepreciateLisenter.changeDepreciateStatus(false);
		}
	}

	public interface onChangeDepreciateLisenter {
		void changeDepreciateStatus(boolean isDeprecizte);
	}

}

/*
 * Binds one server tab item to a MyRadioButton. It sets the title, uses the item's tag as the view
 * id, and sets a text colour that changes when the button is checked or pressed. It then loads two
 * or three images through TabBarImageLoader and installs them as a state-based top drawable. The
 * red-dot flags must be set through setShowAndClickRedDot before setData, because the load
 * callback reads them. A single static CallDrawable, shared by every instance, receives the loaded
 * images of the tab whose tag is 3.
 */
package com.galvovo.mcc.main.tab;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.galvovo.mcc.R;
import com.galvovo.mcc.common.base.EasyViewHolder;
import com.galvovo.mcc.repository.http.entity.app.TabBarListResponseBean;
import com.galvovo.utils.StringUtil;
import com.welriza.common.ui.MyRadioButton;
import com.welriza.framework.Page;

public class IndexRadioButtonViewHolder extends EasyViewHolder<MyRadioButton, TabBarListResponseBean.ItemBean> {
	private TabBarImageLoader tabBarImageLoader = new TabBarImageLoader();
	private boolean isShowRedDot;
	private boolean isClickRedDot;

	public void setShowAndClickRedDot(boolean isShowRedDot, boolean isClickRedDot) {
		this.isShowRedDot = isShowRedDot;
		this.isClickRedDot = isClickRedDot;
	}

	interface CallDrawable {
		void onDrawables(Drawable[] drawables);
	}

	/**
	 * Shared by all instances, so the last setCallDrawable wins; null stops images from being
	 * forwarded.
	 */
	private static CallDrawable callDrawable;

	public static void setCallDrawable(CallDrawable callDrawabl) {
		callDrawable = callDrawabl;
	}

	public IndexRadioButtonViewHolder(Page page, MyRadioButton myRadioButton) {
		super(page, myRadioButton);
	}

	@Override
	protected void initView() {
		super.initView();
	}

	@Override
	public void setData(TabBarListResponseBean.ItemBean itemBean) {
		super.setData(itemBean);
		root.setText(data.getTitle());
		// The tag becomes the view id, which MainTabBarListHold looks up with findViewById and
		// switches on, so tag 3 reaches its account-tab branch.
		root.setId(data.getTag());
		// A malformed colour string throws here, before any image load is started.
		root.setTextColor(createColorStateList(Color.parseColor(data.getSpan_color()),
				Color.parseColor(data.getSel_span_color())));
		String[] strings;
		// The loader is asked for three images only when a red-dot image is given; otherwise only
		// the normal and selected images are requested.
		if (StringUtil.isBlank(data.getRed_image())) {
			strings = new String[] {
					data.getImage(),
					data.getSel_image()
			};
		} else {
			strings = new String[] {
					data.getImage(),
					data.getSel_image(),
					data.getRed_image()
			};
		}

		tabBarImageLoader.loadImageFromInet(page, strings, new TabBarImageLoader.LoadImageCallBack() {
			@Override
			public void onSuccess(Drawable[] drawables) {
				// The red-dot image replaces the normal state only when three images loaded and
				// the dot is to be shown. In both cases the selected image also serves as focus.
				if (drawables.length > 2 && isShowRedDot) {
					//有圆点
					root.setTopDrawable(addStateDrawable(drawables[2], drawables[1], drawables[1]));
				} else {
					//无圆点
					root.setTopDrawable(addStateDrawable(drawables[0], drawables[1], drawables[1]));
				}
				// Forwards the images of the tag-3 tab, which MainTabBarListHold keeps so it can
				// later restore that tab's plain icon.
				if (callDrawable != null && data.getTag() == 3) {
					callDrawable.onDrawables(drawables);
				}
			}

			@Override
			public void onFailure() {
				// All three states get the same default skin, so the icon does not change when the
				// tab is checked or pressed.
				Resources resources = page.context().getResources();
				root.setTopDrawable(addStateDrawable(resources.getDrawable(R.drawable.main_menu_def_skin),
						resources.getDrawable(R.drawable.main_menu_def_skin),
						resources.getDrawable(R.drawable.main_menu_def_skin)));
			}
		});
	}

	/**
	 * StateListDrawable shows the first entry whose states all match, so order matters. A checked
	 * button shows focus even while pressed. The empty set at the end catches every remaining
	 * case; for example, a disabled, unchecked button shows normal.
	 */
	private StateListDrawable addStateDrawable(Drawable normal, Drawable pressed, Drawable focus) {
		StateListDrawable sd = new StateListDrawable();
		sd.addState(new int[]{
				android.R.attr.state_checked
		}, focus);
		sd.addState(new int[]{
				android.R.attr.state_enabled,
				android.R.attr.state_focused
		}, focus);
		sd.addState(new int[]{
				android.R.attr.state_pressed,
				android.R.attr.state_enabled
		}, pressed);
		sd.addState(new int[]{
				android.R.attr.state_focused
		}, focus);

		sd.addState(new int[]{android.R.attr.state_pressed}, pressed);
		sd.addState(new int[]{android.R.attr.state_enabled}, normal);
		sd.addState(new int[]{}, normal);
		return sd;
	}

	private ColorStateList createColorStateList(int normal, int pressed) {
		// Colours pair with states by index. Pressed+enabled, enabled+focused, checked and focused
		// take the pressed colour; window-focused and the empty fallback take normal. For example,
		// a checked button matches states[2] and gets the pressed colour.
		int[] colors = new int[] {pressed, pressed, pressed, pressed, normal, normal};

		int[][] states = new int[6][];
		states[0] = new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled};
		states[1] = new int[]{android.R.attr.state_enabled, android.R.attr.state_focused};
		states[2] = new int[]{android.R.attr.state_checked};
		states[3] = new int[]{android.R.attr.state_focused};
		states[4] = new int[]{android.R.attr.state_window_focused};
		states[5] = new int[]{};
		return new ColorStateList(states, colors);
	}
}

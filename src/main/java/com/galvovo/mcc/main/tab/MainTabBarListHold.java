/*
 * Builds and drives the bottom tab bar inside a RadioGroup. Construction adds three local tabs
 * with ids 0, 1 and 3, selects tab 0, attaches the check listener and requests the server tab
 * list. On success it rebuilds the buttons through IndexRadioButtonViewHolder and selects the
 * first one. Checks flow from changeListener to onTabChanged, which requires login for every tab
 * except 0. changeTab then swaps the fragment through MainFragmentHelper and records odlTabId so
 * that repeated selections do nothing. mdrawables holds the account tab's plain icons and is fed
 * by the view holder's static callback, which onDestroy unregisters.
 */
package com.galvovo.mcc.main.tab;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galvovo.framework.http.bean.HttpError;
import com.galvovo.mcc.R;
import com.galvovo.mcc.common.BuriedPointCount;
import com.galvovo.mcc.common.router.entity.cc.CertificatCenterCommandEntity;
import com.galvovo.mcc.events.FragmentRefreshEvent;
import com.galvovo.mcc.events.RefreshUIEvent;
import com.galvovo.mcc.events.UIBaseEvent;
import com.galvovo.mcc.events.main.ChangeTabMainEvent;
import com.galvovo.mcc.events.main.RepayCashVoucherHintEvent;
import com.galvovo.mcc.main.MainFragmentHelper;
import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.HttpCallback;
import com.galvovo.mcc.repository.http.entity.app.TabBarListResponseBean;
import com.galvovo.mcc.repository.http.param.app.BarListRequestBean;
import com.galvovo.mcc.repository.share_preference.SPApi;
import com.galvovo.mcc.ucenter.UserCenter;
import com.socks.library.KLog;
import com.welriza.common.ui.MyRadioButton;
import com.welriza.common.util.Tool;
import com.welriza.framework.Page;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MainTabBarListHold {

	private final RadioGroup tabBarRootView;
	private final MainFragmentHelper mainFragmentHelper;
	private final Page page;

	/**
	 * Id of the tab currently shown; null means none, so the next changeTab always switches.
	 */
	private Integer odlTabId = null;
	/**
	 * True while changeTab checks its own button, so the listener does not handle that check.
	 */
	private boolean isSyncingCheck;
	/**
	 * Read from config once in initView and handed to every view holder created on reload.
	 */
	private boolean isShowRedDot;
	private boolean isClickRedDot;

	public MainTabBarListHold(Page page, RadioGroup tabBarRootView, FragmentManager fm) {
		this.page = page;
		this.tabBarRootView = tabBarRootView;
		mainFragmentHelper = new MainFragmentHelper(fm);
		initView();
	}

	private void initView() {
		isShowRedDot = SPApi.config().getShowMyhotDot();
		isClickRedDot = SPApi.config().getClickMyhotDot();
		initDefaultTabs();
		// Attached after initDefaultTabs, so the first changeTab(0) does not run through the
		// listener.
		tabBarRootView.setOnCheckedChangeListener(changeListener);
		loadTabBarListData();


		// Replaces mdrawables with the images loaded for the server tab whose tag is 3.
		IndexRadioButtonViewHolder.setCallDrawable(new IndexRadioButtonViewHolder.CallDrawable() {
			@Override
			public void onDrawables(Drawable[] drawables) {
				mdrawables = drawables;
			}
		});
	}

	/**
	 * The ids 0, 1 and 3 match the cases in onTabChanged; 0 needs no login, while 1 and 3 do.
	 */
	private void initDefaultTabs() {
		MyRadioButton radioButton1 = (MyRadioButton) LayoutInflater.from(page.context())
				.inflate(R.layout.tab_bar_layout, null);
		radioButton1.setLayoutParams(new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT,
				1));
		radioButton1.setText("首页");
		radioButton1.setId(0);
		radioButton1.setTopDrawable(addStateDrawable(R.drawable.main_menu_1_normal_skin,
				R.drawable.main_menu_1_pressed_skin, R.drawable.main_menu_1_pressed_skin));
		tabBarRootView.addView(radioButton1);

		MyRadioButton radioButton2 = (MyRadioButton) LayoutInflater.from(page.context())
				.inflate(R.layout.tab_bar_layout, null);
		radioButton2.setLayoutParams(new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT,
				1));
		radioButton2.setText("还款");
		radioButton2.setId(1);
		radioButton2.setTopDrawable(addStateDrawable(R.drawable.main_menu_2_normal_skin,
				R.drawable.main_menu_2_pressed_skin, R.drawable.main_menu_2_pressed_skin));
		tabBarRootView.addView(radioButton2);

		MyRadioButton radioButton3 = (MyRadioButton) LayoutInflater.from(page.context())
				.inflate(R.layout.tab_bar_layout, null);
		radioButton3.setLayoutParams(new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT,
				1));
		radioButton3.setText("我的");
		// Preloaded so the account tab can restore its plain icon even before any server images
		// arrive.
		mdrawables = new Drawable[2];
		Resources resources = page.context().getResources();
		mdrawables[0] = resources.getDrawable(R.drawable.main_menu_4_normal_skin);
		mdrawables[1] = resources.getDrawable(R.drawable.main_menu_4_pressed_skin);
		radioButton3.setId(3);
		radioButton3.setTopDrawable(addStateDrawable(R.drawable.main_menu_4_normal_skin,
				R.drawable.main_menu_4_pressed_skin, R.drawable.main_menu_4_pressed_skin));
		tabBarRootView.addView(radioButton3);
		// changeTab uses findViewById, so it must run after the buttons are added.
		changeTab(0);
	}


	public void loadTabBarListData() {
		HttpApi.app().getTabbarList(page, new BarListRequestBean(), new HttpCallback<TabBarListResponseBean>() {
			@Override
			public void onSuccess(int code, String message, TabBarListResponseBean data) {
				// Old buttons and the old check are cleared first; server tags then become the new
				// button ids.
				tabBarRootView.removeAllViews();
				tabBarRootView.clearCheck();
				List<TabBarListResponseBean.ItemBean> tabDatas = data.getItem();
				for (int i = 0; i < tabDatas.size(); i++) {
					TabBarListResponseBean.ItemBean tabData = tabDatas.get(i);
					MyRadioButton radioButton = createRadioButtonByType(tabData);
					IndexRadioButtonViewHolder viewHolder = new IndexRadioButtonViewHolder(page, radioButton);
					viewHolder.setShowAndClickRedDot(isShowRedDot, isClickRedDot);
					viewHolder.setData(tabData);
					tabBarRootView.addView(radioButton);
				}
				KLog.w("radioButton is count=" + tabBarRootView.getChildCount());
				// Reset because the buttons are new. Without this, a first tab whose id equals the
				// previous one would be skipped and its fragment would not get the new item.
				odlTabId = null;
				// The first tab still passes the login gate. For example, if the first id is 1 and
				// the user is logged out, toLogin runs instead of a fragment switch.
				if (!tabDatas.isEmpty()) {
					onTabChanged(tabBarRootView.getChildAt(0).getId());
				}
			}

			@Override
			public void onFailed(HttpError error) {
				// Falls back from errMessage to the detail message and then to fixed text, so the
				// log message is never null.
				String message = error.getErrMessage();
				if (message == null) {
					message = error.getDetailMessage();
				}
				if (message == null) {
					message = " error message is null...";
				}
				Log.v("getTabbarList failed", message);
			}
		});
	}

	@NonNull
	private MyRadioButton createRadioButtonByType(TabBarListResponseBean.ItemBean tabData) {
		MyRadioButton radioButton;

		// Type 1 uses a different layout with a fixed 80dp height and an 8dp bottom margin; the
		// other types fill the height. A weight of 1 makes all tabs share the width equally.
		if (tabData.getType() == 1) {
			//痛过type判断页面类型，是否是拳头页面
			radioButton = (MyRadioButton) LayoutInflater.from(page.context())
					.inflate(R.layout.tab_bar_layout1, null);
			RadioGroup.LayoutParams layoutParams =
					new RadioGroup.LayoutParams(0, Tool.dip2px(page.context(), 80),
							1F);
			layoutParams.bottomMargin = Tool.dip2px(page.context(), 8);
			radioButton.setLayoutParams(layoutParams);

		} else {
			radioButton = (MyRadioButton) LayoutInflater.from(page.context())
					.inflate(R.layout.tab_bar_layout, null);
			radioButton.setLayoutParams(new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT,
					1));
		}
		// The item is stored as the tag so that changeTab can pass it to the fragment helper; the
		// local default tabs have no tag, so they pass null.
		radioButton.setTag(tabData);
		return radioButton;
	}

	private StateListDrawable addStateDrawable(@DrawableRes int normalId, @DrawableRes int pressedId,
											   @DrawableRes int focusId) {
		Resources resources = page.context().getResources();
		return addStateDrawable(resources.getDrawable(normalId), resources.getDrawable(pressedId),
				resources.getDrawable(focusId));
	}

	/**
	 * Uses the same first-match state order as the view holder, so local and server icons react
	 * the same way.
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

	private RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkId) {
			KLog.d("checkid:" + checkId);
			// clearCheck reports -1, which is ignored. Checks that changeTab makes itself are also
			// skipped.
			if (checkId >= 0 && !isSyncingCheck) {
				bottomTabBuriedPoint(checkId);
				onTabChanged(checkId);
			}
		}
	};

	private void changeTab(int id) {
		// Selecting the tab already shown does nothing.
		if (odlTabId == null || id != odlTabId) {
			RadioButton radioButton = (RadioButton) tabBarRootView.findViewById(id);
			TabBarListResponseBean.ItemBean itemBean = null;
			if (radioButton.getTag() != null) {
				itemBean = (TabBarListResponseBean.ItemBean) radioButton.getTag();
			}
			clickTab(id);
			mainFragmentHelper.changeFragment(id, R.id.container, itemBean);
			// Raised around setChecked so the listener ignores this programmatic check and does
			// not re-enter onTabChanged.
			isSyncingCheck = true;
			radioButton.setChecked(true);
			isSyncingCheck = false;
			odlTabId = id;
		}
	}

	/**
	 * Only tab 1 posts an event, a RepayCashVoucherHintEvent with value 1.
	 */
	private void clickTab(int id) {
		switch (id) {
			case 1:
				EventBus.getDefault().post(new RepayCashVoucherHintEvent(1));
				break;
		}
	}


	/**
	 * 底部tab埋点
	 *
	 * @param checkId
	 */
	private void bottomTabBuriedPoint(int checkId) {
		// Searches the buttons for the checked id and sends that id and the button's text as the
		// tracking event.
		for (int i = 0; i < tabBarRootView.getChildCount(); i++) {
			MyRadioButton radioButton = (MyRadioButton) tabBarRootView.getChildAt(i);
			int currentCheckId = radioButton.getId();
			if (currentCheckId == checkId) {
				BuriedPointCount.sendEvent(R.array.bpc_LoanHome_botton$, new Object[]{currentCheckId},
						new Object[]{radioButton.getText()});
				break;
			}
		}
	}

	/**
	 * Index 0 is the account tab's normal icon and index 1 its selected icon.
	 */
	private Drawable[] mdrawables;

	private void onTabChanged(int checkedId) {
		switch (checkedId) {
			case 0:
				changeTab(0);
				break;
			case 3:
				if (UserCenter.instance().getLoginStatus()) {
					changeTab(3);
					// Clears the stored red-dot click flag and swaps the account icon for its
					// plain images, without the red-dot image.
					SPApi.config().setClickMyhotDot(false);
					MyRadioButton accountRadioButton = (MyRadioButton) tabBarRootView.findViewById(3);
					if (mdrawables != null && mdrawables.length > 0) {
						accountRadioButton.setTopDrawable(addStateDrawable(mdrawables[0], mdrawables[1], mdrawables[1]));
					} else {
						accountRadioButton.setTopDrawable(addStateDrawable(R.drawable.main_menu_def_skin,
								R.drawable.main_menu_def_skin, R.drawable.main_menu_def_skin));
					}
				} else {
					toLogin();
				}
				break;
			default:
				// Every tab other than 0 and 3, including server ids, needs login.
				if (UserCenter.instance().getLoginStatus()) {
					changeTab(checkedId);
				} else {
					toLogin();
				}
				break;

		}

	}

	/**
	 * toLogin detaches the listener. Until this is called again, taps change the check but never
	 * switch fragments.
	 */
	public void setChangeListener() {
		tabBarRootView.setOnCheckedChangeListener(changeListener);
	}

	private void toLogin() {
		// Detached first so that checking the first button here does not reach onTabChanged; the
		// fragment shown and odlTabId stay unchanged.
		tabBarRootView.setOnCheckedChangeListener(null);
		if (tabBarRootView.getChildCount() > 0) {
			((RadioButton) tabBarRootView.getChildAt(0)).setChecked(true);
		}
		UserCenter.instance().toLogin(page);
	}

	public void onDestroy() {
		mainFragmentHelper.clear();
		// Clears the static callback so the view holder class no longer refers to this instance.
		IndexRadioButtonViewHolder.setCallDrawable(null);
	}

	/**
	 * Refresh codes 0, 1 and 2 are forwarded as FragmentRefreshEvent. Code 0 with a gotoLiftquota
	 * of 6 also routes to the certificate center with type 3 and verify_type 0.
	 */
	public void onEventMainThread(UIBaseEvent event) {
		if (event instanceof RefreshUIEvent) {
			int code = ((RefreshUIEvent) event).getType();
			int isgotoLiftQuota = ((RefreshUIEvent) event).getGotoLiftquota();
			if (code == 0) {
				EventBus.getDefault().post(new FragmentRefreshEvent(code));
				if (isgotoLiftQuota == 6) {//6-调整提额
					CertificatCenterCommandEntity bean = new CertificatCenterCommandEntity();
					bean.setType(3);
					bean.setVerify_type(0);
					bean.request().setPage(page).router();
				}
			} else if (code == 1) {
				EventBus.getDefault().post(new FragmentRefreshEvent(code));
			} else if (code == 2) {
				EventBus.getDefault().post(new FragmentRefreshEvent(code));
			}

		} else if (event instanceof ChangeTabMainEvent) {
			// Checking the button fires changeListener when it is attached, so the change still
			// passes the login gate in onTabChanged.
			int tab = ((ChangeTabMainEvent) event).getTab();
			((RadioButton) tabBarRootView.findViewById(tab)).setChecked(true);
		}

	}
}

/*
 * Shows a login screen that hosts either a password login page or an SMS code login page, and lets
 * the user toggle between them with the toolbar's right button. initView builds a LoginParams from
 * the intent extras, finds any fragments that survived recreation, and then calls
 * updateUiByFragmentType. updateUiByFragmentType sets the title and right button text from
 * fragmentType, then shows the cached fragment for that type or creates and adds it. The
 * previously shown fragment is hidden. The fragments map, lastFragment and fragmentType are shared
 * state that must stay in step across these calls.
 */
package com.module.user.login;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.BindView;

import com.base.page.BaseActivity;
import com.base.page.BaseFragment;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.main.app.R;
import com.ui.title.ToolBarTitleView;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {

    /**
     * Used when the intent has no fragment type; it equals the password type, so the password page
     * opens by default.
     */
    public static final int FRAGMENT_TYPE_DEFAULT = 0;

    /**显示密码登录页面**/
    public static final int FRAGMENT_TYPE_LOGIN_PASSWORD = 0;
    /**显示验证码验证页面**/
    public static final int FRAGMENT_TYPE_VERIFY_CODE = 1;

    public static final String EXTRA_FRAGMENT_TYPE = "fragment_type";
    /**标签**/
    public static final String EXTRA_TAG = "tag";
    /**
     * Together with the tag, these extras are copied into the LoginParams passed to every fragment
     * this activity creates.
     */
    public static final String EXTRA_PHONE = "phone";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_LINK = "link";

    @BindView(R.id.user_init_login_title)
    ToolBarTitleView toolBarTitleView;

    /**
     * Caches one fragment per type, so each type is built at most once and later toggles only hide
     * and show it.
     */
    private Map<Integer, BaseFragment> fragments = new HashMap<>(2);
    /**
     * The fragment shown last, hidden before the next one is shown. It is null until the first
     * updateUiByFragmentType call, unless a restored fragment of the other type is found.
     */
    private BaseFragment lastFragment;
    /**
     * Read from the intent in initView and flipped by switchCurrentFragmentType; it is not written
     * to the saved instance state.
     */
    private int fragmentType = FRAGMENT_TYPE_DEFAULT;

    private LoginParams params;

    protected int getContentViewId() {
        return R.layout.user_init_login_activity;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        fragmentType = getIntent().getIntExtra(EXTRA_FRAGMENT_TYPE, FRAGMENT_TYPE_DEFAULT);

        params = new LoginParams();
        params.setTag(getIntent().getStringExtra(EXTRA_TAG));
        params.setPhone(getIntent().getStringExtra(EXTRA_PHONE));
        params.setMessage(getIntent().getStringExtra(EXTRA_MESSAGE));

        // After recreation the fragment manager already holds the old fragments, so they are
        // looked up by tag instead of being added again as duplicates.
        if (savedInstanceState != null) {
            restoreFragments();
        }

        updateUiByFragmentType();
    }

    @Override
    public void initListener() {
        toolBarTitleView.setLeftClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });

        toolBarTitleView.setRightClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The type must be flipped before the UI update, because updateUiByFragmentType
                // reads fragmentType to choose the title and fragment.
                switchCurrentFragmentType();
                updateUiByFragmentType();
            }
        });
    }

    @Override
    public void loadData() {

    }

    /**
     * 根据Fragment类型更新UI，包括Fragment本身和标题、按钮等
     */
    private void updateUiByFragmentType() {
        toolBarTitleView.setTitle(isLoginPasswordFragmentType() ? "密码登录" : "输入验证码");
        toolBarTitleView.setRightButtonText(isLoginPasswordFragmentType() ? "验证码登录" : "密码登录");

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        BaseFragment currentFragment;
        // A cached fragment is reused, which keeps its entered text and state when the user
        // toggles back.
        if (fragments.containsKey(fragmentType)) {
            // 该Fragment已经存在，直接显示
            currentFragment = fragments.get(fragmentType);
            if (lastFragment != null) {
                transaction.hide(lastFragment);
            }
            transaction.show(currentFragment);

        } else {
            // Fragment不存在，需要隐藏上一个Fragment并添加、显示这一个Fragment
            currentFragment = createFragment();

            // Nothing is on screen yet, so there is no previous fragment to hide.
            if (fragments.isEmpty()) {
                // The tag added here is the one restoreFragments searches for, so the two must
                // match.
                transaction.add(R.id.user_init_login_container, currentFragment, getFragmentTag(fragmentType));
            } else {
                transaction.hide(lastFragment).add(R.id.user_init_login_container, currentFragment, getFragmentTag(fragmentType));
            }

            fragments.put(fragmentType, currentFragment);
        }

        // This commits even if the activity state has already been saved; in that case the change
        // may be lost if the activity is later recreated.
        transaction.commitAllowingStateLoss();

        // Remembered so that the next toggle hides this fragment.
        lastFragment = currentFragment;
    }

    private static String getFragmentTag(int type) {
        return "login_fragment_" + type;
    }

    private void restoreFragments() {
        FragmentManager manager = getSupportFragmentManager();
        // For example, if the user toggled from type 0 to type 1 before recreation, fragmentType
        // comes from the intent again as 0. Both fragments are found, and the type 1 fragment
        // becomes lastFragment, so the update hides it and shows type 0.
        for (int type : new int[]{FRAGMENT_TYPE_LOGIN_PASSWORD, FRAGMENT_TYPE_VERIFY_CODE}) {
            Fragment restored = manager.findFragmentByTag(getFragmentTag(type));
            if (restored instanceof BaseFragment) {
                fragments.put(type, (BaseFragment) restored);
                if (type != fragmentType) {
                    lastFragment = (BaseFragment) restored;
                }
            }
        }
    }

    /**
     * 切换当前页面类型
     */
    private void switchCurrentFragmentType() {
        if (isLoginPasswordFragmentType()) {
            fragmentType = FRAGMENT_TYPE_VERIFY_CODE;

        } else {
            fragmentType = FRAGMENT_TYPE_LOGIN_PASSWORD;

        }
    }

    /**
     * 当前Fragment类型是否为密码登录
     */
    private boolean isLoginPasswordFragmentType() {
        return fragmentType == FRAGMENT_TYPE_LOGIN_PASSWORD;
    }

    /**
     * 根据当前页面类型创建控件，并添加一些参数
     */
    private BaseFragment createFragment() {
        BaseFragment currentFragment;
        switch (fragmentType) {
            case FRAGMENT_TYPE_VERIFY_CODE:
                currentFragment = new VerifyCodeLoginFragment();
                break;

            case FRAGMENT_TYPE_LOGIN_PASSWORD:
            // Any type other than the verify-code type gets the password fragment.
            default:
                currentFragment = new LoginPasswordLoginFragment();
                break;
        }

        Bundle bundle = new Bundle();
        // VerifyCodeLoginFragment reads this key back in its initView, so renaming it on either
        // side breaks the handoff.
        bundle.putSerializable("login_params", params);
        currentFragment.setArguments(bundle);

        return currentFragment;
    }

    @Override
    public boolean getJumpByPushIfNeed() {
        return false;
    }

}

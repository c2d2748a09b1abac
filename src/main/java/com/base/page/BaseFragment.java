package com.base.page;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.bi.BiHelper;
import com.common.router.CommandRouter;
import com.framework.page.Page;
import com.framework.utils.StringUtil;
import com.framework.utils.ToastUtil;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments. The view comes from getContentViewId(); once it is created and its
 * annotated views are bound, initView, initListener and loadData run in that order.
 */
public abstract class BaseFragment extends Fragment implements Page.FragmentPage {

    protected View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getContentViewId(), container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
        initListener();
        loadData();
    }

    protected abstract int getContentViewId();

    protected abstract void initView(Bundle savedInstanceState);

    protected void initListener() {
    }

    protected abstract void loadData();

    @Override
    public void onResume() {
        super.onResume();
        BiHelper.pageShow(this);
    }

    /**
     * The fragment became the shown one (tab switch): its BI show time starts if not yet set.
     */
    @Override
    public void onShow() {
        BiHelper.pageShow(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        BiHelper.pageHide(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CommandRouter.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CommandRouter.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        BiHelper.removePage(this);
        super.onDestroy();
    }

    /**
     * Null once the fragment is detached.
     */
    @Override
    public Activity activity() {
        return getActivity();
    }

    @Override
    public Context context() {
        return getActivity();
    }

    /**
     * Blank messages and messages of a detached fragment are not shown.
     */
    @Override
    public void showToast(String str) {
        Activity activity = getActivity();
        if (activity == null || StringUtil.isBlank(str)) {
            return;
        }
        ToastUtil.show(activity, str);
    }

    @Override
    public ComponentName startService(Intent service) {
        Activity activity = getActivity();
        return activity == null ? null : activity.startService(service);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T $(int resId) {
        return rootView == null ? null : (T) rootView.findViewById(resId);
    }

    @Override
    public View root() {
        return rootView;
    }

    /**
     * The hosting activity's intent (the fragment reads its screen's extras); null once detached.
     */
    public Intent getIntent() {
        Activity activity = getActivity();
        return activity == null ? null : activity.getIntent();
    }
}

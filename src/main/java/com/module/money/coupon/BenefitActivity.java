/*
 * Hosts two fragments, a cash-voucher page and a red-package page, in one container and switches
 * between them by hiding one and adding or showing the other. initView finds the views and, after
 * recreation, recovers fragments already in the FragmentManager by their tags. initListener then
 * wires the radio group and checks one button, which fires the first transaction. The radio group
 * is hidden, so the page shown is decided by the integer intent extra "fragment".
 */
package com.module.money.coupon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.base.page.BaseActivity;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.main.app.R;
import com.module.money.coupon.cash_voucher.CashVoucherFragment;
import com.module.money.coupon.red_package.RedPackageFragment;
import com.ui.title.ToolBarTitleView;

/**
 * 功能：福利
 */
public class BenefitActivity extends BaseActivity {
    private ToolBarTitleView toolBarTitleView;
    private RadioGroup benefitRadioGroup;
    private RadioButton voucherRb;
    private RadioButton redpackageRb;
    /**
     * Each fragment is created lazily on first selection and tagged "voucher" or "redPackage";
     * null means it has not been added yet.
     */
    private Fragment voucherFragment;
    private Fragment redPackageFragment;

    @Override
    protected int getContentViewId() {
        return R.layout.benefit_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolBarTitleView = findViewById(com.data.R.id.title);
        benefitRadioGroup = findViewById(R.id.rg_benefit);
        benefitRadioGroup.setVisibility(View.GONE);
        voucherRb = findViewById(R.id.rb_voucher);
        redpackageRb = findViewById(R.id.rb_redpackage);
        // After recreation the FragmentManager has already re-added the fragments, so they are
        // looked up by the same tags used in add; leaving the fields null would add a second copy
        // on the next selection.
        if (savedInstanceState != null) {
            FragmentManager fm = getSupportFragmentManager();
            voucherFragment = fm.findFragmentByTag("voucher");
            redPackageFragment = fm.findFragmentByTag("redPackage");
        }
    }

    @Override
    public void initListener() {
        toolBarTitleView.setLeftClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });
        benefitRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                // Hiding every existing fragment first leaves at most one of them visible once the
                // chosen one is shown or added.
                hidtFragment(ft);

                switch (checkedId) {
                    case R.id.rb_voucher:
                        if (voucherFragment == null) {
                            voucherFragment = new CashVoucherFragment();
                            ft.add(R.id.fragment_container, voucherFragment, "voucher");
                        } else {
                            ft.show(voucherFragment);
                        }
                        break;
                    case R.id.rb_redpackage:
                        if (redPackageFragment == null) {
                            redPackageFragment = new RedPackageFragment();
                            ft.add(R.id.fragment_container, redPackageFragment, "redPackage");
                        } else {
                            ft.show(redPackageFragment);
                        }
                        break;
                }
                ft.commit();
            }
        });

        // Checking a button here, after the listener is attached, runs onCheckedChanged and
        // commits the first page; 0 or a missing extra picks the voucher page, and any other value
        // picks the red-package page.
        int fragemntIndex = getIntent().getIntExtra("fragment", 0);
        if (fragemntIndex == 0) {
            voucherRb.setChecked(true);
        } else {
            redpackageRb.setChecked(true);
        }
    }

    private void hidtFragment(FragmentTransaction fragmentTransaction) {
        if (voucherFragment != null) {
            fragmentTransaction.hide(voucherFragment);
        }

        if (redPackageFragment != null) {
            fragmentTransaction.hide(redPackageFragment);
        }
    }

    @Override
    public void loadData() {
    }
}

/*
 * Callbacks the form holder raises for resending a captcha and for tapping a select field with its
 * code.
 */
package com.module.cc.accumulationfund;

import android.widget.EditText;

public interface AFSubmitItemViewClickListener {

    void againGetAuthCode();

    void selectDynamic(EditText view, String code);
}

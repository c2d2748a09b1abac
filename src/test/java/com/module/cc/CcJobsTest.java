package com.module.cc;

import android.content.Intent;
import android.widget.TextView;

import com.main.app.R;
import com.module.app.JobTest;
import com.module.cc.common.CCAuthSuccessActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CcJobsTest extends JobTest {

    @Test
    public void u35CertificationResultShownAndClosed() {
        CCAuthSuccessActivity result = start(CCAuthSuccessActivity.class, new Intent()
                .putExtra(CCAuthSuccessActivity.EXTRA_TITLE, "认证结果")
                .putExtra(CCAuthSuccessActivity.EXTRA_MESSAGE, "芝麻信用认证成功"));
        assertEquals("认证结果", ((TextView) result.findViewById(R.id.ui_toolbar_title_tv)).getText().toString());
        assertEquals("芝麻信用认证成功", ((TextView) result.findViewById(R.id.cc_auth_success_msg_txt)).getText().toString());
        result.findViewById(R.id.cc_auth_success_title_confirm_tv).performClick();
        assertTrue(result.isFinishing());
    }
}

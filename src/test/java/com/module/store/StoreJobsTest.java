package com.module.store;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.main.app.R;
import com.module.app.JobTest;
import com.module.app.StoreMainActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StoreJobsTest extends JobTest {

    @Test
    public void s11HomeFeedShowsBannerIconsProductsAndTabs() throws Exception {
        final StoreMainActivity main = start(StoreMainActivity.class, new Intent());
        waitUntil(() -> texts(main).contains("热销榜单"));
        List<String> seen = texts(main);
        assertEquals("手机", ((TextView) main.findViewById(R.id.home_search_title_tv)).getText().toString());
        assertTrue(seen.toString(), seen.contains("手机数码"));
        assertTrue(seen.toString(), seen.contains("声悦 无线蓝牙耳机"));
        assertTrue(seen.toString(), seen.contains("家用电器"));
    }

    /** Every shown text under the activity's window. */
    private static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}

package com.module.app;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.main.app.R;
import com.module.app.image.ImageDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ImageDetailJobsTest extends JobTest {

    @Test
    public void s44ViewPhotosFullScreen() {
        // as UpLoadPictureActivity / BaseFaceCardViewHolder open it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageDetailActivity.class);
        intent.putExtra("position", 0);
        intent.putStringArrayListExtra("urls", new ArrayList<>(Arrays.asList(
                "http://127.0.0.1:18188/img/p1001-d1.png", "http://127.0.0.1:18188/img/p1001-d2.png")));
        ImageDetailActivity page = start(ImageDetailActivity.class, intent);
        TextView counter = page.findViewById(R.id.tv_count);
        assertEquals("1/2", counter.getText().toString());
        ViewPager pager = page.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        assertEquals("2/2", counter.getText().toString());
        tap(page.findViewById(R.id.iv_close));
        assertTrue(page.isFinishing());
    }
}

/*
 * Edits a single note. The intent's "id" selects either a new note stamped with the current time
 * (-1) or an existing note loaded from the store. The screen shows the note's time to the second
 * and any existing content. Sending trims the typed text, saves it through the store together with
 * the same id, and goes back, so the list screen reloads on resume.
 */
package com.module.soft.calendar;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.page.BaseActivity;
import com.main.app.R;
import com.module.soft.calendar.bean.YjCalendar;
import com.module.soft.calendar.db.CalendarDb;
import com.util.TimeUtils;

import java.util.Locale;

public class ElephantEditActivity extends BaseActivity {
    @BindView(R.id.tvTime)
    TextView tvTime;
    private CalendarDb calendarDb;

    @BindView(R.id.etInput)
    EditText etInput;

    /**
     * Taken from the intent, where -1 marks a new note, and passed unchanged to saveOrUpdate.
     */
    private int id;
    private YjCalendar yjCalendar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.app_elephant_edit_activity;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        calendarDb = CalendarDb.getCalendarDb(context());
        id = getIntent().getIntExtra("id", -1);
        long currentTime = TimeUtils.getCurrentTime();
        if (id == -1) {
            yjCalendar = new YjCalendar();
            yjCalendar.setTime(currentTime);
        } else {
            // For an existing note, the shown time is the note's stored time and not the current
            // time.
            yjCalendar = calendarDb.find(id);
            currentTime = yjCalendar.getTime();
            etInput.setText(yjCalendar.getContent());
        }
        String timeStr = TimeUtils.getStrTime(currentTime,"yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        tvTime.setText(timeStr);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.ivBack, R.id.ivPush})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivPush:
                pushContent();
                break;
            default:
                break;
        }
    }

    private void pushContent() {
        String content = etInput.getText().toString().trim();
        // If no note object is present, a new one is created with the current time so there is
        // always something to save.
        if (yjCalendar == null) {
            yjCalendar = new YjCalendar();
            yjCalendar.setTime(TimeUtils.getCurrentTime());
        }
        yjCalendar.setContent(content);
        calendarDb.saveOrUpdate(id, yjCalendar);
        onBackPressed();
    }
}

/*
 * Shows today's date and the saved notes in a list, and opens the note editor either for a new
 * note or for one picked from the calendar dialog. Both initView and onResume use the note store
 * and adapter: initView creates them, and onResume reloads the list from the store every time the
 * screen comes back into view. Notes are opened by passing an integer id to ElephantEditActivity,
 * with -1 meaning a new note. A new note is refused when the store already holds one for the
 * current time.
 */
package com.module.soft.calendar;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.page.BaseActivity;
import com.common.dialog.DialogManager;
import com.main.app.R;
import com.module.soft.calendar.bean.YjCalendar;
import com.module.soft.calendar.db.CalendarDb;
import com.util.CommonCallBack;
import com.util.TimeUtils;

import java.util.List;

/**
 * 记事本
 */
public class ElephantCalendarActivity extends BaseActivity {

    @BindView(R.id.tvWeek)
    TextView tvWeek;
    @BindView(R.id.tvDay)
    TextView tvDay;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.vCalendar)
    FrameLayout vCalendar;
    @BindView(R.id.tvToolBox)
    TextView tvToolBox;
    @BindView(R.id.ivCalendar)
    ImageView ivCalendar;
    @BindView(R.id.ivListShadow)
    ImageView ivListShadow;
    @BindView(R.id.rvCalendarList)
    RecyclerView rvCalendarList;
    @BindView(R.id.ivCalendarAdd)
    ImageView ivCalendarAdd;
    /**
     * Filled from the store on every onResume, so edits saved in the editor appear when the user
     * returns here.
     */
    private ElephantCalendarAdapter mAdapter;
    private CalendarDb dbOperator;


    /**
     * Reloads the whole ordered list from the store rather than patching one row, so added or
     * edited notes all show. It relies on initView having already set dbOperator and mAdapter.
     */
    @Override
    protected void onResume() {
        super.onResume();
        List<YjCalendar> calendars = dbOperator.findAllOrderBy();
        mAdapter.refresh(calendars);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.app_elephant_calendar_activity;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        dbOperator = CalendarDb.getCalendarDb(this);
        rvCalendarList.setLayoutManager(new LinearLayoutManager(context()));
        mAdapter = new ElephantCalendarAdapter(this);
        rvCalendarList.setAdapter(mAdapter);
        // tvDay and tvMoney show the current day and month, and both are later drawn in the
        // bundled Bodoni font.
        tvDay.setText(TimeUtils.getDay(System.currentTimeMillis()));
        tvMoney.setText(TimeUtils.getMonth(System.currentTimeMillis()));
        // The "星期" prefix is stripped from the week name so that only the remaining part is placed
        // into the week_name format string.
        String weekName = TimeUtils.getWeek(System.currentTimeMillis()).replace("星期", "");
        String weekHolder = getResources().getString(R.string.week_name);
        tvWeek.setText(String.format(weekHolder, weekName));

        Typeface mtf = Typeface.createFromAsset(context().getAssets(), "fonts/Bodoni_72.ttc");
        tvDay.setTypeface(mtf);
        tvMoney.setTypeface(mtf);
    }

    @Override
    public void initListener() {
        // The shadow above the list appears once the content has scrolled more than 10 px: an
        // offset of 11 shows it, while 10 or less hides it again.
        rvCalendarList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                super.onScrolled(recyclerView, dx, dy);
                if (computeVerticalScrollOffset > 10) {
                    ivListShadow.setVisibility(View.VISIBLE);
                } else {
                    ivListShadow.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.tvToolBox, R.id.ivCalendar, R.id.ivCalendarAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvToolBox:
                ToolBoxHelper.showToolBoxPop(this, tvToolBox);
                break;
            case R.id.ivCalendar:
                // The dialog reports the id of the note on the tapped day, and that id opens the
                // editor on the existing note.
                DialogManager.showElephantCalendarDialog(this, new CommonCallBack<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        gotoCalendarEdit(integer);
                    }
                });

                break;
            case R.id.ivCalendarAdd:
                gotoCalendarEdit();
                break;
            default:
                break;
        }
    }

    /**
     * Creating a note is allowed only when the store has no entry for the current time; otherwise
     * a toast is shown and the editor is not opened.
     */
    private void gotoCalendarEdit() {
        if (!dbOperator.hasDataInTime(System.currentTimeMillis())) {
            gotoCalendarEdit(-1);
        } else {
            showToast("今天已经添加了笔记！！");
        }
    }

    /**
     * The editor reads this int under the key "id", and -1 there means it should create a new note
     * instead of loading one.
     */
    private void gotoCalendarEdit(int id) {
        Intent intent = new Intent(context(), ElephantEditActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

}

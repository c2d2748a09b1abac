/*
 * Binds diary notes into a RecyclerView list through BaseRVAdapter, with one NoteHolder per row.
 * Each holder fills three text views from a note's time and content. It keeps the bound note in
 * the inherited data field, so a tap can start ElephantEditActivity with that note's id as the
 * "id" extra.
 */
package com.module.soft.calendar;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.page.BaseRVAdapter;
import com.base.page.BaseRvViewHolder;
import com.framework.page.Page;
import com.main.app.R;
import com.module.soft.calendar.bean.YjCalendar;
import com.util.TimeUtils;

import java.util.Locale;

/**
 * Diary notes, newest first: the note's date and its text. A tap opens the note for editing.
 */
public class ElephantCalendarAdapter extends BaseRVAdapter<YjCalendar> {

    public ElephantCalendarAdapter(Page page) {
        super(page);
    }

    @Override
    public BaseRvViewHolder<YjCalendar> onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same holder and layout.
        return new NoteHolder(parent);
    }

    class NoteHolder extends EasySimpleViewHolder {
        private final TextView tvDay;
        private final TextView tvDate;
        private final TextView tvContent;

        NoteHolder(ViewGroup parent) {
            super(parent, R.layout.mod_elephant_calendar_item);
            tvDay = (TextView) itemView.findViewById(R.id.mod_calendar_item_day_tv);
            tvDate = (TextView) itemView.findViewById(R.id.mod_calendar_item_date_tv);
            tvContent = (TextView) itemView.findViewById(R.id.mod_calendar_item_content_tv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // data stays null until setData has run, and a tap on a row that was never
                    // bound opens nothing.
                    if (data != null) {
                        Intent intent = new Intent(page.context(), ElephantEditActivity.class);
                        // The edit screen receives only the note's id under the key "id", not the
                        // note itself.
                        intent.putExtra("id", data.getId());
                        page.startActivity(intent);
                    }
                }
            });
        }

        @Override
        public void setData(YjCalendar yjCalendar) {
            // super.setData stores the note in data, which the click listener reads at tap time.
            super.setData(yjCalendar);
            tvDay.setText(TimeUtils.getDay(yjCalendar.getTime()));
            // Year and month are formatted with the Chinese locale, and the week name from
            // TimeUtils.getWeek is appended after a space.
            tvDate.setText(TimeUtils.getStrTime(yjCalendar.getTime(), "yyyy-MM", Locale.CHINA)
                    + " " + TimeUtils.getWeek(yjCalendar.getTime()));
            tvContent.setText(yjCalendar.getContent());
        }
    }
}

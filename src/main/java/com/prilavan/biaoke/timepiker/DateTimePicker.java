/*
 * Wraps a DatePickerDialog. show() parses the initial time into a Calendar and opens the dialog on
 * its date, limited by the parsed start and end times. On confirm it writes back into that
 * Calendar only the picked fields named in the granularity list. The hour and minute always come
 * from the initial time, since only date fields are set.
 */
package com.prilavan.biaoke.timepiker;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Date picker dialog. All times are "yyyy-MM-dd HH:mm": the picker opens on the initial time,
 * between the start and end bounds, and hands the picked time to the ResultHandler. Fields left
 * out of the granularity keep the initial value.
 */
public class DateTimePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    public enum Granularity {
        YEAR, MONTH, DAY
    }

    /**
     * One instance per picker, used both to parse the three times and to format the result.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private Context context;
    private ResultHandler handler;
    private String startTime;
    private String initTime;
    private String endTime;
    /**
     * Defaults to all three fields, so every picked field replaces the initial one.
     */
    private List<Granularity> granularity = Arrays.asList(Granularity.values());

    public DateTimePicker(Context context, ResultHandler handler, String startTime, String initTime, String endTime) {
        this.context = context;
        this.handler = handler;
        this.startTime = startTime;
        this.initTime = initTime;
        this.endTime = endTime;
    }

    /**
     * Only listed fields are applied: with YEAR and MONTH alone, an initial day of 10 stays 10
     * whatever day is picked.
     */
    public void setGranularity(Granularity... granularity) {
        this.granularity = Arrays.asList(granularity);
    }

    public void show() {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(parse(initTime));
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                if (granularity.contains(Granularity.YEAR)) calendar.set(Calendar.YEAR, year);
                // Calendar and DatePicker both count months from 0, so the value passes through as
                // is.
                if (granularity.contains(Granularity.MONTH)) calendar.set(Calendar.MONTH, month);
                if (granularity.contains(Granularity.DAY)) calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                handler.handle(format.format(calendar.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The bounds are in milliseconds, taken from the parsed start and end times.
        dialog.getDatePicker().setMinDate(parse(startTime).getTime());
        dialog.getDatePicker().setMaxDate(parse(endTime).getTime());
        dialog.show();
    }

    private Date parse(String time) {
        try {
            return format.parse(time);
        } catch (ParseException e) {
            // A time that does not match the format comes out as IllegalArgumentException, with
            // the text as its message.
            throw new IllegalArgumentException(time, e);
        }
    }
}

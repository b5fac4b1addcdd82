// Stand-in for Android-PickerView's time picker (com.bigkoo.pickerview, not served here): wheels
// for year, month, day, hour, minute and second (those the type turns on); every move is reported
// to the change listener and submit reports the chosen date.
package com.bigkoo.pickerview.view;

import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {

    /**
     * The wheels always span the years 1900 to 2100 in this stub, while the library's time picker
     * lets its builder set another date range.
     */
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Calendar calendar = Calendar.getInstance();
    private final WheelColumn[] wheels = new WheelColumn[6];

    public TimePickerView(PickerConfig config) {
        super(config);
        calendar.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < 6; i++) {
            if (config.type.length > i && config.type[i]) {
                final int column = i;
                WheelColumn wheel = addWheel(i);
                wheel.setLabel(config.labels[i], config.centerLabel);
                wheel.setOnChangeListener(new WheelColumn.OnChangeListener() {
                    @Override
                    public void onChange(WheelColumn w, int index) {
                        onWheelMoved(column, index);
                    }
                });
                wheels[i] = wheel;
            }
        }
        fillWheels();
    }

    /** Shows this date on the wheels (no callback). */
    public void setDate(Calendar date) {
        if (date != null) {
            calendar.setTimeInMillis(date.getTimeInMillis());
            calendar.set(Calendar.MILLISECOND, 0);
            fillWheels();
        }
    }

    private void onWheelMoved(int column, int index) {
        int value = column == 0 ? START_YEAR + index : column == 2 ? index + 1 : index;
        if (column == 0 || column == 1) {
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(FIELDS[column], value);
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            calendar.set(FIELDS[column], value);
        }
        fillWheels();
        if (config.timeSelectChangeListener != null) {
            config.timeSelectChangeListener.onTimeSelectChanged(calendar.getTime());
        }
    }

    private void fillWheels() {
        int year = Math.max(START_YEAR, Math.min(END_YEAR, calendar.get(Calendar.YEAR)));
        if (wheels[0] != null) wheels[0].setItems(range(START_YEAR, END_YEAR, false), year - START_YEAR);
        if (wheels[1] != null) wheels[1].setItems(range(1, 12, true), calendar.get(Calendar.MONTH));
        if (wheels[2] != null) wheels[2].setItems(range(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), true),
                calendar.get(Calendar.DAY_OF_MONTH) - 1);
        if (wheels[3] != null) wheels[3].setItems(range(0, 23, true), calendar.get(Calendar.HOUR_OF_DAY));
        if (wheels[4] != null) wheels[4].setItems(range(0, 59, true), calendar.get(Calendar.MINUTE));
        if (wheels[5] != null) wheels[5].setItems(range(0, 59, true), calendar.get(Calendar.SECOND));
    }

    private static List<String> range(int from, int to, boolean twoDigits) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(twoDigits && i < 10 ? "0" + i : String.valueOf(i));
        }
        return list;
    }

    @Override
    protected void onSubmit(View submit) {
        if (config.timeSelectListener != null) {
            Date date = calendar.getTime();
            config.timeSelectListener.onTimeSelect(date, submit);
        }
    }
}

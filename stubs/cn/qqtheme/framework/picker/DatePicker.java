// Stand-in for AndroidPicker's DatePicker (cn.qqtheme.framework, not served): year, month (1-12) and
// day wheels limited to the range set, opening on the selected item. Submit passes the year and the
// zero-padded month and day, e.g. "2018", "05", "09".
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Builds its wheels from the platform NumberPicker widget rather than the library's own wheel
 * views. Until makeCenterView creates them, range and selection are plain fields; from then on,
 * selected() reads the wheels and clamps year, then month, then day to the range. A change on one
 * wheel resets only the wheels after it, and onSubmit passes those clamped values to whichever
 * listener interface was set.
 */
public class DatePicker extends WheelPicker {

    public static final int YEAR_MONTH_DAY = 0;
    public static final int YEAR_MONTH = 1;

    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnYearMonthPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    private final int mode;
    private int startYear = 2010, startMonth = 1, startDay = 1;
    private int endYear = 2030, endMonth = 12, endDay = 31;
    // 0 表示未设置，取范围起点
    private int selectedYear, selectedMonth, selectedDay;
    private OnDatePickListener onDatePickListener;
    private OnWheelListener onWheelListener;
    private NumberPicker yearWheel, monthWheel, dayWheel;

    public DatePicker(Activity activity) {
        this(activity, YEAR_MONTH_DAY);
    }

    public DatePicker(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public void setSelectedItem(int year, int month) {
        setSelectedItem(year, month, 1);
    }

    /** 滚动前一个滚轮时后面的滚轮总是尽量保持原值（超出新范围时取最近的值）。 */
    public void setResetWhileWheel(boolean resetWhileWheel) {
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.onDatePickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        this.onWheelListener = listener;
    }

    public String getSelectedYear() {
        return String.valueOf(selected()[0]);
    }

    public String getSelectedMonth() {
        return pad(selected()[1]);
    }

    public String getSelectedDay() {
        return pad(selected()[2]);
    }

    @Override
    protected View makeCenterView() {
        int[] date = selected();
        LinearLayout layout = new LinearLayout(activity);
        yearWheel = createWheel(layout);
        monthWheel = createWheel(layout);
        if (mode == YEAR_MONTH_DAY) {
            dayWheel = createWheel(layout);
        }
        setWheel(yearWheel, startYear, endYear, date[0]);
        updateWheels(yearWheel, date);
        NumberPicker.OnValueChangeListener listener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker wheel, int oldVal, int newVal) {
                // 只重设后面的滚轮：月、日的范围随所选年、月而变
                updateWheels(wheel, selected());
                if (onWheelListener == null) {
                    return;
                }
                int index = wheel.getValue() - wheel.getMinValue();
                if (wheel == yearWheel) {
                    onWheelListener.onYearWheeled(index, getSelectedYear());
                } else if (wheel == monthWheel) {
                    onWheelListener.onMonthWheeled(index, getSelectedMonth());
                } else {
                    onWheelListener.onDayWheeled(index, getSelectedDay());
                }
            }
        };
        yearWheel.setOnValueChangedListener(listener);
        monthWheel.setOnValueChangedListener(listener);
        if (dayWheel != null) {
            dayWheel.setOnValueChangedListener(listener);
        }
        return layout;
    }

    @Override
    protected void onSubmit() {
        int[] date = selected();
        if (onDatePickListener instanceof OnYearMonthDayPickListener) {
            ((OnYearMonthDayPickListener) onDatePickListener).onDatePicked(String.valueOf(date[0]), pad(date[1]), pad(date[2]));
        } else if (onDatePickListener instanceof OnYearMonthPickListener) {
            ((OnYearMonthPickListener) onDatePickListener).onDatePicked(String.valueOf(date[0]), pad(date[1]));
        }
    }

    /** changed 之后的滚轮按 date 重设范围和值 */
    private void updateWheels(NumberPicker changed, int[] date) {
        if (changed == yearWheel) {
            setWheel(monthWheel, minMonth(date[0]), maxMonth(date[0]), date[1]);
        }
        if (dayWheel != null && changed != dayWheel) {
            setWheel(dayWheel, minDay(date[0], date[1]), maxDay(date[0], date[1]), date[2]);
        }
    }

    /** 当前选中的年月日（滚轮显示后取滚轮的值），限制在范围内。 */
    private int[] selected() {
        int year = yearWheel != null ? yearWheel.getValue() : selectedYear;
        int month = monthWheel != null ? monthWheel.getValue() : selectedMonth;
        int day = dayWheel != null ? dayWheel.getValue() : selectedDay;
        year = clamp(year, startYear, endYear);
        month = clamp(month, minMonth(year), maxMonth(year));
        day = clamp(day, minDay(year, month), maxDay(year, month));
        return new int[]{year, month, day};
    }

    private int minMonth(int year) {
        return year == startYear ? startMonth : 1;
    }

    private int maxMonth(int year) {
        return year == endYear ? endMonth : 12;
    }

    private int minDay(int year, int month) {
        return year == startYear && month == startMonth ? startDay : 1;
    }

    private int maxDay(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        return year == endYear && month == endMonth ? Math.min(endDay, days) : days;
    }
}

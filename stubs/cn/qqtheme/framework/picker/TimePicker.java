// Stand-in for AndroidPicker's TimePicker (cn.qqtheme.framework, not served): 24-hour hour and minute
// wheels limited to the range set. Submit passes zero-padded strings, e.g. "08", "05".
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public class TimePicker extends WheelPicker {

    /** 24 小时制（唯一支持的模式） */
    public static final int HOUR_24 = 3;

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }

    private int startHour = 0, startMinute = 0;
    private int endHour = 23, endMinute = 59;
    private int selectedHour, selectedMinute;
    private OnTimePickListener onTimePickListener;
    private NumberPicker hourWheel, minuteWheel;

    /**
     * The mode argument is ignored and the wheels are always 24-hour, while AndroidPicker's
     * TimePicker also offers a 12-hour mode.
     */
    public TimePicker(Activity activity, int mode) {
        super(activity);
    }

    public void setRangeStart(int hour, int minute) {
        startHour = hour;
        startMinute = minute;
    }

    public void setRangeEnd(int hour, int minute) {
        endHour = hour;
        endMinute = minute;
    }

    public void setSelectedItem(int hour, int minute) {
        selectedHour = hour;
        selectedMinute = minute;
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        this.onTimePickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        int[] time = selected();
        LinearLayout layout = new LinearLayout(activity);
        hourWheel = createWheel(layout);
        minuteWheel = createWheel(layout);
        setWheel(hourWheel, startHour, endHour, time[0]);
        updateMinuteWheel(time);
        hourWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker wheel, int oldVal, int newVal) {
                // 分钟范围随所选小时而变
                updateMinuteWheel(selected());
            }
        });
        return layout;
    }

    @Override
    protected void onSubmit() {
        int[] time = selected();
        if (onTimePickListener != null) {
            onTimePickListener.onTimePicked(pad(time[0]), pad(time[1]));
        }
    }

    private void updateMinuteWheel(int[] time) {
        setWheel(minuteWheel, minMinute(time[0]), maxMinute(time[0]), time[1]);
    }

    private int[] selected() {
        int hour = clamp(hourWheel != null ? hourWheel.getValue() : selectedHour, startHour, endHour);
        int minute = minuteWheel != null ? minuteWheel.getValue() : selectedMinute;
        return new int[]{hour, clamp(minute, minMinute(hour), maxMinute(hour))};
    }

    private int minMinute(int hour) {
        return hour == startHour ? startMinute : 0;
    }

    private int maxMinute(int hour) {
        return hour == endHour ? endMinute : 59;
    }
}

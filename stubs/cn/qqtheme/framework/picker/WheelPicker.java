// Stand-in for AndroidPicker's WheelPicker base (cn.qqtheme.framework, not served): the wheels are
// android.widget.NumberPickers whose values are the numbers picked (years, months, hours...) or the
// list index, shown zero-padded or as the list's text.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import cn.qqtheme.framework.popup.ConfirmPopup;

public abstract class WheelPicker extends ConfirmPopup {

    private boolean cycleDisable;

    public WheelPicker(Activity activity) {
        super(activity);
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    // 以下为外观设置，不影响取值
    public void setTextColor(int color) {
    }

    public void setTextSize(int size) {
    }

    public void setTextPadding(int padding) {
    }

    public void setUseWeight(boolean useWeight) {
    }

    public void setTopLineVisible(boolean visible) {
    }

    public void setDividerVisible(boolean visible) {
    }

    public void setContentPadding(int leftAndRight, int topAndBottom) {
    }

    /**
     * Wheels here are plain android.widget.NumberPickers, while AndroidPicker draws its own
     * WheelView, so the appearance setters above have nothing to act on.
     */
    protected NumberPicker createWheel(ViewGroup parent) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(wheel);
        return wheel;
    }

    /** 数字滚轮：取值 min..max，显示两位补零，选中 value（已在范围内）。 */
    protected void setWheel(NumberPicker wheel, int min, int max, int value) {
        String[] texts = new String[max - min + 1];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = pad(min + i);
        }
        setWheel(wheel, min, texts, value);
    }

    /** 滚轮取值 min..min+texts.length-1，依次显示 texts。 */
    protected void setWheel(NumberPicker wheel, int min, String[] texts, int value) {
        wheel.setDisplayedValues(null);
        // 先放宽到 0，避免新下限大于旧上限
        wheel.setMinValue(0);
        wheel.setMaxValue(min + texts.length - 1);
        wheel.setMinValue(min);
        wheel.setDisplayedValues(texts);
        wheel.setValue(value);
        wheel.setWrapSelectorWheel(!cycleDisable);
    }

    protected static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /** 两位补零，例如 5 得 "05" */
    protected static String pad(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}

// Stand-in for AndroidPicker's DoublePicker (cn.qqtheme.framework, not served): two wheels over two
// lists of texts, each with optional labels before and after it. Submit passes the two selected
// indices.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

/**
 * Uses platform NumberPicker wheels rather than the library's own wheel views, and shows each
 * label as a separate TextView beside its wheel.
 */
public class DoublePicker extends WheelPicker {

    public interface OnPickListener {
        void onPicked(int selectedFirstIndex, int selectedSecondIndex);
    }

    private final List<String> firstData;
    private final List<String> secondData;
    private int selectedFirstIndex, selectedSecondIndex;
    private String firstPrefixLabel, firstSuffixLabel, secondPrefixLabel, secondSuffixLabel;
    private OnPickListener onPickListener;
    private NumberPicker firstWheel, secondWheel;

    public DoublePicker(Activity activity, List<String> firstData, List<String> secondData) {
        super(activity);
        this.firstData = firstData;
        this.secondData = secondData;
    }

    public void setSelectedIndex(int firstIndex, int secondIndex) {
        selectedFirstIndex = firstIndex;
        selectedSecondIndex = secondIndex;
    }

    public void setFirstLabel(String prefixLabel, String suffixLabel) {
        firstPrefixLabel = prefixLabel;
        firstSuffixLabel = suffixLabel;
    }

    public void setSecondLabel(String prefixLabel, String suffixLabel) {
        secondPrefixLabel = prefixLabel;
        secondSuffixLabel = suffixLabel;
    }

    public void setOnPickListener(OnPickListener listener) {
        this.onPickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        addLabel(layout, firstPrefixLabel);
        firstWheel = createWheel(layout);
        addLabel(layout, firstSuffixLabel);
        addLabel(layout, secondPrefixLabel);
        secondWheel = createWheel(layout);
        addLabel(layout, secondSuffixLabel);
        setWheel(firstWheel, 0, firstData.toArray(new String[0]), clamp(selectedFirstIndex, 0, firstData.size() - 1));
        setWheel(secondWheel, 0, secondData.toArray(new String[0]), clamp(selectedSecondIndex, 0, secondData.size() - 1));
        return layout;
    }

    @Override
    protected void onSubmit() {
        if (onPickListener != null) {
            onPickListener.onPicked(firstWheel.getValue(), secondWheel.getValue());
        }
    }

    private void addLabel(LinearLayout layout, String text) {
        if (text != null) {
            TextView label = new TextView(activity);
            label.setText(text);
            layout.addView(label);
        }
    }
}

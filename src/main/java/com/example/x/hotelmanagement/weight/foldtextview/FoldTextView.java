/*
 * TextView that folds long text. When measured text runs past FOLD_LINES lines, it is replaced
 * with a cut prefix, an ellipsis and a coloured unfold label. Clicks toggle between the full text
 * with a fold label and the plain full text, which is then folded again on the next measure.
 * fullText keeps the caller's text, and the inner flag lets setText tell the view's own
 * replacements apart from new text, which resets both state flags. folded and expanded gate
 * onMeasure so that folding happens once per display.
 */
package com.example.x.hotelmanagement.weight.foldtextview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;

/**
 * 可折叠的TextView：超过 FOLD_LINES 行时只显示前几行并在末尾加"展开"，
 * 点击展开全文，全文末尾加"收起"，再点击折叠
 */

public class FoldTextView extends TextView implements View.OnClickListener {
    private static final int FOLD_LINES = 3;
    private static final String UNFOLD = "展开";
    private static final String FOLD = "收起";
    /** 调用方设置的全文 */
    private CharSequence fullText;
    /** 当前显示的是否为折叠后的文字 */
    private boolean folded;
    /**
     * True while the full text with the fold label is shown. onMeasure does not fold in that
     * state.
     */
    private boolean expanded;
    /** 正在显示自己拼接的文字，不当作新的全文 */
    private boolean inner;

    public FoldTextView(Context context) {
        this(context, null);
    }

    public FoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Only text from a caller resets the state. Text set through showInner keeps fullText and
        // both flags.
        if (!inner) {
            fullText = text;
            folded = false;
            expanded = false;
        }
        super.setText(text, type);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = getLayout();
        // Skips folding when the text is expanded, already folded, not yet laid out, or no longer
        // than FOLD_LINES lines.
        if (expanded || folded || layout == null || layout.getLineCount() <= FOLD_LINES) {
            return;
        }
        // 截掉第 FOLD_LINES 行末尾几个字，给"…展开"留出位置
        int end = layout.getLineEnd(FOLD_LINES - 1);
        // Backs off by the label length plus two characters for the ellipsis and spacing, never
        // below 0. For example, a third line ending at offset 90 gives a cut at 86.
        int cut = Math.max(0, end - UNFOLD.length() - 2);
        // Drops trailing whitespace before the cut, so the ellipsis follows the last visible
        // character.
        while (cut > 0 && Character.isWhitespace(fullText.charAt(cut - 1))) {
            cut--;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(fullText.subSequence(0, cut)).append("…");
        // Set before showInner, so the measure pass triggered by the new text does not fold again.
        folded = true;
        showInner(appendLabel(builder, UNFOLD));
        // Measures again so the view's size matches the shorter folded text.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onClick(View v) {
        // Clicks on short text that was never folded do nothing.
        if (!folded && !expanded) {
            return;
        }
        expanded = !expanded;
        // Cleared so that, after collapsing, the next onMeasure folds the full text again.
        folded = false;
        if (expanded) {
            // Two spaces separate the full text from the fold label.
            showInner(appendLabel(new SpannableStringBuilder(fullText).append("  "), FOLD));
        } else {
            showInner(fullText);
        }
    }

    private CharSequence appendLabel(SpannableStringBuilder builder, String label) {
        int start = builder.length();
        builder.append(label);
        // Colours only the label's own range, exclusive at both ends, so text appended later is
        // not coloured.
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.title_background)),
                start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    private void showInner(CharSequence text) {
        // inner is raised only around this setText call, so setText leaves fullText and the flags
        // unchanged.
        inner = true;
        setText(text);
        inner = false;
    }
}

/*
 * Renders a labelled input row from item_edit_setup: a title, an EditText, an optional
 * verification-code area and a bottom divider, with the row height fixed in code. The attribute
 * constructor first inflates through initView and then applies XML attributes for the title, hint,
 * divider, verification area and input type. Callers reach the EditText and the verification views
 * through getters to read input or attach behaviour.
 */
package com.example.x.hotelmanagement.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;

public class EditSetUpItem extends FrameLayout {
    private LayoutInflater inflater;
    private TextView tvTitle;
    private EditText edtContent;
    private View view_division;
    private LinearLayout ll_verificationCode;
    private TextView tv_verificationCode;

    public EditSetUpItem(@NonNull Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        initView();
    }

    public EditSetUpItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        // initView must run first, because the attributes below change views it finds.
        // edit_isendline set to true hides the divider.
        initView();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EditSetUpItem);

        boolean isendline = ta.getBoolean(R.styleable.EditSetUpItem_edit_isendline, false);
        if (isendline) {
            view_division.setVisibility(View.GONE);
        }
        String title = ta.getString(R.styleable.EditSetUpItem_edit_title);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }


        String hint = ta.getString(R.styleable.EditSetUpItem_edit_hint);
        if (!TextUtils.isEmpty(hint)) {
            edtContent.setHint(hint);
        }


        // This code only ever makes the verification area visible. When the attribute is false,
        // its visibility is whatever the layout declares.
        boolean verificationCode_isShow = ta.getBoolean(R.styleable.EditSetUpItem_verificationCode_isShow, false);
        if (verificationCode_isShow) {

            ll_verificationCode.setVisibility(View.VISIBLE);
        }

        // STRING (103) is the default and has no branch, so the EditText keeps the input type
        // declared in the layout. PASSWORD combines the text class with the password variation
        // flag so that characters are masked.
        int inputType = ta.getInt(R.styleable.EditSetUpItem_edit_inputType, INPUTTYPE.STRING.getValue());
        if (inputType == INPUTTYPE.PHONE.getValue()) {
            edtContent.setInputType(InputType.TYPE_CLASS_PHONE);
        } else if (inputType == INPUTTYPE.NUMBER.getValue()) {
            edtContent.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (inputType == INPUTTYPE.PASSWORD.getValue()) {
            edtContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Recycled only after the last attribute read above.
        ta.recycle();
    }

    private void initView() {
        View view = inflater.inflate(R.layout.item_edit_setup, null);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        edtContent = (EditText) view.findViewById(R.id.edt_content);
        ll_verificationCode = (LinearLayout) view.findViewById(R.id.ll_verificationCode);
        tv_verificationCode = (TextView) view.findViewById(R.id.tv_verificationCode);
        view_division = view.findViewById(R.id.view_division);
        LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll);
        // The height from the y150 dimension goes on the inner ll, because the view is inflated
        // without a parent.
        int height = getResources().getDimensionPixelOffset(R.dimen.y150);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        ll.setLayoutParams(layoutParams);
        addView(view);
    }


    /**
     * Null or empty titles are ignored and the current title stays. setHint behaves the same way.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    public void setHint(String hint) {
        if (!TextUtils.isEmpty(hint)) {
            edtContent.setHint(hint);
        }
    }

    /**
     * Both branches of the conditional yield the field, so this returns the view bound in
     * initView; the other two getters work the same way.
     */
    public LinearLayout getLl_verificationCode() {
        return ll_verificationCode == null ? null : ll_verificationCode;
    }

    public TextView getTv_verificationCode() {
        return tv_verificationCode == null ? null : tv_verificationCode;
    }

    public EditText getEdtContent() {
        return edtContent == null ? null : edtContent;
    }

    /**
     * Codes for the edit_inputType attribute.
     */
    public enum INPUTTYPE {
        PHONE(101), NUMBER(102), STRING(103), PASSWORD(104);
        private int value;

        INPUTTYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }
}

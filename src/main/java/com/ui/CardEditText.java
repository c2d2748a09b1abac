/*
 * Keeps the field's content as digits grouped by four. After every edit the text is stripped of
 * non-digits, regrouped and written back, with the cursor placed at the end.
 */
package com.ui;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * Bank card number input: digits only, shown in groups of four ("6222 0202 0001").
 */
public class CardEditText extends AppCompatEditText {

    /**
     * True while afterTextChanged writes the regrouped text back, so the change that the write
     * itself fires is ignored instead of being reformatted again.
     */
    private boolean formatting;

    public CardEditText(Context context) {
        super(context);
        init();
    }

    public CardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                String text = s.toString();
                // Spaces and any other non-digits are dropped: for example "12a34 567" becomes
                // "1234567", then "1234 567" once a space is put before every fourth digit after
                // the first.
                String digits = text.replaceAll("[^0-9]", "");
                StringBuilder grouped = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    if (i > 0 && i % 4 == 0) {
                        grouped.append(' ');
                    }
                    grouped.append(digits.charAt(i));
                }
                // Writes only when the result differs, so text already grouped, such as "1234 5",
                // is left alone and its cursor is not moved.
                if (!grouped.toString().equals(text)) {
                    formatting = true;
                    s.replace(0, s.length(), grouped);
                    setSelection(s.length());
                    formatting = false;
                }
            }
        });
    }
}

package com.server.auditor.ssh.client.widget.edittext;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The field a PIN code is typed in.
 */
public class PinEntryEditText extends AppCompatEditText {

    public PinEntryEditText(Context context) {
        this(context, null);
    }

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A PIN of this many digits: the field takes no more. */
    public void setNumberOfPins(int numberOfPins) {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(numberOfPins)});
    }
}

package com.server.auditor.ssh.client.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that draws rounded backgrounds behind its text.
 */
public class RoundedBgTextView extends AppCompatTextView {

    public RoundedBgTextView(Context context) {
        this(context, null);
    }

    public RoundedBgTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

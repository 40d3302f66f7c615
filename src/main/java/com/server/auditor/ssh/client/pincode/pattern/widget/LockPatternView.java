package com.server.auditor.ssh.client.pincode.pattern.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

/**
 * The grid an unlock pattern is drawn on.
 */
public class LockPatternView extends View {

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

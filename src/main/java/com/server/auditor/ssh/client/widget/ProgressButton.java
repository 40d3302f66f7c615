package com.server.auditor.ssh.client.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

/**
 * A button that shows the progress of the action it starts.
 */
public class ProgressButton extends MaterialButton {

    public ProgressButton(Context context) {
        this(context, null);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

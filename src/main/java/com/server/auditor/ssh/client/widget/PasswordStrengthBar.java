package com.server.auditor.ssh.client.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

/**
 * How strong a password is.
 */
public class PasswordStrengthBar extends View {

    public PasswordStrengthBar(Context context) {
        this(context, null);
    }

    public PasswordStrengthBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

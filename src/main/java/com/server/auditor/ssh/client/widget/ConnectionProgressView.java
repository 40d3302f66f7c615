package com.server.auditor.ssh.client.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

/**
 * The progress of a connection being made.
 */
public class ConnectionProgressView extends View {

    public ConnectionProgressView(Context context) {
        this(context, null);
    }

    public ConnectionProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

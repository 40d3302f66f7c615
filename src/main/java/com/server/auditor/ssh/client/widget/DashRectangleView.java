package com.server.auditor.ssh.client.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

/**
 * A dashed rectangle around a list item that shows the progress of its connection.
 */
public class DashRectangleView extends View {

    public DashRectangleView(Context context) {
        this(context, null);
    }

    public DashRectangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

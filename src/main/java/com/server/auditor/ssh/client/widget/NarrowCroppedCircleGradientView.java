/*
 * A View that adds no drawing, state or listeners beyond View's own; the one-argument constructor
 * passes null attributes to the XML constructor, so both creation paths share one setup.
 */
package com.server.auditor.ssh.client.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

/**
 * A circular gradient behind a screen's picture.
 */
public class NarrowCroppedCircleGradientView extends View {

    public NarrowCroppedCircleGradientView(Context context) {
        this(context, null);
    }

    public NarrowCroppedCircleGradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

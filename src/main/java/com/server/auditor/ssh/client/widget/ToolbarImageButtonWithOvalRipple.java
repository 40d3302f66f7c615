package com.server.auditor.ssh.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * An image button of a toolbar whose touch ripple is an oval around its icon.
 */
public class ToolbarImageButtonWithOvalRipple extends AppCompatImageButton {

    public ToolbarImageButtonWithOvalRipple(Context context) {
        this(context, null);
    }

    public ToolbarImageButtonWithOvalRipple(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedValue ripple = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, ripple, true)) {
            setBackgroundResource(ripple.resourceId);
        }
    }
}

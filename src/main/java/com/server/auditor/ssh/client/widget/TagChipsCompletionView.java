/*
 * An AppCompatMultiAutoCompleteTextView that adds no completion logic of its own; the context-only
 * constructor passes null attributes to the XML constructor, so both creation paths share one
 * super call.
 */
package com.server.auditor.ssh.client.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

/**
 * A text field that completes tag names.
 */
public class TagChipsCompletionView extends AppCompatMultiAutoCompleteTextView {

    public TagChipsCompletionView(Context context) {
        this(context, null);
    }

    public TagChipsCompletionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

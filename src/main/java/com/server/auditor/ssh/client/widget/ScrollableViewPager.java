/*
 * A ViewPager with no behaviour of its own; the code constructor passes null attributes to the XML
 * constructor, so both paths end in one super call.
 */
package com.server.auditor.ssh.client.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the terminal tabs.
 */
public class ScrollableViewPager extends ViewPager {

    public ScrollableViewPager(Context context) {
        this(context, null);
    }

    public ScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.server.auditor.ssh.client.fragments.hostngroups;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ui.binding.MergeSwivelCheckBinding;

/**
 * The check mark of a list item that is selected. Shows the views of
 * {@code R.layout.merge_swivel_check}, which it merges into itself.
 */
public class SwivelCheckView extends FrameLayout {

    private final MergeSwivelCheckBinding binding;

    public SwivelCheckView(Context context) {
        this(context, null);
    }

    public SwivelCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = MergeSwivelCheckBinding.inflate(LayoutInflater.from(context), this);
    }

    /** The check mark's image. */
    public ImageView getIcon() {
        return binding.imageView;
    }
}

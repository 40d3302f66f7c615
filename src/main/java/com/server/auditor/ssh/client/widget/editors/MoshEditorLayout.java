package com.server.auditor.ssh.client.widget.editors;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.binding.MoshEditorItemBinding;

/**
 * Editor of a host's mosh settings. Shows the views of {@code R.layout.mosh_editor_item_layout}, which it inflates into itself.
 */
public class MoshEditorLayout extends FrameLayout {

    private final MoshEditorItemBinding binding;

    public MoshEditorLayout(Context context) {
        this(context, null);
    }

    public MoshEditorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = MoshEditorItemBinding.inflate(LayoutInflater.from(context), this, true);
    }
}

package com.server.auditor.ssh.client.widget.editors;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.binding.HostnameEditorItemBinding;

/**
 * Editor of a host's address. Shows the views of {@code R.layout.hostname_editor_item_layout}, which it inflates into itself.
 */
public class HostnameEditorLayout extends FrameLayout {

    private final HostnameEditorItemBinding binding;

    public HostnameEditorLayout(Context context) {
        this(context, null);
    }

    public HostnameEditorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = HostnameEditorItemBinding.inflate(LayoutInflater.from(context), this, true);
    }
}

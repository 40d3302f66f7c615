package com.server.auditor.ssh.client.widget.editors;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.binding.ConfigPortEditorBinding;

/**
 * Editor of a connection port. Shows the views of {@code R.layout.config_port_editor_layout}, which it inflates into itself.
 */
public class ConfigPortEditorLayout extends FrameLayout {

    private final ConfigPortEditorBinding binding;

    public ConfigPortEditorLayout(Context context) {
        this(context, null);
    }

    public ConfigPortEditorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ConfigPortEditorBinding.inflate(LayoutInflater.from(context), this, true);
    }
}

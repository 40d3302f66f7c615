package com.server.auditor.ssh.client.widget.editors;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.binding.EnvVariablesEditorBinding;

/**
 * Editor of a host's environment variables. Shows the views of {@code R.layout.env_variables_editor_layout}, which it inflates into itself.
 */
public class EnvironmentVariablesEditorLayout extends FrameLayout {

    private final EnvVariablesEditorBinding binding;

    public EnvironmentVariablesEditorLayout(Context context) {
        this(context, null);
    }

    public EnvironmentVariablesEditorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = EnvVariablesEditorBinding.inflate(LayoutInflater.from(context), this, true);
    }
}

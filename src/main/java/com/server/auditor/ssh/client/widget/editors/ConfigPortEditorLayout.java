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

    /** The typed port ("" when none). */
    public String getPort() {
        return String.valueOf(binding.portEditText.getText() == null ? "" : binding.portEditText.getText()).trim();
    }

    public void setPort(String port) {
        binding.portEditText.setText(port);
    }

    /** An empty port (inherited or default) or one of 1-65535. */
    public boolean isValid() {
        String port = getPort();
        if (port.isEmpty()) {
            return true;
        }
        try {
            int value = Integer.parseInt(port);
            return value >= 1 && value <= 65535;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The port shown while none is typed. */
    public void setHint(String hint) {
        binding.portInputLayout.setPlaceholderText(hint);
    }

    /** The group the shown port comes from (null: none). */
    public void setInheritGroupTitle(String title) {
        binding.portTitle.setText(title);
        binding.portTitleLayout.setVisibility(title == null || title.isEmpty() ? GONE : VISIBLE);
    }

    public void setPortLabel(int label) {
        binding.portInputLayout.setHint(getContext().getString(label));
    }

    /** Enables the port field and gives it its own id (the host editor holds an SSH and a Telnet one). */
    public void setupEditText(boolean enabled, int id) {
        binding.portEditText.setEnabled(enabled);
        binding.portEditText.setId(id);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        binding.portEditText.setEnabled(enabled);
    }
}

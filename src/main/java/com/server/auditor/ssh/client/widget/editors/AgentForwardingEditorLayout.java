package com.server.auditor.ssh.client.widget.editors;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.binding.AgentForwardingEditorItemBinding;

/**
 * Editor of a host's agent forwarding setting. Shows the views of {@code R.layout.agent_forwarding_editor_item_layout}, which it inflates into itself.
 */
public class AgentForwardingEditorLayout extends FrameLayout {

    private final AgentForwardingEditorItemBinding binding;

    public AgentForwardingEditorLayout(Context context) {
        this(context, null);
    }

    public AgentForwardingEditorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = AgentForwardingEditorItemBinding.inflate(LayoutInflater.from(context), this, true);
    }
}

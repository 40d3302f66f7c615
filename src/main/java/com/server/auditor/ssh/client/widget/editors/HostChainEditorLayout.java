package com.server.auditor.ssh.client.widget.editors;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.binding.ChainingHostsItemBinding;

/**
 * Editor of the chain of hosts a connection goes through. Shows the views of {@code R.layout.chaining_hosts_editor_item_layout}, which it inflates into itself.
 */
public class HostChainEditorLayout extends FrameLayout {

    private final ChainingHostsItemBinding binding;

    public HostChainEditorLayout(Context context) {
        this(context, null);
    }

    public HostChainEditorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ChainingHostsItemBinding.inflate(LayoutInflater.from(context), this, true);
    }
}

package com.server.auditor.ssh.client.widget.editors;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.binding.HostAliasEditorItemBinding;

/**
 * Editor of a host's alias. Shows the views of {@code R.layout.host_alias_editor_item_layout}, which it inflates into itself.
 */
public class HostAliasEditorLayout extends FrameLayout {

    private final HostAliasEditorItemBinding binding;

    public HostAliasEditorLayout(Context context) {
        this(context, null);
    }

    public HostAliasEditorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = HostAliasEditorItemBinding.inflate(LayoutInflater.from(context), this, true);
    }
}

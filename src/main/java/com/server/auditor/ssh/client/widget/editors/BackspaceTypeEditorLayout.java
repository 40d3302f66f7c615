package com.server.auditor.ssh.client.widget.editors;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.binding.BackspaceTypeEditorItemBinding;

/**
 * Editor of what the backspace key sends. Shows the views of {@code R.layout.backspace_type_editor_item_layout}, which it inflates into itself.
 */
public class BackspaceTypeEditorLayout extends FrameLayout {

    private final BackspaceTypeEditorItemBinding binding;

    public BackspaceTypeEditorLayout(Context context) {
        this(context, null);
    }

    public BackspaceTypeEditorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = BackspaceTypeEditorItemBinding.inflate(LayoutInflater.from(context), this, true);
    }
}

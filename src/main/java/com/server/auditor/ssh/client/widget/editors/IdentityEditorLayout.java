package com.server.auditor.ssh.client.widget.editors;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.binding.IdentityEditorItemBinding;

/**
 * Editor of the credentials of a host: username, password, key and identity. Shows the views of {@code R.layout.identity_editor_item_layout}, which it inflates into itself.
 */
public class IdentityEditorLayout extends FrameLayout {

    private final IdentityEditorItemBinding binding;

    public IdentityEditorLayout(Context context) {
        this(context, null);
    }

    public IdentityEditorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = IdentityEditorItemBinding.inflate(LayoutInflater.from(context), this, true);
    }
}

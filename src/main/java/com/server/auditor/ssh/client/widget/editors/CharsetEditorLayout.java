package com.server.auditor.ssh.client.widget.editors;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.binding.CharsetEditorItemBinding;

/**
 * Editor of a host's character set. Shows the views of {@code R.layout.charset_editor_item_layout}, which it inflates into itself.
 */
public class CharsetEditorLayout extends FrameLayout {

    private final CharsetEditorItemBinding binding;

    public CharsetEditorLayout(Context context) {
        this(context, null);
    }

    public CharsetEditorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CharsetEditorItemBinding.inflate(LayoutInflater.from(context), this, true);
    }
}

package com.server.auditor.ssh.client.widget.editors;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.binding.SnippetEditorItemBinding;

/**
 * Editor of the snippet a host runs after connecting. Shows the views of {@code R.layout.snippet_editor_item_layout}, which it inflates into itself.
 */
public class SnippetEditorLayout extends FrameLayout {

    private final SnippetEditorItemBinding binding;

    public SnippetEditorLayout(Context context) {
        this(context, null);
    }

    public SnippetEditorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = SnippetEditorItemBinding.inflate(LayoutInflater.from(context), this, true);
    }
}

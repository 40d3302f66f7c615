package com.server.auditor.ssh.client.widget.editors;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.binding.TagsEditorItemBinding;

/**
 * Editor of an entity's tags. Shows the views of {@code R.layout.tags_editor_item_layout}, which it inflates into itself.
 */
public class TagsEditorLayout extends FrameLayout {

    private final TagsEditorItemBinding binding;

    public TagsEditorLayout(Context context) {
        this(context, null);
    }

    public TagsEditorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = TagsEditorItemBinding.inflate(LayoutInflater.from(context), this, true);
    }
}

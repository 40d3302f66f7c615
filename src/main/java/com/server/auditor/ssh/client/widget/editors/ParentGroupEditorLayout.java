package com.server.auditor.ssh.client.widget.editors;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.binding.ParentGroupItemBinding;

/**
 * Editor of the group an entity belongs to. Shows the views of {@code R.layout.parent_group_item_layout}, which it inflates into itself.
 */
public class ParentGroupEditorLayout extends FrameLayout {

    private final ParentGroupItemBinding binding;

    public ParentGroupEditorLayout(Context context) {
        this(context, null);
    }

    public ParentGroupEditorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ParentGroupItemBinding.inflate(LayoutInflater.from(context), this, true);
    }
}

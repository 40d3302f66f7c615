package com.server.auditor.ssh.client.widget.editors;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import listeners.ColorSchemeActionsListener;

import app.ui.binding.ColorSchemeEditorItemBinding;

/**
 * Editor of a host's color scheme and font. Shows the views of {@code R.layout.color_scheme_editor_item_layout}, which it inflates into itself.
 */
public class ColorSchemeEditorLayout extends FrameLayout {

    private final ColorSchemeEditorItemBinding binding;

    public ColorSchemeEditorLayout(Context context) {
        this(context, null);
    }

    public ColorSchemeEditorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ColorSchemeEditorItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    private boolean isGroupEditor;

    public void setIsGroupEditor(boolean isGroupEditor) {
        this.isGroupEditor = isGroupEditor;
    }

    public void setColorSchemeActionsListener(ColorSchemeActionsListener listener) {
        binding.colorSchemeTitle.setOnClickListener(v -> listener.onColorSchemeActionsClick());
    }

    /** Shows the colour scheme, and the group it comes from (null: the host's own or the default). */
    public void setColorSchemeName(String colorScheme, String groupTitle) {
        binding.colorSchemeTitle.setText(colorScheme);
        binding.inheritedColorSchemeTitle.setText(groupTitle);
        binding.inheritedTitleColorSchemeLayout.setVisibility(groupTitle == null ? GONE : VISIBLE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        binding.colorSchemeTitle.setEnabled(enabled);
    }
}

package com.server.auditor.ssh.client.widget.editors;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import listeners.CharsetActionsListener;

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

    public void setCharsetActionsListener(CharsetActionsListener listener) {
        binding.charsetSettingsButton.setOnClickListener(v -> listener.onCharsetActionsClick());
    }

    /** Shows the charset, and the group it comes from (null: the host's own or the default). */
    public void setCharsetForUI(String charset, String groupTitle) {
        binding.charsetSettingsButton.setText(charset);
        binding.inheritedCharsetTitle.setText(groupTitle);
        binding.inheritedTitleCharsetLayout.setVisibility(groupTitle == null ? GONE : VISIBLE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        binding.charsetSettingsButton.setEnabled(enabled);
    }
}

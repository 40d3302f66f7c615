package com.server.auditor.ssh.client.widget.editors;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.binding.ProxyEditorItemBinding;

/**
 * Editor of a host's proxy. Shows the views of {@code R.layout.proxy_editor_item_layout}, which it inflates into itself.
 */
public class ProxyEditorLayout extends FrameLayout {

    private final ProxyEditorItemBinding binding;

    public ProxyEditorLayout(Context context) {
        this(context, null);
    }

    public ProxyEditorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ProxyEditorItemBinding.inflate(LayoutInflater.from(context), this, true);
    }
}

package com.server.auditor.ssh.client.widget.vaultselector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.binding.VaultSelectorViewBinding;

/**
 * The vault an entity is saved in, with its icon and name. Shows the views of {@code R.layout.vault_selector_view}, which it inflates into itself.
 */
public class VaultSelectorView extends FrameLayout {

    private final VaultSelectorViewBinding binding;

    public VaultSelectorView(Context context) {
        this(context, null);
    }

    public VaultSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = VaultSelectorViewBinding.inflate(LayoutInflater.from(context), this, true);
    }
}

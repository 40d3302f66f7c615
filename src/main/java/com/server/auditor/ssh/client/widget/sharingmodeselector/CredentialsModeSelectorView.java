package com.server.auditor.ssh.client.widget.sharingmodeselector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.binding.SharingModeSelectorBinding;

/**
 * How credentials are shared in a team vault. Shows the views of {@code R.layout.sharing_mode_selector_view}, which it inflates into itself.
 */
public class CredentialsModeSelectorView extends FrameLayout {

    private final SharingModeSelectorBinding binding;

    public CredentialsModeSelectorView(Context context) {
        this(context, null);
    }

    public CredentialsModeSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = SharingModeSelectorBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /** Told when the selector is tapped. */
    public interface CredentialsModeSelectorCallback {
        void onCredentialsModeClick();
    }

    public void setCallback(CredentialsModeSelectorCallback callback) {
        setOnClickListener(v -> callback.onCredentialsModeClick());
    }
}

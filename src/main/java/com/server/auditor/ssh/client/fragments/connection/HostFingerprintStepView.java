/*
 * Asks the user to accept a host fingerprint in the new-connection flow. showStep fills the
 * request message from the step's host, port and fingerprint and moves focus to the
 * save-and-continue button. bindActions sends that button's clicks to the presenter, and
 * disableInput and enableInput switch the button off and on.
 */
package com.server.auditor.ssh.client.fragments.connection;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.text.HtmlCompat;

import app.ui.binding.SaveAndContinueBinding;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.presenters.connection.NewConnectionFlowPresenter;

public final class HostFingerprintStepView implements ConnectionStepView {

    private final SaveAndContinueBinding binding;
    private final NewConnectionFlowPresenter presenter;

    public HostFingerprintStepView(SaveAndContinueBinding binding, NewConnectionFlowPresenter presenter) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.binding = binding;
        this.presenter = presenter;
    }

    @Override
    public void showStep(NewConnectionFlowDialog.Step step) {
        showFingerprintRequest((NewConnectionFlowDialog.Step.HostFingerprintStep) step);
    }

    @Override
    public void bindActions() {
        binding.saveAndContinueButton.setOnClickListener(
                v -> presenter.onSaveAndContinueClicked()
        );
    }

    public void showFingerprintRequest(NewConnectionFlowDialog.Step.HostFingerprintStep step) {
        Intrinsics.checkNotNullParameter(step, "step");
        // The format string receives host, port and fingerprint as its three arguments in that
        // order. Any markup it contains is rendered by HtmlCompat.fromHtml in legacy mode (flag
        // 0).
        String string = binding.getRoot().getContext().getString(
                R.string.connection_flow_host_fingerprint_request,
                step.getHost(),
                step.getPort(),
                step.getFingerprint()
        );
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        binding.requestMessageView.setText(HtmlCompat.fromHtml(string, 0));
        // With focus on the button, a keyboard or D-pad confirm press triggers it without first
        // moving focus.
        binding.saveAndContinueButton.requestFocus();
    }

    @Override
    public void disableInput() {
        // While the button is disabled, clicks do not reach onSaveAndContinueClicked until
        // enableInput is called.
        binding.saveAndContinueButton.setEnabled(false);
    }

    @Override
    public void enableInput() {
        binding.saveAndContinueButton.setEnabled(true);
    }
}

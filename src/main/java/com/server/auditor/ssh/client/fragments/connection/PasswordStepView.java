/*
 * Collects a typed answer to an interactive prompt in the new-connection flow and passes it to the
 * presenter. showStep shows the prompt text and clears the field. bindActions wires the continue
 * button and the USB/NFC button, and it makes a keyboard Done or Enter press act as a continue
 * click. After a submit, the field switches to password masking and its text is replaced by a mask
 * of the same length. withInputField hands callers the EditText itself.
 */
package com.server.auditor.ssh.client.fragments.connection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import app.ui.PasswordMasker;
import app.ui.binding.InteractiveRequestBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.server.auditor.ssh.client.presenters.connection.NewConnectionFlowPresenter;

import kotlin.jvm.functions.Function1;

public final class PasswordStepView implements ConnectionStepView {

    private final InteractiveRequestBinding binding;
    private final NewConnectionFlowPresenter presenter;

    public PasswordStepView(InteractiveRequestBinding binding, NewConnectionFlowPresenter presenter) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.binding = binding;
        this.presenter = presenter;
    }

    @Override
    public void showStep(NewConnectionFlowDialog.Step step) {
        showPasswordStep((NewConnectionFlowDialog.Step.PasswordStep) step);
    }

    @Override
    public void bindActions() {
        binding.continueButton.setOnClickListener(v -> {
            NewConnectionFlowPresenter presenter = this.presenter;
            TextInputEditText interactiveInputField = this.binding.interactiveInputField;
            // The presenter receives the raw text first. If masking ran before this call, the mask
            // would be submitted instead.
            presenter.onInteractiveInputEntered(String.valueOf(interactiveInputField.getText()));
            interactiveInputField.setTransformationMethod(new PasswordTransformationMethod());
            CharSequence text = interactiveInputField.getText();
            // The mask is built only from the entered length: an empty entry gives mask(0), and a
            // null Editable sets null.
            interactiveInputField.setText(text != null ? PasswordMasker.mask(text.length()) : null);
        });

        binding.useUsbOrNfcButton.setOnClickListener(v -> {
            NewConnectionFlowPresenter presenter2 = this.presenter;
            presenter2.onUseUsbOrNfcClicked();
        });

        binding.interactiveInputField.setOnEditorActionListener(
                (v, actionId, event) -> {
                    // Hardware keys deliver both down and up events. Only ACTION_DOWN is allowed
                    // to go on, so a single press submits only once.
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                        return false;
                    } else if ((actionId & EditorInfo.IME_ACTION_DONE) != 0 || actionId == EditorInfo.IME_NULL) {
                        binding.continueButton.performClick();
                        return true;
                    } else {
                        return false;
                    }
                }
        );
    }

    public void showPasswordStep(NewConnectionFlowDialog.Step.PasswordStep step) {
        Intrinsics.checkNotNullParameter(step, "step");
        binding.interactiveRequest.setText(step.getPrompt());
        // Clearing removes the mask left by a previous submit before the next prompt is answered.
        binding.interactiveInputField.setText(null);
    }

    @Override
    public void disableInput() {
        // Only the input layout is toggled; the continue and USB/NFC buttons keep their state.
        binding.interactiveInputLayout.setEnabled(false);
    }

    @Override
    public void enableInput() {
        binding.interactiveInputLayout.setEnabled(true);
    }

    @Override
    public void withInputField(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        TextInputEditText interactiveInputField = binding.interactiveInputField;
        Intrinsics.checkNotNullExpressionValue(interactiveInputField, "interactiveInputField");
        callback.invoke(interactiveInputField);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // The call goes to the interface default, which does nothing.
        ConnectionStepView.super.setProgressVisible(visible);
    }

    @Override
    public void onReady(Function0 callback) {
        // The interface default only null-checks the callback and never invokes it, so a caller
        // waiting on onReady for this view gets no call. BiometricStepView, by contrast, runs the
        // callback at once.
        ConnectionStepView.super.onReady(callback);
    }
}

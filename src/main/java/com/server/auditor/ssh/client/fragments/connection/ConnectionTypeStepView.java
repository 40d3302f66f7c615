/*
 * Drives the connection-type step in three stages: the type list, one port editor, then an answer
 * to the presenter. showStep prefills all three port editors from the step and shows or hides
 * every save control together. bindActions wires each type row to open its editor, and each
 * editor's two buttons to the answer method for that type. The answer methods hide the editors and
 * pass the typed text to the presenter unparsed, with the save flag that the button chose.
 */
package com.server.auditor.ssh.client.fragments.connection;

import android.view.View;

import app.ui.binding.NewConnectionFlowDialogBinding;

import com.server.auditor.ssh.client.presenters.connection.NewConnectionFlowPresenter;

/**
 * Asks how a host with no single connection type is opened: SSH, Telnet or Mosh, then the port
 * (and Mosh's server command). Continue answers for this session, and saves the answer to the host
 * too while the type step's Save to host switch is on; Save and continue always saves it.
 */
public final class ConnectionTypeStepView implements ConnectionStepView {

    private final NewConnectionFlowDialogBinding binding;
    private final NewConnectionFlowPresenter presenter;

    public ConnectionTypeStepView(NewConnectionFlowDialogBinding binding, NewConnectionFlowPresenter presenter) {
        this.binding = binding;
        this.presenter = presenter;
    }

    @Override
    public void showStep(NewConnectionFlowDialog.Step step) {
        // The step must be a ConnectionTypeStep, or the cast throws ClassCastException.
        NewConnectionFlowDialog.Step.ConnectionTypeStep typeStep = (NewConnectionFlowDialog.Step.ConnectionTypeStep) step;
        // All three editors are closed first, so none stays open from an earlier showing of the
        // step.
        hidePortEditors();
        // A null port falls back to the protocol's usual port. For example, an SSH port of "2222"
        // is shown as 2222, and a null one is shown as "22".
        binding.portEditorSsh.portInputField.setText(typeStep.getSshPort() != null ? typeStep.getSshPort() : "22");
        binding.portEditorTelnet.portInputField.setText(typeStep.getTelnetPort() != null ? typeStep.getTelnetPort() : "23");
        // Mosh's port field is prefilled from the SSH port, with the same fallback to 22. It has
        // no port value of its own.
        binding.portEditorMosh.portInput.setText(typeStep.getSshPort() != null ? typeStep.getSshPort() : "22");
        binding.portEditorMosh.commandInput.setText(typeStep.getMoshCommand());
        // A single visibility value is applied to all four save controls, so they are either all
        // shown or all gone.
        int save = typeStep.getCanSaveToHost() ? View.VISIBLE : View.GONE;
        binding.portEditorSsh.saveAndContinueButton.setVisibility(save);
        binding.portEditorTelnet.saveAndContinueButton.setVisibility(save);
        binding.portEditorMosh.saveAndContinueButton.setVisibility(save);
        binding.selectConnectionTypeStep.saveToHostSwitch.setVisibility(save);
    }

    @Override
    public void bindActions() {
        // The flow starts with every editor hidden, so only the type rows can be picked.
        hidePortEditors();
        // Each type row swaps the list for its own editor.
        binding.selectConnectionTypeStep.sshItem.setOnClickListener(v -> openPortEditor(binding.portEditorSsh.getRoot()));
        binding.selectConnectionTypeStep.telnetItem.setOnClickListener(v -> openPortEditor(binding.portEditorTelnet.getRoot()));
        binding.selectConnectionTypeStep.moshItem.setOnClickListener(v -> openPortEditor(binding.portEditorMosh.getRoot()));
        binding.portEditorSsh.continueButton.setOnClickListener(v -> answerSsh(binding.selectConnectionTypeStep.saveToHostSwitch.isChecked()));
        binding.portEditorSsh.saveAndContinueButton.setOnClickListener(v -> answerSsh(true));
        binding.portEditorTelnet.continueButton.setOnClickListener(v -> answerTelnet(binding.selectConnectionTypeStep.saveToHostSwitch.isChecked()));
        binding.portEditorTelnet.saveAndContinueButton.setOnClickListener(v -> answerTelnet(true));
        binding.portEditorMosh.continueButton.setOnClickListener(v -> answerMosh(binding.selectConnectionTypeStep.saveToHostSwitch.isChecked()));
        binding.portEditorMosh.saveAndContinueButton.setOnClickListener(v -> answerMosh(true));
    }

    /**
     * The list is hidden before the editor is shown, so only one of them is visible at a time.
     */
    private void openPortEditor(View editor) {
        binding.selectConnectionTypeStep.getRoot().setVisibility(View.GONE);
        editor.setVisibility(View.VISIBLE);
    }

    private void hidePortEditors() {
        binding.portEditorSsh.getRoot().setVisibility(View.GONE);
        binding.portEditorTelnet.getRoot().setVisibility(View.GONE);
        binding.portEditorMosh.getRoot().setVisibility(View.GONE);
    }

    /**
     * The editors are hidden before the presenter is called. The port goes on as raw text (for
     * example "2222"), and any parsing or checking is left to the presenter.
     */
    private void answerSsh(boolean saveToHost) {
        hidePortEditors();
        presenter.onSshPortEntered(String.valueOf(binding.portEditorSsh.portInputField.getText()), saveToHost);
    }

    private void answerTelnet(boolean saveToHost) {
        hidePortEditors();
        presenter.onTelnetPortEntered(String.valueOf(binding.portEditorTelnet.portInputField.getText()), saveToHost);
    }

    private void answerMosh(boolean saveToHost) {
        hidePortEditors();
        // Mosh answers with two values, the port and the server command, along with the save flag.
        presenter.onMoshEntered(String.valueOf(binding.portEditorMosh.portInput.getText()),
                String.valueOf(binding.portEditorMosh.commandInput.getText()), saveToHost);
    }
}

package com.server.auditor.ssh.client.fragments.connection;

import android.view.View;

import app.keygen2.SshKeyItem;
import app.ui.binding.SelectSshKeyBinding;

import com.server.auditor.ssh.client.presenters.connection.NewConnectionFlowPresenter;

import ui.IdentityListAdapter;

/**
 * Offers the keychain's keys when the server took none: a tapped key answers the prompt, and with
 * the switch on the host keeps it.
 */
public final class SshKeyStepView implements ConnectionStepView {

    private final SelectSshKeyBinding binding;
    private final NewConnectionFlowPresenter presenter;
    private IdentityListAdapter adapter;

    public SshKeyStepView(SelectSshKeyBinding binding, NewConnectionFlowPresenter presenter) {
        this.binding = binding;
        this.presenter = presenter;
        this.adapter = new IdentityListAdapter((position, listener) ->
                presenter.onSshKeyPicked((SshKeyItem) this.adapter.getItems().get(position), binding.saveToHostSwitch.isChecked()));
    }

    @Override
    public void showStep(NewConnectionFlowDialog.Step step) {
        NewConnectionFlowDialog.Step.KeyStep keyStep = (NewConnectionFlowDialog.Step.KeyStep) step;
        adapter.getItems().clear();
        adapter.getItems().addAll(keyStep.getKeys());
        adapter.notifyDataSetChanged();
        binding.saveToHostSwitch.setVisibility(keyStep.getCanSaveToHost() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bindActions() {
        binding.sshKeyList.setAdapter(adapter);
    }

    // While an answer is sent the rows are disabled, so no second key answers the same prompt.
    @Override
    public void disableInput() {
        adapter.setItemsEnabled(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void enableInput() {
        adapter.setItemsEnabled(true);
        adapter.notifyDataSetChanged();
    }
}

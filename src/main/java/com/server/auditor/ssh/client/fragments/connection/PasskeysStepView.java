/*
 * Shows the passkey step. showStep wraps each SshIdAuthData of the step in a new PasskeyItem and
 * hands the fresh list to the adapter. A row tap only toggles that item's status inside the
 * adapter. The two buttons go straight to the presenter.
 */
package com.server.auditor.ssh.client.fragments.connection;

import app.ui.binding.ConnectionProgressBinding;

import com.server.auditor.ssh.client.presenters.connection.NewConnectionFlowPresenter;
import com.server.auditor.ssh.client.sshid.SshIdAuthData;

import java.util.ArrayList;
import java.util.List;

import ui.PasskeyListAdapter;

/**
 * The SSH ID's passkeys after a failed attempt: a tapped one is skipped or used again, Try again
 * retries with those in use, Start over ends the attempt.
 */
public final class PasskeysStepView implements ConnectionStepView {

    private final ConnectionProgressBinding binding;
    private final NewConnectionFlowPresenter presenter;
    private PasskeyListAdapter adapter;

    public PasskeysStepView(ConnectionProgressBinding binding, NewConnectionFlowPresenter presenter) {
        this.binding = binding;
        this.presenter = presenter;
        // The lambda reads this.adapter when a row is tapped, and the constructor has assigned the
        // field by then.
        this.adapter = new PasskeyListAdapter((position, listener) -> this.adapter.toggleKeyPairStatus(position));
    }

    @Override
    public void showStep(NewConnectionFlowDialog.Step step) {
        // A new list is built on each showing, so the adapter never holds items from an earlier
        // step.
        List items = new ArrayList();
        // The step must be a PaddingStep; its passkeys are taken in their given order.
        for (SshIdAuthData passkey : ((NewConnectionFlowDialog.Step.PaddingStep) step).getPasskeys()) {
            items.add(new PasskeyListAdapter.PasskeyListItem.PasskeyItem(passkey));
        }
        adapter.setPasskeys(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void bindActions() {
        binding.sshKeyListToTry.setAdapter(adapter);
        binding.tryAgainButton.setOnClickListener(v -> presenter.onTryAgainClicked());
        binding.startOverButton.setOnClickListener(v -> presenter.onStartOverClicked());
    }
}

/*
 * Shows the identity step. The adapter is built once over the items list, and showStep refills
 * that same list in place and tells the adapter it changed. The tap callback reads the tapped item
 * from this list, and the switch state at tap time, then hands both to the presenter.
 */
package com.server.auditor.ssh.client.fragments.connection;

import android.util.SparseBooleanArray;
import android.view.View;

import app.ui.binding.SelectIdentityBinding;

import com.server.auditor.ssh.client.presenters.connection.NewConnectionFlowPresenter;

import java.util.ArrayList;
import java.util.List;

import keychain.KeyItemsAdapter;

/**
 * Offers the keychain's identities for a username: a tapped one answers the prompt, and with the
 * switch on the host keeps it; back returns to the username's field.
 */
public final class IdentityStepView implements ConnectionStepView {

    private final SelectIdentityBinding binding;
    private final NewConnectionFlowPresenter presenter;
    /**
     * This list is shared with the adapter. It is refilled rather than replaced, so the adapter
     * keeps seeing the current items.
     */
    private final List items = new ArrayList();
    private final KeyItemsAdapter adapter;

    public IdentityStepView(SelectIdentityBinding binding, NewConnectionFlowPresenter presenter) {
        this.binding = binding;
        this.presenter = presenter;
        // The position is looked up in items only when a row is tapped. The switch is also read at
        // that moment, so the answer uses its state at the tap, not when the step was shown.
        this.adapter = new KeyItemsAdapter(new SparseBooleanArray(), items, (position, listener) ->
                presenter.onIdentityPicked((KeyItemsAdapter.ListItem) items.get(position), binding.saveToHostSwitch.isChecked()));
    }

    @Override
    public void showStep(NewConnectionFlowDialog.Step step) {
        NewConnectionFlowDialog.Step.IdentityStep identityStep = (NewConnectionFlowDialog.Step.IdentityStep) step;
        // The list is cleared before filling, so items from an earlier step never linger below the
        // new ones.
        items.clear();
        items.addAll(identityStep.getItems());
        adapter.notifyDataSetChanged();
        binding.saveToHostSwitch.setVisibility(identityStep.getCanSaveToHost() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bindActions() {
        binding.identityList.setAdapter(adapter);
        binding.backToSetUsername.setOnClickListener(v -> presenter.onBackToSetUsernameClicked());
    }
}

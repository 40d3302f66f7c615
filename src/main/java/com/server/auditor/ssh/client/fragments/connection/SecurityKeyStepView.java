/*
 * Shows the security-key step. The keys list is shared between showStep, which refills it, and the
 * anonymous adapter, which reads its size and rows from it. bindActions must run before showStep,
 * because showStep calls notifyDataSetChanged on the list's adapter, and only bindActions sets
 * that adapter. A tap on a row passes that row's key to the presenter.
 */
package com.server.auditor.ssh.client.fragments.connection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.HardwareKeyConnectionBinding;
import app.ui.binding.HardwareKeyItemBinding;

import com.server.auditor.ssh.client.presenters.connection.NewConnectionFlowPresenter;
import com.server.auditor.ssh.client.sshid.HardwareSshIdKeyData;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for a security key over USB or NFC; where the flow offers the SSH ID's hardware keys, they
 * are listed and a tapped one is tried. Skip goes back.
 */
public final class SecurityKeyStepView implements ConnectionStepView {

    private final HardwareKeyConnectionBinding binding;
    private final NewConnectionFlowPresenter presenter;
    /**
     * This is the only data source for the list's adapter. It is refilled in place on each
     * showing.
     */
    private final List<HardwareSshIdKeyData> keys = new ArrayList<>();

    public SecurityKeyStepView(HardwareKeyConnectionBinding binding, NewConnectionFlowPresenter presenter) {
        this.binding = binding;
        this.presenter = presenter;
    }

    @Override
    public void showStep(NewConnectionFlowDialog.Step step) {
        keys.clear();
        keys.addAll(((NewConnectionFlowDialog.Step.SecurityShield) step).getHardwareKeys());
        // This needs the adapter set in bindActions; without it, getAdapter() returns null.
        binding.hardwareKeysList.getAdapter().notifyDataSetChanged();
        // An empty key list hides the list entirely. For example, zero hardware keys gives GONE,
        // and one or more gives VISIBLE.
        binding.hardwareKeysList.setVisibility(keys.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void bindActions() {
        binding.skipButton.setOnClickListener(v -> presenter.onSkipClicked());
        binding.hardwareKeysList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The row is inflated without being attached, because RecyclerView adds the view
                // itself.
                HardwareKeyItemBinding item = HardwareKeyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new RecyclerView.ViewHolder(item.getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // A binding is rebuilt from the recycled row view on each bind, instead of being
                // kept in the holder.
                HardwareKeyItemBinding item = HardwareKeyItemBinding.bind(holder.itemView);
                HardwareSshIdKeyData key = keys.get(position);
                item.hardwareKeyLabel.setText(key.getLabel());
                item.publicKeyValue.setText(key.getPublicKey());
                // The listener is reset on each bind. A recycled row therefore passes the key it
                // shows now, not the one it showed before.
                holder.itemView.setOnClickListener(v -> presenter.onHardwareKeyPicked(key));
            }

            @Override
            public int getItemCount() {
                // The count follows keys, so it is zero until showStep fills the list.
                return keys.size();
            }
        });
    }
}

/*
 * Shows a list of HostItem rows in a RecyclerView, with one layout for every row.
 * onCreateViewHolder makes a HostViewHolder wired to the shared listener. onBindViewHolder hands
 * that holder the item at its position, and the item's host fills the two text views.
 */
package com.server.auditor.ssh.client.fragments.hostngroups;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Lists saved hosts (the known host screen's hosts at its address): each row shows the host's
 * title and, under it, its address; a tap goes to the listener with the row's position.
 */
public class HostsAndGroupsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the caller's list itself, not a copy. After changing it, the caller must notify the
     * adapter, or the row count and the bound rows go out of step.
     */
    private final List<HostItem> items;
    private final HostsAndGroupsListener listener;

    public HostsAndGroupsAdapter(List<HostItem> items, HostsAndGroupsListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row is a host row. Passing false leaves attaching the view
        // to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_hosts_recycler_item, parent, false);
        return new HostViewHolder(view, listener);
    }

    /**
     * The cast holds because only HostViewHolder is ever made. bind ignores the selected flag it
     * is passed.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HostViewHolder) holder).bind(items.get(position), false);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private static class HostViewHolder extends BaseViewHolder {
        private final TextView headerText;
        private final TextView footerText;

        HostViewHolder(View view, HostsAndGroupsListener listener) {
            super(view, listener);
            headerText = view.findViewById(R.id.header_text);
            footerText = view.findViewById(R.id.footer_text);
        }

        @Override
        public void bind(Object item, boolean selected) {
            HostItem hostItem = (HostItem) item;
            headerText.setText(hostItem.getHost().getHeaderText());
            // Long addresses are cut with an ellipsis at their end.
            footerText.setText(hostItem.getHost().getHost());
            footerText.setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}

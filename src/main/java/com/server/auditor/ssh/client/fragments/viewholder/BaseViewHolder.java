package com.server.auditor.ssh.client.fragments.viewholder;

import android.view.View;

import com.server.auditor.ssh.client.fragments.hostngroups.HostsAndGroupsListener;

/**
 * A list row whose click goes to the screen's listener; subclasses show the item in
 * {@link #bindData}, {@link #onBindItem} or {@link #bind(Object, boolean)}.
 */
public abstract class BaseViewHolder extends BaseItemViewHolder {
    protected final HostsAndGroupsListener listener;

    public BaseViewHolder(View view, HostsAndGroupsListener listener) {
        super(view);
        this.listener = listener;
        view.setOnClickListener(clicked -> listener.onItemClick(getBindingAdapterPosition(), (checked, id) -> {}));
        view.setOnLongClickListener(pressed -> listener.onItemLongClick(getBindingAdapterPosition(), (checked, id) -> {}));
    }

    protected void bindData(Object item, boolean selected) {
        onBindItem(item, selected);
    }

    protected void onBindItem(Object item, boolean selected) {
        bind(item, selected);
    }

    public void bind(Object item, boolean selected) {
    }

    @Override
    public void bind(Object item, boolean isSelected, boolean useExchangeDuration) {
        bindData(item, isSelected);
    }
}

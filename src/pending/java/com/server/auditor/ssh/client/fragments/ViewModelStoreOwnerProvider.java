package com.server.auditor.ssh.client.fragments;

import androidx.lifecycle.ViewModelStoreOwner;

import aw.u_2;

/**
 * Resolves the view model store owner through the producer it wraps.
 */
public final class ViewModelStoreOwnerProvider extends u_2 implements zv.a_2 {
    final zv.a_2 producer;

    public ViewModelStoreOwnerProvider(zv.a_2 $producer) {
        super(0);
        this.producer = $producer;
    }

    @Override
    public final ViewModelStoreOwner a() {
        return (ViewModelStoreOwner) this.producer.a();
    }
}

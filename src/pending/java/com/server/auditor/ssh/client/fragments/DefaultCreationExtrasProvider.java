package com.server.auditor.ssh.client.fragments;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import aw.u_2;

import lv.n_2;

/**
 * Chooses the creation extras for the view model. An explicit producer wins, then the owner's
 * default extras, then an empty set.
 */
public final class DefaultCreationExtrasProvider extends u_2 implements zv.a_2 {
    final zv.a_2 extrasProducer;
    final n_2 owner;

    public DefaultCreationExtrasProvider(zv.a_2 $extrasProducer, n_2 $owner) {
        super(0);
        this.extrasProducer = $extrasProducer;
        this.owner = $owner;
    }

    @Override
    public final v5.a_2 a() {
        zv.a_2 producer = this.extrasProducer;
        if (producer != null) {
            v5.a_2 extras = (v5.a_2) producer.a();
            // A producer that returns null falls through to the owner's defaults, as if no
            // producer had been given.
            if (extras != null) {
                return extras;
            }
        }
        ViewModelStoreOwner storeOwner = FragmentViewModelLazyKt.a(this.owner);
        HasDefaultViewModelProviderFactory factoryOwner;
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            factoryOwner = null;
        }
        if (factoryOwner != null) {
            return factoryOwner.getDefaultViewModelCreationExtras();
        }
        // This empty default is used when the owner provides no default factory.
        return v5.a_2.b_2.c;
    }
}

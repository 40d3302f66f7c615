/*
 * Supplies the CreationExtras used when a view model is created. A non-null producer wins if it
 * returns non-null extras. Otherwise the Lazy owner is resolved and asked for its default extras
 * when it implements HasDefaultViewModelProviderFactory, with CreationExtras.Empty as the last
 * fallback.
 */
package com.server.auditor.ssh.client.fragments;

import kotlin.jvm.functions.Function0;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class DefaultCreationExtrasProvider extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final Lazy owner;

    public DefaultCreationExtrasProvider(Function0 $extrasProducer, Lazy $owner) {
        super(0);
        this.extrasProducer = $extrasProducer;
        this.owner = $owner;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 producer = this.extrasProducer;
        if (producer != null) {
            CreationExtras extras = (CreationExtras) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        // SetupTeamVaultSuccessScreen passes a null producer, so each of its calls reaches this
        // point and resolves the shared owner Lazy.
        ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) this.owner.getValue());
        HasDefaultViewModelProviderFactory factoryOwner;
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            factoryOwner = null;
        }
        if (factoryOwner != null) {
            return factoryOwner.getDefaultViewModelCreationExtras();
        }
        return CreationExtras.Empty.INSTANCE;
    }
}

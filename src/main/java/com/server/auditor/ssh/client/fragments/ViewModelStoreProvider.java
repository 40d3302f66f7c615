/*
 * Returns the ViewModelStore of the owner held in a Lazy, resolving that Lazy on first use. The
 * same Lazy is shared with DefaultCreationExtrasProvider, so the owner is resolved once.
 */
package com.server.auditor.ssh.client.fragments;

import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    final Lazy lazyOwner;

    public ViewModelStoreProvider(Lazy $lazyOwner) {
        super(0);
        this.lazyOwner = $lazyOwner;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
    }
}

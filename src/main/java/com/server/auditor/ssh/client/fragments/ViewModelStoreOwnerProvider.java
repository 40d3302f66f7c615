/*
 * Casts whatever its producer returns to ViewModelStoreOwner, so a wrong type fails here with
 * ClassCastException. It serves as the initializer of the fragment's owner Lazy.
 */
package com.server.auditor.ssh.client.fragments;

import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
    final Function0 producer;

    public ViewModelStoreOwnerProvider(Function0 $producer) {
        super(0);
        this.producer = $producer;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.producer.invoke();
    }
}

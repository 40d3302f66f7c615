package com.server.auditor.ssh.client.fragments;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import aw.u_2;

import lv.n_2;

/**
 * The store is read from the lazily resolved owner each time it is asked for, not cached.
 */
public final class ViewModelStoreProvider extends u_2 implements zv.a_2 {
    final n_2 lazyOwner;

    public ViewModelStoreProvider(n_2 $lazyOwner) {
        super(0);
        this.lazyOwner = $lazyOwner;
    }

    @Override
    public final ViewModelStore a() {
        return FragmentViewModelLazyKt.a(this.lazyOwner).getViewModelStore();
    }
}

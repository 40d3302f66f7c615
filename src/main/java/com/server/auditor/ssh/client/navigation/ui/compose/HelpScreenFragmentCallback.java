/*
 * Supplies a stateless singleton update callback for the hosted fragment. invoke casts its
 * argument to Fragment, passes it to an empty configureFragment and returns Unit.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HelpScreenFragmentCallback extends Lambda implements Function1 {

    public static final HelpScreenFragmentCallback INSTANCE = new HelpScreenFragmentCallback();

    public HelpScreenFragmentCallback() {
        super(1);
    }

    // The hosted fragment needs no update.
    public final void configureFragment(Fragment fragment) {
    }

    @Override
    public Object invoke(Object obj) {
        configureFragment((Fragment) obj);
        return Unit.INSTANCE;
    }
}

/*
 * Provides a shared, stateless fragment update callback that receives the hosted fragment and does
 * nothing, for fragments that get everything through their arguments.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpFragmentHandler extends Lambda implements Function1 {
    public static final NoOpFragmentHandler INSTANCE = new NoOpFragmentHandler();

    public NoOpFragmentHandler() {
        super(1);
    }

    public final void handleFragment(Fragment fragment) {
        // The hosted fragment needs no further setup after creation.
    }

    @Override
    public Object invoke(Object p0) {
        // The argument is cast to Fragment before being ignored, and Unit is returned.
        handleFragment((Fragment) p0);
        return Unit.INSTANCE;
    }
}

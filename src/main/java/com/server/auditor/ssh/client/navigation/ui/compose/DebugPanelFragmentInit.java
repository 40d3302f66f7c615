/*
 * A singleton one-argument Kotlin function, passed to AndroidFragment as the callback for the
 * debug panel fragment; it does nothing with the fragment it receives.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DebugPanelFragmentInit extends Lambda implements Function1 {
    public static final DebugPanelFragmentInit INSTANCE = new DebugPanelFragmentInit();

    public DebugPanelFragmentInit() {
        // Arity 1 matches Function1.
        super(1);
    }

    // The debug panel fragment needs no setup after it is attached.
    public final void handleFragment(Fragment fragment) {
    }

    @Override
    public Object invoke(Object o) {
        // An argument that is not a Fragment makes this cast throw ClassCastException.
        handleFragment((Fragment) o);
        return Unit.INSTANCE;
    }
}

/*
 * Kotlin extension that takes a lifecycle owner and creates a PendingTeamActionObserver for the
 * owner's Lifecycle.
 */
package app.state;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public abstract class LifecycleBindersKt {
    public static final void attachObserver(LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "<this>");
        // Constructed only for its side effects.
        new PendingTeamActionObserver(lifecycleOwner.getLifecycle());
    }
}

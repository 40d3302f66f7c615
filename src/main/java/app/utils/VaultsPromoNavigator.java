/*
 * Opens the business vaults promo flow by starting NavigationPopUpWhenLargeActivity with its
 * BusinessVaultsPromoFlow destination. Callers can reach it through the static open method or
 * through the companion.
 */
package app.utils;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity;

public abstract class VaultsPromoNavigator {

    public static final Companion companion = new Companion(null);

    /** The business vaults promo, as the terminal tab layout opens it. */
    public static void open(Context context) {
        companion.navigateToBusinessVaultsPromo(context);
    }

    public static final class Companion {
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final void navigateToBusinessVaultsPromo(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // The destination is the shared INSTANCE object, so no state from the call reaches the
            // flow except the context that starts the activity.
            NavigationPopUpWhenLargeActivity.Companion.start(context,
                    NavigationPopUpWhenLargeActivity.NavigationDestination.BusinessVaultsPromoFlow.INSTANCE);
        }
    }
}

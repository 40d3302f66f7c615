package app.utils;

import android.content.Context;

import aw.DefaultConstructorMarker;
import aw.Intrinsics;

import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity;

/**
 * Entry point for opening the business vaults promo flow, delegating to the navigation activity
 * that picks pop-up or full-screen presentation.
 */
public abstract class VaultsPromoNavigator {

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final void navigateToBusinessVaultsPromo(Context context) {
            Intrinsics.g(context, "context");
            NavigationPopUpWhenLargeActivity.Companion.start(context,
                    NavigationPopUpWhenLargeActivity.NavigationDestination.BusinessVaultsPromoFlow.INSTANCE);
        }
    }
}

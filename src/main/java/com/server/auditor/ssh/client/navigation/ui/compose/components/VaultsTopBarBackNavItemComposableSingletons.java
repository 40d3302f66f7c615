/*
 * Holds two composable lambdas in static fields, both built once at class load. The first hands
 * the automirrored ArrowBackKt vector and the back_label content description to IconKt.e, and
 * getBackNavItemLambda returns it. The second builds a fixed VaultsSelectorState with one vault
 * item and passes it to VaultsSelectorKt.VaultsSelector, together with false and a remembered
 * click handler that does nothing.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import androidx.compose.material.icons.Icons;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.vaults.selector.VaultSelectorItem;
import app.vaults.selector.VaultsSelectorState;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;

public final class VaultsTopBarBackNavItemComposableSingletons {
    public static final VaultsTopBarBackNavItemComposableSingletons INSTANCE = new VaultsTopBarBackNavItemComposableSingletons();
    private static Function2 backNavItemLambda = ComposableLambdaKt.b(637516258, false, new Function2<Composer, Integer, Unit>() {
        public final void invoke(Composer composer, int changed) {
            // p receives (changed & 3) != 2, which is false for changed values such as 2 or 6.
            // When p returns false, only K runs and the arrow icon call is skipped.
            if (composer.p((changed & 3) != 2, changed & 1)) {
                if (ComposerKt.k()) {
                    ComposerKt.p(637516258, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$VaultsTopBarBackNavItemKt.lambda$637516258.<anonymous> (VaultsTopBarBackNavItem.kt:78)");
                }
                IconKt.e(ArrowBackKt.a(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.b(R.string.back_label, composer, 6), null, 0L, composer, 0, 12);
                if (ComposerKt.k()) {
                    ComposerKt.o();
                    return;
                }
                return;
            }
            composer.K();
        }

        @Override
        public Unit invoke(Composer composer, Integer num) {
            invoke(composer, num.intValue());
            return Unit.INSTANCE;
        }
    });
    private static Function2 backNavItemPreviewLambda = ComposableLambdaKt.b(-741752885, false, new Function2<Composer, Integer, Unit>() {
        @Override
        public Unit invoke(Composer composer, Integer num) {
            invoke(composer, num.intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int changed) {
            if (composer.p((changed & 3) != 2, changed & 1)) {
                if (ComposerKt.k()) {
                    ComposerKt.p(-741752885, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$VaultsTopBarBackNavItemKt.lambda$-741752885.<anonymous> (VaultsTopBarBackNavItem.kt:90)");
                }
                // The state holds true and a one-item list containing a VaultItem with id 1L, name
                // "Vault" and false. It is rebuilt on every run of this lambda, unlike the click
                // handler below.
                VaultsSelectorState vaultsSelectorState = new VaultsSelectorState(true, CollectionsKt.listOf(new VaultSelectorItem.VaultItem(1L, "Vault", false, null, 8, null)));
                Object remembered = composer.C();
                // The handler is stored through t only while C still holds the empty marker, so
                // later runs reuse the same Function0 instance.
                if (remembered == Composer.Companion.a()) {
                    remembered = (Function0<Unit>) () -> noOpClick();
                    composer.t(remembered);
                }
                VaultsSelectorKt.VaultsSelector(false, vaultsSelectorState, (Function0) remembered, composer, 384, 1);
                if (ComposerKt.k()) {
                    ComposerKt.o();
                    return;
                }
                return;
            }
            composer.K();
        }
    });

    /**
     * Click target for the selector lambda; it returns Unit and has no other effect.
     */
    private static final Unit noOpClick() {
        return Unit.INSTANCE;
    }

    /**
     * Returns the shared back-arrow lambda built at class load.
     */
    public final Function2 getBackNavItemLambda() {
        return backNavItemLambda;
    }
}

/*
 * Shows the keychain's empty state inside a Box built from the given or default modifier. When
 * emptyScreenState is a VaultAccess.DefaultAccess with a non-empty search query,
 * ChainHostsEmptyState.Content is shown. Every other state gets DefaultEmptyScreen with the
 * keychain icon and the empty-keychain title and message strings. A lambda passed to the scope
 * from k() calls the method again with the same state and the modifier actually resolved.
 */
package keychain2;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import app.vaults.selector.VaultAccess;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.components.ChainHostsEmptyState;
import com.server.auditor.ssh.client.navigation.ui.compose.components.DefaultEmptyScreenKt;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;

import kotlin.Unit;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function0;

public abstract class KeychainEmptyScreenKt {
    /**
     * In i2, bit 2 marks modifier as defaulted, in which case Modifier.Companion is used;
     * emptyScreenState has no default and is checked for null.
     */
    public static final void KeychainEmptyScreen(VaultAccess emptyScreenState, Modifier modifier, Composer composer, int i, int i2) {
        int i3;
        Modifier actualModifier = modifier;
        Intrinsics.checkNotNullParameter(emptyScreenState, "emptyScreenState");
        Composer composer1 = composer.g(-1333457218);
        // With bits 1–2 of i clear, the state's flag becomes 4 or 2, and bit 3 of i (value 8)
        // selects E over V for that check.
        if ((i & 6) == 0) {
            i3 = (((i & 8) != 0 ? composer1.E(emptyScreenState) : composer1
                    .V(emptyScreenState)) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        // A defaulted modifier sets both 16 and 32 (48); otherwise V(modifier) gives 32 or 16.
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= composer1.V(modifier) ? 32 : 16;
        }
        // 19 = 1+2+16 and 18 = 2+16: the first argument is false only for a state flag of 2, a
        // modifier flag of 16 and bit 0 clear. For example i3 = 18, or 50 with a defaulted
        // modifier, gives false; i3 = 20 (state flag 4) gives true.
        if (composer1.p((i3 & 19) != 18, i3 & 1)) {
            // actualModifier is resolved only on this branch; when p returns false it keeps the
            // caller's modifier, and that is what the lambda below captures.
            actualModifier = (i2 & 2) != 0 ? Modifier.Companion : modifier;
            if (ComposerKt.k()) {
                ComposerKt.p(-1333457218, i3, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.KeychainEmptyScreen (KeychainEmptyScreen.kt:25)");
            }
            Alignment alignment = Alignment.Companion.e();
            Modifier modifier1 = SizeKt.f(actualModifier, 0.0f, 1, null);
            MeasurePolicy measurePolicy = BoxKt.i(alignment, false);
            int hashCode = Long.hashCode(ComposablesKt.b(composer1, 0));
            CompositionLocalMap compositionLocalMap = composer1.r();
            Modifier modifier3 = ComposedModifierKt.e(composer1, modifier1);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.b();
            if (composer1.j() == null) {
                ComposablesKt.d();
            }
            composer1.H();
            if (composer1.e()) {
                composer1.X(constructor);
            } else {
                composer1.s();
            }
            Composer composer3 = Updater.c(composer1);
            Updater.i(composer3, measurePolicy, companion.d());
            Updater.i(composer3, compositionLocalMap, companion.f());
            Updater.i(composer3, hashCode, companion.c());
            Updater.g(composer3, companion.a());
            Updater.i(composer3, modifier3, companion.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // An empty search query, or any VaultAccess other than DefaultAccess, falls to the
            // default empty screen; e.g. DefaultAccess with query "ssh" shows
            // ChainHostsEmptyState.Content.
            boolean z = emptyScreenState instanceof VaultAccess.DefaultAccess
                    && ((VaultAccess.DefaultAccess) emptyScreenState).searchQuery().length() > 0;
            if (z) {
                // The two branches pass different integer keys to W, and each ends with Q.
                composer1.W(745107081);
                ChainHostsEmptyState.Content(composer1, 0);
                composer1.Q();
            } else {
                composer1.W(745172987);
                ImageVector.Companion icon = ImageVector.Companion;
                ImageVector image = VectorResources_androidKt.b(icon, R.drawable.ic_nav_keychain, composer1, 54);
                String title = StringResources_androidKt.b(R.string.nes_keychain_empty_title, composer1, 6);
                String description = StringResources_androidKt.b(R.string.nes_keychain_empty_message, composer1, 6);
                DefaultEmptyScreenKt.DefaultEmptyScreen(image, title, description, composer1, 0);
                composer1.Q();
            }
            // One v, matching the single H for the Box.
            composer1.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer1.K();
        }

        // actualModifier is reassigned above, and a Java lambda captures only effectively final
        // locals, hence the copy.
        ScopeUpdateScope scope = composer1.k();
        if (scope != null) {
            Modifier modifier2 = actualModifier;
            scope.a((given0, given1) -> KeychainEmptyScreen$lambda$0(emptyScreenState, modifier2, i, i2, (Composer) given0, ((Integer) given1).intValue()));
        }
    }

    /**
     * Second entry point: same state and resolved modifier, i | 1 through RecomposeScopeImplKt.a,
     * and the original i2.
     */
    private static final Unit KeychainEmptyScreen$lambda$0(VaultAccess emptyScreenState, Modifier modifier, int i, int i2, Composer composer, int i3) {
        KeychainEmptyScreen(emptyScreenState, modifier, composer, RecomposeScopeImplKt.a(i | 1), i2);
        return Unit.INSTANCE;
    }
}

/*
 * Builds the action-mode bar content for an ActionModeState.ActionMode: a Box holding a Row whose
 * only child is a TextKt.j call. That call receives the d_selected string resource, resolved with
 * actionMode.getSelected() as its argument, and the Header1 style of ExtendedMaterialTheme's
 * typography. The public method builds this tree inline. It then hands the scope from k() a lambda
 * that calls the method again with the same actionMode. The private lambda method is that second
 * entry point.
 */
package keychain2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.ActionModeState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public abstract class BasicActionBarContentKt {
    /**
     * i carries per-argument flag bits: bits 1–2 (values 2 and 4) belong to actionMode, and the
     * second entry point passes i | 1 through RecomposeScopeImplKt.a.
     */
    public static final void BasicActionBarContent(ActionModeState.ActionMode actionMode, Composer composer, int i) {
        int i2 = i;
        Intrinsics.checkNotNullParameter(actionMode, "keychainActionModeState");
        Composer composer1 = composer.g(1530187076);
        // When the caller left bits 1–2 of i at zero, they are filled from V(actionMode): 4 when
        // it returns true, 2 otherwise; e.g. i = 0 with V true gives i2 = 4.
        if ((i & 6) == 0) {
           i2 = (composer1.V(actionMode) ? 4 : 2) | i;
        }
        // The first argument is false only when bits 0–1 of i2 equal 2, e.g. i2 = 2; i2 = 4 or 5
        // makes it true. When p returns false, only K is called and no tree is built.
        if (composer1.p((i2 & 3) != 2, 1 & i2)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1530187076, i2, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.BasicActionBarContent (BasicActionBarContent.kt:20)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Alignment alignment = Alignment.Companion.h();
            // Box node setup: the measure policy, local map, hash from ComposablesKt.b and
            // modifier are each passed to Updater.i with a ComposeUiNode.Companion key, after H
            // and either X(constructor) or s().
            MeasurePolicy measurePolicy = BoxKt.i(alignment, false);
            int hashCode = Long.hashCode(ComposablesKt.b(composer1, 0));
            CompositionLocalMap compositionLocalMap = composer1.r();
            Modifier modifier = ComposedModifierKt.e(composer1, companion);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.b();
            // ComposablesKt.d() is called first whenever j() returns null.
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
            Updater.i(composer3, measurePolicy, companion2.d());
            Updater.i(composer3, compositionLocalMap, companion2.f());
            Updater.i(composer3, hashCode, companion2.c());
            Updater.g(composer3, companion2.a());
            Updater.i(composer3, modifier, companion2.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Alignment.Vertical vertical = Alignment.Companion.i();
            // The Row node repeats the Box's setup steps, with a measure policy from RowKt.b built
            // from Arrangement h() and the vertical alignment i().
            MeasurePolicy measurePolicy1 = RowKt.b(Arrangement.INSTANCE.h(), vertical, composer1, 48);
            int hashCode1 = Long.hashCode(ComposablesKt.b(composer1, 0));
            CompositionLocalMap compositionLocalMap1 = composer1.r();
            Modifier modifier1 = ComposedModifierKt.e(composer1, companion);
            Function0 constructor1 = companion2.b();
            if (composer1.j() == null) {
                ComposablesKt.d();
            }
            composer1.H();
            if (composer1.e()) {
                composer1.X(constructor1);
            } else {
                composer1.s();
            }
            Composer composer4 = Updater.c(composer1);
            Updater.i(composer4, measurePolicy1, companion2.d());
            Updater.i(composer4, compositionLocalMap1, companion2.f());
            Updater.i(composer4, hashCode1, companion2.c());
            Updater.g(composer4, companion2.a());
            Updater.i(composer4, modifier1, companion2.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            androidx.compose.material3.TextKt.j(androidx.compose.ui.res.StringResources_androidKt.c(R.string.d_selected, new Object[]{actionMode.getSelected()}, composer1, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, app.theme.ExtendedMaterialTheme.INSTANCE.getTypography(composer1, 6).getHeader1(), composer1, 0, 0, 131070);
            // Two v calls follow the text, matching the two H calls above, one for the Box and one
            // for the Row.
            composer1.v();
            composer1.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer1.K();
        }
        // When k() returns a scope, it receives a lambda that re-invokes this method with the same
        // actionMode and i.
        ScopeUpdateScope scope = composer1.k();
        if (scope != null) {
            scope.a((given0, given1) -> BasicActionBarContent$lambda$0(actionMode, i, (Composer) given0, ((Integer) given1).intValue()));
        }

    }

    /**
     * Second entry point: calls BasicActionBarContent again with the captured actionMode and i | 1
     * through RecomposeScopeImplKt.a; the int i2 given to the lambda is not used.
     */
    private static final Unit BasicActionBarContent$lambda$0(ActionModeState.ActionMode actionMode, int i, Composer composer, int i2) {
        BasicActionBarContent(actionMode, composer, RecomposeScopeImplKt.a(i | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Lays out the top-bar content shown when the snippets list is inside a package: a row with a
 * small package icon followed by the package name in the title style.
 * SnippetsScreenPackageTopBarContent derives change bits for the name and builds the row node
 * through Updater. It then emits spacers, the icon and the text in a fixed order. Finally it
 * registers recomposePackageTopBarContent with the restart scope, so a restart re-enters with the
 * same name.
 */
package snippets;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.internal.Intrinsics;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;

import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;

public abstract class SnippetsScreenPackageTopBarContentKt {
    public static final void SnippetsScreenPackageTopBarContent(String currentPackageName, Composer composer, int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(currentPackageName, "currentPackageName");
        Composer restartComposer = composer.g(765235430);
        // Only one parameter is tracked. When bits 6 are 0, V on the name picks 4 or 2; otherwise
        // the caller's bits are kept.
        if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.V(currentPackageName) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Worked example: changed 0 with V true gives dirty 4, and 4 & 3 = 0, so the row is drawn.
        // With V false, dirty is 2 and the body is skipped.
        if (restartComposer.p((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(765235430, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.SnippetsScreenPackageTopBarContent (SnippetsScreenPackageTopBarContent.kt:26)");
            }
            Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.d();
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Vertical verticalAlignment = alignment.i();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The row modifier comes from SizeKt.C applied to a bare Modifier with alignment.g(),
            // so this composable accepts no caller modifier.
            Modifier rowModifier = SizeKt.C(modifierCompanion, alignment.g(), false, 2, null);
            // Arrangement.INSTANCE.d() and alignment.i() are fixed, so the row's measure policy
            // depends on no input.
            MeasurePolicy measurePolicy = RowKt.b(horizontalArrangement, verticalAlignment, restartComposer, 54);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.r();
            Modifier materializedModifier = ComposedModifierKt.e(restartComposer, rowModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 nodeFactory = node.b();
            if (restartComposer.j() == null) {
                ComposablesKt.d();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.X(nodeFactory);
            } else {
                restartComposer.s();
            }
            Composer updater = Updater.c(restartComposer);
            Updater.i(updater, measurePolicy, node.d());
            Updater.i(updater, localMap, node.f());
            Updater.i(updater, compositeKeyHash, node.c());
            Updater.g(updater, node.a());
            Updater.i(updater, materializedModifier, node.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Children go left to right: a 10 dp gap, the 20 dp icon, a 10 dp gap, the name, then
            // a 5 dp trailing gap. The sizes are Dp.m values passed to SizeKt.u and SizeKt.p.
            SpacerKt.a(SizeKt.u(modifierCompanion, Dp.m(10)), restartComposer, 6);
            // The icon passes null as its content description, so only the text beside it carries
            // the package name.
            IconKt.d(PainterResources_androidKt.c(R.drawable.ic_snippet_package, restartComposer, 6), null, SizeKt.p(modifierCompanion, Dp.m(20)), 0L, restartComposer, Painter.$stable | 432, 8);
            SpacerKt.a(SizeKt.u(modifierCompanion, Dp.m(10)), restartComposer, 6);
            // dirty & 14 forwards the name's change bits to the text, and the overflow argument is
            // TextOverflow.Companion.b().
            TextKt.j(
                    currentPackageName,
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    TextOverflow.Companion.b(),
                    false,
                    1,
                    0,
                    null,
                    ExtendedMaterialTheme.INSTANCE.getTypography(restartComposer, 6).getTitleStyle(),
                    restartComposer,
                    dirty & 14,
                    24960,
                    110590
            );
            SpacerKt.a(SizeKt.u(modifierCompanion, Dp.m(5)), restartComposer, 6);
            restartComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        // The restart lambda keeps the original changed rather than dirty, and
        // recomposePackageTopBarContent sets bit 1 before RecomposeScopeImplKt.a.
        ScopeUpdateScope scope = restartComposer.k();
        if (scope != null) {
            scope.a((nextComposer, nextChanged) -> recomposePackageTopBarContent(currentPackageName, changed, (Composer) nextComposer, (Integer) nextChanged));
        }
    }

    private static final Unit recomposePackageTopBarContent(String currentPackageName, int changed, Composer composer, int force) {
        SnippetsScreenPackageTopBarContent(currentPackageName, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.INSTANCE;
    }
}

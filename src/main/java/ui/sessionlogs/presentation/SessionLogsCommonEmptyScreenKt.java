/*
 * Builds the shared empty-state view for session logs: a box node holding a column node whose
 * width is limited by DefaultEmptyScreenKt.getContentWidth. The column stacks a 10 dp spacer, a
 * clock icon, a 30 dp spacer, the title in the theme's title style and primary colour, a 10 dp
 * spacer, and the AnnotatedString description in body style and secondary colour. The public
 * method first folds per-argument checks into a dirty mask, then either emits the nodes or calls
 * K. Either way it registers a lambda that calls it again with the same arguments.
 */
package ui.sessionlogs.presentation;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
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
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.components.DefaultEmptyScreenKt;
import com.server.auditor.ssh.client.navigation.ui.compose.components.EmptyScreenShapedIcon;

import androidx.compose.ui.res.VectorResources_androidKt;

import kotlin.Unit;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.graphics.vector.ImageVector;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.ui.text.style.TextAlign;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;

public abstract class SessionLogsCommonEmptyScreenKt {
    /**
     * title and description are required and null-checked first; setting bit 4 of defaults marks
     * modifier as omitted, and Modifier.Companion then replaces it on the emitting path.
     */
    public static final void SessionLogsCommonEmptyScreen(String title, AnnotatedString description, Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty;
        Modifier resolvedModifier;
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        // All node calls below go through the composer returned by g with this key, which is also
        // the key later given to ComposerKt.p.
        Composer currentComposer = composer.g(-695515323);
        // Title bits: when changed has neither 2 nor 4 set, V decides between 4 and 2; otherwise
        // the caller's bits are kept as they are.
        if ((changed & 6) == 0) {
            dirty = (currentComposer.V(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The description uses the next slot, 16 or 32, chosen the same way.
        if ((changed & 48) == 0) {
            dirty |= currentComposer.V(description) ? 32 : 16;
        }
        // An omitted modifier sets both 128 and 256 (384), so V is never asked about it.
        if ((defaults & 4) != 0) {
            dirty |= 384;
            resolvedModifier = modifier;
        } else if ((changed & 384) == 0) {
            resolvedModifier = modifier;
            dirty |= currentComposer.V(modifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }
        // Worked case with changed 0 and modifier omitted: V false for both gives dirty = 2 | 16 |
        // 384 = 402, and 402 & 147 = 146, so K runs; V true for the title gives 404 and 404 & 147
        // = 144, so the view is emitted.
        if (currentComposer.p((dirty & 147) != 146, dirty & 1)) {
            // The default is applied only on the emitting path, so when the else branch runs, the
            // value captured for the restart lambda is still the caller's argument.
            if ((defaults & 4) != 0) {
                resolvedModifier = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(-695515323, dirty, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.SessionLogsCommonEmptyScreen (SessionLogsCommonEmptyScreen.kt:40)");
            }
            Alignment alignmentCenter = Alignment.Companion.e();
            // The caller's modifier is extended, not replaced: SizeKt.f and 15 dp from PaddingKt.p
            // are chained onto it, then 64 dp through PaddingKt.r.
            Modifier horizontalPadded = PaddingKt.p(SizeKt.f(resolvedModifier, 0.0F, 1, null), Dp.m(15), 0.0F, 2, null);
            float topPadding = Dp.m(64);
            Modifier boxModifier = PaddingKt.r(horizontalPadded, 0.0F, topPadding, 0.0F, 0.0F, 13, null);
            MeasurePolicy boxPolicy = BoxKt.i(alignmentCenter, false);
            int boxKeyHash = Long.hashCode(ComposablesKt.b(currentComposer, 0));
            CompositionLocalMap boxLocals = currentComposer.r();
            Modifier boxMaterialized = ComposedModifierKt.e(currentComposer, boxModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 boxFactory = node.b();
            // Same node-opening sequence as for the column below: ComposablesKt.d when j is null,
            // then H, then X with the factory or s.
            if (currentComposer.j() == null) {
                ComposablesKt.d();
            }
            currentComposer.H();
            if (currentComposer.e()) {
                currentComposer.X(boxFactory);
            } else {
                currentComposer.s();
            }
            Composer boxUpdater = Updater.c(currentComposer);
            Updater.i(boxUpdater, boxPolicy, node.d());
            Updater.i(boxUpdater, boxLocals, node.f());
            Updater.i(boxUpdater, boxKeyHash, node.c());
            Updater.g(boxUpdater, node.a());
            Updater.i(boxUpdater, boxMaterialized, node.e());
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            // The inner column's modifier starts from Modifier.Companion, not the caller's
            // modifier, so only the box carries the caller's settings.
            Modifier columnModifier = SizeKt.A(SizeKt.w(Modifier.Companion, 0.0F, DefaultEmptyScreenKt.getContentWidth(), 1, null), Alignment.Companion.e(), false, 2, null);
            MeasurePolicy columnPolicy = ColumnKt.a(Arrangement.INSTANCE.d(), Alignment.Companion.g(), currentComposer, 54);
            int columnKeyHash = Long.hashCode(ComposablesKt.b(currentComposer, 0));
            CompositionLocalMap columnLocals = currentComposer.r();
            Modifier columnMaterialized = ComposedModifierKt.e(currentComposer, columnModifier);
            Function0 columnFactory = node.b();
            if (currentComposer.j() == null) {
                ComposablesKt.d();
            }
            currentComposer.H();
            if (currentComposer.e()) {
                currentComposer.X(columnFactory);
            } else {
                currentComposer.s();
            }
            Composer columnUpdater = Updater.c(currentComposer);
            Updater.i(columnUpdater, columnPolicy, node.d());
            Updater.i(columnUpdater, columnLocals, node.f());
            Updater.i(columnUpdater, columnKeyHash, node.c());
            Updater.g(columnUpdater, node.a());
            Updater.i(columnUpdater, columnMaterialized, node.e());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // The icon vector is loaded from R.drawable.ic_clock and passed to
            // EmptyScreenShapedIcon with null for its next two arguments.
            SpacerKt.a(SizeKt.i(Modifier.Companion, Dp.m(10)), currentComposer, 6);
            EmptyScreenShapedIcon.EmptyScreenShapedIcon(VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_clock, currentComposer, 54), null, null, currentComposer, 0, 6);
            SpacerKt.a(SizeKt.i(Modifier.Companion, Dp.m(30)), currentComposer, 6);
            TextStyle titleStyle = ExtendedMaterialTheme.INSTANCE.getTypography(currentComposer, 6).getTitleStyle();
            long titleColor = ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 6).getTextPrimary();
            // dirty & 14 forwards only the title's own bits to the text call.
            TextKt.j(title, null, titleColor, null, 0L, null, null, null, 0L, null, TextAlign.h(TextAlign.Companion.a()), 0L, 0, false, 0, 0, null, titleStyle, currentComposer, dirty & 14, 0, 130042);
            SpacerKt.a(SizeKt.i(Modifier.Companion, Dp.m(10)), currentComposer, 6);
            TextStyle descriptionStyle = ExtendedMaterialTheme.INSTANCE.getTypography(currentComposer, 6).getBodyStyle();
            // Description bits sit at 16 and 32; shifting right by 3 moves them to 2 and 4, so 32
            // >> 3 & 14 = 4 places them where the title's bits sit in its call.
            TextKt.k(description, null, ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 6).getTextSecondary(), null, 0L, null, null, null, 0L, null, TextAlign.h(TextAlign.Companion.a()), 0L, 0, false, 0, 0, null, null, descriptionStyle, currentComposer, (dirty >> 3) & 14, 0, 261114);
            // The two v calls close the column first and then the box, pairing in reverse order
            // with the two H calls.
            currentComposer.v();
            currentComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            currentComposer.K();
        }
        // When composer.k returns a scope, a lambda that re-enters this method is registered; with
        // null nothing is registered.
        ScopeUpdateScope scope = currentComposer.k();
        if (scope != null) {
            // Java lambdas need effectively final captures, and resolvedModifier is reassigned
            // above, so its value is copied here.
            final Modifier finalModifier = resolvedModifier;
            scope.a((restartComposer, force) -> SessionLogsCommonEmptyScreen$lambda$1(title, description, finalModifier, changed, defaults, (Composer) restartComposer, (Integer) force));
        }
    }

    /**
     * Restart target: calls the composable again with the original arguments, bit 1 set on changed
     * through RecomposeScopeImplKt.a, and defaults unchanged.
     */
    private static final Unit SessionLogsCommonEmptyScreen$lambda$1(String title, AnnotatedString description, Modifier modifier, int changed, int defaults, Composer composer, int force) {
        SessionLogsCommonEmptyScreen(title, description, modifier, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

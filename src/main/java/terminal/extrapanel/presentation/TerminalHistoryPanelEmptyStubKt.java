/*
 * Draws the placeholder for a command history panel with nothing to list: an optional framed
 * history icon, the empty_title_command_history title and a muted subtitle about history that
 * couldn't be loaded, stacked in a scrollable column. renderEmptyStub settles the modifier and
 * dirty flags, then gives BoxWithConstraints a lambda that calls renderEmptyStubContent with a
 * shared rounded shape. The content compares the constraint width with the tab bar's maximum width
 * to decide on the icon block. Afterwards renderEmptyStubWrapper is registered so the composable
 * can be rerun with its original arguments.
 */
package terminal.extrapanel.presentation;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.components.IOSOverscrollEffectKt;

import app.icons.ExtraPanelHistorySolidKt;
import app.icons.IconPack;

import app.terminal.ui2.TabBarDimensions;

import app.theme.ExtendedMaterialTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import ui.theme.TerminalPalette;
import ui.theme.TerminalPaletteLocalKt;

public abstract class TerminalHistoryPanelEmptyStubKt {
    /**
     * Bit 0 of defaultMask set means the caller gave no modifier, and Modifier.Companion is used
     * instead. changed and defaultMask are final because the rerun lambda captures them exactly as
     * passed.
     */
    public static final void renderEmptyStub(Modifier modifier, Composer composer, final int changed, final int defaultMask) {
        Composer restartComposer = composer.g(-2038522558);
        int useDefaultModifier = defaultMask & 1;
        int dirty;
        if (useDefaultModifier != 0) {
            // With the default in use, bits 1 and 2 are forced on: changed 0 gives dirty 6, and
            // changed 1 gives dirty 7.
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // If the caller left bits 1 and 2 clear, the result of V on the modifier fills them
            // with 4 or 2. For example, changed 0 with V true gives dirty 4.
            dirty = (restartComposer.V(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The first argument is false only when dirty & 3 equals 2. Dirty 6 gives 2 and skips,
        // while dirty 7 gives 3 and dirty 4 gives 0, and both draw.
        if (restartComposer.p((dirty & 3) != 2, dirty & 1)) {
            if (useDefaultModifier != 0) {
                modifier = Modifier.Companion;
            }
            Modifier resolvedModifier = modifier;
            if (ComposerKt.k()) {
                ComposerKt.p(-2038522558, dirty, -1, "com.server.auditor.ssh.client.ssh.terminal.extrapanel.presentation.TerminalHistoryPanelEmptyStub (TerminalHistoryPanelEmptyStub.kt:43)");
            }
            // Built once per run and captured by the content lambda, where it shapes both the
            // border and the background of the icon frame.
            RoundedCornerShape shape = RoundedCornerShapeKt.c(Dp.m(12));
            // The flags keep bits 1 to 3 of dirty through 0xe and add 0xc00, so dirty 4 becomes
            // 0xc04, or 3076.
            BoxWithConstraintsKt.d(resolvedModifier, null, false,
                    ComposableLambdaKt.d(817411628, true,
                            (Function3) (scope, contentComposer, contentChanged) -> renderEmptyStubContent(shape, (BoxWithConstraintsScope) scope, (Composer) contentComposer, (Integer) contentChanged),
                            restartComposer, 54), restartComposer, dirty & 0xe | 0xc00, 6);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
            // Writing the resolved value back lets the rerun lambda below capture
            // Modifier.Companion when the default applied. On the skipped path, modifier stays the
            // parameter as passed.
            modifier = resolvedModifier;
        } else {
            restartComposer.K();
        }
        ScopeUpdateScope scopeUpdate = restartComposer.k();
        if (scopeUpdate != null) {
            Modifier finalModifier = modifier;
            // The rerun gets the original changed and defaultMask rather than dirty, so the
            // default-modifier decision is made again on every rerun.
            scopeUpdate.a((updateComposer, updateChanged) -> renderEmptyStubWrapper(finalModifier, changed, defaultMask, (Composer) updateComposer, (Integer) updateChanged));
        }
    }

    private static final Unit renderEmptyStubContent(RoundedCornerShape shape, BoxWithConstraintsScope scope, Composer composer, int changed) {
        if ((changed & 6) == 0) {
            // Fills bits 1 and 2 from V on the constraints scope when the caller left them clear,
            // with the same 4-or-2 pattern as renderEmptyStub.
            changed |= composer.V(scope) ? 4 : 2;
        }
        // 0x13 keeps bits 0, 1 and 4, and the test fails only for 18 (bits 1 and 4 on, bit 0 off).
        // So changed 18 goes to K, while 19 or 6 draw.
        if (composer.p((changed & 0x13) != 18, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(817411628, changed, -1, "com.server.auditor.ssh.client.ssh.terminal.extrapanel.presentation.TerminalHistoryPanelEmptyStub.<anonymous> (TerminalHistoryPanelEmptyStub.kt:49)");
            }
            // The icon is shown only when the available width reaches the tab bar's maximum width
            boolean showIcon = Dp.l(scope.e(), TabBarDimensions.INSTANCE.getMaxWidth()) >= 0;
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.d();
            Alignment.Companion alignmentCompanion = Alignment.Companion;
            Alignment.Horizontal horizontalAlignment = alignmentCompanion.g();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // On top of the SizeKt.f modifier, the column chains ScrollKt.j and ScrollKt.d with an
            // iOS-style overscroll effect remembered for Orientation.Vertical.
            Modifier columnModifier = ScrollKt.j(SizeKt.f(modifierCompanion, 0.0F, 1, null), ScrollKt.d(0, composer, 0, 1),
                    IOSOverscrollEffectKt.rememberIOSOverScrollEffect(Orientation.Vertical, null, null, composer, 6, 6), false, null, false, 28, null);
            MeasurePolicy columnMeasurePolicy = ColumnKt.a(verticalArrangement, horizontalAlignment, composer, 54);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.r();
            Modifier materializedModifier = ComposedModifierKt.e(composer, columnModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            // Node setup order is H, then X with the node constructor or s depending on e, then
            // the Updater calls on the same composer. The icon frame below repeats this whole
            // sequence.
            composer.H();
            if (composer.e()) {
                composer.X(constructor);
            } else {
                composer.s();
            }
            Composer updater = Updater.c(composer);
            Updater.i(updater, columnMeasurePolicy, nodeCompanion.d());
            Updater.i(updater, localMap, nodeCompanion.f());
            Updater.i(updater, compositeKeyHash, nodeCompanion.c());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materializedModifier, nodeCompanion.e());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // Each branch passes its own key to W, and both reach the single Q call after the if,
            // so the icon and no-icon paths are keyed apart.
            if (showIcon) {
                composer.W(1688828864);
                Alignment contentAlignment = alignmentCompanion.e();
                // The icon frame is 50 dp, with a 1 dp border in the palette's outline color and a
                // background in its tint color, both drawn with the shared shape.
                Modifier iconBoxModifier = BackgroundKt.c(BorderKt.h(SizeKt.p(modifierCompanion, Dp.m(50)), Dp.m(1), ((TerminalPalette) composer.n(TerminalPaletteLocalKt.getLocalTerminalPalette())).getUiOutlineColor(), shape),
                        ((TerminalPalette) composer.n(TerminalPaletteLocalKt.getLocalTerminalPalette())).getUiTintColor(), shape);
                MeasurePolicy boxMeasurePolicy = BoxKt.i(contentAlignment, false);
                int boxCompositeKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
                CompositionLocalMap boxLocalMap = composer.r();
                Modifier boxMaterializedModifier = ComposedModifierKt.e(composer, iconBoxModifier);
                Function0 boxConstructor = nodeCompanion.b();
                if (composer.j() == null) {
                    ComposablesKt.d();
                }
                composer.H();
                if (composer.e()) {
                    composer.X(boxConstructor);
                } else {
                    composer.s();
                }
                Composer boxUpdater = Updater.c(composer);
                Updater.i(boxUpdater, boxMeasurePolicy, nodeCompanion.d());
                Updater.i(boxUpdater, boxLocalMap, nodeCompanion.f());
                Updater.i(boxUpdater, boxCompositeKeyHash, nodeCompanion.c());
                Updater.g(boxUpdater, nodeCompanion.a());
                Updater.i(boxUpdater, boxMaterializedModifier, nodeCompanion.e());
                BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
                ImageVector extraPanelHistorySolid = ExtraPanelHistorySolidKt.getExtraPanelHistorySolid(IconPack.INSTANCE);
                long iconTint = ((TerminalPalette) composer.n(TerminalPaletteLocalKt.getLocalTerminalPalette())).getUiColor();
                float iconSize = 20;
                // The history icon has a null content description and is drawn at 20 dp in the
                // palette's ui color.
                IconKt.e(extraPanelHistorySolid, null, SizeKt.p(modifierCompanion, Dp.m(iconSize)), iconTint, composer, 432, 0);
                // Matches the H call made for the icon frame at the start of its setup.
                composer.v();
                // The gap under the frame reuses iconSize, so changing the icon size also changes
                // this 20 dp gap.
                SpacerKt.a(SizeKt.i(modifierCompanion, Dp.m(iconSize)), composer, 6);
            } else {
                composer.W(1686117356);
            }
            composer.Q();
            // Both texts come from string resources and share one TextAlign value. The title uses
            // subtitle1 in the palette's ui color, and the subtitle uses bodySmall in its muted
            // color.
            String title = StringResources_androidKt.b(R.string.empty_title_command_history, composer, 6);
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            TextStyle titleMedium = extendedMaterialTheme.getTypography(composer, 6).getSubtitle1();
            long uiColor = ((TerminalPalette) composer.n(TerminalPaletteLocalKt.getLocalTerminalPalette())).getUiColor();
            TextAlign.Companion textAlignCompanion = TextAlign.Companion;
            TextKt.j(title, null, uiColor, null, 0L, null, null, null, 0L, null, TextAlign.h(textAlignCompanion.a()), 0L, 0, false, 0, 0, null, titleMedium,
                    composer, 0, 0, 130042);
            // A fixed 5 dp gap between title and subtitle, present whether or not the icon shows.
            SpacerKt.a(SizeKt.i(modifierCompanion, Dp.m(5)), composer, 6);
            String subtitle = StringResources_androidKt.b(R.string.command_history_for_this_host_couldn_t_be_loaded, composer, 6);
            TextStyle bodySmall = extendedMaterialTheme.getTypography(composer, 6).getBodySmall();
            TextKt.j(subtitle, null, ((TerminalPalette) composer.n(TerminalPaletteLocalKt.getLocalTerminalPalette())).getUiMutedColor(), null, 0L, null, null, null, 0L, null, TextAlign.h(textAlignCompanion.a()), 0L, 0,
                    false, 0, 0, null, bodySmall, composer, 0, 0, 130042);
            composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Reruns renderEmptyStub with the captured arguments. changed gets bit 0 set and passes
     * through RecomposeScopeImplKt.a, and updateChanged is ignored.
     */
    private static final Unit renderEmptyStubWrapper(Modifier modifier, int changed, int defaultMask, Composer composer, int updateChanged) {
        renderEmptyStub(modifier, composer, RecomposeScopeImplKt.a(changed | 1), defaultMask);
        return Unit.INSTANCE;
    }
}

/*
 * Draws the placeholder for a search that found nothing: an optional framed search icon, the
 * search_no_results_found title and its subtitle, in a column with no scroll modifier.
 * renderNoSearchResultStub settles the modifier and dirty flags, then gives BoxWithConstraints a
 * lambda that calls renderNoSearchResultStubContent with a shared rounded shape. The content
 * compares the constraint width with the tab bar's maximum width to decide on the icon block.
 * renderNoSearchResultStubWrapper is registered afterwards so the composable can be rerun with its
 * original arguments.
 */
package terminal.extrapanel.presentation;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;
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

import app.icons.IconPack;
import app.icons.SearchIcon;

import app.terminal.ui2.TabBarDimensions;

import app.theme.ExtendedMaterialTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import ui.theme.TerminalPalette;
import ui.theme.TerminalPaletteLocalKt;

public abstract class TerminalHistoryPanelNoSearchResultStubKt {
    /**
     * Bit 0 of defaultMask set selects Modifier.Companion in place of the argument. changed and
     * defaultMask stay final because the rerun lambda captures them as given.
     */
    public static final void renderNoSearchResultStub(Modifier modifier, Composer composer, final int changed, final int defaultMask) {
        Composer restartComposer = composer.g(1375345226);
        int useDefaultModifier = defaultMask & 1;
        int dirty;
        if (useDefaultModifier != 0) {
            // The default case forces bits 1 and 2: changed 0 becomes 6, and changed 1 becomes 7.
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // When the caller left bits 1 and 2 clear, V on the modifier chooses 4 or 2. For
            // example, V false with changed 0 gives dirty 2.
            dirty = (restartComposer.V(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // p receives false only if dirty & 3 is 2. So dirty 2 and 6 go to K, while dirty 3, 4 and
        // 7 draw.
        if (restartComposer.p((dirty & 3) != 2, dirty & 1)) {
            if (useDefaultModifier != 0) {
                modifier = Modifier.Companion;
            }
            Modifier resolvedModifier = modifier;
            if (ComposerKt.k()) {
                ComposerKt.p(1375345226, dirty, -1, "com.server.auditor.ssh.client.ssh.terminal.extrapanel.presentation.TerminalHistoryPanelNoSearchResultStub (TerminalHistoryPanelNoSearchResultStub.kt:39)");
            }
            // One shape per run, captured by the content lambda for both the icon frame's border
            // and its background.
            RoundedCornerShape shape = RoundedCornerShapeKt.c(Dp.m(12));
            // The flags keep dirty bits 1 to 3 through 0xe and add 0xc00, so dirty 6 gives 0xc06,
            // or 3078.
            BoxWithConstraintsKt.d(resolvedModifier, null, false,
                    ComposableLambdaKt.d(-1734636364, true,
                            (Function3) (scope, contentComposer, contentChanged) -> renderNoSearchResultStubContent(shape, (BoxWithConstraintsScope) scope, (Composer) contentComposer, (Integer) contentChanged),
                            restartComposer, 54), restartComposer, dirty & 0xe | 0xc00, 6);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
            // Storing the resolved value lets the rerun lambda capture Modifier.Companion when the
            // default applied. A skipped run keeps the parameter as passed.
            modifier = resolvedModifier;
        } else {
            restartComposer.K();
        }
        // When k returns null there is nothing to register and the method simply returns.
        ScopeUpdateScope scopeUpdate = restartComposer.k();
        if (scopeUpdate != null) {
            Modifier finalModifier = modifier;
            scopeUpdate.a((updateComposer, updateChanged) -> renderNoSearchResultStubWrapper(finalModifier, changed, defaultMask, (Composer) updateComposer, (Integer) updateChanged));
        }
    }

    private static final Unit renderNoSearchResultStubContent(RoundedCornerShape shape, BoxWithConstraintsScope scope, Composer composer, int changed) {
        // Uses the same 4-or-2 fill of bits 1 and 2 as the outer method, here from V on the
        // constraints scope.
        if ((changed & 6) == 0) {
            changed |= composer.V(scope) ? 4 : 2;
        }
        // Masking with 0x13 keeps bits 0, 1 and 4, and only 18 fails the test. So changed 18 goes
        // to K, while changed 2 masks to 2 and draws.
        if (composer.p((changed & 0x13) != 18, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1734636364, changed, -1, "com.server.auditor.ssh.client.ssh.terminal.extrapanel.presentation.TerminalHistoryPanelNoSearchResultStub.<anonymous> (TerminalHistoryPanelNoSearchResultStub.kt:45)");
            }
            // The icon is shown only when the available width reaches the tab bar's maximum width
            boolean showIcon = Dp.l(scope.e(), TabBarDimensions.INSTANCE.getMaxWidth()) >= 0;
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.d();
            Alignment.Companion alignmentCompanion = Alignment.Companion;
            Alignment.Horizontal horizontalAlignment = alignmentCompanion.g();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Only SizeKt.f is applied here, so unlike the empty-history stub this column has no
            // scroll or overscroll modifier.
            Modifier columnModifier = SizeKt.f(modifierCompanion, 0.0F, 1, null);
            MeasurePolicy columnMeasurePolicy = ColumnKt.a(verticalArrangement, horizontalAlignment, composer, 54);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.r();
            Modifier materializedModifier = ComposedModifierKt.e(composer, columnModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            // The order is H, then X with the constructor or s depending on e, then the Updater
            // calls. The icon frame below repeats the same order.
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
            // Both branches call W with their own key and meet at the Q call after the if, which
            // keeps the two layouts keyed separately.
            if (showIcon) {
                composer.W(2098652360);
                Alignment contentAlignment = alignmentCompanion.e();
                // A 50 dp frame with a 1 dp border in the outline color and a background in the
                // tint color, both using the shared shape.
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
                ImageVector searchIcon = SearchIcon.getSearchIcon(IconPack.INSTANCE);
                long iconTint = ((TerminalPalette) composer.n(TerminalPaletteLocalKt.getLocalTerminalPalette())).getUiColor();
                float iconSize = 20;
                // The search icon is drawn at 20 dp in the palette's ui color, with no content
                // description.
                IconKt.e(searchIcon, null, SizeKt.p(modifierCompanion, Dp.m(iconSize)), iconTint, composer, 432, 0);
                composer.v();
                // This gap under the frame shares iconSize, so it is 20 dp and changes along with
                // the icon size.
                SpacerKt.a(SizeKt.i(modifierCompanion, Dp.m(iconSize)), composer, 6);
            } else {
                composer.W(2096408580);
            }
            composer.Q();
            // The title uses subtitle1 and the palette's ui color, the same as the empty-history
            // stub.
            String title = StringResources_androidKt.b(R.string.search_no_results_found, composer, 6);
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            TextStyle titleMedium = extendedMaterialTheme.getTypography(composer, 6).getSubtitle1();
            long uiColor = ((TerminalPalette) composer.n(TerminalPaletteLocalKt.getLocalTerminalPalette())).getUiColor();
            TextAlign.Companion textAlignCompanion = TextAlign.Companion;
            TextKt.j(title, null, uiColor, null, 0L, null, null, null, 0L, null, TextAlign.h(textAlignCompanion.a()), 0L, 0, false, 0, 0, null, titleMedium,
                    composer, 0, 0, 130042);
            // A 5 dp gap between the two texts, shown with or without the icon.
            SpacerKt.a(SizeKt.i(modifierCompanion, Dp.m(5)), composer, 6);
            String subtitle = StringResources_androidKt.b(R.string.search_no_results_found_subtitle, composer, 6);
            // The style stored in bodySmall comes from getBody2, whereas the empty-history stub
            // reads getBodySmall. The subtitle draws in the palette's muted color.
            TextStyle bodySmall = extendedMaterialTheme.getTypography(composer, 6).getBody2();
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

    private static final Unit renderNoSearchResultStubWrapper(Modifier modifier, int changed, int defaultMask, Composer composer, int updateChanged) {
        // Reruns the stub with the captured modifier and defaultMask. changed gets bit 0 set and
        // passes through updateChangedFlags, while updateChanged goes unused.
        renderNoSearchResultStub(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultMask);
        return Unit.INSTANCE;
    }
}

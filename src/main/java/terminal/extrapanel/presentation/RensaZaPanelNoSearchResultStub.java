/*
 * Shows the empty state for a search with no results: a title and a subtitle from string
 * resources, with an optional framed search icon above them. NoSearchResultStub resolves its
 * modifier and change flags like the divider does. It then hands the modifier to a
 * BoxWithConstraints whose content lambda is NoResultContent. NoResultContent reads the box's
 * constraints to decide whether to show the icon, then emits a column node by hand. The icon box
 * is nested inside that column. forwardStub lets the restart lambda call NoSearchResultStub again.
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
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;

import com.server.auditor.ssh.client.R;

import app.terminal.ui2.TabBarDimensions;
import app.icons.IconPack;
import app.icons.SearchIcon;
import app.theme.ExtendedMaterialTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.graphics.vector.ImageVector;

import ui.theme.TerminalPalette;
import ui.theme.TerminalPaletteLocalKt;

public abstract class RensaZaPanelNoSearchResultStub {
    /**
     * Displays the empty state shown when a search finds nothing: a title and a subtitle,
     * with a search icon above them when the available size reaches the breakpoint.
     *
     * @param modifier Modifier.
     */
    public static final void NoSearchResultStub(Modifier modifier, Composer composer, final int changed, final int defaults) {
        Composer restartGroup = composer.g(-1139607340);
        int useDefaultModifier = defaults & 1;
        int dirty;
        if (useDefaultModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // Bits 1–2 of dirty hold 4 or 2 from the modifier check, unless the caller already set
            // them in changed.
            dirty = (restartGroup.V(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (restartGroup.p((dirty & 3) != 2, dirty & 1)) {
            if (useDefaultModifier != 0) {
                modifier = Modifier.Companion;
            }
            Modifier currentModifier = modifier;
            if (ComposerKt.k()) {
                ComposerKt.p(-1139607340, dirty, -1, "com.server.auditor.ssh.client.ssh.terminal.extrapanel.presentation.RensaZaPanelNoSearchResultStub (RensaZaPanelNoSearchResultStub.kt:39)");
            }
            // The 12dp shape is created once here and captured by the lambda, so the icon box's
            // border and background share the same corners.
            RoundedCornerShape iconShape = RoundedCornerShapeKt.c(Dp.m(12));
            // Only this outer box receives the caller's modifier. The lambda key -534677314
            // matches the one NoResultContent passes to its trace call, and dirty & 0xe forwards
            // the modifier bits.
            BoxWithConstraintsKt.d(currentModifier, null, false,
                    ComposableLambdaKt.d(-534677314, true,
                    (Function3) (scope, content, flags) -> NoResultContent(iconShape, (BoxWithConstraintsScope) scope, (Composer) content, (Integer) flags),
                    restartGroup, 54), restartGroup, dirty & 0xe | 0xc00, 6);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
            modifier = currentModifier;
        } else {
            restartGroup.K();
        }
        ScopeUpdateScope updateScope = restartGroup.k();
        if (updateScope != null) {
            final Modifier finalModifier = modifier;
            // The lambda captures the resolved modifier together with the original changed and
            // defaults, so a restart replays the same call.
            updateScope.a((recomposer, recomposeChanged) -> forwardStub(finalModifier, changed, defaults, (Composer) recomposer, (Integer) recomposeChanged));
        }
    }

    /**
     * Content of the BoxWithConstraints, run with its scope. It fails fast on a null scope,
     * because that scope supplies the size used for the icon breakpoint.
     */
    private final static Unit NoResultContent(RoundedCornerShape iconShape, final BoxWithConstraintsScope boxWithConstraintsScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(boxWithConstraintsScope, "$this$BoxWithConstraints");
        if ((changed & 6) == 0) {
            changed |= composer.V(boxWithConstraintsScope) ? 4 : 2;
        }
        // Mask 19 takes bits 0, 1 and 4. Example: changed 0 with a false scope check becomes 2,
        // and 2 & 19 = 2 differs from 18, so content is drawn. A changed of 18 takes the K()
        // branch and returns early.
        if (!composer.p((changed & 19) != 18, changed & 1)) {
            composer.K();
            return Unit.INSTANCE;
        }
        if (ComposerKt.k()) {
            ComposerKt.p(-534677314, changed, -1, "com.server.auditor.ssh.client.ssh.terminal.extrapanel.presentation.RensaZaPanelNoSearchResultStub.<anonymous> (RensaZaPanelNoSearchResultStub.kt:45)");
        }
        // The icon is only shown once the available size reaches the breakpoint.
        final int showIcon = Dp.l(boxWithConstraintsScope.e(), TabBarDimensions.INSTANCE.getMaxWidth()) >= 0 ? 1 : 0;
        Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.d();
        Alignment.Companion alignmentCompanion = Alignment.Companion;
        Alignment.Horizontal horizontalAlignment = alignmentCompanion.g();
        final Modifier.Companion companion = Modifier.Companion;
        // The column's modifier starts from Modifier.Companion, not the caller's modifier, which
        // stays on the outer box.
        Modifier fillModifier = SizeKt.f(companion, 0.0f, 1, null);
        MeasurePolicy columnPolicy = ColumnKt.a(verticalArrangement, horizontalAlignment, composer, 54);
        int compositeKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
        CompositionLocalMap localMap = composer.r();
        Modifier materializedModifier = ComposedModifierKt.e(composer, fillModifier);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0 nodeFactory = nodeCompanion.b();
        // The column node is built by hand: a factory or reuse path, then the measure policy,
        // local map, key hash and materialized modifier are written through setters from
        // ComposeUiNode.Companion. The icon box below repeats the same sequence.
        if (composer.j() == null) {
            ComposablesKt.d();
        }
        composer.H();
        if (composer.e()) {
            composer.X(nodeFactory);
        } else {
            composer.s();
        }
        Composer columnUpdater = Updater.c(composer);
        Updater.i(columnUpdater, columnPolicy, nodeCompanion.d());
        Updater.i(columnUpdater, localMap, nodeCompanion.f());
        Updater.i(columnUpdater, compositeKeyHash, nodeCompanion.c());
        Updater.g(columnUpdater, nodeCompanion.a());
        Updater.i(columnUpdater, materializedModifier, nodeCompanion.e());
        ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
        // Each branch passes its own key to composer.W, and both paths reach the single
        // composer.Q() after the if. Any new branch must keep exactly one W per path before that
        // Q.
        if (showIcon != 0) {
            composer.W(1015955198);
            Alignment centerAlignment = alignmentCompanion.e();
            // The icon frame is 50dp, with a 1dp border in the palette's border color and a
            // background in its background color, both clipped to iconShape.
            Modifier iconBoxModifier = BackgroundKt.c(BorderKt.h(SizeKt.p(companion, Dp.m(50)), Dp.m(1), ((TerminalPalette) composer.n(TerminalPaletteLocalKt.getLocalTerminalPalette())).getBorderColor(), iconShape),
                    ((TerminalPalette) composer.n(TerminalPaletteLocalKt.getLocalTerminalPalette())).getBackgroundColor(), iconShape);
            MeasurePolicy boxPolicy = BoxKt.i(centerAlignment, false);
            int boxCompositeKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap boxLocalMap = composer.r();
            Modifier boxMaterializedModifier = ComposedModifierKt.e(composer, iconBoxModifier);
            Function0 boxNodeFactory = nodeCompanion.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(boxNodeFactory);
            } else {
                composer.s();
            }
            Composer boxUpdater = Updater.c(composer);
            Updater.i(boxUpdater, boxPolicy, nodeCompanion.d());
            Updater.i(boxUpdater, boxLocalMap, nodeCompanion.f());
            Updater.i(boxUpdater, boxCompositeKeyHash, nodeCompanion.c());
            Updater.g(boxUpdater, nodeCompanion.a());
            Updater.i(boxUpdater, boxMaterializedModifier, nodeCompanion.e());
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            ImageVector searchIcon = SearchIcon.getSearchIcon(IconPack.instance);
            long iconTint = ((TerminalPalette) composer.n(TerminalPaletteLocalKt.getLocalTerminalPalette())).getPrimaryContentColor();
            // iconSize sets both the 20dp icon and the height of the spacer after the box, so
            // changing it moves the text down as well.
            float iconSize = 20;
            // A null content description is passed, so the icon adds no text of its own. It is
            // tinted with the primary content color, like the title.
            IconKt.e(searchIcon, null, SizeKt.p(companion, Dp.m(iconSize)), iconTint, composer, 432, 0);
            // Closes the icon box node, so the spacer that follows becomes a child of the column
            // rather than the box.
            composer.v();
            SpacerKt.a(SizeKt.i(companion, Dp.m(iconSize)), composer, 6);
        } else {
            composer.W(1013710426);
        }
        composer.Q();
        // The title uses header3 and the primary content color. The subtitle uses subtitle1 and
        // the secondary content color. Both use the same TextAlign value.
        String strB = StringResources_androidKt.b(R.string.search_no_results_found, composer, 6);
        ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
        TextStyle titleStyle = theme.getTypography(composer, 6).getHeader3();
        long titleColor = ((TerminalPalette) composer.n(TerminalPaletteLocalKt.getLocalTerminalPalette())).getPrimaryContentColor();
        TextAlign.Companion textAlignCompanion = TextAlign.Companion;
        TextKt.j(strB, null, titleColor, null, 0L, null, null, null, 0L, null, TextAlign.h(textAlignCompanion.a()), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 130042);
        // A 5dp spacer separates the title from the subtitle.
        SpacerKt.a(SizeKt.i(companion, Dp.m(5)), composer, 6);
        String strB2 = StringResources_androidKt.b(R.string.search_no_results_found_subtitle, composer, 6);
        TextStyle subtitleStyle = theme.getTypography(composer, 6).getSubtitle1();
        TextKt.j(strB2, null, ((TerminalPalette) composer.n(TerminalPaletteLocalKt.getLocalTerminalPalette())).getSecondaryContentColor(), null, 0L, null, null, null, 0L, null, TextAlign.h(textAlignCompanion.a()), 0L, 0,
                false, 0, 0, null, subtitleStyle, composer, 0, 0, 130042);
        // Closes the column node opened before the icon branch. It must follow both texts so that
        // they stay inside the column.
        composer.v();
        if (ComposerKt.k()) {
            ComposerKt.o();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry point: calls NoSearchResultStub with bit 0 of changed set via
     * updateChangedFlags; recomposeChanged is not used.
     */
    private final static Unit forwardStub(final Modifier modifier, final int changed, final int defaults, Composer composer, int recomposeChanged) {
        NoSearchResultStub(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

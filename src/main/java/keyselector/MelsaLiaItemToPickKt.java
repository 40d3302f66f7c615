/*
 * Draws a tappable card with 16 dp rounded corners: a key icon next to a column holding a fixed
 * title and a second line made of a string prefix followed by the given username. The one public
 * function computes change bits for its three arguments and skips when none changed. Otherwise it
 * nests a clipped, clickable Box, a padded full-width Row and a Column, opening and closing their
 * nodes in strictly nested order. The selection flag changes only the surface color. Clicks reach
 * onMelsaLiaSelected through a remembered wrapper, and a restart scope reruns the function with
 * its last arguments.
 */
package keyselector;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.theme.ExtendedMaterialTheme;

import theme.DefaultTypographies;

public abstract class MelsaLiaItemToPickKt {
    /**
     * Rerun by the restart scope with the same three arguments; ORing 1 into the flags makes the
     * masked value differ from 146, so the body runs instead of skipping.
     */
    private static final Unit MelsaLiaItemToPick$lambda$3(boolean z, String username, Function0 onMelsaLiaSelected, int i, Composer composer, int i2) {
        MelsaLiaItemToPick(z, username, onMelsaLiaSelected, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Stored click wrapper that invokes the callback it captured.
     */
    private static final Unit MelsaLiaItemToPick$lambda$2$lambda$1$lambda$0(Function0 function0) {
        function0.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Flag slots are bits 1 to 3 for z, 4 to 6 for username and 7 to 9 for the callback, each set
     * to 4 when the composer reports a change and 2 when not; z and username are compared by
     * value, the callback by instance.
     */
    public static final void MelsaLiaItemToPick(boolean z, String username, final Function0<Unit> onMelsaLiaSelected, Composer composer, int i) {
        int i2;
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(onMelsaLiaSelected, "onMelsaLiaSelected");
        Composer composer2 = composer.startRestartGroup(-1562891792);
        if ((i & 6) == 0) {
            i2 = (composer2.changed(z) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer2.changed(username) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer2.changedInstance(onMelsaLiaSelected) ? 256 : 128;
        }
        // 146 is 2 + 16 + 128, the unchanged value of all three slots; with bit 0 also masked, a
        // changed username giving 32 instead of 16 leaves 130, so the comparison is true and the
        // body executes, as it does on a forced run.
        if (composer2.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1562891792, i2, -1, "com.server.auditor.ssh.client.ui.keyselector.components.MelsaLiaItemToPick (MelsaLiaItemToPick.kt:35)");
            }
            // One shape is used for the clip on the outer Box and again for the fill of the inner
            // Row, so the click feedback and the colored area share the same corners.
            RoundedCornerShape roundedCornerShape = RoundedCornerShapeKt.c(Dp.m((float) 16));
            Modifier.Companion companion3 = Modifier.Companion;
            Modifier clip = ClipKt.clip(companion3, roundedCornerShape);
            // The value 256 in bits 7 to 9 means onMelsaLiaSelected was reported as changed, so the
            // remembered click wrapper is replaced. Otherwise the first one created is kept.
            boolean z2 = (i2 & 896) == 256;
            Object rememberedValue = composer2.rememberedValue();
            if (z2 || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = (Function0<Unit>) () -> MelsaLiaItemToPick$lambda$2$lambda$1$lambda$0(onMelsaLiaSelected);
                composer2.updateRememberedValue(rememberedValue);
            }
            Modifier clickable = ClickableKt.q(clip, false, null, null, null, (Function0) rememberedValue, 15, null);
            Alignment.Companion companion = Alignment.Companion;
            // The outer Box carries only the clip and the click handler; its measure policy,
            // locals, key hash and modifier are written onto the node right after it is created or
            // reused.
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(companion.o(), false);
            int hashCode = Long.hashCode(ComposablesKt.b(composer2, 0));
            CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer2, clickable);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.b();
            if (composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            Composer updater = Updater.c(composer2);
            Updater.i(updater, boxMeasurePolicy, companion2.d());
            Updater.i(updater, currentCompositionLocalMap, companion2.f());
            Updater.i(updater, hashCode, companion2.c());
            Updater.g(updater, companion2.a());
            Updater.i(updater, materializeModifier, companion2.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            long backgroundColor;
            // The selected flag reads as in the other list item: z = true uses the selected
            // surface and false uses the plain surface. The distinct group keys keep the slot
            // table aligned when z flips.
            if (z) {
                composer2.startReplaceGroup(182834739);
                backgroundColor = ExtendedMaterialTheme.INSTANCE.getColors(composer2, 6).getSelectedSurface();
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(182929041);
                backgroundColor = ExtendedMaterialTheme.INSTANCE.getColors(composer2, 6).getSurface();
                composer2.endReplaceGroup();
            }
            Modifier background = BackgroundKt.c(companion3, backgroundColor, roundedCornerShape);
            float f = (float) 10;
            // Padding follows the background in the chain, so the color spreads 10 dp beyond the
            // content on every side, and the Row is then stretched to full width.
            Modifier modifier2 = SizeKt.h(PaddingKt.n(background, Dp.m(f)), 0.0f, 1, null);
            Arrangement arrangement = Arrangement.INSTANCE;
            // This Row holds the icon, a 10 dp gap and the text column, in that order.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.h(), companion.l(), composer2, 0);
            int hashCode2 = Long.hashCode(ComposablesKt.b(composer2, 0));
            CompositionLocalMap currentCompositionLocalMap2 = composer2.getCurrentCompositionLocalMap();
            Modifier materializeModifier2 = ComposedModifierKt.materializeModifier(composer2, modifier2);
            Function0 constructor2 = companion2.b();
            if (composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(constructor2);
            } else {
                composer2.useNode();
            }
            Composer updater2 = Updater.c(composer2);
            Updater.i(updater2, rowMeasurePolicy, companion2.d());
            Updater.i(updater2, currentCompositionLocalMap2, companion2.f());
            Updater.i(updater2, hashCode2, companion2.c());
            Updater.g(updater2, companion2.a());
            Updater.i(updater2, materializeModifier2, companion2.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // KeyIcon receives the painter loaded from a drawable resource and is the first child
            // of the Row.
            KeyIconKt.KeyIcon(PainterResources_androidKt.painterResource(R.drawable.ic_connection_ssh_id, composer2, 6), null, composer2, androidx.compose.ui.graphics.painter.Painter.$stable, 2);
            SpacerKt.Spacer(SizeKt.u(companion3, Dp.m(f)), composer2, 6);
            // The Column stacks the title above the username line and uses only the bare Modifier.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.i(), companion.k(), composer2, 0);
            int hashCode3 = Long.hashCode(ComposablesKt.b(composer2, 0));
            CompositionLocalMap currentCompositionLocalMap3 = composer2.getCurrentCompositionLocalMap();
            Modifier materializeModifier3 = ComposedModifierKt.materializeModifier(composer2, companion3);
            Function0 constructor3 = companion2.b();
            if (composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(constructor3);
            } else {
                composer2.useNode();
            }
            Composer updater3 = Updater.c(composer2);
            Updater.i(updater3, columnMeasurePolicy, companion2.d());
            Updater.i(updater3, currentCompositionLocalMap3, companion2.f());
            Updater.i(updater3, hashCode3, companion2.c());
            Updater.g(updater3, companion2.a());
            Updater.i(updater3, materializeModifier3, companion2.e());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            String itemTitle = StringResources_androidKt.stringResource(R.string.new_key_selector_ssh_id_item_title, composer2, 6);
            // Both lines take their text styles straight from the brand typography, while colors
            // still come from the theme: primary text for the title and secondary text for the
            // second line.
            TextStyle titleStyle = DefaultTypographies.getBrandTypography().getTitle();
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            TextKt.j(itemTitle, null, extendedMaterialTheme.getColors(composer2, 6).getPrimaryText(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer2, 0, 12582912, 131066);
            // The prefix and username are joined with no separator, so for username "alice" the
            // line is the prefix text immediately followed by "alice", and an empty username shows
            // the prefix alone.
            String url = StringResources_androidKt.stringResource(R.string.new_key_selector_ssh_id_url_prefix, composer2, 6) + username;
            TextStyle bodyStyle = DefaultTypographies.getBrandTypography().getBody();
            TextKt.j(url, null, extendedMaterialTheme.getColors(composer2, 6).getSecondaryText(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer2, 0, 12582912, 131066);
            // Nodes close in reverse order of opening: this closes the Column, the next the Row
            // and the last the outer Box.
            composer2.endNode();
            composer2.endNode();
            composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // No argument changed, so the earlier card is kept unchanged.
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures the original arguments and flags so a recomposition
            // draws the card again from the same values.
            endRestartGroup.updateScope((composer3, changedFlags) -> MelsaLiaItemToPick$lambda$3(z, username, onMelsaLiaSelected, i, composer3, changedFlags));
        }
    }
}

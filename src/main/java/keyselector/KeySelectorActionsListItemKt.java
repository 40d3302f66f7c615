/*
 * Draws one tappable, full-width row, 60 dp tall, holding a 16 dp icon and a title, plus a
 * gradient-tinted badge at the trailing edge when the badge flag is set. The one public function
 * first packs a change bit pattern for each parameter, along with the defaults the caller left
 * out, into a single flag word. It then either skips its body or builds the row node and its
 * children in a fixed start/end order. Clicks reach onClickAction through a remembered wrapper.
 * The restart scope registered at the end reruns the function through the private restart helper
 * with the arguments it last resolved.
 */
package keyselector;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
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
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import app.theme.colors.ColorTokens;

import com.server.auditor.ssh.client.R;

import melsalia.components.MelsaLiaGradientKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.graphics.vector.ImageVector;

import app.theme.ExtendedMaterialTheme;

public abstract class KeySelectorActionsListItemKt {
    /**
     * Restart entry point used on recomposition: it calls the composable again with the same
     * arguments and default mask, but ORs 1 into the original flags so the masked skip test cannot
     * match and the body always runs.
     */
    private static final Unit KeySelectorActionsListItem$lambda$6(Modifier modifier, boolean z, ImageVector iconImage, String title, int i, int i2, boolean z2, Function0 onClickAction, int i3, int i4, Composer composer, int i5) {
        KeySelectorActionsListItem(modifier, z, iconImage, title, i, i2, z2, onClickAction, composer, RecomposeScopeImplKt.updateChangedFlags(i3 | 1), i4);
        return Unit.INSTANCE;
    }

    /**
     * Click wrapper kept in the composition; it forwards to the callback it captured, so it has to
     * be rebuilt whenever onClickAction changes, which the remember check in the body handles.
     */
    private static final Unit KeySelectorActionsListItem$lambda$5$lambda$2$lambda$1$lambda$0(Function0 function0) {
        function0.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Each parameter owns a three-bit slot in the flag word, starting at bit 1; the branches below
     * write 4 into a slot when the composer reports the value changed and 2 when it did not, so a
     * new title adds 2048 and an equal one adds 1024.
     */
    public static final void KeySelectorActionsListItem(Modifier modifier, boolean z, ImageVector iconImage, String title, int i, int i2, boolean z2, final Function0<Unit> onClickAction, Composer composer, int i3, int i4) {
        int i5;
        Intrinsics.checkNotNullParameter(iconImage, "iconImage");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(onClickAction, "onClickAction");
        Composer composer2 = composer.startRestartGroup(1771770067);
        // Bit 0 of i4 means the caller omitted modifier; its slot is then forced to 6 so it counts
        // as unchanged, and the real default is only filled in once the body runs.
        int i10 = i4 & 1;
        if (i10 != 0) {
            i5 = i3 | 6;
        } else if ((i3 & 6) == 0) {
            i5 = i3 | (composer2.changed(modifier) ? 4 : 2);
        } else {
            i5 = i3;
        }
        if ((i3 & 48) == 0) {
            i5 |= composer2.changed(z) ? 32 : 16;
        }
        if ((i3 & 384) == 0) {
            i5 |= composer2.changed(iconImage) ? 256 : 128;
        }
        if ((i3 & 3072) == 0) {
            i5 |= composer2.changed(title) ? 2048 : 1024;
        }
        // Bits 16, 32 and 64 of i4 do the same for i, i2 and z2: omitting i2 makes i4 & 32
        // nonzero, so 196608 goes into its slot and i2 is later set to 1.
        int i11 = i4 & 16;
        if (i11 != 0) {
            i5 |= 24576;
        } else if ((i3 & 24576) == 0) {
            i5 |= composer2.changed(i) ? 16384 : 8192;
        }
        int i12 = i4 & 32;
        if (i12 != 0) {
            i5 |= 196608;
        } else if ((196608 & i3) == 0) {
            i5 |= composer2.changed(i2) ? 131072 : 65536;
        }
        int i13 = i4 & 64;
        if (i13 != 0) {
            i5 |= 1572864;
        } else if ((i3 & 1572864) == 0) {
            i5 |= composer2.changed(z2) ? 1048576 : 524288;
        }
        // The callback is compared by instance rather than by equality, so a caller that builds a
        // new lambda on every call marks this slot changed every time.
        if ((i3 & 12582912) == 0) {
            i5 |= composer2.changedInstance(onClickAction) ? 8388608 : 4194304;
        }
        int i14 = i5;
        // 4793490 is the sum of the unchanged value of all eight slots (2 + 16 + 128 + ... +
        // 4194304); masked with that plus bit 0, the word equals it only when every slot is
        // unchanged and no forced run is set, so onClickAction contributing 8388608 instead of
        // 4194304 makes the body execute.
        if (composer2.shouldExecute((i14 & 4793491) != 4793490, i14 & 1)) {
            // Omitted arguments get their defaults here: an empty Modifier, corner scales of 1 and
            // no badge.
            if (i10 != 0) {
                modifier = Modifier.Companion;
            }
            if (i11 != 0) {
                i = 1;
            }
            if (i12 != 0) {
                i2 = 1;
            }
            if (i13 != 0) {
                z2 = false;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1771770067, i14, -1, "com.server.auditor.ssh.client.ui.keyselector.components.KeySelectorActionsListItem (KeySelectorActionsListItem.kt:47)");
            }
            // Top corners are scaled by i, bottom corners by i2.
            float f = (float) 5;
            float f1 = (float) i;
            float f2 = (float) i2;
            // The base radius is 5 dp, so the defaults give 5 dp on every corner; i = 1 with i2 =
            // 0 gives rounded 5 dp top corners over square bottom ones, and i = 2 makes the top
            // radius 10 dp.
            RoundedCornerShape roundedCornerShape = RoundedCornerShapeKt.d(Dp.m(Dp.m(f) * f1), Dp.m(Dp.m(f) * f1), Dp.m(Dp.m(f) * f2), Dp.m(Dp.m(f) * f2));
            Modifier.Companion companion = Modifier.Companion;
            long backgroundColor;
            // z chooses the highlighted surface color for the row fill; false keeps the normal
            // surface.
            if (z) {
                composer2.startReplaceGroup(1949583068);
                backgroundColor = ExtendedMaterialTheme.INSTANCE.getColors(composer2, 6).getSelectedSurface();
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(1949671294);
                backgroundColor = ExtendedMaterialTheme.INSTANCE.getColors(composer2, 6).getSurface();
                composer2.endReplaceGroup();
            }
            // Background and clip share one shape, and the clip comes before the click handler in
            // the chain, so both the fill and the click feedback stay inside the rounded corners;
            // the row is then stretched to full width and given a 60 dp height.
            Modifier clip = SizeKt.i(SizeKt.h(ClipKt.clip(BackgroundKt.c(companion, backgroundColor, roundedCornerShape), roundedCornerShape), 0.0f, 1, null), Dp.m((float) 60));
            // Bits 22 to 24 are onClickAction's slot; only the value 8388608 there, meaning
            // reported changed, replaces the remembered wrapper, otherwise the one created first
            // is reused.
            boolean changed = (29360128 & i14) == 8388608;
            Object rememberedValue = composer2.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = (Function0<Unit>) () -> KeySelectorActionsListItem$lambda$5$lambda$2$lambda$1$lambda$0(onClickAction);
                composer2.updateRememberedValue(rememberedValue);
            }
            Modifier clickable = ClickableKt.q(clip, false, null, null, null, (Function0) rememberedValue, 15, null);
            float f3 = (float) 16;
            // Padding comes after clickable, so the 16 dp side insets still respond to taps.
            Modifier padding = PaddingKt.p(clickable, Dp.m(f3), 0.0f, 2, null);
            Alignment.Companion companion2 = Alignment.Companion;
            Alignment.Vertical vertical = companion2.i();
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.h(), vertical, composer2, 48);
            // The key hash, local values and materialized modifier are gathered before the node
            // starts because the updater calls below write them, with the measure policy, onto
            // that node.
            int hashCode = Long.hashCode(ComposablesKt.b(composer2, 0));
            CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer2, padding);
            ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
            Function0 constructor = companion3.b();
            if (composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // A layout node is created only while the composer is inserting; on later passes the
            // existing node is reused and updated through the same setters.
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            Composer updater = Updater.c(composer2);
            Updater.i(updater, rowMeasurePolicy, companion3.d());
            Updater.i(updater, currentCompositionLocalMap, companion3.f());
            Updater.i(updater, hashCode, companion3.c());
            Updater.g(updater, companion3.a());
            Updater.i(updater, materializeModifier, companion3.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The caller's modifier is applied to the icon, not to the row, and then sized with 16
            // dp, so anything passed in affects only the icon.
            Modifier iconModifier = SizeKt.i(SizeKt.u(modifier, Dp.m(f3)), Dp.m(f3));
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            // The icon has no content description, and iconImage's change bits are shifted down
            // from its slot into the first slot of the Icon call so that call sees whether the
            // image changed.
            IconKt.e(iconImage, null, iconModifier, extendedMaterialTheme.getColors(composer2, 6).getSecondaryText(), composer2, (i14 >> 6 & 14) | 48, 0);
            SpacerKt.Spacer(SizeKt.u(companion, Dp.m((float) 10)), composer2, 6);
            TextStyle titleStyle = extendedMaterialTheme.getTypography(composer2, 6).getTitle();
            // Title uses primary text color and title typography; its change bits are forwarded
            // the same way, shifted by 9 out of the fourth slot into the first.
            TextKt.j(title, null, extendedMaterialTheme.getColors(composer2, 6).getPrimaryText(), null, 0L, null, null, null, 0L, null, TextAlign.h(TextAlign.Companion.a()), 0L, 0, false, 0, 0, null, titleStyle, composer2, (i14 >> 9) & 14, 0, 130042);
            // This spacer takes all width left after the icon, gap and title through a weight of
            // 1, pushing the optional badge to the trailing edge.
            SpacerKt.Spacer(RowScope.c(rowScope, companion, 1.0f, false, 2, null), composer2, 0);
            // The badge sits in its own replace group; the else branch opens an empty group so the
            // shared endReplaceGroup after the if closes a group on either path.
            if (z2) {
                composer2.startReplaceGroup(-1157200759);
                RoundedCornerShape badgeShape = RoundedCornerShapeKt.c(Dp.m(f));
                // The badge fill is a two-stop gradient between two palette colors, drawn at 0.1
                // alpha inside a 5 dp rounded shape, with 5 dp and 2 dp of padding around the
                // label.
                Modifier badgeModifier = PaddingKt.o(BackgroundKt.background(companion, Brush.Companion.linearGradient_mHitzGk$default(Brush.Companion, new kotlin.Pair[]{kotlin.TuplesKt.to(0.0f, Color.j(ColorTokens.getPaletteD0())), kotlin.TuplesKt.to(1.0f, Color.j(ColorTokens.getPaletteM0()))}, 0L, 0L, 0, 14, null), badgeShape, 0.1f), Dp.m(f), Dp.m((float) 2));
                MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(companion2.o(), false);
                int hashCode2 = Long.hashCode(ComposablesKt.b(composer2, 0));
                CompositionLocalMap currentCompositionLocalMap2 = composer2.getCurrentCompositionLocalMap();
                Modifier materializeModifier2 = ComposedModifierKt.materializeModifier(composer2, badgeModifier);
                Function0 constructor2 = companion3.b();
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
                Updater.i(updater2, boxMeasurePolicy, companion3.d());
                Updater.i(updater2, currentCompositionLocalMap2, companion3.f());
                Updater.i(updater2, hashCode2, companion3.c());
                Updater.g(updater2, companion3.a());
                Updater.i(updater2, materializeModifier2, companion3.e());
                BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                // The label text comes from a string resource, and its body style is combined with
                // the value returned by melsaLiaGradient.
                TextKt.j(StringResources_androidKt.stringResource(R.string.setup_ssh_id_new_badge, composer2, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, extendedMaterialTheme.getTypography(composer2, 6).getBody().J(MelsaLiaGradientKt.melsaLiaGradient(composer2, 0)), composer2, 0, 0, 131070);
                // Closes the badge Box; the enclosing row node is closed only after the replace
                // group ends.
                composer2.endNode();
            } else {
                composer2.startReplaceGroup(-1160585773);
            }
            composer2.endReplaceGroup();
            composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Every slot was unchanged and no forced run was requested, so the earlier output
            // stays as it is.
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Resolved arguments are copied into final locals so the restart lambda captures the
            // values after defaults were applied, while the original i3 and i4 go along so the
            // same slots count as defaulted on the rerun.
            Modifier modifier2 = modifier;
            int i6 = i;
            int i7 = i2;
            boolean z3 = z2;
            endRestartGroup.updateScope((composer3, changedFlags) -> KeySelectorActionsListItem$lambda$6(modifier2, z, iconImage, title, i6, i7, z3, onClickAction, i3, i4, composer3, changedFlags));
        }
    }
}

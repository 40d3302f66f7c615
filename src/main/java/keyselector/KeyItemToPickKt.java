/*
 * Draws one selectable key row: a rounded, clickable box holding a row with a key icon, a spacer
 * and a two-line column showing the key name and key type. The box's background colour comes from
 * the theme and depends on isSelected. The icon depends on isBiometric and keyType. A click passes
 * the row's keyId to onClickAction through a lambda that is remembered across recompositions.
 * Compose change flags decide whether the body runs or the previous output is kept. When the group
 * can be invalidated, a restart lambda re-invokes the function with the same arguments.
 */
package keyselector;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.foundation.BackgroundKt;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.draw.ClipKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import keytype.SshKeyType;

import kotlin.Unit;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.text.TextStyle;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;

public abstract class KeyItemToPickKt {
    public static final void KeyItemToPick(boolean isSelected, long keyId, String keyName, String keyType,
            Function1 onClickAction, boolean isBiometric, Modifier modifier, Composer composer, int changed,
            int defaults) {
        // dirty starts from the caller's flags. Each parameter owns a 3-bit slot from bit 1
        // upward, and gets 4 (changed) or 2 (same) shifted into that slot unless the caller
        // already filled it.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(keyName, "keyName");
        Intrinsics.checkNotNullParameter(keyType, "keyType");
        Intrinsics.checkNotNullParameter(onClickAction, "onClickAction");
        // The restart group key must stay fixed for this function. Every startRestartGroup here is
        // paired with the endRestartGroup near the end, whichever branch runs.
        Composer startRestartGroup = composer.startRestartGroup(-997388985);
        // Slot 0 (mask 6): if isSelected differs from the stored value, dirty gets 4, otherwise 2.
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changed(isSelected) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            // keyId sits in slot 1 (bits 4-6). For example, a new id adds 32 and an unchanged id
            // adds 16.
            dirty |= startRestartGroup.changed(keyId) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= startRestartGroup.changed(keyName) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= startRestartGroup.changed(keyType) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            // For the callback, changedInstance is used rather than an equality check, so only a
            // different function object counts as a change.
            dirty |= startRestartGroup.changedInstance(onClickAction) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= startRestartGroup.changed(isBiometric) ? 131072 : 65536;
        }
        // Bit 6 of defaults means the caller omitted modifier.
        int modifierDefault = defaults & 64;
        Modifier companion;
        if (modifierDefault != 0) {
            // An omitted modifier is marked as static in its slot (3 << 19), so it never forces
            // recomposition.
            dirty |= 1572864;
            companion = modifier;
        } else {
            companion = modifier;
            if ((changed & 1572864) == 0) {
                dirty |= startRestartGroup.changed(modifier) ? 1048576 : 524288;
            }
        }
        // 599187 covers the force bit plus the low bit of each of the seven slots. The masked
        // value equals 599186 only when every slot reads "same" and the force bit is clear; only
        // in that case can the body be skipped.
        if (startRestartGroup.shouldExecute((dirty & 599187) != 599186, dirty & 1)) {
            if (modifierDefault != 0) {
                // The default is substituted only inside the executing branch. On a skip,
                // companion keeps whatever the caller passed, and the restart lambda later
                // receives that value.
                companion = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-997388985, dirty, -1,
                        "com.server.auditor.ssh.client.ui.keyselector.components.KeyItemToPick (KeyItemToPick.kt:38)");
            }
            // One 16 dp shape is built once and reused for both the clip and the background
            // colour, so the clickable area and the filled area share the same corners.
            RoundedCornerShape shape = RoundedCornerShapeKt.c(Dp.m(16));
            Modifier clip = ClipKt.clip(companion, shape);
            // The click lambda is rebuilt when the action or the key id changes
            boolean invalid = ((dirty & 57344) == 16384) | ((dirty & 112) == 32);
            // On first composition the slot holds the Empty sentinel, which forces the lambda to
            // be created and stored.
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
                // Capturing onClickAction and keyId here is why both are part of the invalidation
                // test above.
                rememberedValue = (Function0) () -> invokeOnClick(onClickAction, keyId);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            Modifier clickable = ClickableKt.q(clip, false, null, null, null, (Function0) rememberedValue, 15, null);
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.o(), false);
            // The long composite key hash is folded to an int with Long.hashCode before it is
            // attached to the node.
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(startRestartGroup, clickable);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            // Building UI nodes requires an applier; without one, invalidApplier is called before
            // any node work.
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            // During insertion a fresh layout node is created; otherwise the node already at this
            // position is reused.
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer boxUpdater = Updater.c(startRestartGroup);
            Updater.i(boxUpdater, boxMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.i(boxUpdater, currentCompositionLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.i(boxUpdater, currentCompositeKeyHash, nodeCompanion.getSetCompositeKeyHash());
            Updater.g(boxUpdater, nodeCompanion.a());
            Updater.i(boxUpdater, boxModifier, nodeCompanion.getSetModifier());
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            long selectedBackground;
            // Each branch uses its own replace group, so toggling isSelected swaps between two
            // distinct groups instead of misaligning the slots the theme lookup reads.
            if (isSelected) {
                startRestartGroup.startReplaceGroup(-120661944);
                selectedBackground = ExtendedMaterialTheme.INSTANCE.getColors(startRestartGroup, 6).getSelectedBackground();
                startRestartGroup.endReplaceGroup();
            } else {
                startRestartGroup.startReplaceGroup(-120567642);
                selectedBackground = ExtendedMaterialTheme.INSTANCE.getColors(startRestartGroup, 6).getUnselectedBackground();
                startRestartGroup.endReplaceGroup();
            }
            Modifier background = SizeKt.h(BackgroundKt.c(modifierCompanion, selectedBackground, shape), 0.0F, 1, null);
            // This same value is used for the row's inset and for the spacer between icon and
            // text; changing it changes both.
            float padding = 10;
            Modifier rowModifier = PaddingKt.n(background, Dp.m(padding));
            Arrangement arrangement = Arrangement.INSTANCE;
            // The row node is opened inside the box node and is set up the same way: measure
            // policy, locals, key hash and modifier.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.h(), alignment.l(), startRestartGroup, 0);
            int rowCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap rowCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(startRestartGroup, rowModifier);
            Function0 rowConstructor = nodeCompanion.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(rowConstructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer rowUpdater = Updater.c(startRestartGroup);
            Updater.i(rowUpdater, rowMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.i(rowUpdater, rowCompositionLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.i(rowUpdater, rowCompositeKeyHash, nodeCompanion.getSetCompositeKeyHash());
            Updater.g(rowUpdater, nodeCompanion.a());
            Updater.i(rowUpdater, rowMaterialized, nodeCompanion.getSetModifier());
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            // Icon choice is ordered. isBiometric wins first; otherwise keyType is compared with
            // the type name from SshKeyType.DsaKeyType2.Info for ic_fido_key; anything else gets
            // ic_key. So a biometric key of that type still shows the biometric icon.
            KeyIconKt.KeyIcon(PainterResources_androidKt.painterResource(isBiometric ? R.drawable.ic_new_ssh_biometric_key
                    : Intrinsics.areEqual(keyType, SshKeyType.DsaKeyType2.Info.getTypeName()) ? R.drawable.ic_fido_key
                    : R.drawable.ic_key, startRestartGroup, 0), null, startRestartGroup, Painter.$stable, 2);
            SpacerKt.Spacer(SizeKt.u(modifierCompanion, Dp.m(padding)), startRestartGroup, 6);
            // The column holding the name and type lines is the third nested node, after the box
            // and the row.
            MeasurePolicy rememberColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.i(), alignment.k(),
                    startRestartGroup, 0);
            int columnCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap columnCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(startRestartGroup, modifierCompanion);
            Function0 columnConstructor = nodeCompanion.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(columnConstructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer columnUpdater = Updater.c(startRestartGroup);
            Updater.i(columnUpdater, rememberColumnMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.i(columnUpdater, columnCompositionLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.i(columnUpdater, columnCompositeKeyHash, nodeCompanion.getSetCompositeKeyHash());
            Updater.g(columnUpdater, nodeCompanion.a());
            Updater.i(columnUpdater, columnMaterialized, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            TextStyle titleStyle = theme.getTypography(startRestartGroup, 6).getTitleStyle();
            long primaryText = theme.getColors(startRestartGroup, 6).getPrimaryText();
            TextOverflow.Companion textOverflow = TextOverflow.Companion;
            // dirty >> 6 & 14 moves keyName's slot (bits 7-9) down to the text call's first slot.
            // A changed name gives 256 >> 6 = 4, which keeps the text's own change tracking in
            // step.
            TextKt.j(keyName, null, primaryText, null, 0L, null, null, null, 0L, null, null, 0L, textOverflow.b(), false,
                    1, 0, null, titleStyle, startRestartGroup, dirty >> 6 & 14, 24960, 110586);
            TextStyle subtitleStyle = theme.getTypography(startRestartGroup, 6).getSubtitleStyle();
            // keyType's slot is bits 10-12, so the shift is 9. A changed type gives 2048 >> 9 = 4.
            // Both lines pass the same overflow and line arguments, so a long name and a long type
            // behave alike.
            TextKt.j(keyType, null, theme.getColors(startRestartGroup, 6).getSecondaryText(), null, 0L, null, null, null,
                    0L, null, null, 0L, textOverflow.b(), false, 1, 0, null, subtitleStyle, startRestartGroup,
                    dirty >> 9 & 14, 24960, 110586);
            // The three endNode calls close the column, the row and the box, in the reverse order
            // they were opened. Dropping or reordering one would unbalance the node tree.
            startRestartGroup.endNode();
            startRestartGroup.endNode();
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On a skip, the previously emitted subtree is kept as is.
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        // endRestartGroup returns null when nothing in this scope can trigger a recompose, so no
        // restart lambda is registered.
        if (endRestartGroup != null) {
            // companion is reassigned above, so a separate local holds its value for the lambda to
            // capture.
            Modifier modifier3 = companion;
            endRestartGroup.updateScope((updatedComposer, updatedChanged) -> recomposeKeyItemToPick(isSelected, keyId,
                    keyName, keyType, onClickAction, isBiometric, modifier3, changed, defaults,
                    updatedComposer, updatedChanged));
        }
    }

    /**
     * The primitive id is boxed into a Long because the callback is a generic one-argument
     * function.
     */
    private static final Unit invokeOnClick(Function1 onClickAction, long keyId) {
        onClickAction.invoke(Long.valueOf(keyId));
        return Unit.INSTANCE;
    }

    private static final Unit recomposeKeyItemToPick(boolean isSelected, long keyId, String keyName, String keyType,
            Function1 onClickAction, boolean isBiometric, Modifier modifier, int changed, int defaults,
            Composer composer, int force) {
        // OR-ing 1 sets the force bit before updateChangedFlags adjusts the flags, so the
        // restarted call always runs its body. defaults is passed unchanged, so an omitted
        // modifier is still treated as defaulted.
        KeyItemToPick(isSelected, keyId, keyName, keyType, onClickAction, isBiometric, modifier, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

/*
 * Renders a compact selector that shows whether vault logs are enabled and lets the user switch
 * the setting from a two-entry dropdown. VaultLogsSettingsChangeDropdownMenu remembers one
 * expanded flag. It draws a clickable row with the current label and a rotating chevron, and hosts
 * a DropdownMenu whose body comes from dropdownMenuContent. Each entry is a
 * VaultLogsSettingsChangeDropdownMenuItem that draws its label and, when selected, a check mark
 * through dropdownMenuItemContent. The toggle, dismiss and select lambdas all read and write the
 * same expanded flag. Picking an entry reports true or false to the caller's callback and
 * collapses the menu, but the label and check marks come only from the isVaultLogsEnabled
 * argument, so the caller must pass the new value back before anything visible changes.
 */
package app.sessionlogs.components;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.animation.core.AnimateAsStateKt;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.draw.RotateKt;

import androidx.compose.material.icons.filled.CheckKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.graphics.Color;

import androidx.compose.material.icons.Icons;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.ContentColorKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Static holder for the composables and their private helpers; it is abstract and declares no
 * instance members, so everything is reached through its static methods.
 */
public abstract class VaultLogsSettingsChangeDropdownMenuKt {

    /**
     * Draws the selector. changed carries per-argument flags in slots starting at bit 1:
     * isVaultLogsEnabled under mask 6, the callback under 48, enabled under 384 and modifier under
     * 3072. Bit 8 of defaults means the modifier was omitted and becomes Modifier.Companion.
     * enabled controls only clicks and colours, so when it is false the row cannot open the menu.
     */
    public static final void VaultLogsSettingsChangeDropdownMenu(final boolean isVaultLogsEnabled, final Function1 onVaultLogsSettingChange, final boolean enabled, Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty;
        Intrinsics.checkNotNullParameter(onVaultLogsSettingChange, "onVaultLogsSettingChange");
        Composer composerStartRestartGroup = composer.startRestartGroup(-37533384);
        // For each argument whose slot in changed is still 0, the composer is asked whether the
        // value differs from last time. The answer is recorded in dirty as that slot's "different"
        // bit (4, 32, 256, 2048) or its "same" bit (2, 16, 128, 1024).
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changed(isVaultLogsEnabled) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onVaultLogsSettingChange) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerStartRestartGroup.changed(enabled) ? 256 : 128;
        }
        Modifier modifier3 = modifier;
        // An omitted modifier gets both bits of its slot (3072), so it always passes the skip test
        // below as unchanged.
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composerStartRestartGroup.changed(modifier) ? 2048 : 1024;
        }
        // The body may be skipped only when every slot shows its "same" bit and bit 0 is clear:
        // 2+16+128+1024 = 1170 after masking with 1171. A single "different" bit, such as 4
        // instead of 2, gives 1168; a forced bit 0 gives 1171. Either breaks the equality, and the
        // body runs.
        if (composerStartRestartGroup.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            // The default is applied only inside the executing branch, and the restart lambda
            // below also receives defaults, so it resolves the omitted modifier the same way.
            if ((defaults & 8) != 0) {
                modifier3 = Modifier.Companion;
            }
            // Tracing is paired: traceEventStart here and traceEventEnd after the body, both only
            // while a trace is in progress.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-37533384, dirty, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.VaultLogsSettingsChangeDropdownMenu (VaultLogsSettingsChangeDropdownMenu.kt:50)");
            }
            // The expanded flag is created once, starting false so the menu is collapsed on first
            // display. Later recompositions return the same MutableState object, which is why
            // every lambda below can capture it and share one flag.
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            Composer.Companion companion2 = Composer.Companion;
            if (objRememberedValue == companion2.getEmpty()) {
                objRememberedValue = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            final MutableState mutableBooleanState = (MutableState) objRememberedValue;
            // Chevron angle follows the expanded state
            State floatStateAnimateFloatAsState = AnimateAsStateKt.animateFloatAsState(isExpanded(mutableBooleanState) ? 90.0f : 270.0f, null, 0.0f, null, null, composerStartRestartGroup, 0, 30);
            Modifier.Companion companion3 = Modifier.Companion;
            Alignment.Companion companion4 = Alignment.Companion;
            // The outer Box with top-start alignment is the common parent of the DropdownMenu and
            // the anchor row.
            MeasurePolicy measurePolicyI = BoxKt.maybeCachedBoxMeasurePolicy(companion4.getTopStart(), false);
            int currentCompositeKeyHashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerStartRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalScope = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier(composerStartRestartGroup, companion3);
            ComposeUiNode.Companion companion5 = ComposeUiNode.Companion;
            Function0 constructor = companion5.getConstructor();
            // The node is created on first insertion and reused on later passes. The Updater.set
            // calls that follow apply the measure policy, composition locals, key hash and
            // modifier to it, so they must come after createNode or useNode.
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer composerConstructorImpl2 = Updater.constructorImpl(composerStartRestartGroup);
            Updater.set(composerConstructorImpl2, measurePolicyI, companion5.getSetMeasurePolicy());
            Updater.set(composerConstructorImpl2, currentCompositionLocalScope, companion5.getSetResolvedCompositionLocals());
            Updater.set(composerConstructorImpl2, currentCompositeKeyHashCode, companion5.getSetCompositeKeyHash());
            Updater.init(composerConstructorImpl2, companion5.getApplyOnDeactivatedNodeAssertion());
            Updater.set(composerConstructorImpl2, modifierMaterialize, companion5.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Reading the flag here during composition means a change to it recomposes this
            // function, and the DropdownMenu then shows or hides.
            boolean expanded = isExpanded(mutableBooleanState);
            // The popup uses 20dp rounded corners, twice the 10dp radius used to clip the anchor
            // row.
            RoundedCornerShape menuShape = RoundedCornerShapeKt.RoundedCornerShape(Dp.constructorImpl(20));
            // The dismiss handler is remembered once. When the DropdownMenu asks to be dismissed,
            // it calls collapseMenu, which clears the flag without touching the setting.
            Object objRememberedValue2 = composerStartRestartGroup.rememberedValue();
            if (objRememberedValue2 == companion2.getEmpty()) {
                objRememberedValue2 = new Function0() {
                    @Override
                    public final Object invoke() {
                        return collapseMenu(mutableBooleanState);
                    }
                };
                composerStartRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            // Arguments in order: the expanded flag, the dismiss handler, Modifier.Companion, the
            // 20dp shape and a remembered content lambda. The content lambda forwards this call's
            // setting, callback and flag to dropdownMenuContent.
            AndroidMenu_androidKt.DropdownMenu_IlH_yew(expanded, (Function0) objRememberedValue2, companion3, 0L, null, null, menuShape, 0L, 0.0f, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(-1015253149, true, new Function3() {
                @Override
                public final Object invoke(Object columnScope, Object composer2, Object changed2) {
                    return dropdownMenuContent(isVaultLogsEnabled, onVaultLogsSettingChange, mutableBooleanState, (ColumnScope) columnScope, (Composer) composer2, (Integer) changed2);
                }
            }, composerStartRestartGroup, 54), composerStartRestartGroup, 432, 48, 1976);

            // Anchor row: current setting label and a rotating chevron
            Alignment.Vertical centerVertically = companion4.getCenterVertically();
            // The clip is applied before clickable, so the click area and its press feedback are
            // bounded by the 10dp rounded shape.
            Modifier modifierClip = ClipKt.clip(modifier3, RoundedCornerShapeKt.RoundedCornerShape(Dp.constructorImpl(10)));
            // The click handler is remembered once and flips the flag, so a second tap on the row
            // closes an open menu.
            Object objRememberedValue3 = composerStartRestartGroup.rememberedValue();
            if (objRememberedValue3 == companion2.getEmpty()) {
                objRememberedValue3 = new Function0() {
                    @Override
                    public final Object invoke() {
                        return toggleExpanded(mutableBooleanState);
                    }
                };
                composerStartRestartGroup.updateRememberedValue(objRememberedValue3);
            }
            // Passing enabled makes the row ignore clicks when it is false. This is the only
            // behavioural use of enabled; its other uses pick colours.
            Modifier modifierClickable = ClickableKt.clickable$default(modifierClip, enabled, null, null, null, (Function0) objRememberedValue3, 14, null);
            // The same value 5 is the Dp given to PaddingKt.n on the row and the width of the
            // spacer between the label and the chevron.
            float spacing = 5;
            Modifier modifierPadding = PaddingKt.n(modifierClickable, Dp.constructorImpl(spacing));
            // The row lays out label, spacer and chevron from the start edge, centred vertically.
            MeasurePolicy measurePolicyB = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composerStartRestartGroup, 48);
            int currentCompositeKeyHashCode2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerStartRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalScope2 = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize2 = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifierPadding);
            Function0 constructor2 = companion5.getConstructor();
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor2);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer composerConstructorImpl3 = Updater.constructorImpl(composerStartRestartGroup);
            Updater.set(composerConstructorImpl3, measurePolicyB, companion5.getSetMeasurePolicy());
            Updater.set(composerConstructorImpl3, currentCompositionLocalScope2, companion5.getSetResolvedCompositionLocals());
            Updater.set(composerConstructorImpl3, currentCompositeKeyHashCode2, companion5.getSetCompositeKeyHash());
            Updater.init(composerConstructorImpl3, companion5.getApplyOnDeactivatedNodeAssertion());
            Updater.set(composerConstructorImpl3, modifierMaterialize2, companion5.getSetModifier());
            RowScope rowScope = RowScopeInstance.INSTANCE;
            String str;
            // The label mirrors the isVaultLogsEnabled argument, not the menu choice. Each branch
            // opens a replace group with its own key, so switching branches replaces that part of
            // the composition instead of reusing the other branch's slots.
            if (isVaultLogsEnabled) {
                composerStartRestartGroup.startReplaceGroup(-1504607720);
                str = StringResources_androidKt.stringResource(R.string.enabled, composerStartRestartGroup, 6);
                composerStartRestartGroup.endReplaceGroup();
            } else {
                composerStartRestartGroup.startReplaceGroup(-1504530313);
                str = StringResources_androidKt.stringResource(R.string.disabled, composerStartRestartGroup, 6);
                composerStartRestartGroup.endReplaceGroup();
            }
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            TextStyle textStyleA = extendedMaterialTheme.getTypography(composerStartRestartGroup, 6).getDefaultTextStyle();
            long textColor;
            // Text colour is the inherited content colour when enabled and the theme's secondary
            // foreground when disabled. The replace group opened in either branch is closed once
            // after the if.
            if (enabled) {
                composerStartRestartGroup.startReplaceGroup(-1156905751);
                textColor = composerStartRestartGroup.consume(ContentColorKt.getLocalContentColor()).unbox_impl();
            } else {
                composerStartRestartGroup.startReplaceGroup(-1156904401);
                textColor = extendedMaterialTheme.getColors(composerStartRestartGroup, 6).getSecondaryForeground();
            }
            composerStartRestartGroup.endReplaceGroup();
            // The label gets Modifier.Companion and the theme's default text style; only its
            // colour varies with enabled.
            TextKt.Text(str, companion3, textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyleA, composerStartRestartGroup, 48, 0, 131064);
            SpacerKt.Spacer(SizeKt.width(companion3, Dp.constructorImpl(spacing)), composerStartRestartGroup, 6);
            // The chevron comes from a vector resource and is sized to 14dp. It is rotated by the
            // animated angle read through getRotation, so this function re-runs while the
            // animation advances; opening moves the target from 270 to 90, a 180-degree sweep.
            ImageVector chevron = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_chevron_rounded, composerStartRestartGroup, 54);
            long chevronColor;
            // The chevron colour follows the same enabled rule as the label.
            if (enabled) {
                composerStartRestartGroup.startReplaceGroup(-1156894039);
                chevronColor = composerStartRestartGroup.consume(ContentColorKt.getLocalContentColor()).unbox_impl();
            } else {
                composerStartRestartGroup.startReplaceGroup(-1156892689);
                chevronColor = extendedMaterialTheme.getColors(composerStartRestartGroup, 6).getSecondaryForeground();
            }
            composerStartRestartGroup.endReplaceGroup();
            Modifier modifierRotate = RotateKt.rotate(SizeKt.size(rowScope.align(companion3, companion4.getCenterVertically()), Dp.constructorImpl(14)), getRotation(floatStateAnimateFloatAsState));
            // The content description is null, so the chevron carries no text of its own for
            // accessibility services.
            IconKt.Icon(chevron, null, modifierRotate, chevronColor, composerStartRestartGroup, 48, 0);
            // The first endNode closes the Row and the second closes the Box, matching the two
            // startReusableNode calls in reverse order.
            composerStartRestartGroup.endNode();
            composerStartRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Taken when every input reports unchanged; the composer keeps the previous output for
            // this group.
            composerStartRestartGroup.skipToGroupEnd();
        }
        // When a restart scope is returned, it gets a lambda that re-invokes this function with
        // the same arguments whenever the scope must be recomposed.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            final Modifier modifier5 = modifier3;
            scopeUpdateScopeEndRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return recomposeDropdownMenu(isVaultLogsEnabled, onVaultLogsSettingChange, enabled, modifier5, changed, defaults, (Composer) obj, (Integer) obj2);
                }
            });
        }
    }

    /**
     * Reads the Boolean stored in the MutableState that VaultLogsSettingsChangeDropdownMenu
     * remembers.
     */
    private static final boolean isExpanded(MutableState mutableBooleanState) {
        return (Boolean) mutableBooleanState.getValue();
    }

    /**
     * Each write goes through snapshot state, so every composable that read the flag is
     * recomposed.
     */
    private static final void setExpanded(MutableState mutableBooleanState, boolean expanded) {
        mutableBooleanState.setValue(expanded);
    }

    /**
     * Unwraps the animated angle in degrees: 90 when fully expanded, 270 when fully collapsed, and
     * values in between during the transition.
     */
    private static final float getRotation(State floatState) {
        return ((Number) floatState.getValue()).floatValue();
    }

    /**
     * Target of the dismiss handler: it closes the menu and leaves the setting alone.
     */
    private static final Unit collapseMenu(MutableState mutableBooleanState) {
        setExpanded(mutableBooleanState, false);
        return Unit.INSTANCE;
    }

    /**
     * Builds the menu body from an Enabled entry and a Disabled entry. Their selected flags are
     * isVaultLogsEnabled and its negation, so exactly one entry shows a check mark.
     */
    private static final Unit dropdownMenuContent(boolean isVaultLogsEnabled, final Function1 onVaultLogsSettingChange, final MutableState mutableBooleanState, ColumnScope columnScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(columnScope, "$this$DropdownMenu");
        // Runs unless changed masked with 17 equals 16, that is, bit 4 set and bit 0 clear; in
        // that case the previous content is kept.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1015253149, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.VaultLogsSettingsChangeDropdownMenu.<anonymous>.<anonymous> (VaultLogsSettingsChangeDropdownMenu.kt:63)");
            }
            String enabledText = StringResources_androidKt.stringResource(R.string.enabled, composer, 6);
            // Each click handler is rebuilt when the callback instance changes, so a new callback
            // from the caller never sits behind a stale lambda. The flag needs no such check
            // because it is always the same remembered object.
            boolean zChanged = composer.changed(onVaultLogsSettingChange);
            Object objRememberedValue = composer.rememberedValue();
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new Function0() {
                    @Override
                    public final Object invoke() {
                        return selectEnabled(onVaultLogsSettingChange, mutableBooleanState);
                    }
                };
                composer.updateRememberedValue(objRememberedValue);
            }
            // Bit 8 of defaults is set, so the item treats its modifier as omitted and uses
            // Modifier.Companion.
            VaultLogsSettingsChangeDropdownMenuItem(enabledText, isVaultLogsEnabled, (Function0) objRememberedValue, null, composer, 0, 8);
            String disabledText = StringResources_androidKt.stringResource(R.string.disabled, composer, 6);
            boolean disabledSelected = !isVaultLogsEnabled;
            // The Disabled handler uses its own remember slot, keyed on the callback like the
            // Enabled one; the two slots are read in fixed order on every pass.
            boolean zChanged2 = composer.changed(onVaultLogsSettingChange);
            Object objRememberedValue2 = composer.rememberedValue();
            if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                objRememberedValue2 = new Function0() {
                    @Override
                    public final Object invoke() {
                        return selectDisabled(onVaultLogsSettingChange, mutableBooleanState);
                    }
                };
                composer.updateRememberedValue(objRememberedValue2);
            }
            VaultLogsSettingsChangeDropdownMenuItem(disabledText, disabledSelected, (Function0) objRememberedValue2, null, composer, 0, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Reports true even when logs are already enabled, then collapses the menu; the callback runs
     * before the flag is cleared.
     */
    private static final Unit selectEnabled(Function1 onVaultLogsSettingChange, MutableState mutableBooleanState) {
        onVaultLogsSettingChange.invoke(Boolean.TRUE);
        setExpanded(mutableBooleanState, false);
        return Unit.INSTANCE;
    }

    /**
     * Mirror of selectEnabled that reports false.
     */
    private static final Unit selectDisabled(Function1 onVaultLogsSettingChange, MutableState mutableBooleanState) {
        onVaultLogsSettingChange.invoke(Boolean.FALSE);
        setExpanded(mutableBooleanState, false);
        return Unit.INSTANCE;
    }

    /**
     * Negates the current flag: false becomes true on the first tap, and true becomes false on the
     * next.
     */
    private static final Unit toggleExpanded(MutableState mutableBooleanState) {
        setExpanded(mutableBooleanState, !isExpanded(mutableBooleanState));
        return Unit.INSTANCE;
    }

    /**
     * Restart entry point: re-runs the composable with the stored arguments, sets bit 0 of changed
     * before passing it through updateChangedFlags, and ignores recomposeChanged.
     */
    private static final Unit recomposeDropdownMenu(boolean isVaultLogsEnabled, Function1 onVaultLogsSettingChange, boolean enabled, Modifier modifier, int changed, int defaults, Composer composer, int recomposeChanged) {
        VaultLogsSettingsChangeDropdownMenu(isVaultLogsEnabled, onVaultLogsSettingChange, enabled, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Draws one menu entry. Slots in changed are text under mask 6, selected under 48, onClick
     * under 384 and modifier under 3072; bit 8 of defaults again marks an omitted modifier. The
     * same 1171/1170 test decides whether the body can be skipped.
     */
    private static final void VaultLogsSettingsChangeDropdownMenuItem(final String text, final boolean selected, final Function0 onClick, Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty;
        Composer composerStartRestartGroup = composer.startRestartGroup(1674551153);
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerStartRestartGroup.changed(selected) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onClick) ? 256 : 128;
        }
        Modifier modifier2 = modifier;
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composerStartRestartGroup.changed(modifier) ? 2048 : 1024;
        }
        if (composerStartRestartGroup.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            if ((defaults & 8) != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1674551153, dirty, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.VaultLogsSettingsChangeDropdownMenuItem (VaultLogsSettingsChangeDropdownMenu.kt:123)");
            }
            // The entry's content lambda is remembered with a fixed key and captures text and
            // selected, so the actual drawing happens in dropdownMenuItemContent.
            ComposableLambda itemText = ComposableLambdaKt.rememberComposableLambda(209721761, true, new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return dropdownMenuItemContent(text, selected, (Composer) obj, (Integer) obj2);
                }
            }, composerStartRestartGroup, 54);
            // Shifting dirty right by 3 moves onClick's bits from 7-8 to 4-5 and the modifier's
            // from 10-11 to 7-8. Masks 112 and 896 keep them as the second and third slots of the
            // DropdownMenuItem call, and the 6 fills the first slot for itemText.
            int shifted = dirty >> 3;
            AndroidMenu_androidKt.DropdownMenuItem((Function2) itemText, onClick, modifier2, null, null, false, null, null, null, composerStartRestartGroup, (shifted & 112) | 6 | (shifted & 896), 504);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // Captures the possibly defaulted modifier for the restart lambda; defaults is passed
            // along as well, so an omitted modifier is resolved the same way on restart.
            final Modifier modifier5 = modifier2;
            scopeUpdateScopeEndRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return recomposeDropdownMenuItem(text, selected, onClick, modifier5, changed, defaults, (Composer) obj, (Integer) obj2);
                }
            });
        }
    }

    /**
     * Draws the entry row: the label at the start, a weighted spacer, and a 16dp check mark only
     * when selected. The body executes unless changed masked with 3 equals 2.
     */
    private static final Unit dropdownMenuItemContent(String text, boolean selected, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(209721761, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.VaultLogsSettingsChangeDropdownMenuItem.<anonymous> (VaultLogsSettingsChangeDropdownMenu.kt:126)");
            }
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Modifier.Companion companion = Modifier.Companion;
            MeasurePolicy measurePolicyB = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int currentCompositeKeyHashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier(composer, companion);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer composerConstructorImpl = Updater.constructorImpl(composer);
            Updater.set(composerConstructorImpl, measurePolicyB, companion2.getSetMeasurePolicy());
            Updater.set(composerConstructorImpl, currentCompositionLocalScope, companion2.getSetResolvedCompositionLocals());
            Updater.set(composerConstructorImpl, currentCompositeKeyHashCode, companion2.getSetCompositeKeyHash());
            Updater.init(composerConstructorImpl, companion2.getApplyOnDeactivatedNodeAssertion());
            Updater.set(composerConstructorImpl, modifierMaterialize, companion2.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            TextKt.Text(text, companion, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, extendedMaterialTheme.getTypography(composer, 6).getDefaultTextStyle(), composer, 48, 0, 131068);
            // Pushes the check mark to the end of the row
            SpacerKt.Spacer(RowScope.weight$default(rowScope, companion, 1.0f, false, 2, null), composer, 0);
            // The check mark uses the theme's secondary foreground colour. The else branch opens
            // an empty replace group with a different key, so both branches leave one open group
            // for the single endReplaceGroup below.
            if (selected) {
                composer.startReplaceGroup(-361451404);
                ImageVector check = CheckKt.getCheck(Icons.INSTANCE.getDefault());
                long checkColor = extendedMaterialTheme.getColors(composer, 6).getSecondaryForeground();
                IconKt.Icon(check, null, SizeKt.size(companion, Dp.constructorImpl(16)), checkColor, composer, 432, 0);
            } else {
                composer.startReplaceGroup(-366474427);
            }
            composer.endReplaceGroup();
            // Closes the Row node opened by startReusableNode above.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry point for one entry, working the same way as recomposeDropdownMenu: it sets
     * bit 0 of changed and ignores recomposeChanged.
     */
    private static final Unit recomposeDropdownMenuItem(String text, boolean selected, Function0 onClick, Modifier modifier, int changed, int defaults, Composer composer, int recomposeChanged) {
        VaultLogsSettingsChangeDropdownMenuItem(text, selected, onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

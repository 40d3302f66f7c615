/*
 * Shows a dialog of actions for one link: the url as a heading, then Open and Copy rows that pass
 * the url to the caller's callbacks, and an Edit row when isAuthorizedUser is true, which is also
 * its default. SessionLogBookmarkCommentLinkActionsDialog opens a platform Dialog. The Dialog's
 * content, dialogContent, first sets focus flags on the dialog window through a disposable effect.
 * It then draws a rounded Surface that holds actionsColumn. actionsColumn emits the column node by
 * hand and lays out each row through ActionButton, while the recompose helpers re-enter their
 * composable with the same arguments whenever the runtime restarts that scope.
 */
package ui.sessionlogs.presentation;

import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogWindowProvider;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class SessionLogBookmarkCommentLinkActionsDialogKt {
    /**
     * Draws one full-width text row that calls onClick when tapped. The int i holds change state
     * for each argument in slots of three bits: text uses 2/4, onClick uses 16/32 and modifier
     * uses 128/256. In i2, bit 4 asks for the default modifier.
     */
    private static final void ActionButton(String text, Function0 onClick, Modifier modifier, Composer composer, int i, int i2) {
        int i3 = i;
        Modifier modifier2;
        Composer startRestartGroup = composer.startRestartGroup(1381792590);
        // A zero slot means the caller did not report on this argument, so the composer is asked
        // instead: 4 when text differs from the stored value, 2 when it is the same.
        if ((i & 6) == 0) {
            i3 = i | (startRestartGroup.changed(text) ? 4 : 2);
        }
        if ((i & 48) == 0) {
            i3 |= startRestartGroup.changedInstance(onClick) ? 32 : 16;
        }
        // When the default is requested, the modifier slot is filled with 384 and the passed value
        // is ignored; Modifier.Companion only takes its place once the body runs.
        if ((i2 & 4) != 0) {
            i3 |= 384;
            modifier2 = modifier;
        } else if ((i & 384) == 0) {
            modifier2 = modifier;
            i3 |= startRestartGroup.changed(modifier2) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        // The mask 147 covers the low bit plus the three slots. The body is skipped only when the
        // result is exactly 146 (2+16+128), that is, when all three arguments reported unchanged
        // and the low bit is clear.
        if (startRestartGroup.shouldExecute((i3 & 147) != 146, i3 & 1)) {
            if ((i2 & 4) != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1381792590, i3, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ActionButton (SessionLogBookmarkCommentLinkActionsDialog.kt:98)");
            }
            // i3 & 14 passes the text slot on, so the inner text call reuses the change state
            // already worked out here.
            TextKt.j(text, PaddingKt.o(ClickableKt.q(SizeKt.fillMaxWidth$default(modifier2, 0.0f, 1, null), false, null, null, null, onClick, 15, null), Dp.m(16), Dp.m(5)), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, startRestartGroup, i3 & 14, 0, 262140);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // When the runtime returns a scope, a lambda is stored that re-runs ActionButton with the
        // original flags, so this row alone can be restarted later.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // modifier3 holds the resolved modifier, but i2 still carries bit 4, so the default is
            // applied again on restart anyway.
            Modifier modifier3 = modifier2;
            endRestartGroup.updateScope((Function2) (innerComposer, changed) -> recomposeActionButton(text, onClick, modifier3, i, i2, (Composer) innerComposer, (Integer) changed));
        }
    }

    /**
     * Restart entry. i | 1 sets the low bit before updateChangedFlags, and that bit reaches
     * shouldExecute as its second argument.
     */
    private static final Unit recomposeActionButton(String text, Function0 onClick, Modifier modifier, int i, int i2, Composer composer, int changed) {
        ActionButton(text, onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Entry point with five argument slots: url 2/4, isAuthorizedUser 16/32, onOpenUrlClick
     * 128/256, onCopyUrlClick 1024/2048 and onDismissRequest 8192/16384. In i2, bit 2 asks for the
     * default of isAuthorizedUser. The three callbacks and url are null-checked before any
     * composition work starts.
     */
    public static final void SessionLogBookmarkCommentLinkActionsDialog(String url, boolean isAuthorizedUser, Function1 onOpenUrlClick, Function1 onCopyUrlClick, Function0 onDismissRequest, Composer composer, int i, int i2) {
        int i3 = i;
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(onOpenUrlClick, "onOpenUrlClick");
        Intrinsics.checkNotNullParameter(onCopyUrlClick, "onCopyUrlClick");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Composer startRestartGroup = composer.startRestartGroup(-666006217);
        if ((i & 6) == 0) {
            i3 = (startRestartGroup.changed(url) ? 4 : 2) | i;
        }
        // Example: a call with i2 = 2 and isAuthorizedUser = false sets 48 in the slot here, then
        // sets the flag to true further down, so the Edit row still shows.
        int i4 = i2 & 2;
        if (i4 != 0) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= startRestartGroup.changed(isAuthorizedUser) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i3 |= startRestartGroup.changedInstance(onOpenUrlClick) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i3 |= startRestartGroup.changedInstance(onCopyUrlClick) ? 2048 : 1024;
        }
        // The callbacks go through changedInstance, which compares by identity, so a caller that
        // passes a fresh lambda on each call makes the dialog body run again.
        int i5 = (i & 24576) == 0 ? i3 | (startRestartGroup.changedInstance(onDismissRequest) ? 16384 : 8192) : i3;
        // 9362 is the sum 2+16+128+1024+8192, meaning every slot reported unchanged. Any other
        // combination, or a set low bit, makes the body run.
        if (startRestartGroup.shouldExecute((i5 & 9363) != 9362, i5 & 1)) {
            if (i4 != 0) {
                isAuthorizedUser = true;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-666006217, i5, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.SessionLogBookmarkCommentLinkActionsDialog (SessionLogBookmarkCommentLinkActionsDialog.kt:36)");
            }
            // z is an effectively final copy for the content lambda to capture, because
            // isAuthorizedUser is reassigned above.
            boolean z = isAuthorizedUser;
            // onDismissRequest is the Dialog's first argument, so (i5 >> 12) & 14 moves its slot
            // down from 8192/16384 to 2/4. 384 fills the slot of the third argument, the content
            // lambda, and the trailing 2 leaves the second argument at its default.
            AndroidDialog_androidKt.Dialog(onDismissRequest, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1629570482, true, (Function2) (innerComposer, changed) -> dialogContent(url, onOpenUrlClick, onCopyUrlClick, z, onDismissRequest, (Composer) innerComposer, (Integer) changed), startRestartGroup, 54), startRestartGroup, ((i5 >> 12) & 14) | 384, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // z2 holds the value after the default was applied, but the restart still passes i2, so
        // the default wins again on restart.
        boolean z2 = isAuthorizedUser;
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((Function2) (innerComposer, changed) -> recomposeDialog(url, z2, onOpenUrlClick, onCopyUrlClick, onDismissRequest, i, i2, (Composer) innerComposer, (Integer) changed));
        }
    }

    /**
     * Dialog content. It looks up the Window that hosts this composition and applies focus flags
     * to it. It then draws a full-width Surface with corners of 24 units around the actions
     * column.
     */
    private static final Unit dialogContent(String str, Function1 onOpenUrlClick, Function1 onCopyUrlClick, boolean z, Function0 function0, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1629570482, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.SessionLogBookmarkCommentLinkActionsDialog.<anonymous> (SessionLogBookmarkCommentLinkActionsDialog.kt:40)");
            }
            // If the view's parent provides a dialog window, that window is used. Any other parent
            // leaves window null, and the effect then changes no flags.
            ViewParent parent = composer.consume(AndroidCompositionLocals_androidKt.getLocalView()).getParent();
            DialogWindowProvider windowProvider;
            if (parent instanceof DialogWindowProvider) {
                windowProvider = (DialogWindowProvider) parent;
            } else {
                windowProvider = null;
            }
            Window window;
            if (windowProvider != null) {
                window = windowProvider.getWindow();
            } else {
                window = null;
            }
            // The effect lambda is remembered and rebuilt only when the window instance changes,
            // so DisposableEffect receives the same lambda object across recompositions.
            boolean invalid = composer.changedInstance(window);
            Object effect = composer.rememberedValue();
            if (invalid || effect == Composer.Companion.getEmpty()) {
                Window dialogWindow = window;
                effect = (Function1) scope -> windowFlagsEffect(dialogWindow, (DisposableEffectScope) scope);
                composer.updateRememberedValue(effect);
            }
            // The effect is keyed on window: when the window changes, the old effect is disposed
            // before the new one starts, and leaving composition disposes it too.
            EffectsKt.DisposableEffect(window, (Function1) effect, composer, 0);
            RoundedCornerShape shape = RoundedCornerShapeKt.c(Dp.m(24));
            // 12582918 sets both low bits in the slots of the first and eighth arguments, which
            // are the modifier and the content lambda built here.
            SurfaceKt.c(SizeKt.wrapContentSize$default(SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null), null, false, 3, null), shape, 0L, 0L, 0.0f, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(-995711127, true, (Function2) (innerComposer, changed) -> actionsColumn(str, onOpenUrlClick, onCopyUrlClick, z, function0, (Composer) innerComposer, (Integer) changed), composer, 54), composer, 12582918, 124);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs when the effect enters composition. With a window present, FLAG_NOT_FOCUSABLE is
     * cleared so the dialog can take focus, and FLAG_ALT_FOCUSABLE_IM is added, which for a
     * focusable window stops it from interacting with the input method. The returned result
     * removes the input-method flag again on dispose.
     */
    private static final DisposableEffectResult windowFlagsEffect(Window window, DisposableEffectScope scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        return new WindowFlagsEffect(window);
    }

    /**
     * z decides whether the Edit row appears. onEditClick is the dialog's onDismissRequest passed
     * straight through, so tapping Edit invokes that callback.
     */
    private static final Unit actionsColumn(String url, Function1 onOpenUrlClick, Function1 onCopyUrlClick, boolean z, Function0 onEditClick, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-995711127, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.SessionLogBookmarkCommentLinkActionsDialog.<anonymous>.<anonymous> (SessionLogBookmarkCommentLinkActionsDialog.kt:58)");
            }
            Modifier.Companion modifier = Modifier.Companion;
            // This value is used twice: once in the column's modifier and once in the url text's
            // modifier.
            float verticalPadding = 10;
            Modifier columnModifier = PaddingKt.p(modifier, 0.0f, Dp.m(verticalPadding), 1, null);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.i(), Alignment.Companion.k(), composer, 0);
            // The composite key hash is a long, reduced to an int here before it is stored on the
            // node.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            // Emitting a node needs an applier; without one, invalidApplier is called before any
            // node is started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startNode();
            // On first composition a new layout node is created from constructor, and on
            // recomposition the existing node is reused. The updater calls below then write the
            // measure policy, locals, key hash and modifier to it.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.c(composer);
            Updater.i(updater, measurePolicy, companion.getSetMeasurePolicy());
            Updater.i(updater, localMap, companion.getSetResolvedCompositionLocals());
            Updater.i(updater, compositeKeyHash, companion.getSetCompositeKeyHash());
            Updater.g(updater, companion.a());
            Updater.i(updater, materialized, companion.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            long fontSize = TextUnitKt.getSp(22);
            // The url is shown unchanged as the heading, at size 22 sp, above the action rows.
            TextKt.j(url, PaddingKt.p(PaddingKt.r(modifier, 0.0f, Dp.m(verticalPadding), 0.0f, 0.0f, 13, null), Dp.m(16), 0.0f, 2, null), 0L, null, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24624, 0, 262124);
            SpacerKt.Spacer(PaddingKt.p(modifier, 0.0f, Dp.m(5), 1, null), composer, 6);
            String openLabel = StringResources_androidKt.stringResource(R.string.open_action, composer, 6);
            // The click lambda is remembered with both the callback and url as keys. If either
            // differs, a new lambda is built; otherwise the same instance is reused, so
            // ActionButton's identity check sees no change. The bitwise | runs both changed calls
            // every time, which keeps the composer's stored values in step.
            boolean invalidOpen = composer.changed(onOpenUrlClick) | composer.changed(url);
            Object openClick = composer.rememberedValue();
            if (invalidOpen || openClick == Composer.Companion.getEmpty()) {
                openClick = (Function0) () -> openUrl(onOpenUrlClick, url);
                composer.updateRememberedValue(openClick);
            }
            // Passing null with i2 = 4 makes ActionButton use its default modifier.
            ActionButton(openLabel, (Function0) openClick, null, composer, 0, 4);
            String copyLabel = StringResources_androidKt.stringResource(R.string.copy_action, composer, 6);
            // Same keying as the open action, held in its own remembered slot.
            boolean invalidCopy = composer.changed(onCopyUrlClick) | composer.changed(url);
            Object copyClick = composer.rememberedValue();
            if (invalidCopy || copyClick == Composer.Companion.getEmpty()) {
                copyClick = (Function0) () -> copyUrl(onCopyUrlClick, url);
                composer.updateRememberedValue(copyClick);
            }
            ActionButton(copyLabel, (Function0) copyClick, null, composer, 0, 4);
            // Each branch opens a replace group with its own key, so flipping z swaps the Edit
            // row's group as a whole. endReplaceGroup closes whichever group was opened.
            if (z) {
                composer.startReplaceGroup(2123313675);
                ActionButton(StringResources_androidKt.stringResource(R.string.edit_action, composer, 6), onEditClick, null, composer, 0, 4);
            } else {
                composer.startReplaceGroup(2120299855);
            }
            composer.endReplaceGroup();
            // Closes the column node opened by startNode; every row emitted above is its child.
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
     * Passes the url captured when the lambda was remembered to the open callback.
     */
    private static final Unit openUrl(Function1 onOpenUrlClick, String str) {
        onOpenUrlClick.invoke(str);
        return Unit.INSTANCE;
    }

    /**
     * Passes the captured url to the copy callback.
     */
    private static final Unit copyUrl(Function1 onCopyUrlClick, String str) {
        onCopyUrlClick.invoke(str);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for the dialog. It re-invokes the dialog with the original flags, with the low
     * bit set, and the same defaults mask.
     */
    private static final Unit recomposeDialog(String url, boolean isAuthorizedUser, Function1 onOpenUrlClick, Function1 onCopyUrlClick, Function0 onDismissRequest, int i, int i2, Composer composer, int changed) {
        SessionLogBookmarkCommentLinkActionsDialog(url, isAuthorizedUser, onOpenUrlClick, onCopyUrlClick, onDismissRequest, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }
}

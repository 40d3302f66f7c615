/*
 * Shows a confirmation dialog for removing a snippet. DeleteSnippetConfirmationDialog resolves its
 * optional modifier and colors, opens a Dialog tied to onDismissRequest, and fills that Dialog
 * through ContentImpl. ContentImpl draws a surface that holds a title, a message and a row of two
 * buttons, and every color comes from one DeleteSnippetConfirmationDialogColors value. The cancel
 * button calls onDismissRequest directly. The remove button calls a combined callback that runs
 * onConfirmClick and then onDismissRequest. DeleteSnippetConfirmationDialog and ContentImpl both
 * end by handing the current scope a lambda, when a scope exists, so the same call can run again
 * with its original arguments.
 */
package app.rensaza.dialog;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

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
import androidx.compose.ui.window.AndroidDialog_androidKt;

import androidx.compose.material3.AlertDialogDefaults;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.MaterialTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* compiled from: DeleteSnippetConfirmationDialog.kt */
public abstract class DeleteSnippetConfirmationDialogKt {
    /**
     * These are the lower and upper width bounds. ContentImpl passes them with the caller's
     * modifier to SizeKt.v for the dialog surface.
     */
    private static final float MinWidth = Dp.m(280);
    private static final float MaxWidth = Dp.m(560);

    /**
     * onConfirmClick and onDismissRequest must be non-null. Modifier and colors are optional: bit
     * 4 of i2 marks the modifier as left out and bit 8 marks the colors as left out, and either
     * case brings in a default further down.
     */
    public static final void DeleteSnippetConfirmationDialog(final Function0 onConfirmClick, final Function0 onDismissRequest, Modifier modifier, DeleteSnippetConfirmationDialogColors colors, Composer composer, int i, int i2) {
        int i3 = i;
        Intrinsics.checkNotNullParameter(onConfirmClick, "onConfirmClick");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        // i3 gathers one flag group per parameter. Each block runs only when the caller left that
        // group at zero, and then records the result of E or V: onConfirmClick adds 4 or 2, and
        // onDismissRequest adds 32 or 16.
        Composer startedComposer = composer.g(-2026781167);
        if ((i3 & 6) == 0) {
            i3 |= startedComposer.E(onConfirmClick) ? 4 : 2;
        }
        if ((i3 & 48) == 0) {
            i3 |= startedComposer.E(onDismissRequest) ? 32 : 16;
        }
        // When the modifier was left out, the fixed value 384 is written and no comparison is
        // made. Modifier.Companion is assigned later, in the defaulting branch.
        int i4 = i2 & 4;
        if (i4 != 0) {
            i3 |= 384;
        } else if ((i3 & 384) == 0) {
            i3 |= startedComposer.V(modifier) ? 256 : 128;
        }
        if ((i3 & 3072) == 0) {
            // Colors are compared only when the caller supplied them. With bit 8 of i2 set, the
            // group gets 1024 even though the default is not known yet.
            i3 |= (i2 & 8) == 0 && startedComposer.V(colors) ? 2048 : 1024;
        }
        // 1171 is 1024+128+16+2+1, so the first argument is false only when all four groups hold
        // their other value (2, 16, 128 and 1024) and bit 1 is clear. For example, 4 for a new
        // onConfirmClick makes it true.
        if (startedComposer.p((i3 & 1171) != 1170, i3 & 1)) {
            startedComposer.F();
            // When the lowest bit of i is set and N() is false, the passed values are kept as they
            // are. If colors were left out, their bits are still cleared with -7169, which is
            // ~7168 and removes 1024, 2048 and 4096.
            if ((i & 1) != 0 && !startedComposer.N()) {
                startedComposer.K();
                if ((i2 & 8) != 0) {
                    i3 &= -7169;
                }
            } else {
                // Otherwise the defaults are filled in here. The colors are read from the defaults
                // object through the composer, and their flag bits are cleared the same way.
                if (i4 != 0) {
                    modifier = Modifier.Companion;
                }
                if ((i2 & 8) != 0) {
                    colors = DeleteSnippetConfirmationDialogDefaults.INSTANCE.getDefaultColors(startedComposer, 6);
                    i3 &= -7169;
                }
            }
            startedComposer.w();
            if (ComposerKt.k()) {
                ComposerKt.p(-2026781167, i3, -1, "com.server.auditor.ssh.client.ui.rensaza.presentation.DeleteSnippetConfirmationDialog (DeleteSnippetConfirmationDialog.kt:38)");
            }
            // Java lambdas need effectively final copies, because modifier and colors were
            // reassigned above.
            final DeleteSnippetConfirmationDialogColors deleteSnippetConfirmationDialogColors2 = colors;
            final Modifier modifier3 = modifier;
            // The Dialog's dismiss callback is onDismissRequest itself. Its content is lambda$1,
            // which receives the resolved colors and modifier together with both callbacks.
            AndroidDialog_androidKt.Dialog(onDismissRequest, null, (Function2) ComposableLambdaKt.d(613691226, true, (Function2) (given0, given1) -> DeleteSnippetConfirmationDialog$lambda$1(deleteSnippetConfirmationDialogColors2, onConfirmClick, onDismissRequest, modifier3, (Composer) given0, ((Integer) given1).intValue()), startedComposer, 54), startedComposer, (i3 >> 3) & 14 | 384, 2);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            startedComposer.K();
        }
        // These copies are taken after defaulting. A rerun therefore passes the resolved modifier
        // and colors while i2 still marks them as left out, and the kept-values branch above then
        // leaves them untouched.
        final Modifier modifier4 = modifier;
        final DeleteSnippetConfirmationDialogColors deleteSnippetConfirmationDialogColors3 = colors;
        ScopeUpdateScope scope = startedComposer.k();
        if (scope != null) {
            // A rerun passes i | 1 through updateChangedFlags and passes i2 unchanged.
            scope.a((Function2) (given0, given1) -> DeleteSnippetConfirmationDialog$lambda$2(onConfirmClick, onDismissRequest, modifier4, deleteSnippetConfirmationDialogColors3, i, i2, (Composer) given0, ((Integer) given1).intValue()));
        }
    }

    /**
     * This builds the dialog's content. function0 is onConfirmClick and function02 is
     * onDismissRequest.
     */
    private static final Unit DeleteSnippetConfirmationDialog$lambda$1(DeleteSnippetConfirmationDialogColors deleteSnippetConfirmationDialogColors, Function0 function0, final Function0 function02, Modifier modifier, Composer composer, int i) {
        if (composer.p((i & 3) != 2, i & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(613691226, i, -1, "com.server.auditor.ssh.client.ui.rensaza.presentation.DeleteSnippetConfirmationDialog.<anonymous> (DeleteSnippetConfirmationDialog.kt:42)");
            }
            // The combined callback is rebuilt only when either callback differs or nothing is
            // stored yet. Otherwise the object from C is reused, so ContentImpl keeps getting the
            // same instance across runs.
            boolean changed = composer.V(function0) | composer.V(function02);
            Object cached = composer.C();
            if (changed || cached == Composer.Companion.a()) {
                cached = (Function0) () -> runCallbacks(function0, function02);
                composer.t(cached);
            }
            // The combined callback becomes ContentImpl's confirm argument, and onDismissRequest
            // becomes its dismiss argument. Passing 0 for both flag arguments means every
            // parameter is compared and the given modifier is used as it is.
            ContentImpl(deleteSnippetConfirmationDialogColors, (Function0) cached, function02, modifier, composer, 0, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    // Confirming also dismisses the dialog.
    private static final Unit runCallbacks(Function0 function0, Function0 function02) {
        // onConfirmClick always runs first. If it throws, onDismissRequest is not reached.
        function0.invoke();
        function02.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit DeleteSnippetConfirmationDialog$lambda$2(Function0 function0, Function0 function02, Modifier modifier, DeleteSnippetConfirmationDialogColors deleteSnippetConfirmationDialogColors, int i, int i2, Composer composer, int i3) {
        // This reruns the outer function with the arguments captured after defaulting.
        DeleteSnippetConfirmationDialog(function0, function02, modifier, deleteSnippetConfirmationDialogColors, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * This forwards unchanged to ContentImpl, which lets the dialog body be drawn without the
     * Dialog window. The argument order is colors, confirm, dismiss.
     */
    public static final void Content(DeleteSnippetConfirmationDialogColors colors, Function0 onConfirm, Function0 onDismissRequest, Modifier modifier, Composer composer, int i, int i2) {
        ContentImpl(colors, onConfirm, onDismissRequest, modifier, composer, i, i2);
    }

    /**
     * This draws the body. function0 is the confirm callback and function02 is the dismiss
     * callback.
     */
    private static final void ContentImpl(DeleteSnippetConfirmationDialogColors deleteSnippetConfirmationDialogColors, Function0 function0, Function0 function02, Modifier modifier, Composer composer, int i, int i2) {
        Composer startedComposer = composer.g(40237825);
        int i4 = i;
        if ((i & 6) == 0) {
            i4 |= startedComposer.V(deleteSnippetConfirmationDialogColors) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            i4 |= startedComposer.E(function0) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i4 |= startedComposer.E(function02) ? 256 : 128;
        }
        // Here bit 8 of i2 marks a left-out modifier. Colors have no default in this function and
        // are compared whenever the caller left their group at zero.
        int i3 = i2 & 8;
        Modifier modifier2 = modifier;
        if (i3 != 0) {
            i4 |= 3072;
        } else if ((i & 3072) == 0) {
            i4 |= startedComposer.V(modifier2) ? 2048 : 1024;
        }
        if (startedComposer.p((i4 & 1171) != 1170, i4 & 1)) {
            if (i3 != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(40237825, i4, -1, "com.server.auditor.ssh.client.ui.rensaza.presentation.Content (DeleteSnippetConfirmationDialog.kt:60)");
            }
            // The button color from colors is the second argument here. The single resulting
            // ButtonColors is shared by both buttons.
            ButtonColors buttonColors = ButtonDefaults.INSTANCE.m(0L, deleteSnippetConfirmationDialogColors.getButtonColor(), 0L, 0L, startedComposer, ButtonDefaults.$stable << 12, 13);
            // The surface takes the width bounds, the AlertDialogDefaults shape and tonal
            // elevation, and the container color from colors. Its content lambda receives
            // function02 before function0, so inside lambda$3 the order is dismiss, then confirm.
            SurfaceKt.c(SizeKt.v(modifier2, MinWidth, MaxWidth), AlertDialogDefaults.INSTANCE.getShape(startedComposer, AlertDialogDefaults.$stable), deleteSnippetConfirmationDialogColors.getContainerColor(), 0L, AlertDialogDefaults.INSTANCE.getTonalElevation_D9Ej5fM(), 0.0f, null, ComposableLambdaKt.d(2120068806, true, (Function2) (given0, given1) -> Content$lambda$3(deleteSnippetConfirmationDialogColors, function02, buttonColors, function0, (Composer) given0, ((Integer) given1).intValue()), startedComposer, 54), startedComposer, 12582912, 104);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            startedComposer.K();
        }
        final Modifier modifier3 = modifier2;
        ScopeUpdateScope scope = startedComposer.k();
        if (scope != null) {
            // A rerun repeats ContentImpl with the original callbacks, the resolved modifier and i
            // | 1.
            scope.a((Function2) (given0, given1) -> Content$lambda$4(deleteSnippetConfirmationDialogColors, function0, function02, modifier3, i, i2, (Composer) given0, ((Integer) given1).intValue()));
        }
    }

    /**
     * In this lambda, function0 is the dismiss callback and function02 is the confirm callback,
     * which is the reverse of ContentImpl's order.
     */
    private static final Unit Content$lambda$3(DeleteSnippetConfirmationDialogColors deleteSnippetConfirmationDialogColors, Function0 function0, ButtonColors buttonColors, Function0 function02, Composer composer, int i) {
        if (composer.p((i & 3) != 2, i & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(2120068806, i, -1, "com.server.auditor.ssh.client.ui.rensaza.presentation.Content.<anonymous> (DeleteSnippetConfirmationDialog.kt:73)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // The whole body sits in a Column with a spacing value of 24 applied through
            // PaddingKt.n.
            Modifier paddedModifier = PaddingKt.n(companion, Dp.m(24));
            Arrangement alignmentHolder = Arrangement.INSTANCE;
            MeasurePolicy Column = ColumnKt.a(alignmentHolder.i(), Alignment.Companion.k(), composer, 0);
            // Each layout node follows the same sequence. It computes a key hash, the local map
            // and a materialized modifier, then either hands the factory to X or calls s,
            // depending on e(). It then pushes the measure policy, local map, key hash and
            // modifier through Updater.
            int keyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.r();
            Modifier materializedModifier = ComposedModifierKt.e(composer, paddedModifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 nodeFactory = uiNode.b();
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
            Updater.i(columnUpdater, Column, uiNode.d());
            Updater.i(columnUpdater, localMap, uiNode.f());
            Updater.i(columnUpdater, keyHash, uiNode.c());
            Updater.g(columnUpdater, uiNode.a());
            Updater.i(columnUpdater, materializedModifier, uiNode.e());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            String strB = StringResources_androidKt.b(R.string.remove, composer, 6);
            MaterialTheme themeTypographyProvider = MaterialTheme.INSTANCE;
            int i2 = MaterialTheme.$stable;
            // The title and message differ in their string, their color (title color or text
            // color), their fourth spacing value (16 for the title, 24 for the message) and their
            // style (headlineSmall or bodyMedium).
            TextKt.j(strB, PaddingKt.r(companion, 0.0f, 0.0f, 0.0f, Dp.m(16), 7, null), deleteSnippetConfirmationDialogColors.getTitleColor(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, themeTypographyProvider.getTypography(composer, i2).getHeadlineSmall(), composer, 48, 0, 131064);
            TextKt.j(StringResources_androidKt.b(R.string.snippet_delete_message, composer, 6), PaddingKt.r(companion, 0.0f, 0.0f, 0.0f, Dp.m(24), 7, null), deleteSnippetConfirmationDialogColors.getTextColor(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, themeTypographyProvider.getTypography(composer, i2).getBodyMedium(), composer, 48, 0, 131064);
            // The buttons sit in a full-width Row, spaced by 8 with Alignment.Companion.j().
            Arrangement.Horizontal horizontalArrangement = alignmentHolder.spacedBy_D5KLDUw(Dp.m(8), Alignment.Companion.j());
            Modifier fullWidthModifier = SizeKt.h(companion, 0.0f, 1, null);
            MeasurePolicy Row = RowKt.b(horizontalArrangement, Alignment.Companion.l(), composer, 6);
            int rowKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap rowLocalMap = composer.r();
            Modifier rowMaterializedModifier = ComposedModifierKt.e(composer, fullWidthModifier);
            Function0 rowNodeFactory = uiNode.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(rowNodeFactory);
            } else {
                composer.s();
            }
            Composer rowUpdater = Updater.c(composer);
            Updater.i(rowUpdater, Row, uiNode.d());
            Updater.i(rowUpdater, rowLocalMap, uiNode.f());
            Updater.i(rowUpdater, rowKeyHash, uiNode.c());
            Updater.g(rowUpdater, uiNode.a());
            Updater.i(rowUpdater, rowMaterializedModifier, uiNode.e());
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            DeleteSnippetConfirmationDialogComposables deleteSnippetConfirmationDialogComposables = DeleteSnippetConfirmationDialogComposables.INSTANCE;
            // The cancel button is wired to the dismiss callback. The remove button below gets the
            // combined callback, so pressing it runs confirm and then dismiss.
            ButtonKt.g(function0, null, false, null, buttonColors, null, null, null, null, deleteSnippetConfirmationDialogComposables.getCancelButtonLambda(), composer, 805306368, 494);
            ButtonKt.g(function02, null, false, null, buttonColors, null, null, null, null, deleteSnippetConfirmationDialogComposables.getRemoveButtonLambda(), composer, 805306368, 494);
            // The two v calls pair with the two H calls made when the Column and Row were opened.
            // Adding or removing a node means keeping both counts matched.
            composer.v();
            composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit Content$lambda$4(DeleteSnippetConfirmationDialogColors deleteSnippetConfirmationDialogColors, Function0 function0, Function0 function02, Modifier modifier, int i, int i2, Composer composer, int i3) {
        // A rerun passes i | 1 through updateChangedFlags and keeps the original i2.
        ContentImpl(deleteSnippetConfirmationDialogColors, function0, function02, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }
}

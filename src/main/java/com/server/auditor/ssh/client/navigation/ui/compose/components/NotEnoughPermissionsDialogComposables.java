/*
 * Holds the composable lambda singletons used by the not-enough-permissions alert dialog: an OK
 * button label, the owner-only message text and a preview of the dialog itself. Each lambda is
 * created once in a static field through composableLambdaInstance with a fixed key, and its invoke
 * method casts the raw Compose arguments and forwards them to a private render method. All three
 * render methods follow one pattern: ask the composer whether to run, wrap the body in trace
 * events when tracing is on, then draw, or otherwise skip to the group end. The preview renders
 * the dialog with a remembered no-op dismiss callback.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.res.StringResources_androidKt;

import app.theme.ExtendedMaterialTheme;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NotEnoughPermissionsDialogComposables {
    public static final NotEnoughPermissionsDialogComposables INSTANCE = new NotEnoughPermissionsDialogComposables();

    /**
     * Content for a button row scope; the third argument carries the Compose change flags as a
     * boxed Integer, unboxed before forwarding.
     */
    private static Function3 okButtonContent = ComposableLambdaKt.composableLambdaInstance(-663414774, false, new Function3() {
        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            return NotEnoughPermissionsDialogComposables.renderOkButton((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    });

    /**
     * Message body lambda; it takes no scope, so only the composer and the change flags are
     * forwarded.
     */
    private static Function2 messageContent = ComposableLambdaKt.composableLambdaInstance(1454997586, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            return NotEnoughPermissionsDialogComposables.renderMessage((Composer) obj, ((Integer) obj2).intValue());
        }
    });

    // Preview of the dialog with a no-op dismiss callback
    private static Function2 dialogPreviewContent = ComposableLambdaKt.composableLambdaInstance(1105736683, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            return NotEnoughPermissionsDialogComposables.renderDialogPreview((Composer) obj, ((Integer) obj2).intValue());
        }
    });

    private static final Unit renderOkButton(RowScope AccentTermiusButton, Composer composer, int i) {
        // With mask 17, flags of exactly 16 yield false, e.g. i = 16 gives 16 & 17 = 16; when
        // shouldExecute returns false, skipToGroupEnd keeps the group's earlier output instead of
        // redrawing.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            // Trace start and end are each guarded by the same check, and the start key matches
            // the one given to composableLambdaInstance.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-663414774, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$NotEnoughPermissionsAlertDialogKt.lambda$-663414774.<anonymous> (NotEnoughPermissionsAlertDialog.kt:34)");
            }
            TextKt.j(StringResources_androidKt.stringResource(R.string.ok, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getButton1(), composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit renderMessage(Composer composer, int i) {
        // Same skip check as the button, but with mask 3 against 2, e.g. i = 2 gives 2 & 3 = 2 and
        // so false.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1454997586, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$NotEnoughPermissionsAlertDialogKt.lambda$1454997586.<anonymous> (NotEnoughPermissionsAlertDialog.kt:23)");
            }
            TextKt.j(StringResources_androidKt.stringResource(R.string.alert_edit_only_owner, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getBody1(), composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit renderDialogPreview(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1105736683, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$NotEnoughPermissionsAlertDialogKt.lambda$1105736683.<anonymous> (NotEnoughPermissionsAlertDialog.kt:48)");
            }
            // The dismiss lambda is stored in the composition on its first run, so later
            // recompositions pass the same instance rather than a new one.
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new Function0() {
                    @Override
                    public final Object invoke() {
                        return NotEnoughPermissionsDialogComposables.dismissPreview();
                    }
                };
                composer.updateRememberedValue(rememberedValue);
            }
            NotEnoughPermissionsAlertDialogKt.NotEnoughPermissionsAlertDialog((Function0) rememberedValue, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * No-op dismiss used by the preview, so dismissing the previewed dialog changes nothing.
     */
    private static final Unit dismissPreview() {
        return Unit.INSTANCE;
    }

    public final Function3 getOkButtonContent() {
        return okButtonContent;
    }

    /**
     * Returns the same static instance on every call.
     */
    public final Function2 getMessageContent() {
        return messageContent;
    }
}

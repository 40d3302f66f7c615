/*
 * Holds composable lambdas for the enable-sync promotion, each created once when the class loads
 * and each under a fixed key. They are a description text in the theme's body style, button
 * content made of a label, a spacer and an upgrade icon, and a preview that draws
 * SessionLogsEnableSyncPromotion with callbacks that do nothing. Because each instance sits in a
 * static field, every reader gets the same object, so identity comparisons on these lambdas report
 * no change between compositions.
 */
package ui.sessionlogs.presentation;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import com.server.auditor.ssh.client.R;

import app.icons.IconPack;
import app.icons.UpgradeCircleKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.theme.ExtendedMaterialTheme;

public final class SessionLogsEnableSyncPromotionSingletons {
    /**
     * The single instance through which the getters are reached.
     */
    public static final SessionLogsEnableSyncPromotionSingletons INSTANCE = new SessionLogsEnableSyncPromotionSingletons();
    /**
     * Each instance wraps one private method below, and the key given here matches the key that
     * method passes to traceEventStart.
     */
    private static Function2 lambda$1888579300 = ComposableLambdaKt.composableLambdaInstance(-1888579300, false, (Function2) (innerComposer, changed) -> promotionPreview((Composer) innerComposer, (Integer) changed));
    private static Function2 lambda$2017642929 = ComposableLambdaKt.composableLambdaInstance(2017642929, false, (Function2) (innerComposer, changed) -> descriptionText((Composer) innerComposer, (Integer) changed));
    private static Function3 lambda$775886268 = ComposableLambdaKt.composableLambdaInstance(-775886268, false, (Function3) (scope, innerComposer, changed) -> syncNowButtonContent((RowScope) scope, (Composer) innerComposer, (Integer) changed));

    /**
     * No-op handlers for the preview, so taps and dismissals there change nothing.
     */
    private static final Unit ignoreClick() {
        return Unit.INSTANCE;
    }

    private static final Unit ignoreDismiss() {
        return Unit.INSTANCE;
    }

    /**
     * Draws the description string from resources in the extended theme's body typography. The
     * body runs unless the two low bits of the flags are exactly 2.
     */
    private static final Unit descriptionText(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2017642929, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$SessionLogsEnableSyncPromotionKt.lambda$2017642929.<anonymous> (SessionLogsEnableSyncPromotion.kt:43)");
            }
            String description = StringResources_androidKt.stringResource(R.string.session_logs_enable_sync_promotion_description, composer, 6);
            TextStyle bodyStyle = ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getBody();
            TextKt.j(description, Modifier.Companion, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 131068);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit promotionPreview(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1888579300, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$SessionLogsEnableSyncPromotionKt.lambda$-1888579300.<anonymous> (SessionLogsEnableSyncPromotion.kt:79)");
            }
            // The no-op lambdas are remembered without keys, so each is built only while its slot
            // is still empty, on first composition, and reused afterwards.
            Object rememberedClick = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedClick == companion.getEmpty()) {
                rememberedClick = (Function0) () -> ignoreClick();
                composer.updateRememberedValue(rememberedClick);
            }
            Function0 ignoreClick = (Function0) rememberedClick;
            Object rememberedDismiss = composer.rememberedValue();
            if (rememberedDismiss == companion.getEmpty()) {
                rememberedDismiss = (Function0) () -> ignoreDismiss();
                composer.updateRememberedValue(rememberedDismiss);
            }
            // 54 is 6 for the first slot plus 48 for the second, reporting both callbacks as not
            // varying. i2 = 4 gives the default modifier.
            SessionLogsEnableSyncPromotionKt.SessionLogsEnableSyncPromotion(ignoreClick, (Function0) rememberedDismiss, (Modifier) null, composer, 54, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Content laid out in the caller's row: label text, a spacer, then the upgrade icon. The
     * receiver is checked for null first. The body is skipped only when the flags masked by 17
     * equal 16, so the receiver slot's own bits are never consulted.
     */
    private static final Unit syncNowButtonContent(RowScope rowScope, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(rowScope, "$this$LightGrayTermiusButton");
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-775886268, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$SessionLogsEnableSyncPromotionKt.lambda$-775886268.<anonymous> (SessionLogsEnableSyncPromotion.kt:54)");
            }
            TextKt.j(StringResources_androidKt.stringResource(R.string.sync_now, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            SpacerKt.Spacer(SizeKt.u(Modifier.Companion, Dp.m(10)), composer, 6);
            IconKt.e(UpgradeCircleKt.getUpgradeCircle(IconPack.INSTANCE), null, null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * These getters expose the static instances, and the named accessors below delegate to them.
     */
    public final Function3 getLambda$775886268() {
        return lambda$775886268;
    }

    public final Function2 getLambda$2017642929() {
        return lambda$2017642929;
    }

    /** The description slot, as the promotion card reads it. */
    public final Function2 getDescriptionContent() {
        return getLambda$2017642929();
    }

    /** The sync-now button's label, as the promotion card reads it. */
    public final Function3 getSyncNowButtonContent() {
        return getLambda$775886268();
    }
}

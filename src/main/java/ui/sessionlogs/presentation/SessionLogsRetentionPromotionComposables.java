/*
 * Builds three composable lambdas for the retention promotion, each held once in a static field.
 * They are a description text in caption style, the content of an upgrade button (its label, a
 * spacer of 10 and an upgrade circle icon), and a rendering of EnableRetentionPromotion whose
 * callbacks do nothing. The lambdas are created when the class loads, so every getter call returns
 * the same object. Only the description and the upgrade button have getters, so promotionContent
 * is not exposed outside this class.
 */
package ui.sessionlogs.presentation;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.res.StringResources_androidKt;

import app.icons.IconPack;
import app.icons.UpgradeCircleKt;

import kotlin.Unit;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SessionLogsRetentionPromotionComposables {
    public static final SessionLogsRetentionPromotionComposables INSTANCE = new SessionLogsRetentionPromotionComposables();
    /**
     * The key passed here, -1509832995, is the same key used in the body's trace call.
     */
    private static Function2 descriptionContent = ComposableLambdaKt.b(-1509832995, false,
            (Function2) (innerComposer, innerChanged) -> descriptionContent$lambda$0((Composer) innerComposer, (Integer) innerChanged));
    /**
     * This lambda takes a RowScope receiver, so it can only be invoked from a row-scoped button
     * content slot.
     */
    private static Function3 upgradeButtonContent = ComposableLambdaKt.b(-810906704, false,
            (Function3) (buttonScope, innerComposer, innerChanged) -> upgradeButtonContent$lambda$1((RowScope) buttonScope, (Composer) innerComposer, (Integer) innerChanged));
    private static Function2 promotionContent = ComposableLambdaKt.b(1835571365, false,
            (Function2) (innerComposer, innerChanged) -> promotionContent$lambda$3((Composer) innerComposer, (Integer) innerChanged));

    private static final Unit descriptionContent$lambda$0(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1509832995, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$SessionLogsEnableRetentionPromotionKt.lambda$-1509832995.<anonymous> (SessionLogsEnableRetentionPromotion.kt:43)");
            }
            // The text comes from the retention promotion description string resource and uses the
            // extended theme's caption style.
            String description = StringResources_androidKt.b(R.string.session_logs_enable_retention_promotion_description, composer, 6);
            androidx.compose.ui.text.TextStyle textStyle = ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getCaptionText();
            TextKt.j(description, androidx.compose.ui.Modifier.Companion, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 131068);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit promotionContent$lambda$3(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1835571365, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$SessionLogsEnableRetentionPromotionKt.lambda$1835571365.<anonymous> (SessionLogsEnableRetentionPromotion.kt:79)");
            }
            // When the value read from the composer equals empty.a(), a new no-op lambda is made
            // and handed to composer.t. Otherwise the value that was read is cast and used as it
            // is.
            Object onClick = composer.C();
            Composer.Companion empty = Composer.Companion;
            if (onClick == empty.a()) {
                onClick = (Function0) () -> promotionContent$lambda$3$lambda$1();
                composer.t(onClick);
            }
            Function0 function0 = (Function0) onClick;
            // The dismiss callback follows the same read-or-create pattern, with a second read
            // right after the first.
            Object onDismissRequest = composer.C();
            if (onDismissRequest == empty.a()) {
                onDismissRequest = (Function0) () -> promotionContent$lambda$3$lambda$2();
                composer.t(onDismissRequest);
            }
            // Passes null for the modifier with 4 as the mask, so EnableRetentionPromotion keeps
            // its own default modifier.
            SessionLogsEnableRetentionPromotion.EnableRetentionPromotion(function0, (Function0) onDismissRequest, null, composer, 54, 4);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * This callback and the one below return Unit and do nothing else, so presses in this
     * rendering have no effect.
     */
    private static final Unit promotionContent$lambda$3$lambda$1() {
        return Unit.INSTANCE;
    }

    private static final Unit promotionContent$lambda$3$lambda$2() {
        return Unit.INSTANCE;
    }

    private static final Unit upgradeButtonContent$lambda$1(RowScope buttonScope, Composer composer, int changed) {
        // A null receiver is rejected before the bit test runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonScope, "$this$LightGrayTermiusButton");
        // Tests bits 16 and 1 of changed, unlike the 3-and-1 test used by the lambdas without a
        // receiver.
        if (composer.p((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-810906704, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$SessionLogsEnableRetentionPromotionKt.lambda$-810906704.<anonymous> (SessionLogsEnableRetentionPromotion.kt:54)");
            }
            // The label text is the upgrade_now string resource, with no explicit style.
            TextKt.j(StringResources_androidKt.b(R.string.upgrade_now, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            SpacerKt.a(SizeKt.u(androidx.compose.ui.Modifier.Companion, androidx.compose.ui.unit.Dp.m((float) 10)), composer, 6);
            // The upgrade circle icon from IconPack has a null content description.
            IconKt.e(UpgradeCircleKt.getUpgradeCircle(IconPack.INSTANCE), null, null, 0L, composer, 48, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the same lambda object that the class built when it loaded.
     */
    public final Function2 getDescriptionContent() {
        return descriptionContent;
    }

    public final Function3 getUpgradeButtonContent() {
        return upgradeButtonContent;
    }
}

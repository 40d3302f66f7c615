/*
 * Holds shared composable lambdas for the enable-sharing promotion: a description text, an
 * invite-members button label and a full promotion card rendered with two no-op actions. The
 * static block wraps each body once in ComposableLambdaKt.b under a fixed key, with false as the
 * second argument, and stores it in a static field. Callers reach the lambdas through INSTANCE and
 * the getters. getDescriptionContent and getButtonContent simply forward to the key-named getters.
 */
package ui.sessionlogs.presentation;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.text.TextStyle;

import app.theme.ExtendedMaterialTheme;

public final class SessionLogsEnableSharingPromotionSingletons {
    /**
     * Single instance through which callers reach the getters. The lambdas themselves live in
     * static fields.
     */
    public static final SessionLogsEnableSharingPromotionSingletons INSTANCE = new SessionLogsEnableSharingPromotionSingletons();
    private static Function2 lambda$1029494307;
    private static Function3 lambda$1332456496;
    private static Function2 lambda$1691452893;

    /**
     * No-op action, used as the first callback of the promotion card built below.
     */
    private static final Unit lambda$1029494307$lambda$2$lambda$0() {
        return Unit.INSTANCE;
    }

    /**
     * Second no-op action, used as the card's other callback.
     */
    private static final Unit lambda$1029494307$lambda$3$lambda$1() {
        return Unit.INSTANCE;
    }

    static {
        // Each field is set exactly once, here, and each getter returns that same wrapped object
        // on every call.
        lambda$1691452893 = ComposableLambdaKt.b(1691452893, false, (Function2) (innerComposer, innerChanged) -> {
            return lambda$1691452893$lambda$0((Composer) innerComposer, (Integer) innerChanged);
        });
        lambda$1332456496 = ComposableLambdaKt.b(1332456496, false, (Function3) (scope, innerComposer, innerChanged) -> {
            return lambda$1332456496$lambda$1((RowScope) scope, (Composer) innerComposer, (Integer) innerChanged);
        });
        lambda$1029494307 = ComposableLambdaKt.b(1029494307, false, (Function2) (innerComposer, innerChanged) -> {
            return lambda$1029494307$lambda$6((Composer) innerComposer, (Integer) innerChanged);
        });
    }

    /**
     * Renders SessionLogsEnableSharingPromotion with both actions doing nothing. It uses the same
     * changed & 3 != 2 skip test as the other two-argument bodies.
     */
    private static final Unit lambda$1029494307$lambda$6(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1029494307, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$SessionLogsEnableSharingPromotionKt.lambda$1029494307.<anonymous> (SessionLogsEnableSharingPromotion.kt:67)");
            }
            Object rememberedValue = composer.C();
            Composer.Companion companion = Composer.Companion;
            // A new no-op is built only when C() returns Composer.Companion's empty marker, and it
            // is then handed to t().
            if (rememberedValue == companion.getEmpty()) {
                rememberedValue = (Function0) () -> lambda$1029494307$lambda$2$lambda$0();
                composer.t(rememberedValue);
            }
            Function0 emptyAction = (Function0) rememberedValue;
            Object rememberedValue2 = composer.C();
            // Second slot, same pattern, holding the other no-op action.
            if (rememberedValue2 == companion.getEmpty()) {
                rememberedValue2 = (Function0) () -> lambda$1029494307$lambda$3$lambda$1();
                composer.t(rememberedValue2);
            }
            // null is passed for the modifier with defaults 4, the bit that the promo functions
            // shown here test before they fall back to Modifier.Companion.
            SessionLogsEnableSharingPromotionKt.SessionLogsEnableSharingPromotion(emptyAction, (Function0) rememberedValue2, null, composer, 54, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Button label with a RowScope receiver. The skip test uses mask 17, so it is false only when
     * changed & 17 is exactly 16, for example changed = 16.
     */
    private static final Unit lambda$1332456496$lambda$1(RowScope buttonScope, Composer composer, int changed) {
        // The receiver must be non-null; checkNotNullParameter throws otherwise, before anything
        // is drawn.
        Intrinsics.checkNotNullParameter(buttonScope, "$this$LightGrayTermiusButton");
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1332456496, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$SessionLogsEnableSharingPromotionKt.lambda$1332456496.<anonymous> (SessionLogsEnableSharingPromotion.kt:49)");
            }
            // Label text from the invite_members resource, with null modifier and style so the
            // text takes its defaults.
            TextKt.j(StringResources_androidKt.b(R.string.invite_members, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Description slot: a fixed string resource drawn with ExtendedMaterialTheme's body style on
     * Modifier.Companion.
     */
    private static final Unit lambda$1691452893$lambda$0(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1691452893, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$SessionLogsEnableSharingPromotionKt.lambda$1691452893.<anonymous> (SessionLogsEnableSharingPromotion.kt:38)");
            }
            String stringResource = StringResources_androidKt.b(R.string.session_logs_enable_sharing_promotion_description, composer, 6);
            TextStyle body = ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getBody();
            TextKt.j(stringResource, Modifier.Companion, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, body, composer, 48, 0, 131068);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the label lambda stored by the static block, the same object each time.
     */
    public final Function3 getLambda$1332456496() {
        return lambda$1332456496;
    }

    /**
     * Returns the description lambda stored by the static block.
     */
    public final Function2 getLambda$1691452893() {
        return lambda$1691452893;
    }

    /** The description slot, as the promotion card reads it. */
    public final Function2 getDescriptionContent() {
        return getLambda$1691452893();
    }

    /** The invite button's label, as the promotion card reads it. */
    public final Function3 getButtonContent() {
        return getLambda$1332456496();
    }
}

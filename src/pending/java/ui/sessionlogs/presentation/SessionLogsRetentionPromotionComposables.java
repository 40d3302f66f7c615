package ui.sessionlogs.presentation;

import a0.n3_2;
import a0.q3_2;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import b1.j5_2;
import b1.pg_2;

import com.server.auditor.ssh.client.R;

import h3.h_2;

import app.icons.IconPack;
import app.icons.UpgradeCircleKt;

import lv.m0_2;

import app.theme.ExtendedMaterialTheme;

import v1.m_2;

import zv.a_2;
import zv.p_2;
import zv.q_2;

/**
 * Holds lambdas that capture nothing and are created once, so they can be shared by every
 * composition.
 */
public final class SessionLogsRetentionPromotionComposables {
    public static final SessionLogsRetentionPromotionComposables INSTANCE = new SessionLogsRetentionPromotionComposables();
    /**
     * The key passed to m_2.b must match the one used in ComposerKt.p inside the lambda, and must
     * stay unique for each lambda.
     */
    private static p_2 descriptionContent = m_2.b(-1509832995, false,
            (p_2) (innerComposer, innerChanged) -> descriptionContent$lambda$0((Composer) innerComposer, (Integer) innerChanged));
    private static q_2 upgradeButtonContent = m_2.b(-810906704, false,
            (q_2) (buttonScope, innerComposer, innerChanged) -> upgradeButtonContent$lambda$1((n3_2) buttonScope, (Composer) innerComposer, (Integer) innerChanged));
    private static p_2 promotionContent = m_2.b(1835571365, false,
            (p_2) (innerComposer, innerChanged) -> promotionContent$lambda$3((Composer) innerComposer, (Integer) innerChanged));

    private static final m0_2 descriptionContent$lambda$0(Composer composer, int changed) {
        // The lower bits are checked for "unchanged"; when nothing changed and no recomposition is
        // forced, the body is skipped.
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1509832995, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$SessionLogsEnableRetentionPromotionKt.lambda$-1509832995.<anonymous> (SessionLogsEnableRetentionPromotion.kt:43)");
            }
            String description = h_2.b(R.string.session_logs_enable_retention_promotion_description, composer, 6);
            m3.f4_2 textStyle = ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getCaptionText();
            // The 48 passes the base modifier as a static argument, so the text is never
            // recomposed because of it.
            pg_2.j(description, c2.m_2.a_5, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 131068);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return m0_2.a;
    }

    /**
     * Renders the promotion with handlers that do nothing, so no outside state is needed.
     */
    private static final m0_2 promotionContent$lambda$3(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1835571365, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$SessionLogsEnableRetentionPromotionKt.lambda$1835571365.<anonymous> (SessionLogsEnableRetentionPromotion.kt:79)");
            }
            // Each handler is stored in the composition the first time and then reused, so the
            // promotion always gets the same instances and is not recomposed for new ones.
            Object onClick = composer.C();
            Composer.Companion empty = Composer.a;
            if (onClick == empty.a()) {
                onClick = (a_2) () -> promotionContent$lambda$3$lambda$1();
                composer.t(onClick);
            }
            a_2 function0 = (a_2) onClick;
            Object onDismissRequest = composer.C();
            if (onDismissRequest == empty.a()) {
                onDismissRequest = (a_2) () -> promotionContent$lambda$3$lambda$2();
                composer.t(onDismissRequest);
            }
            // The value 54 marks both handlers as static, and the defaults value 4 selects the
            // default modifier.
            SessionLogsEnableRetentionPromotion.EnableRetentionPromotion(function0, (a_2) onDismissRequest, null, composer, 54, 4);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return m0_2.a;
    }

    private static final m0_2 promotionContent$lambda$3$lambda$1() {
        return m0_2.a;
    }

    private static final m0_2 promotionContent$lambda$3$lambda$2() {
        return m0_2.a;
    }

    private static final m0_2 upgradeButtonContent$lambda$1(n3_2 buttonScope, Composer composer, int changed) {
        // The receiver is the scope of the button row and must be non-null.
        aw.t_2.g(buttonScope, "$this$LightGrayTermiusButton");
        // This uses mask 17 instead of 3 because the scope parameter takes the first argument
        // slot.
        if (composer.p((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-810906704, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$SessionLogsEnableRetentionPromotionKt.lambda$-810906704.<anonymous> (SessionLogsEnableRetentionPromotion.kt:54)");
            }
            pg_2.j(h_2.b(R.string.upgrade_now, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            // The gap of 10 is placed between the label and the upgrade icon.
            q3_2.a(SizeKt.u(c2.m_2.a_5, y3.h_2.m((float) 10)), composer, 6);
            j5_2.e(UpgradeCircleKt.getUpgradeCircle(IconPack.INSTANCE), null, null, 0L, composer, 48, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return m0_2.a;
    }

    public final p_2 getDescriptionContent() {
        return descriptionContent;
    }

    public final q_2 getUpgradeButtonContent() {
        return upgradeButtonContent;
    }
}

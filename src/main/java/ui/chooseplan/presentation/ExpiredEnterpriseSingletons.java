package ui.chooseplan.presentation;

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
import androidx.compose.ui.unit.Dp;

import com.server.auditor.ssh.client.R;

import app.icons.ExternalLinkKt;
import app.icons.IconPack;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Static initializers run in textual order, so INSTANCE is assigned first and the two lambda
 * fields are filled by the static block before any outside code can read them.
 */
public final class ExpiredEnterpriseSingletons {
    public static final ExpiredEnterpriseSingletons INSTANCE = new ExpiredEnterpriseSingletons();

    /**
     * Assigned in the static block and then only read through the getter.
     */
    private static Function3 contactSalesButtonLambda;

    private static Function2 expiredContentLambda;

    private static final Unit contactSalesButtonLambda$lambda$1(RowScope rowScope, Composer composer, int i10) {
        Intrinsics.checkNotNullParameter(rowScope, "$this$AccentTermiusButton");
        // Skips when the changed bits equal 16 under mask 17 and the composer permits it, for
        // example i10 = 16; i10 = 17 forces the body to run.
        if (!composer.shouldExecute((i10 & 17) != 16, i10 & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2048198249, i10, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$ExpiredEnterpriseScreenKt.lambda$2048198249.<anonymous> (ExpiredEnterpriseScreen.kt:151)");
        }
        TextKt.Text(StringResources_androidKt.stringResource(R.string.contact_sales, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        SpacerKt.Spacer(SizeKt.width(Modifier.Companion, Dp.constructorImpl(10)), composer, 6);
        IconKt.Icon(ExternalLinkKt.getExternalLink(IconPack.INSTANCE), null, SizeKt.size(Modifier.Companion, Dp.constructorImpl(14)), 0L, composer, 432, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit expiredContentLambda$lambda$3(Composer composer, int i10) {
        // Mask 3 applies because this lambda has no receiver; i10 = 2 allows a skip, while i10 = 3
        // forces execution.
        if (!composer.shouldExecute((i10 & 3) != 2, i10 & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(55087769, i10, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$ExpiredEnterpriseScreenKt.lambda$55087769.<anonymous> (ExpiredEnterpriseScreen.kt:186)");
        }
        // First remembered slot holds the retry callback and the second holds cancel; because
        // slots are read by position, this order must stay the same between compositions.
        Object objRememberedValue = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        if (objRememberedValue == companion.getEmpty()) {
            objRememberedValue = new Function0() {
                @Override
                public final Object invoke() {
                    return ExpiredEnterpriseSingletons.onRetryAction();
                }
            };
            composer.updateRememberedValue(objRememberedValue);
        }
        Function0 function0 = (Function0) objRememberedValue;
        Object objRememberedValue2 = composer.rememberedValue();
        if (objRememberedValue2 == companion.getEmpty()) {
            objRememberedValue2 = new Function0() {
                @Override
                public final Object invoke() {
                    return ExpiredEnterpriseSingletons.onCancelAction();
                }
            };
            composer.updateRememberedValue(objRememberedValue2);
        }
        // Retry goes first and cancel second, the same order as the two remembered slots.
        ExpiredEnterpriseScreenKt.ExpiredEnterpriseScreenContent(function0, (Function0) objRememberedValue2, composer, 54);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * No-op callbacks that return Unit, so these buttons do nothing when rendered here.
     */
    private static final Unit onCancelAction() {
        return Unit.INSTANCE;
    }

    private static final Unit onRetryAction() {
        return Unit.INSTANCE;
    }

    static {
        // Each key here matches the key passed to traceEventStart in the lambda body it wraps.
        contactSalesButtonLambda = ComposableLambdaKt.composableLambdaInstance(2048198249, false, new Function3() {
            @Override
            public Object invoke(Object obj, Object obj2, Object obj3) {
                return contactSalesButtonLambda$lambda$1((RowScope) obj, (Composer) obj2, (Integer) obj3);
            }
        });
        expiredContentLambda = ComposableLambdaKt.composableLambdaInstance(55087769, false, new Function2() {
            @Override
            public Object invoke(Object obj, Object obj2) {
                return expiredContentLambda$lambda$3((Composer) obj, (Integer) obj2);
            }
        });
    }

    public final Function3 getContactSalesButtonLambda() {
        return contactSalesButtonLambda;
    }
}

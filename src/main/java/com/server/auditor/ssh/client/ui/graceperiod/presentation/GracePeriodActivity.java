/*
 * Hosts the grace-period screen for a subscription kind passed in the launching Intent, and closes
 * at once when none is present. Companion.start stores the subscription under
 * GRACE_PERIOD_SUBSCRIPTION_KEY, and onCreate reads it back through getSubscriptionFromIntent
 * before building any UI. The content is three nested composable lambdas: the theme wraps a
 * ScreenContainer, which wraps a page that obtains a GracePeriodScreenViewModel from the current
 * ViewModelStoreOwner and renders GracePeriodScreen. The subscription captured in onCreate reaches
 * the view model only when its initializer runs, and the screen's callback calls finish().
 */
package com.server.auditor.ssh.client.ui.graceperiod.presentation;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.activity.SystemBarStyle;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.os.BundleCompat;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.ui.graceperiod.data.GracePeriodSubscription;
import com.server.auditor.ssh.client.ui.graceperiod.domain.GracePeriodScreenViewModel;

import graceperiod.presentation.GracePeriodScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import app.ui.components.ScreenUtilKt;
import uicommon.ScreenContainerKt;

import app.theme.TermiusThemeKt;

public final class GracePeriodActivity extends ComponentActivity {

    public static final Companion Companion = new Companion(null);
    public static final int stable = 8;

    /**
     * Returns null when the Intent carries no extras or nothing under the key; BundleCompat
     * chooses the typed lookup that fits the platform version.
     */
    private final GracePeriodSubscription getSubscriptionFromIntent() {
        Bundle bundleExtra = getIntent().getExtras();
        if (bundleExtra != null) {
            return (GracePeriodSubscription) BundleCompat.getParcelable(bundleExtra, "GRACE_PERIOD_SUBSCRIPTION_KEY", GracePeriodSubscription.class);
        }
        return null;
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * The key string must stay identical to the one read in getSubscriptionFromIntent,
         * otherwise the activity gets null and finishes straight away.
         */
        public final void start(Context context, GracePeriodSubscription gracePeriodSubscription) {
            Intent intent = new Intent(context, GracePeriodActivity.class);
            intent.putExtra("GRACE_PERIOD_SUBSCRIPTION_KEY", gracePeriodSubscription);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is switched on with default system bar styles before super.onCreate and
        // before any content is set.
        EdgeToEdge.enable$default(this, (SystemBarStyle) null, (SystemBarStyle) null, 3, (Object) null);
        super.onCreate(savedInstanceState);
        GracePeriodSubscription subscription = getSubscriptionFromIntent();
        // With no subscription nothing can be shown: the application is told the grace-period
        // screen is not shown, and the activity finishes before registering the Back callback or
        // setting content.
        if (subscription == null) {
            TermiusApplication.setGracePeriodScreenShown(false);
            finish();
            return;
        }
        // An enabled callback that does nothing, so Back cannot close this screen.
        OnBackPressedDispatcherKt.addCallback$default(getOnBackPressedDispatcher(), this, false, (Function1) callback -> onBackPressedHandler((OnBackPressedCallback) callback), 2, (Object) null);
        // The subscription is captured from this call, so a recreated activity reads it again from
        // its Intent rather than from saved state.
        ComponentActivityKt.setContent$default(this, (CompositionContext) null, ComposableLambdaKt.composableLambdaInstance(1284922022, true, (Function2) (composer, changed) -> ActivityContent$lambda$0(this, subscription, (Composer) composer, (Integer) changed)), 1, (Object) null);
    }

    private static final Unit onBackPressedHandler(OnBackPressedCallback $this$addCallback) {
        return Unit.INSTANCE;
    }

    private static final Unit ActivityContent$lambda$0(GracePeriodActivity this$0, GracePeriodSubscription $subscription, Composer $composer, int $changed) {
        // The body runs only when shouldExecute returns true for these arguments; the first is
        // false when the low two bits of $changed equal 2, as for $changed = 6 (6 & 3 = 2).
        // Otherwise skipToGroupEnd reuses what this group emitted before.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            // Trace start and end calls run only while composition tracing is active, and are
            // paired around the body.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1284922022, $changed, -1, "com.server.auditor.ssh.client.ui.graceperiod.presentation.GracePeriodActivity.onCreate.<anonymous> (GracePeriodActivity.kt:47)");
            }
            // TermiusTheme gets false as its first argument, and the themed content lambda is
            // remembered so the same instance is reused across recompositions.
            TermiusThemeKt.TermiusTheme(false, ComposableLambdaKt.rememberComposableLambda(-552057558, true, (Function2) (composer, changed) -> ThemedContent$lambda$0$lambda$0(this$0, $subscription, (Composer) composer, (Integer) changed), $composer, 54), $composer, 48, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit ThemedContent$lambda$0$lambda$0(GracePeriodActivity this$0, GracePeriodSubscription $subscription, Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-552057558, $changed, -1, "com.server.auditor.ssh.client.ui.graceperiod.presentation.GracePeriodActivity.onCreate.<anonymous>.<anonymous> (GracePeriodActivity.kt:48)");
            }
            // The container's callback is a no-op, built on first composition when the slot still
            // holds Empty and reused afterwards, so ScreenContainer keeps receiving the same
            // instance.
            Object it$iv = $composer.rememberedValue();
            if (it$iv == Composer.Companion.getEmpty()) {
                it$iv = (Function0) () -> ThemedContent$lambda$0$lambda$0$lambda$0();
                $composer.updateRememberedValue(it$iv);
            }
            ScreenContainerKt.ScreenContainer(0L, 0L, (Function0) it$iv, null, (Function2) ComposableLambdaKt.rememberComposableLambda(1978817293, true, (Function2) (composer, changed) -> PageContent$lambda$0$lambda$0(this$0, $subscription, (Composer) composer, (Integer) changed), $composer, 54), $composer, 24960, 11);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit ThemedContent$lambda$0$lambda$0$lambda$0() {
        return Unit.INSTANCE;
    }

    private static final Unit PageContent$lambda$0$lambda$0(GracePeriodActivity this$0, GracePeriodSubscription $subscription, Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1978817293, $changed, -1, "com.server.auditor.ssh.client.ui.graceperiod.presentation.GracePeriodActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (GracePeriodActivity.kt:53)");
            }
            // A fresh factory is built on each composition, but viewModel() uses it only when the
            // owner's store holds no GracePeriodScreenViewModel yet, so the initializer and its
            // subscription apply just the first time.
            InitializerViewModelFactoryBuilder $this$viewModel_u24default$iv = new InitializerViewModelFactoryBuilder();
            $this$viewModel_u24default$iv.addInitializer(Reflection.getOrCreateKotlinClass(GracePeriodScreenViewModel.class), (Function1) extras -> PageContent$lambda$0$lambda$0$lambda$0(this$0, $subscription, (CreationExtras) extras));
            ViewModelProvider.Factory defaultViewModelProviderFactory$iv$iv = $this$viewModel_u24default$iv.build();
            ViewModelStoreOwner current$iv$iv = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer, 6);
            if (current$iv$iv != null) {
                // Owners that supply default creation extras pass them on; any other owner gets
                // CreationExtras.Empty.
                CreationExtras defaultExtras$iv = current$iv$iv instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current$iv$iv).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                GracePeriodScreenViewModel gracePeriodScreenViewModel = (GracePeriodScreenViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(GracePeriodScreenViewModel.class), current$iv$iv, (String) null, defaultViewModelProviderFactory$iv$iv, defaultExtras$iv, $composer, 0, 0);
                // The finish callback is remembered per activity instance: rebuilt when
                // changedInstance reports a different this$0, reused otherwise.
                boolean invalid$iv = $composer.changedInstance(this$0);
                Object it$iv = $composer.rememberedValue();
                if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                    it$iv = (Function0) () -> PageContent$lambda$0$lambda$0$lambda$1(this$0);
                    $composer.updateRememberedValue(it$iv);
                }
                GracePeriodScreenKt.GracePeriodScreen(gracePeriodScreenViewModel, null, null, null, (Function0) it$iv, $composer, 0, 14);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                // Reached when composition provides no ViewModelStoreOwner; the view model cannot
                // be scoped, so composition fails here.
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Ignores the creation extras and builds the view model from the hosting activity's
     * Application and the subscription captured in onCreate.
     */
    private static final GracePeriodScreenViewModel PageContent$lambda$0$lambda$0$lambda$0(GracePeriodActivity this$0, GracePeriodSubscription $subscription, CreationExtras $this$_init_) {
        Application application = ScreenUtilKt.findActivity(this$0).getApplication();
        return new GracePeriodScreenViewModel(application, $subscription);
    }

    /**
     * Closes the activity when GracePeriodScreen invokes the callback it received.
     */
    private static final Unit PageContent$lambda$0$lambda$0$lambda$1(GracePeriodActivity this$0) {
        this$0.finish();
        return Unit.INSTANCE;
    }
}

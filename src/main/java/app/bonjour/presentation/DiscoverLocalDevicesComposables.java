/*
 * Holds the fixed composable pieces of the local-device discovery screen as static lambda fields,
 * each built once through ComposableLambdaKt.b with its own integer key. Each field's lambda calls
 * a public ...Lambda method, which forwards to a private ...Body method that draws the content.
 * Six pieces draw one element each: two back-arrow icons, two close icons, and two texts showing
 * the discover_local_hosts string. animatedContent picks the searching or empty view by a boolean.
 * hostListContent calls DiscoverLocalDevicesContent with an empty list and callbacks that do
 * nothing. Seven getters expose every field but hostListContent.
 */
package app.bonjour.presentation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.NsdSearchResult;

import androidx.compose.ui.res.StringResources_androidKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import androidx.compose.material.icons.Icons;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.material.icons.filled.CloseKt;

import app.theme.ExtendedMaterialTheme;

/**
 * Single shared INSTANCE; the lambda fields are static, so each getter returns the same object on
 * every call.
 */
public final class DiscoverLocalDevicesComposables {
    public static final DiscoverLocalDevicesComposables INSTANCE = new DiscoverLocalDevicesComposables();
    // Composable lambda singletons used by the discover local devices screen
    private static Function2 discoverLocalHostsTitle = ComposableLambdaKt.b(679278540, false,
            (Function2) (composer, changed) -> discoverLocalHostsTitleLambda((Composer) composer, (Integer) changed));
    /**
     * Each field is created from a distinct integer key, false, and a lambda that casts the
     * composer and unboxes the Integer flags before calling the matching ...Lambda method.
     */
    private static Function2 firstIcon = ComposableLambdaKt.b(1748614641, false,
            (Function2) (composer, changed) -> firstIconLambda((Composer) composer, (Integer) changed));
    private static Function2 secondIcon = ComposableLambdaKt.b(-1023157240, false,
            (Function2) (composer, changed) -> secondIconLambda((Composer) composer, (Integer) changed));
    private static Function2 discoverLocalHostsSubtitle = ComposableLambdaKt.b(-1345432578, false,
            (Function2) (composer, changed) -> discoverLocalHostsSubtitleLambda((Composer) composer, (Integer) changed));
    private static Function2 thirdIcon = ComposableLambdaKt.b(86422713, false,
            (Function2) (composer, changed) -> thirdIconLambda((Composer) composer, (Integer) changed));
    private static Function2 fourthIcon = ComposableLambdaKt.b(1785967170, false,
            (Function2) (composer, changed) -> fourthIconLambda((Composer) composer, (Integer) changed));
    /**
     * Takes four arguments, the AnimatedContentScope, the Boolean target state, the composer and
     * the flags, and passes them all to animatedContentBody.
     */
    private static Function4 animatedContent = ComposableLambdaKt.b(9307838, false,
            (Function4) (scope, isSearching, composer, changed) -> animatedContentLambda((AnimatedContentScope) scope,
            (Boolean) isSearching, (Composer) composer, (Integer) changed));
    /**
     * Has no getter here; its body feeds DiscoverLocalDevicesContent fixed inputs.
     */
    private static Function2 hostListContent = ComposableLambdaKt.b(-1796410489, false,
            (Function2) (composer, changed) -> hostListContentLambda((Composer) composer, (Integer) changed));

    /**
     * Returns Unit and does nothing else; hostListContentBody caches it as the Function0 argument
     * of DiscoverLocalDevicesContent.
     */
    private static final Unit noOp() {
        return Unit.INSTANCE;
    }

    /**
     * Like every ...Lambda method here, it only forwards to the private ...Body method with the
     * same name stem.
     */
    public static Unit firstIconLambda(Composer st, int changed) {
        return firstIconBody(st, changed);
    }

    public static Unit hostListContentLambda(Composer st, int changed) {
        return hostListContentBody(st, changed);
    }

    public static Unit thirdIconLambda(Composer st, int changed) {
        return thirdIconBody(st, changed);
    }

    public static Unit discoverLocalHostsSubtitleLambda(Composer st, int changed) {
        return discoverLocalHostsSubtitleBody(st, changed);
    }

    /**
     * Target of the Function1 cached in hostListContentBody; its body only checks the argument for
     * null.
     */
    public static Unit searchResultClickLambda(NsdSearchResult result) {
        return searchResultClickBody(result);
    }

    public static Unit discoverLocalHostsTitleLambda(Composer st, int changed) {
        return discoverLocalHostsTitleBody(st, changed);
    }

    public static Unit animatedContentLambda(AnimatedContentScope animatedContentScope, boolean isSearching, Composer st,
            int changed) {
        return animatedContentBody(animatedContentScope, isSearching, st, changed);
    }

    public static Unit secondIconLambda(Composer st, int changed) {
        return secondIconBody(st, changed);
    }

    public static Unit fourthIconLambda(Composer st, int changed) {
        return fourthIconBody(st, changed);
    }

    /**
     * (changed & 3) != 2 is false only when the two low flag bits are exactly 2. For example,
     * changed = 2 gives false with changed & 1 = 0, and the else branch runs st.K(); changed = 0
     * or 3 makes the first argument true. Every body here except animatedContentBody uses the same
     * test.
     */
    private static final Unit firstIconBody(Composer st, int changed) {
        if (st.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1748614641, changed, -1,
                        "com.server.auditor.ssh.client.ui.bonjour.presentation.ComposableSingletons$DiscoverLocalDevicesScreenKt.lambda$1748614641.<anonymous> (DiscoverLocalDevicesScreen.kt:143)");
            }
            // Draws the auto-mirrored filled ArrowBack vector; thirdIconBody makes the identical
            // call, so the two icons look the same.
            IconKt.e(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.a(Icons.AutoMirrored.Filled.INSTANCE), null, null, 0L, st, 48, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            st.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same close icon as secondIconBody, with the same arguments.
     */
    private static final Unit fourthIconBody(Composer st, int changed) {
        if (st.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1785967170, changed, -1,
                        "com.server.auditor.ssh.client.ui.bonjour.presentation.ComposableSingletons$DiscoverLocalDevicesScreenKt.lambda$1785967170.<anonymous> (DiscoverLocalDevicesScreen.kt:183)");
            }
            IconKt.e(CloseKt.a(Icons.INSTANCE.getDefault()), null, null, 0L, st, 48, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            st.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Looks up R.string.discover_local_hosts through StringResources_androidKt.b on each run and
     * shows it in the theme's title style; discoverLocalHostsSubtitleBody renders the same string
     * and style.
     */
    private static final Unit discoverLocalHostsTitleBody(Composer st, int changed) {
        if (st.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(679278540, changed, -1,
                        "com.server.auditor.ssh.client.ui.bonjour.presentation.ComposableSingletons$DiscoverLocalDevicesScreenKt.lambda$679278540.<anonymous> (DiscoverLocalDevicesScreen.kt:135)");
            }
            TextKt.j(StringResources_androidKt.b(R.string.discover_local_hosts, st, 6), null, 0L, null, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography(st, 6).getTitleStyle(), st, 0, 0,
                    131070);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            st.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same output as firstIconBody; only the key and trace text differ.
     */
    private static final Unit thirdIconBody(Composer st, int changed) {
        if (st.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(86422713, changed, -1,
                        "com.server.auditor.ssh.client.ui.bonjour.presentation.ComposableSingletons$DiscoverLocalDevicesScreenKt.lambda$86422713.<anonymous> (DiscoverLocalDevicesScreen.kt:176)");
            }
            IconKt.e(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.a(Icons.AutoMirrored.Filled.INSTANCE), null, null, 0L, st, 48, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            st.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Unlike the other bodies it has no skip test, so it runs its whole branch each time it is
     * called.
     */
    private static final Unit animatedContentBody(AnimatedContentScope animatedContentScope, boolean isSearching, Composer st,
            int changed) {
        // Throws when the scope receiver is null, before any trace or composer call.
        Intrinsics.checkNotNullParameter(animatedContentScope, "$this$AnimatedContent");
        if (ComposerKt.k()) {
            ComposerKt.p(9307838, changed, -1,
                    "com.server.auditor.ssh.client.ui.bonjour.presentation.ComposableSingletons$DiscoverLocalDevicesScreenKt.lambda$9307838.<anonymous> (DiscoverLocalDevicesScreen.kt:214)");
        }
        // true shows SearchingLocalDevices and false shows EmptyLocalDevices; each branch has its
        // own W key and a Q call, and both get a null first argument.
        if (isSearching) {
            st.W(-1883036203);
            DiscoverLocalDevicesScreenKt.SearchingLocalDevices(null, st, 0, 1);
            st.Q();
        } else {
            st.W(-1882952007);
            DiscoverLocalDevicesScreenKt.EmptyLocalDevices(null, st, 0, 1);
            st.Q();
        }
        if (ComposerKt.k()) {
            ComposerKt.o();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the default filled Close icon, the same call as fourthIconBody.
     */
    private static final Unit secondIconBody(Composer st, int changed) {
        if (st.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1023157240, changed, -1,
                        "com.server.auditor.ssh.client.ui.bonjour.presentation.ComposableSingletons$DiscoverLocalDevicesScreenKt.lambda$-1023157240.<anonymous> (DiscoverLocalDevicesScreen.kt:150)");
            }
            IconKt.e(CloseKt.a(Icons.INSTANCE.getDefault()), null, null, 0L, st, 48, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            st.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit discoverLocalHostsSubtitleBody(Composer st, int changed) {
        if (st.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1345432578, changed, -1,
                        "com.server.auditor.ssh.client.ui.bonjour.presentation.ComposableSingletons$DiscoverLocalDevicesScreenKt.lambda$-1345432578.<anonymous> (DiscoverLocalDevicesScreen.kt:168)");
            }
            TextKt.j(StringResources_androidKt.b(R.string.discover_local_hosts, st, 6), null, 0L, null, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography(st, 6).getTitleStyle(), st, 0, 0,
                    131070);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            st.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Supplies DiscoverLocalDevicesContent with true, an empty list and callbacks that do nothing,
     * so no result is passed in.
     */
    private static final Unit hostListContentBody(Composer st, int changed) {
        if (st.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1796410489, changed, -1,
                        "com.server.auditor.ssh.client.ui.bonjour.presentation.ComposableSingletons$DiscoverLocalDevicesScreenKt.lambda$-1796410489.<anonymous> (DiscoverLocalDevicesScreen.kt:339)");
            }
            // CollectionsKt.emptyList() gives a read-only empty list, so no items reach the
            // content.
            List list = CollectionsKt.emptyList();
            // Both callbacks are built on the first run only. Each is created when st.C() returns
            // Composer.Companion.a() and stored with st.t; later runs read the stored instances
            // back in the same order.
            Object object = st.C();
            Composer.Companion companion = Composer.Companion;
            if (object == companion.a()) {
                object = (Function1) result -> searchResultClickLambda((NsdSearchResult) result);
                st.t(object);
            }
            Function1 onResultClick = (Function1) object;
            Object noOpObject = st.C();
            if (noOpObject == companion.a()) {
                noOpObject = (Function0) () -> noOp();
                st.t(noOpObject);
            }
            // The result callback ignores its argument apart from a null check, and the Function0
            // is noOp; the remaining nulls, falses and flag ints go through as written.
            DiscoverLocalDevicesScreenKt.DiscoverLocalDevicesContent(true, list, onResultClick, (Function0) noOpObject, null, false,
                    false, false, null, st, 3510, 496);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            st.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Intrinsics.checkNotNullParameter throws when the result is null; otherwise Unit is returned
     * and nothing else happens.
     */
    private static final Unit searchResultClickBody(NsdSearchResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    public final Function2 getSecondIcon() {
        return secondIcon;
    }

    public final Function2 getDiscoverLocalHostsSubtitle() {
        return discoverLocalHostsSubtitle;
    }

    public final Function2 getFirstIcon() {
        return firstIcon;
    }

    public final Function2 getFourthIcon() {
        return fourthIcon;
    }

    public final Function2 getDiscoverLocalHostsTitle() {
        return discoverLocalHostsTitle;
    }

    public final Function2 getThirdIcon() {
        return thirdIcon;
    }

    public final Function4 getAnimatedContent() {
        return animatedContent;
    }
}

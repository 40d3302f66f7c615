/*
 * Draws the plus button of the connections tab bar and, while isPopupVisible is true, a
 * ConnectionVariantsPopup below it. A Policy value picks the button's background and icon colors,
 * and the screen metrics pick the icon padding. onClick is attached to the whole box, while the
 * popup receives remembered wrappers around the selection and dismiss callbacks. Five two-bit
 * fields in the flags decide whether the button is drawn or skipped, and whether each wrapper is
 * rebuilt.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.IconKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.navigation.ui.compose.ComposeLayoutHelper;
import com.server.auditor.ssh.client.navigation.ui.compose.ConnectionVariantsPopupKt;
import com.server.auditor.ssh.client.navigation.ui.compose.TermiusScreenMetrics;

import app.icons.AddIcon;
import app.icons.IconPack;

import kotlin.Unit;

import shapes.AppShapes;

import app.terminal.ui2.ConnectionsTabBarDefaults;

import policy.Policy;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.ui.unit.Dp;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.foundation.layout.BoxKt;

public abstract class TabPlusButtonKt {

    /**
     * The fields are mode 4/2, isPopupVisible 32/16, onClick 256/128,
     * onNewConnectionVariantSelected 2048/1024 and onDismissNewConnectionVariantsPopup 16384/8192.
     * Every argument except the boolean must be non-null.
     */
    public static final void TabPlusButton(final Policy connectionsTabBarMode, final boolean isPopupVisible, final Function0 onClick, final Function1 onNewConnectionVariantSelected, final Function0 onDismissNewConnectionVariantsPopup, Composer composer, final int changedFlags) {
        int flags = changedFlags;
        float iconPadding;
        Intrinsics.checkNotNullParameter(connectionsTabBarMode, "connectionsTabBarMode");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(onNewConnectionVariantSelected, "onNewConnectionVariantSelected");
        Intrinsics.checkNotNullParameter(onDismissNewConnectionVariantsPopup, "onDismissNewConnectionVariantsPopup");
        Composer startRestartGroup = composer.g(-319871266);
        if ((changedFlags & 6) == 0) {
            flags = (startRestartGroup.V(connectionsTabBarMode) ? 4 : 2) | changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            flags |= startRestartGroup.a(isPopupVisible) ? 32 : 16;
        }
        if ((changedFlags & 384) == 0) {
            flags |= startRestartGroup.E(onClick) ? 256 : 128;
        }
        if ((changedFlags & 3072) == 0) {
            flags |= startRestartGroup.E(onNewConnectionVariantSelected) ? 2048 : 1024;
        }
        if ((changedFlags & 24576) == 0) {
            flags |= startRestartGroup.E(onDismissNewConnectionVariantsPopup) ? 16384 : 8192;
        }
        // 9363 = 1 + 2 + 16 + 128 + 1024 + 8192, so only 9362 skips: all five arguments reported
        // unchanged, with bit 0 clear.
        if (startRestartGroup.p((flags & 9363) != 9362, flags & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-319871266, flags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.TabPlusButton (TabPlusButton.kt:47)");
            }
            // isTablet comes from the TermiusScreenMetrics found through
            // ComposeLayoutHelper.getLocalScreenMetrics(). It selects an icon padding of 5 on
            // tablets and 8 otherwise.
            boolean isTablet = ((TermiusScreenMetrics) startRestartGroup.n(ComposeLayoutHelper.getLocalScreenMetrics())).isTablet();
            ConnectionsTabBarDefaults connectionsTabBarDefaults = ConnectionsTabBarDefaults.INSTANCE;
            // (flags & 14) | 48 passes the mode's field as the first-argument bits; both color
            // lookups receive the same value.
            long tabIconBackgroundColor = connectionsTabBarDefaults.tabIconBackgroundColor(connectionsTabBarMode, startRestartGroup, (flags & 14) | 48);
            long tabForegroundColor = connectionsTabBarDefaults.tabForegroundColor(connectionsTabBarMode, startRestartGroup, (flags & 14) | 48);
            if (isTablet) {
                iconPadding = Dp.m(5);
            } else {
                iconPadding = Dp.m(8);
            }
            Alignment center = Alignment.Companion.e();
            Modifier.Companion companion = Modifier.Companion;
            // Nested SizeKt, ClipKt, BackgroundKt and ClickableKt calls take, from the inside out,
            // the tab bar height, the default shape, the background color and onClick.
            Modifier boxModifier = ClickableKt.q(BackgroundKt.d(ClipKt.a(SizeKt.p(companion, connectionsTabBarDefaults.getHeight()), AppShapes.getDefaultShape()), tabIconBackgroundColor, null, 2, null), false, null, null, null, onClick, 15, null);
            MeasurePolicy measurePolicy = BoxKt.i(center, false);
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.b(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.r();
            Modifier materializeModifier = ComposedModifierKt.e(startRestartGroup, boxModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.b();
            if (startRestartGroup.j() == null) {
                ComposablesKt.d();
            }
            startRestartGroup.H();
            if (startRestartGroup.e()) {
                startRestartGroup.X(constructor);
            } else {
                startRestartGroup.s();
            }
            Composer updater = Updater.c(startRestartGroup);
            Updater.i(updater, measurePolicy, nodeCompanion.d());
            Updater.i(updater, currentCompositionLocalMap, nodeCompanion.f());
            Updater.i(updater, currentCompositeKeyHash, nodeCompanion.c());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materializeModifier, nodeCompanion.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The add icon has a null content description, and its padding is the
            // isTablet-dependent value chosen above.
            IconKt.e(AddIcon.getAddIcon(IconPack.INSTANCE), null, SizeKt.p(PaddingKt.n(companion, iconPadding), Dp.m(14)), tabForegroundColor, startRestartGroup, 48, 0);
            // The popup exists only while isPopupVisible is true; hiding it is left to the caller,
            // who gets the selection and dismiss events through the callbacks.
            if (isPopupVisible) {
                startRestartGroup.W(-1911424159);
                // 7168 covers bits 10-12, and the result equals 2048 only when the check set the
                // changed bit for onNewConnectionVariantSelected. When neither that nor the
                // Composer.Companion.a() marker applies, the stored wrapper is reused, as with an
                // unchanged field of 1024.
                boolean selectionChanged = (flags & 7168) == 2048;
                Object rememberedValue = startRestartGroup.C();
                if (selectionChanged || rememberedValue == Composer.Companion.a()) {
                    // The wrapper sends each selected variant string through selectVariant.
                    rememberedValue = (Function1) variant -> selectVariant(onNewConnectionVariantSelected, (String) variant);
                    startRestartGroup.t(rememberedValue);
                }
                Function1 onVariantSelected = (Function1) rememberedValue;
                // The same test one field up: 57344 covers bits 13-15, and 16384 is the dismiss
                // callback's changed bit.
                boolean dismissChanged = (flags & 57344) == 16384;
                Object rememberedValue2 = startRestartGroup.C();
                if (dismissChanged || rememberedValue2 == Composer.Companion.a()) {
                    rememberedValue2 = (Function0) () -> dismissPopup(onDismissNewConnectionVariantsPopup);
                    startRestartGroup.t(rememberedValue2);
                }
                // (flags << 3) & 112 moves the mode field from 4 or 2 up to 32 or 16, because the
                // mode is the popup's second argument. The leading 0L and trailing 1 are fixed.
                ConnectionVariantsPopupKt.ConnectionVariantsPopup(0L, connectionsTabBarMode, onVariantSelected, (Function0) rememberedValue2, startRestartGroup, (flags << 3) & 112, 1);
            } else {
                // The hidden case still opens a group with its own constant, so the shared Q()
                // closes either branch.
                startRestartGroup.W(-1914730402);
            }
            startRestartGroup.Q();
            startRestartGroup.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            startRestartGroup.K();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.k();
        if (endRestartGroup != null) {
            endRestartGroup.a((nextComposer, nextFlags) -> recompose(connectionsTabBarMode, isPopupVisible, onClick, onNewConnectionVariantSelected, onDismissNewConnectionVariantsPopup, changedFlags, (Composer) nextComposer, (Integer) nextFlags));
        }
    }

    /**
     * checkNotNullParameter throws if the popup hands over null; otherwise the string goes to the
     * caller's callback.
     */
    private static final Unit selectVariant(Function1 onNewConnectionVariantSelected, String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        onNewConnectionVariantSelected.invoke(it);
        return Unit.INSTANCE;
    }

    private static final Unit dismissPopup(Function0 onDismissNewConnectionVariantsPopup) {
        onDismissNewConnectionVariantsPopup.invoke();
        return Unit.INSTANCE;
    }

    /**
     * nextFlags is ignored; the call is rebuilt from the captured arguments and changedFlags with
     * bit 0 set.
     */
    private static final Unit recompose(Policy connectionsTabBarMode, boolean isPopupVisible, Function0 onClick, Function1 onNewConnectionVariantSelected, Function0 onDismissNewConnectionVariantsPopup, int changedFlags, Composer composer, int nextFlags) {
        TabPlusButton(connectionsTabBarMode, isPopupVisible, onClick, onNewConnectionVariantSelected, onDismissNewConnectionVariantsPopup, composer, RecomposeScopeImplKt.a(changedFlags | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Builds one device entry: an icon chosen by UserDeviceType, the device name with an optional
 * waiting hint, a status widget chosen by DeviceStatus, and an optional divider underneath.
 * deviceStatusInfoItem is the entry point. It null-checks its arguments and opens a column holding
 * a main row. Inside that row it places deviceIcon and middleSectionView in an inner column, with
 * statusViewByParameters beside them; that function switches to the retry, ready, logout,
 * progress, success or error view. Every view function packs per-argument flags into an int word,
 * hands shifted slices of it to its children, and registers a restart block that re-enters the
 * same function through a public *Lambda forwarder and a private *Restart method. The two
 * callbacks travel down unchanged to retryView and logoutView, which wrap them in click lambdas.
 */
package melsalia.components;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;

import theme.ThemeColorResolver;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.synchronization.api.models.UserDeviceType;
import com.server.auditor.ssh.client.ui.sshid.data.enums.DeviceStatus;
import com.server.auditor.ssh.client.ui.sshid.data.enums.StateOfGenerationPasskeys;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.theme.colors.ColorTokens;

import app.theme.ExtendedMaterialTheme;

/**
 * Holds only static members and, being abstract, is never instantiated. Every view function takes
 * a Composer and ends with two ints from its caller: changed, which carries per-argument flag
 * slots, and defaults, whose bit 0 asks for the modifier to be replaced with Modifier.Companion.
 */
public abstract class DeviceStatusInfoItemKt {
    /**
     * Name column for the entry. Its changed word has three slots: modifier in bits 1–2 (mask 6),
     * name in bits 4–5 (0x30) and status in bits 7–8 (0x180). The only caller passes a null
     * modifier with defaults 1 and fills the name and status slots itself.
     */
    private static final void middleSectionView(Modifier modifier, String name, DeviceStatus status, Composer composer,
            int changed, int defaults) {
        // dirty starts as the caller's word, and each slot the caller left at zero is filled from
        // a check on the matching argument below.
        int dirty = changed;
        Composer group = composer.g(-1643617070);
        // This bit decides whether Modifier.Companion later replaces the null modifier that
        // deviceStatusInfoItem passes here.
        int modifierDefault = defaults & 1;
        Modifier actualModifier;
        if (modifierDefault != 0) {
            // A defaulted modifier marks its slot with 6, both bits set, so group.V is never asked
            // about the null placeholder.
            dirty = changed | 6;
            actualModifier = modifier;
        } else if ((changed & 6) == 0) {
            actualModifier = modifier;
            dirty = (group.V(modifier) ? 4 : 2) | changed;
        } else {
            actualModifier = modifier;
        }
        // Name slot: 32 or 16 from group.V(name), unless the caller already set bits in 0x30.
        if ((changed & 0x30) == 0) {
            dirty |= group.V(name) ? 32 : 16;
        }
        // Status is compared by its ordinal through group.c, giving 256 or 128. A null status
        // would throw on ordinal(), which the null checks in deviceStatusInfoItem rule out.
        if ((changed & 0x180) == 0) {
            dirty |= group.c(status.ordinal()) ? 256 : 128;
        }
        // 0x93 keeps bit 0 and the low bit of each slot (2, 16, 128), so the first argument is
        // false only when the masked word is exactly 146. Example: defaulted modifier 6, name 16
        // and status 128 give 150, and 150 & 0x93 = 146, so it is false. With name 32 instead the
        // word is 166, which masks to 130, so it is true. When p returns false, the else branch
        // calls group.K and none of the layout below runs.
        if (group.p((dirty & 0x93) != 146, dirty & 1)) {
            // The default is applied only after the flag checks, so the null modifier never
            // reached group.V.
            if (modifierDefault != 0) {
                actualModifier = Modifier.Companion;
            }
            // ComposerKt.p runs only when ComposerKt.k() is true, and the matching ComposerKt.o at
            // the end uses the same test, so the two calls stay paired.
            if (ComposerKt.k()) {
                ComposerKt.p(-1643617070, dirty, -1,
                        "com.server.auditor.ssh.client.ui.sshid.components.MiddleSectionView (DeviceStatusInfoItem.kt:154)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical verticalArrangement = arrangement.i();
            Alignment.Companion alignment = Alignment.Companion;
            // The column policy uses arrangement.i() and alignment.k(); the info column in
            // deviceStatusInfoItem is built from the same pair.
            MeasurePolicy columnPolicy = ColumnKt.a(verticalArrangement, alignment.k(), group, 0);
            // This sequence opens a layout node: the key hash, local map and materialized
            // modifier, the j() null check, H, then X with the factory or s, then the Updater
            // writes. The same sequence precedes every row, column and box in this file, and each
            // is matched by a later group.v().
            int keyHash = Long.hashCode(ComposablesKt.b(group, 0));
            CompositionLocalMap localMap = group.r();
            // The column is materialized from the bare Modifier.Companion, not from
            // actualModifier; the caller's modifier is applied to the name text and hint children
            // instead.
            Modifier materialized = ComposedModifierKt.e(group, companion);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.b();
            if (group.j() == null) {
                ComposablesKt.d();
            }
            group.H();
            if (group.e()) {
                group.X(factory);
            } else {
                group.s();
            }
            Composer updater = Updater.c(group);
            Updater.i(updater, columnPolicy, node.d());
            Updater.i(updater, localMap, node.f());
            Updater.i(updater, keyHash, node.c());
            Updater.g(updater, node.a());
            Updater.i(updater, materialized, node.e());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            // Body1 from ExtendedMaterialTheme styles the name; only its colour depends on status.
            TextStyle nameStyle = theme.getTypography(group, 6).getBody1();
            long textColor;
            // WAITING_FOR_MAIN_DEVICE takes the secondary text colour and every other status takes
            // primary. deviceIcon applies the same test to its tint, so the icon and the name
            // change together.
            if (status == DeviceStatus.WAITING_FOR_MAIN_DEVICE) {
                // Each branch passes its own constant to W and calls Q before leaving, so W and Q
                // stay paired whichever branch runs.
                group.W(-1891089860);
                textColor = theme.getColors(group, 6).getTextSecondary();
                group.Q();
            } else {
                group.W(-1891010562);
                textColor = theme.getColors(group, 6).getTextPrimary();
                group.Q();
            }
            TextOverflow.Companion overflow = TextOverflow.Companion;
            // The overflow value from TextOverflow.Companion.b() is used for the name and is read
            // again for the hint.
            int nameOverflow = overflow.b();
            // dirty >> 3 & 0xe moves the name slot from bits 4–5 down to bits 1–2, the
            // first-argument slot of TextKt.j. For example, 32 >> 3 = 4 and 16 >> 3 = 2. The
            // modifier is passed through SizeKt.C first.
            TextKt.j(name, SizeKt.C(actualModifier, null, false, 3, null), textColor, null, 0L, null, null,
                    null, 0L, null, null, 0L, nameOverflow, false, 1, 0, null, nameStyle, group, dirty >> 3 & 0xe, 24960,
                    110584);
            // Only WAITING_FOR_COMPLETING adds the second row. For every other status the else
            // branch runs just W, and the shared Q below closes it.
            if (status == DeviceStatus.WAITING_FOR_COMPLETING) {
                group.W(-1890702236);
                Alignment.Vertical verticalAlignment = alignment.i();
                // IntrinsicKt.height with IntrinsicSize.Max sizes the row to its children's
                // maximum intrinsic height, so the hint text and the indicator share one height.
                Modifier rowModifier = IntrinsicKt.height(actualModifier, IntrinsicSize.Max);
                MeasurePolicy rowPolicy = RowKt.b(arrangement.h(), verticalAlignment, group, 48);
                int rowKeyHash = Long.hashCode(ComposablesKt.b(group, 0));
                CompositionLocalMap rowLocalMap = group.r();
                Modifier rowMaterialized = ComposedModifierKt.e(group, rowModifier);
                Function0 rowFactory = node.b();
                if (group.j() == null) {
                    ComposablesKt.d();
                }
                group.H();
                if (group.e()) {
                    group.X(rowFactory);
                } else {
                    group.s();
                }
                Composer rowUpdater = Updater.c(group);
                Updater.i(rowUpdater, rowPolicy, node.d());
                Updater.i(rowUpdater, rowLocalMap, node.f());
                Updater.i(rowUpdater, rowKeyHash, node.c());
                Updater.g(rowUpdater, node.a());
                Updater.i(rowUpdater, rowMaterialized, node.e());
                RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                // The hint comes from the string resource ssh_id_pass_keys_open_…_to_continue and
                // is the only text in this row.
                String hint = StringResources_androidKt.b(R.string.ssh_id_pass_keys_open_termius_to_continue, group, 6);
                // The hint style is body3 passed through J with
                // MelsaLiaGradientKt.melsaLiaGradient; the generating, success and error messages
                // build their styles the same way.
                TextStyle hintStyle = theme.getTypography(group, 6).getBody3().J(MelsaLiaGradientKt.melsaLiaGradient(group, 0));
                int hintOverflow = overflow.b();
                // The hint's modifier is actualModifier passed through RowScope.c with 1.0F and
                // then PaddingKt.r with 5 as its third value; the indicator follows it in the row.
                TextKt.j(hint, PaddingKt.r(RowScope.c(rowScope, actualModifier, 1.0F, false, 2, null), 0.0F, 0.0F, Dp.m(5),
                        0.0F, 11, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, hintOverflow, false, 1, 0,
                        null, hintStyle, group, 0, 24960, 110588);
                // The indicator uses the fixed ColorTokens.getPaletteK colour, with 10 passed to
                // SizeKt.p and stroke 1; generatingPasskeysView uses the same colour and stroke
                // with 14.
                long indicatorColor = ColorTokens.getPaletteK();
                float strokeWidth = Dp.m(1);
                ProgressIndicatorKt.p(SizeKt.p(actualModifier, Dp.m(10)), indicatorColor, strokeWidth, 0L, 0, 0.0F,
                        group, 432, 56);
                // Closes the hint row. The Q and v that follow close the status branch and then
                // the outer column, in that order.
                group.v();
            } else {
                group.W(-1896879482);
            }
            group.Q();
            group.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            // On this path nothing is emitted, and actualModifier keeps the raw argument, which is
            // null when defaulted.
            group.K();
        }
        // When group.k() yields a scope, updateScope stores a block that calls this function again
        // through middleSectionViewLambda with the original changed and defaults, so a defaulted
        // modifier is replaced again on that run.
        ScopeUpdateScope scope = group.k();
        if (scope != null) {
            // Copied to a final local because Java lambdas capture only effectively final
            // variables, and actualModifier is reassigned above.
            Modifier finalModifier = actualModifier;
            scope.updateScope((nextComposer, force) -> middleSectionViewLambda(finalModifier, name, status, changed,
                    defaults, nextComposer, force));
        }
    }

    /**
     * Re-entry for the restart block. It sets bit 0 of changed, passes the result through
     * RecomposeScopeImplKt.a, and calls middleSectionView with the same arguments. The force
     * argument is ignored.
     */
    private static final Unit middleSectionViewRestart(Modifier modifier, String name, DeviceStatus status,
            int changed, int defaults, Composer composer, int force) {
        middleSectionView(modifier, name, status, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Ready icon for the status area. Its slots are modifier (mask 6) and passkeysState (0x30, 32
     * or 16 from group.c on its ordinal); passkeysState must be non-null.
     */
    private static final void readyView(Modifier modifier, StateOfGenerationPasskeys passkeysState, Composer composer,
            int changed, int defaults) {
        Composer group = composer.g(-158835007);
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (group.V(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= group.c(passkeysState.ordinal()) ? 32 : 16;
        }
        // 0x13 keeps bit 0 and the low bits 2 and 16, so the first argument is false only when the
        // masked word is exactly 18. For example, a defaulted modifier 6 plus state 16 gives 22,
        // and 22 & 0x13 = 18.
        if (group.p((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(-158835007, dirty, -1,
                        "com.server.auditor.ssh.client.ui.sshid.components.ReadyView (DeviceStatusInfoItem.kt:280)");
            }
            // The same ready drawable is used in successGeneratedView, where it is always
            // untinted.
            ImageVector icon = VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ssh_id_status_ready_icon,
                    group, 54);
            long tint;
            // Only ALL_DEVICES_ARE_READY passes the unspecified colour from Color.Companion as the
            // tint. Any other StateOfGenerationPasskeys value gets the theme's inactive icon tint.
            if (passkeysState == StateOfGenerationPasskeys.ALL_DEVICES_ARE_READY) {
                group.W(1200556600);
                // In this branch Q follows W directly, while the else branch reads the theme
                // between them; both branches leave the pair closed.
                group.Q();
                tint = Color.Companion.getUnspecified_0d7_KjU();
            } else {
                group.W(1200603751);
                tint = ExtendedMaterialTheme.INSTANCE.getColors(group, 6).getInactiveIconTint();
                group.Q();
            }
            // Both SizeKt.u and SizeKt.i receive 14. The icon is emitted with no row or box around
            // it, so readyView has no group.v() to match.
            float iconSize = 14;
            IconKt.e(icon, null, SizeKt.i(SizeKt.u(modifier, Dp.m(iconSize)), Dp.m(iconSize)), tint, group, 48, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            group.K();
        }
        // The restart block forwards to readyViewLambda with the original changed and defaults
        // words.
        ScopeUpdateScope scope = group.k();
        if (scope != null) {
            Modifier finalModifier = modifier;
            scope.updateScope((nextComposer, force) -> readyViewLambda(finalModifier, passkeysState, changed, defaults,
                    nextComposer, force));
        }
    }

    /**
     * Sets bit 0 of changed, passes it through RecomposeScopeImplKt.a, and calls readyView again;
     * force is unused.
     */
    private static final Unit readyViewRestart(Modifier modifier, StateOfGenerationPasskeys passkeysState, int changed,
            int defaults, Composer composer, int force) {
        readyView(modifier, passkeysState, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * A row made clickable as a whole, holding the retry icon, a spacer and the
     * ssh_id_pass_keys_retry label; a click runs onRetryAction through invokeRetry. Its slots are
     * modifier (mask 6) and callback (0x30, from group.E).
     */
    private static final void retryView(Modifier modifier, Function0 onRetryAction, Composer composer, int changed,
            int defaults) {
        int dirty = changed;
        Composer group = composer.g(-619274161);
        int modifierDefault = defaults & 1;
        Modifier actualModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            actualModifier = modifier;
        } else if ((changed & 6) == 0) {
            actualModifier = modifier;
            dirty = (group.V(modifier) ? 4 : 2) | changed;
        } else {
            actualModifier = modifier;
        }
        if ((changed & 0x30) == 0) {
            // statusViewByParameters always passes a non-zero callback slot here (dirty >> 6 &
            // 0x70), so on its calls group.E is skipped.
            dirty |= group.E(onRetryAction) ? 32 : 16;
        }
        if (group.p((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                actualModifier = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(-619274161, dirty, -1,
                        "com.server.auditor.ssh.client.ui.sshid.components.RetryView (DeviceStatusInfoItem.kt:253)");
            }
            // callbackChanged is 1 only when the callback slot is exactly 32, the value set when
            // group.E returned true or when a parent passed it down. Slot 16 gives 0 and slot 32
            // gives 1.
            int callbackChanged = (dirty & 0x70) != 32 ? 0 : 1;
            // The object from group.C is reused unless callbackChanged is set or it equals
            // Composer.Companion.a(). Otherwise a new lambda over onRetryAction is built and
            // handed to group.t, so the lambda is rebuilt only under those two conditions.
            Object onClick = group.C();
            if (callbackChanged != 0 || onClick == Composer.Companion.a()) {
                onClick = (Function0) () -> invokeRetry(onRetryAction);
                group.t(onClick);
            }
            // The clickable goes on the row's own modifier, so the icon, spacer and label share
            // one click target.
            Modifier clickableModifier = ClickableKt.clickable_oSLSa3U$default(actualModifier, false, null, null, null, (Function0) onClick, 15,
                    null);
            MeasurePolicy rowPolicy = RowKt.b(Arrangement.INSTANCE.h(), Alignment.Companion.l(), group, 0);
            int keyHash = Long.hashCode(ComposablesKt.b(group, 0));
            CompositionLocalMap localMap = group.r();
            Modifier materialized = ComposedModifierKt.e(group, clickableModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.b();
            if (group.j() == null) {
                ComposablesKt.d();
            }
            group.H();
            if (group.e()) {
                group.X(factory);
            } else {
                group.s();
            }
            Composer updater = Updater.c(group);
            Updater.i(updater, rowPolicy, node.d());
            Updater.i(updater, localMap, node.f());
            Updater.i(updater, keyHash, node.c());
            Updater.g(updater, node.a());
            Updater.i(updater, materialized, node.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The icon is the ic_retry_generation drawable, tinted with the theme's primary text
            // colour.
            ImageVector icon = VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_retry_generation, group,
                    54);
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            long tint = theme.getColors(group, 6).getTextPrimary();
            float iconSize = 14;
            // The icon and spacer modifiers start from actualModifier, not from clickableModifier,
            // so they carry whatever the caller passed but not the click.
            IconKt.e(icon, null, SizeKt.i(SizeKt.u(actualModifier, Dp.m(iconSize)), Dp.m(iconSize)), tint, group, 48,
                    0);
            SpacerKt.a(SizeKt.u(actualModifier, Dp.m(5)), group, 0);
            // The label is read through StringResources_androidKt.b and styled with button1.
            String label = StringResources_androidKt.b(R.string.ssh_id_pass_keys_retry, group, 6);
            TextStyle labelStyle = theme.getTypography(group, 6).getButton1();
            // The label colour is read from the theme again rather than reused from tint, although
            // both come from getTextPrimary.
            TextKt.j(label, null, theme.getColors(group, 6).getTextPrimary(), null, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, labelStyle, group, 0, 0, 131066);
            group.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            group.K();
        }
        ScopeUpdateScope scope = group.k();
        if (scope != null) {
            Modifier finalModifier = actualModifier;
            scope.updateScope((nextComposer, force) -> retryViewLambda(finalModifier, onRetryAction, changed, defaults,
                    nextComposer, force));
        }
    }

    /**
     * Body of the retry click lambda: it calls onRetryAction and returns Unit.INSTANCE as the
     * Function0 result.
     */
    private static final Unit invokeRetry(Function0 onRetryAction) {
        onRetryAction.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Sets bit 0 of changed, passes it through RecomposeScopeImplKt.a, and calls retryView again;
     * force is unused.
     */
    private static final Unit retryViewRestart(Modifier modifier, Function0 onRetryAction, int changed, int defaults,
            Composer composer, int force) {
        retryView(modifier, onRetryAction, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Picks the right-hand status widget from status, inside a box. passkeysState reaches only
     * readyView, onRetryAction only retryView, and onLogoutCallback only logoutView. Its slots are
     * modifier 6, status 0x30, passkeysState 0x180, onRetryAction 0xc00 and onLogoutCallback
     * 0x6000.
     */
    private static final void statusViewByParameters(Modifier modifier, DeviceStatus status,
            StateOfGenerationPasskeys passkeysState, Function0 onRetryAction, Function0 onLogoutCallback,
            Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer group = composer.g(-889476849);
        int modifierDefault = defaults & 1;
        // There is no else branch here, because dirty already equals changed when the caller
        // supplied the modifier slot.
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (group.V(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= group.c(status.ordinal()) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= group.c(passkeysState.ordinal()) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= group.E(onRetryAction) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= group.E(onLogoutCallback) ? 16384 : 8192;
        }
        // 0x2493 keeps bit 0 and the low bit of all five slots (2, 16, 128, 1024, 8192), so the
        // first argument is false only for exactly 9362. A single argument reported with its high
        // value, for example status 32 instead of 16, makes it true.
        if (group.p((dirty & 0x2493) != 9362, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(-889476849, dirty, -1,
                        "com.server.auditor.ssh.client.ui.sshid.components.StatusViewByParameters (DeviceStatusInfoItem.kt:200)");
            }
            // The box is built from the caller's modifier after PaddingKt.o with 5 and 0, not from
            // the bare Modifier.Companion as the rows here are.
            Modifier paddedModifier = PaddingKt.o(modifier, Dp.m(5), Dp.m(0));
            MeasurePolicy boxPolicy = BoxKt.i(Alignment.Companion.o(), false);
            int keyHash = Long.hashCode(ComposablesKt.b(group, 0));
            CompositionLocalMap localMap = group.r();
            Modifier materialized = ComposedModifierKt.e(group, paddedModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.b();
            if (group.j() == null) {
                ComposablesKt.d();
            }
            group.H();
            if (group.e()) {
                group.X(factory);
            } else {
                group.s();
            }
            Composer updater = Updater.c(group);
            Updater.i(updater, boxPolicy, node.d());
            Updater.i(updater, localMap, node.f());
            Updater.i(updater, keyHash, node.c());
            Updater.g(updater, node.a());
            Updater.i(updater, materialized, node.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Each status named below maps to one view. WAITING_FOR_MAIN_DEVICE draws nothing
            // here, leaving only the dimmed icon and name. For WAITING_FOR_COMPLETING this box
            // shows logoutView, while middleSectionView adds the hint and indicator on the left.
            switch (status) {
                case RETRY_GENERATION:
                    group.W(-653429429);
                    // dirty >> 6 & 0x70 moves the onRetryAction slot from bits 10–11 into
                    // retryView's callback slot at bits 4–5: 2048 becomes 32 and 1024 becomes 16.
                    // The modifier slot stays 0, and defaults 1 supplies Modifier.Companion.
                    retryView(null, onRetryAction, group, dirty >> 6 & 0x70, 1);
                    group.Q();
                    break;
                case READY:
                    group.W(-653284597);
                    // passkeysState sits in bits 7–8, and >> 3 lands it in readyView's bits 4–5;
                    // for example, 256 becomes 32.
                    readyView(null, passkeysState, group, dirty >> 3 & 0x70, 1);
                    group.Q();
                    break;
                case LOGOUT_IS_IN_PROGRESS:
                    group.W(-653125567);
                    // This view takes only a modifier, so it receives changed 0 and defaults the
                    // modifier through defaults 1; the generating, success and error views are
                    // called the same way.
                    logoutIsInProgressView(null, group, 0, 1);
                    group.Q();
                    break;
                case WAITING_FOR_COMPLETING:
                    group.W(-653015703);
                    // onLogoutCallback sits in bits 13–14, and >> 9 lands it in logoutView's bits
                    // 4–5; for example, 16384 becomes 32.
                    logoutView(null, onLogoutCallback, group, dirty >> 9 & 0x70, 1);
                    group.Q();
                    break;
                case GENERATING:
                    group.W(-652865663);
                    generatingPasskeysView(null, group, 0, 1);
                    group.Q();
                    break;
                case GENERATE_SUCCESS_MESSAGE:
                    group.W(-652755613);
                    successGeneratedView(null, group, 0, 1);
                    group.Q();
                    break;
                case GENERATE_ERROR_MESSAGE:
                    group.W(-652649531);
                    errorGeneratedView(null, group, 0, 1);
                    group.Q();
                    break;
                case WAITING_FOR_MAIN_DEVICE:
                    group.W(-652544007);
                    group.Q();
                    break;
                // Any DeviceStatus value not named above ends here. W and Q are still paired
                // before NoWhenBranchMatchedException is thrown, and that exception aborts the
                // whole entry for that status.
                default:
                    group.W(-298174252);
                    group.Q();
                    throw new NoWhenBranchMatchedException();
            }
            // Closes the box; each status view above is emitted inside it.
            group.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            group.K();
        }
        ScopeUpdateScope scope = group.k();
        if (scope != null) {
            // Captures the modifier after defaulting, or the raw argument on the skip path, for
            // the restart block.
            Modifier finalModifier = modifier;
            scope.updateScope((nextComposer, force) -> statusViewByParametersLambda(finalModifier, status,
                    passkeysState, onRetryAction, onLogoutCallback, changed, defaults, nextComposer,
                    force));
        }
    }

    /**
     * Sets bit 0 of changed, passes it through RecomposeScopeImplKt.a, and calls
     * statusViewByParameters again with all five arguments; force is unused.
     */
    private static final Unit statusViewByParametersRestart(Modifier modifier, DeviceStatus status,
            StateOfGenerationPasskeys passkeysState, Function0 onRetryAction, Function0 onLogoutCallback, int changed,
            int defaults, Composer composer, int force) {
        statusViewByParameters(modifier, status, passkeysState, onRetryAction, onLogoutCallback, composer,
                RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * A row with the ssh_id_pass_keys_generated message, a spacer and the untinted ready icon.
     * There is only the modifier slot, so the first argument to p is false only when dirty & 3 is
     * 2: bit 0 clear and the slot set to 2 or 6.
     */
    private static final void successGeneratedView(Modifier modifier, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer group = composer.g(-1280965373);
        int modifierDefault = defaults & 1;
        Modifier actualModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            actualModifier = modifier;
        } else if ((changed & 6) == 0) {
            actualModifier = modifier;
            dirty = (group.V(modifier) ? 4 : 2) | changed;
        } else {
            actualModifier = modifier;
        }
        if (group.p((dirty & 3) != 2, 1 & dirty)) {
            // Applies the same defaulting as the other views, written as a ternary.
            actualModifier = modifierDefault != 0 ? Modifier.Companion : actualModifier;
            if (ComposerKt.k()) {
                ComposerKt.p(-1280965373, dirty, -1,
                        "com.server.auditor.ssh.client.ui.sshid.components.SuccessGeneratedView (DeviceStatusInfoItem.kt:353)");
            }
            Alignment.Vertical verticalAlignment = Alignment.Companion.i();
            Modifier.Companion companion = Modifier.Companion;
            MeasurePolicy rowPolicy = RowKt.b(Arrangement.INSTANCE.h(), verticalAlignment, group, 48);
            int keyHash = Long.hashCode(ComposablesKt.b(group, 0));
            CompositionLocalMap localMap = group.r();
            // The row is materialized from Modifier.Companion; actualModifier only seeds the
            // spacer and icon sizes.
            Modifier materialized = ComposedModifierKt.e(group, companion);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.b();
            if (group.j() == null) {
                ComposablesKt.d();
            }
            group.H();
            if (group.e()) {
                group.X(factory);
            } else {
                group.s();
            }
            Composer updater = Updater.c(group);
            Updater.i(updater, rowPolicy, node.d());
            Updater.i(updater, localMap, node.f());
            Updater.i(updater, keyHash, node.c());
            Updater.g(updater, node.a());
            Updater.i(updater, materialized, node.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            String message = StringResources_androidKt.b(R.string.ssh_id_pass_keys_generated, group, 6);
            // Body1 passed through J with the gradient value from
            // MelsaLiaGradientKt.melsaLiaGradient, the same pattern as the error message.
            TextStyle messageStyle = ExtendedMaterialTheme.INSTANCE.getTypography(group, 6).getBody1()
                    .J(MelsaLiaGradientKt.melsaLiaGradient(group, 0));
            TextKt.j(message, null, 0L, null, 0L, null, null, null, 0L, null, TextAlign.h(TextAlign.Companion.getStart_e0LSkKk()), 0L,
                    0, false, 1, 0, null, messageStyle, group, 0, 24576, 113662);
            SpacerKt.a(SizeKt.u(actualModifier, Dp.m(5)), group, 0);
            ImageVector icon = VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ssh_id_status_ready_icon,
                    group, 54);
            // The icon gets the unspecified colour from Color.Companion, unlike readyView, which
            // tints it unless all devices are ready.
            long tint = Color.Companion.getUnspecified_0d7_KjU();
            float iconSize = 14;
            IconKt.e(icon, null, SizeKt.i(SizeKt.u(actualModifier, Dp.m(iconSize)), Dp.m(iconSize)), tint, group, 3120,
                    0);
            group.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            group.K();
        }
        ScopeUpdateScope scope = group.k();
        if (scope != null) {
            Modifier finalModifier = actualModifier;
            scope.updateScope((nextComposer, force) -> successGeneratedViewLambda(finalModifier, changed, defaults,
                    nextComposer, force));
        }
    }

    /**
     * Sets bit 0 of changed, passes it through RecomposeScopeImplKt.a, and calls
     * successGeneratedView again; force is unused.
     */
    private static final Unit successGeneratedViewRestart(Modifier modifier, int changed, int defaults,
            Composer composer, int force) {
        successGeneratedView(modifier, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * These public forwarders are the targets of the updateScope blocks. Each one passes its
     * arguments unchanged to the private *Restart method of the same view.
     */
    public static Unit retryViewLambda(Modifier modifier, Function0 onRetryAction, int changed, int defaults,
            Composer composer, int force) {
        return retryViewRestart(modifier, onRetryAction, changed, defaults, composer, force);
    }

    public static Unit statusViewByParametersLambda(Modifier modifier, DeviceStatus status,
            StateOfGenerationPasskeys passkeysState, Function0 onRetryAction, Function0 onLogoutCallback, int changed,
            int defaults, Composer composer, int force) {
        return statusViewByParametersRestart(modifier, status, passkeysState, onRetryAction, onLogoutCallback,
                changed, defaults, composer, force);
    }

    public static Unit errorGeneratedViewLambda(Modifier modifier, int changed, int defaults, Composer composer,
            int force) {
        return errorGeneratedViewRestart(modifier, changed, defaults, composer, force);
    }

    public static Unit generatingPasskeysViewLambda(Modifier modifier, int changed, int defaults, Composer composer,
            int force) {
        return generatingPasskeysViewRestart(modifier, changed, defaults, composer, force);
    }

    public static Unit deviceIconLambda(Modifier modifier, UserDeviceType type, DeviceStatus status, int changed,
            int defaults, Composer composer, int force) {
        return deviceIconRestart(modifier, type, status, changed, defaults, composer, force);
    }

    public static Unit logoutIsInProgressViewLambda(Modifier modifier, int changed, int defaults, Composer composer,
            int force) {
        return logoutIsInProgressViewRestart(modifier, changed, defaults, composer, force);
    }

    public static Unit successGeneratedViewLambda(Modifier modifier, int changed, int defaults, Composer composer,
            int force) {
        return successGeneratedViewRestart(modifier, changed, defaults, composer, force);
    }

    public static Unit middleSectionViewLambda(Modifier modifier, String name, DeviceStatus status, int changed,
            int defaults, Composer composer, int force) {
        return middleSectionViewRestart(modifier, name, status, changed, defaults, composer, force);
    }

    /**
     * Carries hideDivider as the value captured at registration, together with the original
     * defaults, so a defaulted divider flag is reset again inside deviceStatusInfoItem.
     */
    public static Unit deviceStatusInfoItemLambda(Modifier modifier, UserDeviceType type, String name,
            DeviceStatus status, boolean hideDivider, StateOfGenerationPasskeys deviceListState,
            Function0 onLogoutCallback, Function0 onRetryAction, int changed, int defaults, Composer composer,
            int force) {
        return deviceStatusInfoItemRestart(modifier, type, name, status, hideDivider, deviceListState,
                onLogoutCallback, onRetryAction, changed, defaults, composer, force);
    }

    public static Unit readyViewLambda(Modifier modifier, StateOfGenerationPasskeys passkeysState, int changed,
            int defaults, Composer composer, int force) {
        return readyViewRestart(modifier, passkeysState, changed, defaults, composer, force);
    }

    public static Unit logoutViewLambda(Modifier modifier, Function0 onLogoutCallback, int changed, int defaults,
            Composer composer, int force) {
        return logoutViewRestart(modifier, onLogoutCallback, changed, defaults, composer, force);
    }

    /**
     * Device icon inside a box. The box modifier has the theme's icon background with
     * RoundedCornerShapeKt.c of 10, then SizeKt.u and SizeKt.i with 34 each. Its slots are
     * modifier 6, type 0x30 and status 0x180, with both enums compared by ordinal.
     */
    private static final void deviceIcon(Modifier modifier, UserDeviceType type, DeviceStatus status,
            Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer group = composer.g(1750585938);
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (group.V(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= group.c(type.ordinal()) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= group.c(status.ordinal()) ? 256 : 128;
        }
        // This uses the same 0x93 mask and 146 value as middleSectionView, since both have three
        // slots at the same bit positions.
        if (group.p((dirty & 0x93) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(1750585938, dirty, -1,
                        "com.server.auditor.ssh.client.ui.sshid.components.DeviceIcon (DeviceStatusInfoItem.kt:112)");
            }
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            // The background and both size calls are applied to the caller's modifier, and the box
            // is built from the result.
            Modifier backgroundModifier = BackgroundKt.c(modifier, theme.getColors(group, 6).getIconBackground(),
                    RoundedCornerShapeKt.c(Dp.m(10)));
            float boxSize = 34;
            Modifier boxModifier = SizeKt.i(SizeKt.u(backgroundModifier, Dp.m(boxSize)), Dp.m(boxSize));
            MeasurePolicy boxPolicy = BoxKt.i(Alignment.Companion.e(), false);
            int keyHash = Long.hashCode(ComposablesKt.b(group, 0));
            CompositionLocalMap localMap = group.r();
            Modifier materialized = ComposedModifierKt.e(group, boxModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.b();
            if (group.j() == null) {
                ComposablesKt.d();
            }
            group.H();
            if (group.e()) {
                group.X(factory);
            } else {
                group.s();
            }
            Composer updater = Updater.c(group);
            Updater.i(updater, boxPolicy, node.d());
            Updater.i(updater, localMap, node.f());
            Updater.i(updater, keyHash, node.c());
            Updater.g(updater, node.a());
            Updater.i(updater, materialized, node.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            ImageVector icon;
            // DESKTOP and FIDO get their own drawables; every other UserDeviceType value falls to
            // the mobile icon.
            switch (type) {
                case DESKTOP:
                    group.W(2042654216);
                    icon = VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ssh_id_desktop_icon, group, 54);
                    group.Q();
                    break;
                case FIDO:
                    group.W(2042791856);
                    icon = VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_fido_key, group, 54);
                    group.Q();
                    break;
                default:
                    group.W(2042907145);
                    icon = VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ssh_id_mobile_icon, group, 54);
                    group.Q();
                    break;
            }
            float iconSize = 16;
            // The icon modifier starts from modifier, not from boxModifier, so the background and
            // the 34 sizing stay on the box only.
            Modifier iconModifier = SizeKt.i(SizeKt.u(modifier, Dp.m(iconSize)), Dp.m(iconSize));
            long tint;
            // This is the same status test as the name colour in middleSectionView: secondary text
            // colour only for WAITING_FOR_MAIN_DEVICE.
            if (status == DeviceStatus.WAITING_FOR_MAIN_DEVICE) {
                group.W(2043226848);
                tint = theme.getColors(group, 6).getTextSecondary();
                group.Q();
            } else {
                group.W(2043306146);
                tint = theme.getColors(group, 6).getTextPrimary();
                group.Q();
            }
            IconKt.e(icon, null, iconModifier, tint, group, 48, 0);
            group.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            group.K();
        }
        // Captured before the scope lookup. On the skip path, modifier still holds the raw
        // argument, which may be null.
        Modifier finalModifier = modifier;
        ScopeUpdateScope scope = group.k();
        if (scope != null) {
            scope.updateScope((nextComposer, force) -> deviceIconLambda(finalModifier, type, status, changed, defaults,
                    nextComposer, force));
        }
    }

    /**
     * Sets bit 0 of changed, passes it through RecomposeScopeImplKt.a, and calls deviceIcon again;
     * force is unused.
     */
    private static final Unit deviceIconRestart(Modifier modifier, UserDeviceType type, DeviceStatus status,
            int changed, int defaults, Composer composer, int force) {
        deviceIcon(modifier, type, status, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Entry point for one device entry. modifier may be null when bit 0 of defaults is set, and
     * hideDivider becomes false when bit 4 (0x10) is set. The slots are two bits each, three bits
     * apart: modifier 6, type 0x30, name 0x180, status 0xc00, hideDivider 0x6000, deviceListState
     * 0x30000, onLogoutCallback 0x180000 and onRetryAction 0xc00000.
     */
    public static final void deviceStatusInfoItem(Modifier modifier, UserDeviceType type, String name,
            DeviceStatus status, boolean hideDivider, StateOfGenerationPasskeys deviceListState,
            Function0 onLogoutCallback, Function0 onRetryAction, Composer composer, int changed, int defaults) {
        int dirty = changed;
        // Kotlin's checkNotNullParameter throws at once, naming the argument. modifier is the only
        // reference left unchecked, because it can be defaulted. These checks also guard the
        // ordinal() reads in the private views.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(deviceListState, "deviceListState");
        Intrinsics.checkNotNullParameter(onLogoutCallback, "onLogoutCallback");
        Intrinsics.checkNotNullParameter(onRetryAction, "onRetryAction");
        Composer group = composer.g(-962685114);
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (group.V(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= group.c(type.ordinal()) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= group.V(name) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= group.c(status.ordinal()) ? 2048 : 1024;
        }
        int hideDividerDefault = defaults & 0x10;
        // A defaulted hideDivider fills its slot with 0x6000, so group.a is never called on the
        // placeholder value.
        if (hideDividerDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= group.a(hideDivider) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            // deviceListState is compared by ordinal through group.c, giving 131072 or 65536 in
            // bits 16–17.
            dirty |= group.c(deviceListState.ordinal()) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= group.E(onLogoutCallback) ? 1048576 : 524288;
        }
        // The last slot is folded in while building allDirty: 8388608 (bit 23) or 4194304 (bit 22)
        // from group.E, unless the caller already set bits in 0xc00000.
        int allDirty = (0xc00000 & changed) == 0 ? dirty | (group.E(onRetryAction) ? 8388608 : 4194304) : dirty;
        Modifier actualModifier;
        // 0x492493 keeps bit 0 and the low bit of all eight slots, and 4793490 is that mask
        // without bit 0. Example with every slot at its low value: 6 + 16 + 128 + 1024 + 8192 +
        // 65536 + 524288 + 4194304 = 4793494, which masks to 4793490, so the first argument is
        // false and the else branch runs.
        if (group.p((0x492493 & allDirty) != 4793490, allDirty & 1)) {
            if (modifierDefault != 0) {
                actualModifier = Modifier.Companion;
            } else {
                actualModifier = modifier;
            }
            // hideDivider is replaced only on this branch. On the skip path the restart block
            // receives the raw value along with defaults, so the replacement happens again on that
            // call.
            if (hideDividerDefault != 0) {
                hideDivider = false;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(-962685114, allDirty, -1,
                        "com.server.auditor.ssh.client.ui.sshid.components.DeviceStatusInfoItem (DeviceStatusInfoItem.kt:61)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical verticalArrangement = arrangement.i();
            Alignment.Companion alignment = Alignment.Companion;
            // Outer column: it holds the main row and, below it, the optional divider.
            MeasurePolicy columnPolicy = ColumnKt.a(verticalArrangement, alignment.k(), group, 0);
            int keyHash = Long.hashCode(ComposablesKt.b(group, 0));
            CompositionLocalMap localMap = group.r();
            Modifier materialized = ComposedModifierKt.e(group, companion);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.b();
            if (group.j() == null) {
                ComposablesKt.d();
            }
            group.H();
            if (group.e()) {
                group.X(factory);
            } else {
                group.s();
            }
            Composer updater = Updater.c(group);
            Updater.i(updater, columnPolicy, node.d());
            Updater.i(updater, localMap, node.f());
            Updater.i(updater, keyHash, node.c());
            Updater.g(updater, node.a());
            Updater.i(updater, materialized, node.e());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            Alignment.Vertical verticalAlignment = alignment.i();
            // Main row: the info column on the left and statusViewByParameters after it, closed by
            // the group.v() that follows that call.
            MeasurePolicy rowPolicy = RowKt.b(arrangement.h(), verticalAlignment, group, 48);
            int rowKeyHash = Long.hashCode(ComposablesKt.b(group, 0));
            CompositionLocalMap rowLocalMap = group.r();
            Modifier rowMaterialized = ComposedModifierKt.e(group, companion);
            Function0 rowFactory = node.b();
            if (group.j() == null) {
                ComposablesKt.d();
            }
            group.H();
            if (group.e()) {
                group.X(rowFactory);
            } else {
                group.s();
            }
            Composer rowUpdater = Updater.c(group);
            Updater.i(rowUpdater, rowPolicy, node.d());
            Updater.i(rowUpdater, rowLocalMap, node.f());
            Updater.i(rowUpdater, rowKeyHash, node.c());
            Updater.g(rowUpdater, node.a());
            Updater.i(rowUpdater, rowMaterialized, node.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            float horizontalPadding = Dp.m(5);
            float spacing = 10;
            // The info column takes actualModifier after PaddingKt.o with 5 and 10, then
            // RowScope.c with 1.0F. The spacer and the divider below are the only other modifiers
            // here built on the caller's modifier.
            Modifier infoModifier = RowScope.c(rowScope, PaddingKt.o(actualModifier, horizontalPadding, Dp.m(spacing)),
                    1.0F, false, 2, null);
            MeasurePolicy infoPolicy = ColumnKt.a(arrangement.i(), alignment.k(), group, 0);
            int infoKeyHash = Long.hashCode(ComposablesKt.b(group, 0));
            CompositionLocalMap infoLocalMap = group.r();
            Modifier infoMaterialized = ComposedModifierKt.e(group, infoModifier);
            Function0 infoFactory = node.b();
            if (group.j() == null) {
                ComposablesKt.d();
            }
            group.H();
            if (group.e()) {
                group.X(infoFactory);
            } else {
                group.s();
            }
            Composer infoUpdater = Updater.c(group);
            Updater.i(infoUpdater, infoPolicy, node.d());
            Updater.i(infoUpdater, infoLocalMap, node.f());
            Updater.i(infoUpdater, infoKeyHash, node.c());
            Updater.g(infoUpdater, node.a());
            Updater.i(infoUpdater, infoMaterialized, node.e());
            Alignment.Vertical headerAlignment = alignment.i();
            // Header row inside the info column: deviceIcon, then a spacer from SizeKt.u with 10,
            // then middleSectionView.
            MeasurePolicy headerPolicy = RowKt.b(arrangement.h(), headerAlignment, group, 48);
            int headerKeyHash = Long.hashCode(ComposablesKt.b(group, 0));
            CompositionLocalMap headerLocalMap = group.r();
            Modifier headerMaterialized = ComposedModifierKt.e(group, companion);
            Function0 headerFactory = node.b();
            if (group.j() == null) {
                ComposablesKt.d();
            }
            group.H();
            if (group.e()) {
                group.X(headerFactory);
            } else {
                group.s();
            }
            Composer headerUpdater = Updater.c(group);
            Updater.i(headerUpdater, headerPolicy, node.d());
            Updater.i(headerUpdater, headerLocalMap, node.f());
            Updater.i(headerUpdater, headerKeyHash, node.c());
            Updater.g(headerUpdater, node.a());
            Updater.i(headerUpdater, headerMaterialized, node.e());
            // shifted is shared by the two header calls, since the name and status slots both move
            // down by 3 bits.
            int shifted = allDirty >> 3;
            // allDirty & 0x70 keeps the type slot where deviceIcon expects it, at bits 4–5 with no
            // shift. shifted & 0x380 brings status from bits 10–11 to 7–8; for example, 2048
            // becomes 256.
            deviceIcon(null, type, status, group, allDirty & 0x70 | shifted & 0x380, 1);
            SpacerKt.a(SizeKt.u(actualModifier, Dp.m(spacing)), group, 0);
            // shifted & 0x3f0 moves name from bits 7–8 to 4–5 and status from 10–11 to 7–8 with
            // one mask. It also drops the type bits, which shift into bits 1–2 and would otherwise
            // fill middleSectionView's modifier slot.
            middleSectionView(null, name, status, group, shifted & 0x3f0, 1);
            // These two calls close the header row and then the info column, so
            // statusViewByParameters lands in the main row beside them.
            group.v();
            group.v();
            int statusShifted = allDirty >> 6;
            // statusShifted & 0x70 moves status from bits 10–11 to 4–5, and statusShifted & 0xe000
            // moves onLogoutCallback from 19–20 to 13–14. >> 9 & 0x380 moves deviceListState from
            // 16–17 to 7–8, and >> 12 & 0x1c00 moves onRetryAction from 22–23 to 10–11. The
            // callbacks need different shifts because this function takes onLogoutCallback first,
            // while statusViewByParameters takes onRetryAction first.
            statusViewByParameters(null, status, deviceListState, onRetryAction, onLogoutCallback, group,
                    statusShifted & 0xe000 | (statusShifted & 0x70 | allDirty >> 9 & 0x380 | allDirty >> 12 & 0x1c00),
                    1);
            // Closes the main row; the divider that follows sits in the outer column below it.
            group.v();
            // The divider is drawn unless hideDivider is true; a defaulted flag is false, so the
            // divider shows.
            if (!hideDivider) {
                group.W(-668907576);
                // ThemeColorResolver.resolveColor chooses between the two palette tokens for the
                // colour. The thickness is 1, and SizeKt.h is applied to actualModifier.
                long dividerColor = ThemeColorResolver.resolveColor(ColorTokens.getPaletteLowerS(), ColorTokens.getPaletteLowerD(), group,
                        54);
                float thickness = Dp.m(1);
                DividerKt.e(SizeKt.h(actualModifier, 0.0F, 1, null), thickness, dividerColor, group, 48, 0);
            } else {
                group.W(-672934414);
            }
            group.Q();
            group.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            // The skip path keeps the raw modifier, which may be null when defaulted. The restart
            // block passes defaults again, so the next run replaces it.
            group.K();
            actualModifier = modifier;
        }
        ScopeUpdateScope scope = group.k();
        if (scope != null) {
            Modifier finalModifier = actualModifier;
            // Copied to a final local for the lambda, because hideDivider is reassigned above and
            // Java captures only effectively final variables.
            boolean finalHideDivider = hideDivider;
            scope.updateScope((nextComposer, force) -> deviceStatusInfoItemLambda(finalModifier, type, name, status,
                    finalHideDivider, deviceListState, onLogoutCallback, onRetryAction, changed, defaults,
                    nextComposer, force));
        }
    }

    /**
     * Sets bit 0 of changed, passes it through RecomposeScopeImplKt.a, and calls
     * deviceStatusInfoItem again, so the null checks run on every restart too; force is unused.
     */
    private static final Unit deviceStatusInfoItemRestart(Modifier modifier, UserDeviceType type, String name,
            DeviceStatus status, boolean hideDivider, StateOfGenerationPasskeys deviceListState,
            Function0 onLogoutCallback, Function0 onRetryAction, int changed, int defaults, Composer composer,
            int force) {
        deviceStatusInfoItem(modifier, type, name, status, hideDivider, deviceListState, onLogoutCallback,
                onRetryAction, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Same row shape as successGeneratedView, but with the ssh_id_pass_keys_could_not_generate
     * message and the ic_generation_error icon, which is also untinted. There is only the modifier
     * slot, so it uses the same dirty & 3 test.
     */
    private static final void errorGeneratedView(Modifier modifier, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer group = composer.g(1117752008);
        int modifierDefault = defaults & 1;
        Modifier actualModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            actualModifier = modifier;
        } else if ((changed & 6) == 0) {
            actualModifier = modifier;
            dirty = (group.V(modifier) ? 4 : 2) | changed;
        } else {
            actualModifier = modifier;
        }
        if (group.p((dirty & 3) != 2, 1 & dirty)) {
            actualModifier = modifierDefault != 0 ? Modifier.Companion : actualModifier;
            if (ComposerKt.k()) {
                ComposerKt.p(1117752008, dirty, -1,
                        "com.server.auditor.ssh.client.ui.sshid.components.ErrorGeneratedView (DeviceStatusInfoItem.kt:380)");
            }
            Alignment.Vertical verticalAlignment = Alignment.Companion.i();
            Modifier.Companion companion = Modifier.Companion;
            MeasurePolicy rowPolicy = RowKt.b(Arrangement.INSTANCE.h(), verticalAlignment, group, 48);
            int keyHash = Long.hashCode(ComposablesKt.b(group, 0));
            CompositionLocalMap localMap = group.r();
            Modifier materialized = ComposedModifierKt.e(group, companion);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.b();
            if (group.j() == null) {
                ComposablesKt.d();
            }
            group.H();
            if (group.e()) {
                group.X(factory);
            } else {
                group.s();
            }
            Composer updater = Updater.c(group);
            Updater.i(updater, rowPolicy, node.d());
            Updater.i(updater, localMap, node.f());
            Updater.i(updater, keyHash, node.c());
            Updater.g(updater, node.a());
            Updater.i(updater, materialized, node.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The message is read through StringResources_androidKt.b, and its body1 style goes
            // through J with the melsaLiaGradient value.
            String message = StringResources_androidKt.b(R.string.ssh_id_pass_keys_could_not_generate, group, 6);
            TextStyle messageStyle = ExtendedMaterialTheme.INSTANCE.getTypography(group, 6).getBody1()
                    .J(MelsaLiaGradientKt.melsaLiaGradient(group, 0));
            TextKt.j(message, null, 0L, null, 0L, null, null, null, 0L, null, TextAlign.h(TextAlign.Companion.getStart_e0LSkKk()), 0L,
                    0, false, 1, 0, null, messageStyle, group, 0, 24576, 113662);
            SpacerKt.a(SizeKt.u(actualModifier, Dp.m(5)), group, 0);
            ImageVector icon = VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_generation_error, group,
                    54);
            long tint = Color.Companion.getUnspecified_0d7_KjU();
            float iconSize = 14;
            IconKt.e(icon, null, SizeKt.i(SizeKt.u(actualModifier, Dp.m(iconSize)), Dp.m(iconSize)), tint, group, 3120,
                    0);
            group.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            group.K();
        }
        ScopeUpdateScope scope = group.k();
        if (scope != null) {
            Modifier finalModifier = actualModifier;
            scope.updateScope((nextComposer, force) -> errorGeneratedViewLambda(finalModifier, changed, defaults,
                    nextComposer, force));
        }
    }

    /**
     * Sets bit 0 of changed, passes it through RecomposeScopeImplKt.a, and calls
     * errorGeneratedView again; force is unused.
     */
    private static final Unit errorGeneratedViewRestart(Modifier modifier, int changed, int defaults,
            Composer composer, int force) {
        errorGeneratedView(modifier, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * A row with the generating message in gradient body3, a spacer, and a progress indicator with
     * 14 passed to SizeKt.p, in ColorTokens.getPaletteK with stroke 1. The modifier is its only
     * input.
     */
    private static final void generatingPasskeysView(Modifier modifier, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer group = composer.g(882369432);
        int modifierDefault = defaults & 1;
        Modifier actualModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            actualModifier = modifier;
        } else if ((changed & 6) == 0) {
            actualModifier = modifier;
            dirty = (group.V(modifier) ? 4 : 2) | changed;
        } else {
            actualModifier = modifier;
        }
        if (group.p((dirty & 3) != 2, dirty & 1)) {
            actualModifier = modifierDefault != 0 ? Modifier.Companion : actualModifier;
            if (ComposerKt.k()) {
                ComposerKt.p(882369432, dirty, -1,
                        "com.server.auditor.ssh.client.ui.sshid.components.GeneratingPasskeysView (DeviceStatusInfoItem.kt:331)");
            }
            Alignment.Vertical verticalAlignment = Alignment.Companion.i();
            Modifier.Companion companion = Modifier.Companion;
            MeasurePolicy rowPolicy = RowKt.b(Arrangement.INSTANCE.h(), verticalAlignment, group, 48);
            int keyHash = Long.hashCode(ComposablesKt.b(group, 0));
            CompositionLocalMap localMap = group.r();
            Modifier materialized = ComposedModifierKt.e(group, companion);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.b();
            if (group.j() == null) {
                ComposablesKt.d();
            }
            group.H();
            if (group.e()) {
                group.X(factory);
            } else {
                group.s();
            }
            Composer updater = Updater.c(group);
            Updater.i(updater, rowPolicy, node.d());
            Updater.i(updater, localMap, node.f());
            Updater.i(updater, keyHash, node.c());
            Updater.g(updater, node.a());
            Updater.i(updater, materialized, node.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The string ssh_id_pass_keys_generating_passkeys is styled like the hint in
            // middleSectionView, with body3 and the gradient.
            String message = StringResources_androidKt.b(R.string.ssh_id_pass_keys_generating_passkeys, group, 6);
            TextStyle messageStyle = ExtendedMaterialTheme.INSTANCE.getTypography(group, 6).getBody3()
                    .J(MelsaLiaGradientKt.melsaLiaGradient(group, 0));
            TextKt.j(message, null, 0L, null, 0L, null, null, null, 0L, null, TextAlign.h(TextAlign.Companion.getStart_e0LSkKk()), 0L,
                    0, false, 1, 0, null, messageStyle, group, 0, 24576, 113662);
            SpacerKt.a(SizeKt.u(actualModifier, Dp.m(5)), group, 0);
            long indicatorColor = ColorTokens.getPaletteK();
            float strokeWidth = Dp.m(1);
            ProgressIndicatorKt.p(SizeKt.p(actualModifier, Dp.m(14)), indicatorColor, strokeWidth, 0L, 0, 0.0F, group,
                    432, 56);
            group.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            group.K();
        }
        ScopeUpdateScope scope = group.k();
        if (scope != null) {
            Modifier finalModifier = actualModifier;
            scope.updateScope((nextComposer, force) -> generatingPasskeysViewLambda(finalModifier, changed, defaults,
                    nextComposer, force));
        }
    }

    /**
     * Sets bit 0 of changed, passes it through RecomposeScopeImplKt.a, and calls
     * generatingPasskeysView again; force is unused.
     */
    private static final Unit generatingPasskeysViewRestart(Modifier modifier, int changed, int defaults,
            Composer composer, int force) {
        generatingPasskeysView(modifier, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * A row holding only a progress indicator, followed by a spacer from SizeKt.u with 10; no text
     * is shown. The row uses Alignment.Companion.l(), as retryView does.
     */
    private static final void logoutIsInProgressView(Modifier modifier, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer group = composer.g(-1401927767);
        int modifierDefault = defaults & 1;
        Modifier actualModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            actualModifier = modifier;
        } else if ((changed & 6) == 0) {
            actualModifier = modifier;
            dirty = (group.V(modifier) ? 4 : 2) | changed;
        } else {
            actualModifier = modifier;
        }
        if (group.p((dirty & 3) != 2, dirty & 1)) {
            if (modifierDefault != 0) {
                actualModifier = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(-1401927767, dirty, -1,
                        "com.server.auditor.ssh.client.ui.sshid.components.LogoutIsInProgressView (DeviceStatusInfoItem.kt:298)");
            }
            Modifier.Companion companion = Modifier.Companion;
            MeasurePolicy rowPolicy = RowKt.b(Arrangement.INSTANCE.h(), Alignment.Companion.l(), group, 0);
            int keyHash = Long.hashCode(ComposablesKt.b(group, 0));
            CompositionLocalMap localMap = group.r();
            Modifier materialized = ComposedModifierKt.e(group, companion);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.b();
            if (group.j() == null) {
                ComposablesKt.d();
            }
            group.H();
            if (group.e()) {
                group.X(factory);
            } else {
                group.s();
            }
            Composer updater = Updater.c(group);
            Updater.i(updater, rowPolicy, node.d());
            Updater.i(updater, localMap, node.f());
            Updater.i(updater, keyHash, node.c());
            Updater.g(updater, node.a());
            Updater.i(updater, materialized, node.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Unlike the generating indicator, this one takes the theme's secondary text colour
            // rather than a fixed palette token.
            long indicatorColor = ExtendedMaterialTheme.INSTANCE.getColors(group, 6).getTextSecondary();
            float strokeWidth = Dp.m(1);
            ProgressIndicatorKt.p(SizeKt.p(actualModifier, Dp.m(14)), indicatorColor, strokeWidth, 0L, 0, 0.0F, group,
                    384, 56);
            SpacerKt.a(SizeKt.u(actualModifier, Dp.m(10)), group, 0);
            group.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            group.K();
        }
        ScopeUpdateScope scope = group.k();
        if (scope != null) {
            Modifier finalModifier = actualModifier;
            scope.updateScope((nextComposer, force) -> logoutIsInProgressViewLambda(finalModifier, changed, defaults,
                    nextComposer, force));
        }
    }

    /**
     * Sets bit 0 of changed, passes it through RecomposeScopeImplKt.a, and calls
     * logoutIsInProgressView again; force is unused.
     */
    private static final Unit logoutIsInProgressViewRestart(Modifier modifier, int changed, int defaults,
            Composer composer, int force) {
        logoutIsInProgressView(modifier, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Clickable text with no row or column around it, which is why this function has no group.v().
     * It shows account_log_out in body2 and the secondary text colour, and a click calls
     * onLogoutCallback through invokeLogout.
     */
    private static final void logoutView(Modifier modifier, Function0 onLogoutCallback, Composer composer, int changed,
            int defaults) {
        int dirty = changed;
        Composer group = composer.g(21963665);
        int modifierDefault = defaults & 1;
        Modifier actualModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            actualModifier = modifier;
        } else if ((changed & 6) == 0) {
            actualModifier = modifier;
            dirty = (group.V(modifier) ? 4 : 2) | changed;
        } else {
            actualModifier = modifier;
        }
        if ((changed & 0x30) == 0) {
            // statusViewByParameters always passes a non-zero slot here (dirty >> 9 & 0x70), so on
            // its calls group.E is skipped.
            dirty |= group.E(onLogoutCallback) ? 32 : 16;
        }
        if (group.p((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                actualModifier = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(21963665, dirty, -1,
                        "com.server.auditor.ssh.client.ui.sshid.components.LogoutView (DeviceStatusInfoItem.kt:314)");
            }
            String label = StringResources_androidKt.b(R.string.account_log_out, group, 6);
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            TextStyle labelStyle = theme.getTypography(group, 6).getBody2();
            long labelColor = theme.getColors(group, 6).getTextSecondary();
            int textAlign = TextAlign.Companion.getStart_e0LSkKk();
            // This is the same test as in retryView, written the other way round: 1 only when the
            // callback slot is exactly 32.
            int callbackChanged = (dirty & 0x70) == 32 ? 1 : 0;
            // The stored lambda is replaced only when callbackChanged is 1 or the value from
            // group.C equals Composer.Companion.a().
            Object onClick = group.C();
            if (callbackChanged != 0 || onClick == Composer.Companion.a()) {
                onClick = (Function0) () -> invokeLogout(onLogoutCallback);
                group.t(onClick);
            }
            // The clickable wraps actualModifier directly, so the click area is the text itself.
            TextKt.j(label, ClickableKt.clickable_oSLSa3U$default(actualModifier, false, null, null, null, (Function0) onClick, 15, null),
                    labelColor, null, 0L, null, null, null, 0L, null, TextAlign.h(textAlign), 0L, 0, false, 1, 0, null,
                    labelStyle, group, 0, 24576, 113656);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            group.K();
        }
        ScopeUpdateScope scope = group.k();
        if (scope != null) {
            Modifier finalModifier = actualModifier;
            scope.updateScope((nextComposer, force) -> logoutViewLambda(finalModifier, onLogoutCallback, changed,
                    defaults, nextComposer, force));
        }
    }

    /**
     * Body of the logout click lambda: it calls onLogoutCallback and returns Unit.INSTANCE as the
     * Function0 result.
     */
    private static final Unit invokeLogout(Function0 onLogoutCallback) {
        onLogoutCallback.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Sets bit 0 of changed, passes it through RecomposeScopeImplKt.a, and calls logoutView again;
     * force is unused.
     */
    private static final Unit logoutViewRestart(Modifier modifier, Function0 onLogoutCallback, int changed,
            int defaults, Composer composer, int force) {
        logoutView(modifier, onLogoutCallback, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

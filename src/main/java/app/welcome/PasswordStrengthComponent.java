/*
 * Builds a password-strength panel as a Compose column: a PasswordStrengthIndicator driven by
 * strength and palette, followed by optional rows. Each optional row appears only when its flag is
 * true or its text is non-empty: a breach-check prompt, error text, hint, suggestion, an
 * in-progress checking message, and the hibp_how_do_we_know label. PasswordStrengthContent first
 * folds per-parameter bits into the dirty masks and resolves defaulted parameters. It then either
 * emits the layout or skips it. Before returning, it registers a restart lambda that re-enters
 * through PasswordStrengthContent$lambda$0 with the resolved values, so that helper and
 * restartPasswordStrengthContent must keep their parameter lists in step with the main method.
 */
package app.welcome;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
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
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.unit.Dp;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.components.passwordstrength.PasswordStrengthIndicator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.passwordstrength.PasswordStrengthColors;
import app.passwordstrength.PasswordStrengthPalette;

import app.theme.ExtendedMaterialTheme;

/**
 * Declares only static methods and holds no state, so none of its code needs an instance.
 */
public abstract class PasswordStrengthComponent {
    /**
     * Passes every argument, in the same order, straight to PasswordStrengthContent$lambda$0 and
     * returns its Unit. Any parameter added to PasswordStrengthContent must be threaded through
     * here and through that helper.
     */
    public static Unit restartPasswordStrengthContent(int strength, PasswordStrengthPalette palette, String errorText,
            String hintText, String suggestionText, boolean isChecking, boolean showBreachCheck,
            boolean showHowDoWeKnow, Function0 onBreachCheckClick, Function0 onHowDoWeKnowClick, Modifier modifier,
            int changed, int changed1, int defaults, Composer composer, int recomposeChanged) {
        return PasswordStrengthContent$lambda$0(strength, palette, errorText, hintText, suggestionText, isChecking,
                showBreachCheck, showHowDoWeKnow, onBreachCheckClick, onHowDoWeKnowClick, modifier, changed, changed1,
                defaults, composer, recomposeChanged);
    }

    /**
     * In defaults, each optional parameter has one bit: 1 strength, 2 palette, 4 errorText, 8
     * hintText, 0x10 suggestionText, 0x20 isChecking, 0x40 showBreachCheck, 0x80 showHowDoWeKnow,
     * 0x100 onBreachCheckClick, 0x200 onHowDoWeKnowClick, 0x400 modifier. A set bit means the
     * passed value is ignored and a default is put in its place further down. changed and changed1
     * use the same per-parameter slots as dirty and dirty1.
     */
    public static final void PasswordStrengthContent(int strength, PasswordStrengthPalette palette, String errorText,
            String hintText, String suggestionText, boolean isChecking, boolean showBreachCheck,
            boolean showHowDoWeKnow, Function0 onBreachCheckClick, Function0 onHowDoWeKnowClick, Modifier modifier,
            Composer composer, int changed, int changed1, int defaults) {
        // Compose bookkeeping: collect which parameters changed into the dirty masks, then lay out the rows.
        int dirty = changed;
        Composer restartComposer = composer.g(1676156426);
        // 0x30000000 is the whole onHowDoWeKnowClick slot. It is ORed in as-is when that parameter
        // is defaulted; otherwise it is overwritten by the single-bit result below.
        int howDoWeKnowFlag = 805306368;
        int strengthDefault = defaults & 1;
        // 4 is the higher bit of the modifier slot in dirty1, chosen when
        // restartComposer.V(modifier) returns true.
        int modifierChangedFlag = 4;
        // A defaulted parameter fills both slot bits (6 here). Otherwise the boolean from
        // restartComposer.c picks the higher bit when true and the lower bit when false. Example:
        // strength not defaulted, changed 0, c returns true gives dirty = 4; c returns false gives
        // dirty = 2.
        if (strengthDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.c(strength) ? 4 : 2);
        }
        PasswordStrengthPalette paletteValue;
        if ((changed & 0x30) == 0) {
            paletteValue = palette;
            // restartComposer.V is consulted only when palette is not defaulted. A defaulted
            // palette gets the lower bit 16 here, and its slot is cleared to zero later.
            dirty |= (defaults & 2) == 0 && restartComposer.V(palette) ? 32 : 16;
        } else {
            paletteValue = palette;
        }
        int errorTextDefault = defaults & 4;
        String errorValue;
        if (errorTextDefault != 0) {
            // errorText's slot is 0x180 (384). A default sets both bits. Otherwise V true gives
            // 256 and false gives 128.
            dirty |= 0x180;
            errorValue = errorText;
        } else if ((changed & 0x180) == 0) {
            errorValue = errorText;
            dirty |= restartComposer.V(errorText) ? 256 : 128;
        } else {
            errorValue = errorText;
        }
        int hintTextDefault = defaults & 8;
        String hintValue;
        if (hintTextDefault != 0) {
            dirty |= 0xc00;
            hintValue = hintText;
        } else if ((changed & 0xc00) == 0) {
            hintValue = hintText;
            dirty |= restartComposer.V(hintText) ? 2048 : 1024;
        } else {
            hintValue = hintText;
        }
        int suggestionTextDefault = defaults & 0x10;
        if (suggestionTextDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.V(suggestionText) ? 16384 : 8192;
        }
        int isCheckingDefault = defaults & 0x20;
        if (isCheckingDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= restartComposer.a(isChecking) ? 131072 : 65536;
        }
        int showBreachCheckDefault = defaults & 0x40;
        if (showBreachCheckDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= restartComposer.a(showBreachCheck) ? 1048576 : 524288;
        }
        int showHowDoWeKnowDefault = 0x80 & defaults;
        if (showHowDoWeKnowDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= restartComposer.a(showHowDoWeKnow) ? 8388608 : 4194304;
        }
        int onBreachCheckDefault = 0x100 & defaults;
        if (onBreachCheckDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= restartComposer.E(onBreachCheckClick) ? 67108864 : 33554432;
        }
        int onHowDoWeKnowDefault = defaults & 0x200;
        // The test is written inverted compared with the blocks above, but the effect is the same:
        // a default ORs the full preset slot, otherwise a one-bit result.
        if (onHowDoWeKnowDefault == 0) {
            if ((changed & 0x30000000) == 0) {
                howDoWeKnowFlag = restartComposer.E(onHowDoWeKnowClick) ? 536870912 : 268435456;
                dirty |= howDoWeKnowFlag;
            }
        } else {
            dirty |= howDoWeKnowFlag;
        }
        int modifierDefault = 0x400 & defaults;
        int dirty1;
        // The modifier slot in dirty1 follows the same three cases as strength: defaulted gives 6,
        // otherwise 4 or 2 from V, otherwise the caller's bits stand.
        if (modifierDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (!restartComposer.V(modifier) ? 2 : modifierChangedFlag);
        } else {
            dirty1 = changed1;
        }
        Modifier modifierValue;
        String suggestionValue;
        Function0 onHowDoWeKnow;
        Function0 onBreachCheck;
        // 0x12492493 keeps bit 0 plus the lower bit of every slot, and 306783378 is 0x12492492,
        // the same pattern without bit 0. So the first argument is false only when bit 0 is clear
        // and every slot in dirty and dirty1 carries its lower bit, meaning no check chose a
        // higher bit. If p returns false, the else branch keeps the incoming arguments and emits
        // no layout.
        if (restartComposer.p((dirty & 0x12492493) != 306783378 || (dirty1 & 3) != 2, dirty & 1)) {
            restartComposer.F();
            // PasswordStrengthContent$lambda$0 always sets bit 0 of changed. When N() also returns
            // false, this branch keeps the arguments exactly as passed and does not apply defaults
            // again. On the restart path those arguments are already the resolved values captured
            // at the end.
            if ((changed & 1) != 0 && !restartComposer.N()) {
                restartComposer.K();
                onBreachCheck = onBreachCheckClick;
                onHowDoWeKnow = onHowDoWeKnowClick;
                modifierValue = modifier;
                // A defaulted palette has its slot cleared, so the dirty & 0x70 handed to the
                // indicator is zero for it.
                dirty = (defaults & 2) != 0 ? dirty & ~0x70 : dirty;
                suggestionValue = suggestionText;
            } else {
                // The defaulted path resolves each optional parameter in turn: strength -1,
                // palette from PasswordStrengthColors, empty texts, false flags, no-op callbacks
                // and Modifier.Companion.
                strength = strengthDefault != 0 ? -1 : strength;
                if ((defaults & 2) != 0) {
                    // The palette comes from PasswordStrengthColors.INSTANCE.palette with this
                    // composer. Its slot is cleared because the value no longer comes from the
                    // caller.
                    paletteValue = PasswordStrengthColors.INSTANCE.palette(restartComposer, 6);
                    dirty &= ~0x70;
                }
                // The three texts must end up non-null, because length() is called on each below.
                // A defaulted text becomes "" and so hides its row. A non-defaulted text is used
                // as passed, so the caller must not pass null.
                suggestionValue = "";
                if (errorTextDefault != 0) {
                    errorValue = "";
                }
                if (hintTextDefault != 0) {
                    hintValue = "";
                }
                if (suggestionTextDefault == 0) {
                    suggestionValue = suggestionText;
                }
                isChecking = isCheckingDefault != 0 ? false : isChecking;
                if (showBreachCheckDefault != 0) {
                    showBreachCheck = false;
                }
                if (showHowDoWeKnowDefault != 0) {
                    showHowDoWeKnow = false;
                }
                if (onBreachCheckDefault != 0) {
                    // A fresh no-op callback is built and handed to restartComposer.t only when
                    // the object from C() is the one returned by Composer.Companion.a(). Otherwise
                    // the object from C() is cast and used as the callback.
                    Object remembered = restartComposer.C();
                    if (remembered == Composer.Companion.a()) {
                        remembered = (Function0) () -> PasswordStrengthContent$lambda$1();
                        restartComposer.t(remembered);
                    }
                    onBreachCheck = (Function0) remembered;
                } else {
                    onBreachCheck = onBreachCheckClick;
                }
                // Same pattern as for onBreachCheck, using PasswordStrengthContent$lambda$2 as the
                // default.
                if (onHowDoWeKnowDefault != 0) {
                    Object remembered = restartComposer.C();
                    if (remembered == Composer.Companion.a()) {
                        remembered = (Function0) () -> PasswordStrengthContent$lambda$2();
                        restartComposer.t(remembered);
                    }
                    onHowDoWeKnow = (Function0) remembered;
                } else {
                    onHowDoWeKnow = onHowDoWeKnowClick;
                }
                if (modifierDefault != 0) {
                    modifierValue = Modifier.Companion;
                } else {
                    modifierValue = modifier;
                }
            }
            restartComposer.w();
            // ComposerKt.p receives the same key 1676156426 passed to g at the top. It is gated on
            // ComposerKt.k(), like ComposerKt.o after the layout, so the two stay paired.
            if (ComposerKt.k()) {
                ComposerKt.p(1676156426, dirty, dirty1,
                        "com.server.auditor.ssh.client.ui.auth.base.presentation.components.PasswordStrengthComponent (PasswordStrengthComponent.kt:53)");
            }
            // The caller's modifierValue reaches only this outer column. Every child below starts
            // from emptyModifier, so caller sizing or padding applies to the panel as a whole.
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical columnArrangement = arrangement.i();
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Horizontal columnAlignment = alignment.g();
            Modifier columnModifier = SizeKt.A(SizeKt.h(modifierValue, 0.0F, 1, null), null, false, 3, null);
            MeasurePolicy columnMeasurePolicy = ColumnKt.a(columnArrangement, columnAlignment, restartComposer, 54);
            // The hash of the long from ComposablesKt.b is one of the five values written into the
            // node by the Updater calls below.
            int columnKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap columnLocalMap = restartComposer.r();
            Modifier columnMaterialized = ComposedModifierKt.e(restartComposer, columnModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 columnFactory = node.b();
            if (restartComposer.j() == null) {
                ComposablesKt.d();
            }
            // The column and each row follow one sequence: a j() null check that calls
            // ComposablesKt.d(), then H(), then X(factory) when e() is true or s() otherwise, then
            // five Updater calls, then the children, then a closing v(). The column's v() comes
            // after the last optional block, so any new row must be emitted before it.
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.X(columnFactory);
            } else {
                restartComposer.s();
            }
            // The order here is measure policy with node.d(), local map with node.f(), key hash
            // with node.c(), Updater.g with node.a(), then the materialized modifier with
            // node.e(). Every row below repeats these five calls in this order.
            Composer columnUpdater = Updater.c(restartComposer);
            Updater.i(columnUpdater, columnMeasurePolicy, node.d());
            Updater.i(columnUpdater, columnLocalMap, node.f());
            Updater.i(columnUpdater, columnKeyHash, node.c());
            Updater.g(columnUpdater, node.a());
            Updater.i(columnUpdater, columnMaterialized, node.e());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            Modifier.Companion emptyModifier = Modifier.Companion;
            // strength and palette are also the first two arguments of Indicator, so their slots
            // pass through unchanged, and 0x180 fills the third slot for the fresh modifier.
            // Example: strength slot 4 and palette slot 16 give 4 | 0x180 | 16 = 0x194.
            PasswordStrengthIndicator.Indicator(strength, paletteValue,
                    SizeKt.A(SizeKt.h(emptyModifier, 0.0F, 1, null), null, false, 3, null), restartComposer,
                    dirty & 0xe | 0x180 | dirty & 0x70, 0);
            // onBreachCheck reaches this row only through ClickableKt.q on the row's modifier. The
            // icon and the label inside carry no callback of their own.
            if (showBreachCheck) {
                // Each optional block calls W with its own key when shown and with 2143298018 when
                // hidden, then calls Q() after the if/else. Either path therefore has exactly one
                // W and one Q. A new block needs its own distinct key.
                restartComposer.W(2146149832);
                SpacerKt.a(SizeKt.i(emptyModifier, Dp.m(10)), restartComposer, 6);
                Arrangement.Horizontal rowArrangement = arrangement.h();
                Alignment.Vertical rowAlignment = alignment.l();
                Modifier rowModifier = ClickableKt.q(SizeKt.h(emptyModifier, 0.0F, 1, null), false, null, null, null,
                        onBreachCheck, 15, null);
                MeasurePolicy rowMeasurePolicy = RowKt.b(rowArrangement, rowAlignment, restartComposer, 54);
                int rowKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
                CompositionLocalMap rowLocalMap = restartComposer.r();
                Modifier rowMaterialized = ComposedModifierKt.e(restartComposer, rowModifier);
                Function0 rowFactory = node.b();
                if (restartComposer.j() == null) {
                    ComposablesKt.d();
                }
                restartComposer.H();
                if (restartComposer.e()) {
                    restartComposer.X(rowFactory);
                } else {
                    restartComposer.s();
                }
                Composer rowUpdater = Updater.c(restartComposer);
                Updater.i(rowUpdater, rowMeasurePolicy, node.d());
                Updater.i(rowUpdater, rowLocalMap, node.f());
                Updater.i(rowUpdater, rowKeyHash, node.c());
                Updater.g(rowUpdater, node.a());
                Updater.i(rowUpdater, rowMaterialized, node.e());
                RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                ImageVector icon = VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_check_hibp_emoji,
                        restartComposer, 54);
                ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
                long tint = theme.getColors(restartComposer, 6).getAccentColor();
                // The icon is given a null second argument and the accent colour from
                // ExtendedMaterialTheme as its tint.
                IconKt.e(icon, null,
                        SizeKt.p(PaddingKt.r(emptyModifier, 0.0F, Dp.m(2), 0.0F, 0.0F, 13, null), Dp.m(12)), tint,
                        restartComposer, 432, 0);
                SpacerKt.a(SizeKt.u(emptyModifier, Dp.m(5)), restartComposer, 6);
                String label = StringResources_androidKt.b(R.string.check_if_password_was_exposed_in_data_breaches,
                        restartComposer, 6);
                TextStyle style = theme.getTypography(restartComposer, 6).getBody();
                // This label passes the accent colour explicitly, while the error, hint and
                // suggestion texts pass 0L. Its flags are 0 because the label is a resource
                // string, not a parameter with a dirty slot.
                TextKt.j(label, null, theme.getColors(restartComposer, 6).getAccentColor(), null, 0L, null, null, null,
                        0L, null, TextAlign.h(TextAlign.Companion.getStart_e0LSkKk()), 0L, 0, false, 0, 0, null, style,
                        restartComposer, 0, 0, 130042);
                // Closes the row started with H() in this branch. The hidden branch opens no row,
                // so it has no matching v().
                restartComposer.v();
            } else {
                restartComposer.W(2143298018);
            }
            restartComposer.Q();
            // errorValue is "" when defaulted, so this row appears only when the caller supplied
            // non-empty text. Its icon is tinted with the theme's error colour.
            if (errorValue.length() > 0) {
                restartComposer.W(2147312580);
                SpacerKt.a(SizeKt.i(emptyModifier, Dp.m(10)), restartComposer, 6);
                Arrangement.Horizontal rowArrangement = arrangement.h();
                Alignment.Vertical rowAlignment = alignment.l();
                Modifier rowModifier = SizeKt.h(emptyModifier, 0.0F, 1, null);
                MeasurePolicy rowMeasurePolicy = RowKt.b(rowArrangement, rowAlignment, restartComposer, 54);
                int rowKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
                CompositionLocalMap rowLocalMap = restartComposer.r();
                Modifier rowMaterialized = ComposedModifierKt.e(restartComposer, rowModifier);
                Function0 rowFactory = node.b();
                if (restartComposer.j() == null) {
                    ComposablesKt.d();
                }
                restartComposer.H();
                if (restartComposer.e()) {
                    restartComposer.X(rowFactory);
                } else {
                    restartComposer.s();
                }
                Composer rowUpdater = Updater.c(restartComposer);
                Updater.i(rowUpdater, rowMeasurePolicy, node.d());
                Updater.i(rowUpdater, rowLocalMap, node.f());
                Updater.i(rowUpdater, rowKeyHash, node.c());
                Updater.g(rowUpdater, node.a());
                Updater.i(rowUpdater, rowMaterialized, node.e());
                RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                ImageVector icon = VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_status_error,
                        restartComposer, 54);
                ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
                long errorTint = theme.getColors(restartComposer, 6).getError();
                IconKt.e(icon, null,
                        SizeKt.p(PaddingKt.r(emptyModifier, 0.0F, Dp.m(2), 0.0F, 0.0F, 13, null), Dp.m(12)),
                        errorTint, restartComposer, 432, 0);
                SpacerKt.a(SizeKt.u(emptyModifier, Dp.m(5)), restartComposer, 6);
                TextStyle style = theme.getTypography(restartComposer, 6).getBody();
                // errorValue is the first argument of TextKt.j, so errorText's slot is moved into
                // that first slot. Example: 0x180 >> 6 & 0xe = 0x6, and a V result of 256 gives
                // 256 >> 6 = 4.
                TextKt.j(errorValue, null, 0L, null, 0L, null, null, null, 0L, null,
                        TextAlign.h(TextAlign.Companion.getStart_e0LSkKk()), 0L, 0, false, 0, 0, null, style, restartComposer,
                        dirty >> 6 & 0xe, 0, 130046);
                restartComposer.v();
            } else {
                restartComposer.W(2143298018);
            }
            restartComposer.Q();
            // The hint row copies the error row's layout but shows the Icons.Filled check icon
            // with the accent tint. Its slot 0xc00 is shifted by 9: 0xc00 >> 9 = 0x6.
            if (hintValue.length() > 0) {
                restartComposer.W(-2146730172);
                SpacerKt.a(SizeKt.i(emptyModifier, Dp.m(10)), restartComposer, 6);
                Arrangement.Horizontal rowArrangement = arrangement.h();
                Alignment.Vertical rowAlignment = alignment.l();
                Modifier rowModifier = SizeKt.h(emptyModifier, 0.0F, 1, null);
                MeasurePolicy rowMeasurePolicy = RowKt.b(rowArrangement, rowAlignment, restartComposer, 54);
                int rowKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
                CompositionLocalMap rowLocalMap = restartComposer.r();
                Modifier rowMaterialized = ComposedModifierKt.e(restartComposer, rowModifier);
                Function0 rowFactory = node.b();
                if (restartComposer.j() == null) {
                    ComposablesKt.d();
                }
                restartComposer.H();
                if (restartComposer.e()) {
                    restartComposer.X(rowFactory);
                } else {
                    restartComposer.s();
                }
                Composer rowUpdater = Updater.c(restartComposer);
                Updater.i(rowUpdater, rowMeasurePolicy, node.d());
                Updater.i(rowUpdater, rowLocalMap, node.f());
                Updater.i(rowUpdater, rowKeyHash, node.c());
                Updater.g(rowUpdater, node.a());
                Updater.i(rowUpdater, rowMaterialized, node.e());
                RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                ImageVector icon = CheckKt.getCheck(Icons.Filled.INSTANCE);
                ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
                long tint = theme.getColors(restartComposer, 6).getAccentColor();
                IconKt.e(icon, null,
                        SizeKt.p(PaddingKt.r(emptyModifier, 0.0F, Dp.m(2), 0.0F, 0.0F, 13, null), Dp.m(12)), tint,
                        restartComposer, 432, 0);
                SpacerKt.a(SizeKt.u(emptyModifier, Dp.m(5)), restartComposer, 6);
                TextStyle style = theme.getTypography(restartComposer, 6).getBody();
                TextKt.j(hintValue, null, 0L, null, 0L, null, null, null, 0L, null,
                        TextAlign.h(TextAlign.Companion.getStart_e0LSkKk()), 0L, 0, false, 0, 0, null, style, restartComposer,
                        dirty >> 9 & 0xe, 0, 130046);
                restartComposer.v();
            } else {
                restartComposer.W(2143298018);
            }
            restartComposer.Q();
            // The suggestion row has the same layout as the hint row. Its slot 0x6000 is shifted
            // by 12: 0x6000 >> 12 = 0x6.
            if (suggestionValue.length() > 0) {
                restartComposer.W(-2145835357);
                SpacerKt.a(SizeKt.i(emptyModifier, Dp.m(10)), restartComposer, 6);
                Arrangement.Horizontal rowArrangement = arrangement.h();
                Alignment.Vertical rowAlignment = alignment.l();
                Modifier rowModifier = SizeKt.h(emptyModifier, 0.0F, 1, null);
                MeasurePolicy rowMeasurePolicy = RowKt.b(rowArrangement, rowAlignment, restartComposer, 54);
                int rowKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
                CompositionLocalMap rowLocalMap = restartComposer.r();
                Modifier rowMaterialized = ComposedModifierKt.e(restartComposer, rowModifier);
                Function0 rowFactory = node.b();
                if (restartComposer.j() == null) {
                    ComposablesKt.d();
                }
                restartComposer.H();
                if (restartComposer.e()) {
                    restartComposer.X(rowFactory);
                } else {
                    restartComposer.s();
                }
                Composer rowUpdater = Updater.c(restartComposer);
                Updater.i(rowUpdater, rowMeasurePolicy, node.d());
                Updater.i(rowUpdater, rowLocalMap, node.f());
                Updater.i(rowUpdater, rowKeyHash, node.c());
                Updater.g(rowUpdater, node.a());
                Updater.i(rowUpdater, rowMaterialized, node.e());
                RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                ImageVector icon = CheckKt.getCheck(Icons.Filled.INSTANCE);
                ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
                long tint = theme.getColors(restartComposer, 6).getAccentColor();
                IconKt.e(icon, null,
                        SizeKt.p(PaddingKt.r(emptyModifier, 0.0F, Dp.m(2), 0.0F, 0.0F, 13, null), Dp.m(12)), tint,
                        restartComposer, 432, 0);
                SpacerKt.a(SizeKt.u(emptyModifier, Dp.m(5)), restartComposer, 6);
                TextStyle style = theme.getTypography(restartComposer, 6).getBody();
                TextKt.j(suggestionValue, null, 0L, null, 0L, null, null, null, 0L, null,
                        TextAlign.h(TextAlign.Companion.getStart_e0LSkKk()), 0L, 0, false, 0, 0, null, style, restartComposer,
                        dirty >> 12 & 0xe, 0, 130046);
                restartComposer.v();
            } else {
                restartComposer.W(2143298018);
            }
            restartComposer.Q();
            // When isChecking is true, ProgressIndicatorKt.p takes the icon's place with the same
            // 12-unit padded modifier and a stroke width of Dp.m(1). The text is the
            // checking_if_password_was_compromised resource, so its flags are 0.
            if (isChecking) {
                restartComposer.W(-2144945223);
                SpacerKt.a(SizeKt.i(emptyModifier, Dp.m(10)), restartComposer, 6);
                Arrangement.Horizontal rowArrangement = arrangement.h();
                Alignment.Vertical rowAlignment = alignment.l();
                Modifier rowModifier = SizeKt.h(emptyModifier, 0.0F, 1, null);
                MeasurePolicy rowMeasurePolicy = RowKt.b(rowArrangement, rowAlignment, restartComposer, 54);
                int rowKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
                CompositionLocalMap rowLocalMap = restartComposer.r();
                Modifier rowMaterialized = ComposedModifierKt.e(restartComposer, rowModifier);
                Function0 rowFactory = node.b();
                if (restartComposer.j() == null) {
                    ComposablesKt.d();
                }
                restartComposer.H();
                if (restartComposer.e()) {
                    restartComposer.X(rowFactory);
                } else {
                    restartComposer.s();
                }
                Composer rowUpdater = Updater.c(restartComposer);
                Updater.i(rowUpdater, rowMeasurePolicy, node.d());
                Updater.i(rowUpdater, rowLocalMap, node.f());
                Updater.i(rowUpdater, rowKeyHash, node.c());
                Updater.g(rowUpdater, node.a());
                Updater.i(rowUpdater, rowMaterialized, node.e());
                RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
                long tint = theme.getColors(restartComposer, 6).getAccentColor();
                float strokeWidth = Dp.m(1);
                ProgressIndicatorKt.p(
                        SizeKt.p(PaddingKt.r(emptyModifier, 0.0F, Dp.m(2), 0.0F, 0.0F, 13, null), Dp.m(12)), tint,
                        strokeWidth, 0L, 0, 0.0F, restartComposer, 390, 56);
                SpacerKt.a(SizeKt.u(emptyModifier, Dp.m(5)), restartComposer, 6);
                String label = StringResources_androidKt.b(R.string.checking_if_password_was_compromised,
                        restartComposer, 6);
                TextStyle style = theme.getTypography(restartComposer, 6).getBody();
                TextKt.j(label, null, 0L, null, 0L, null, null, null, 0L, null, TextAlign.h(TextAlign.Companion.getStart_e0LSkKk()),
                        0L, 0, false, 0, 0, null, style, restartComposer, 0, 0, 130046);
                restartComposer.v();
            } else {
                restartComposer.W(2143298018);
            }
            restartComposer.Q();
            // This label is placed straight in the column, with no row node, so the branch has no
            // H() or v(). Its style is the body style copied through TextStyle.c with
            // TextDecoration.Companion.d(). onHowDoWeKnow is attached through ClickableKt.q on the
            // text's own padded modifier.
            if (showHowDoWeKnow) {
                restartComposer.W(-2144056639);
                SpacerKt.a(SizeKt.i(emptyModifier, Dp.m(5)), restartComposer, 6);
                String label = StringResources_androidKt.b(R.string.hibp_how_do_we_know, restartComposer, 6);
                TextStyle style = TextStyle.c(ExtendedMaterialTheme.INSTANCE.getTypography(restartComposer, 6).getBody(),
                        0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, TextDecoration.Companion.d(),
                        null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16773119, null);
                int textAlign = TextAlign.Companion.getStart_e0LSkKk();
                TextKt.j(label,
                        ClickableKt.q(SizeKt.h(PaddingKt.r(emptyModifier, Dp.m(17), 0.0F, 0.0F, 0.0F, 14, null),
                        0.0F, 1, null), false, null, null, null, onHowDoWeKnow, 15, null), 0L, null, 0L, null, null,
                        null, 0L, null, TextAlign.h(textAlign), 0L, 0, false, 0, 0, null, style, restartComposer, 0, 0,
                        130044);
            } else {
                restartComposer.W(2143298018);
            }
            restartComposer.Q();
            // Closes the outer column opened before the indicator, after all optional blocks have
            // had their W/Q pairs.
            restartComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            // On the skip path, the incoming values are kept as they are, so the restart lambda
            // below captures what the caller passed.
            restartComposer.K();
            suggestionValue = suggestionText;
            onBreachCheck = onBreachCheckClick;
            onHowDoWeKnow = onHowDoWeKnowClick;
            modifierValue = modifier;
        }
        // Java lambdas can capture only effectively final locals. The reassigned parameters are
        // therefore copied into new final locals before the restart lambda is built.
        boolean finalShowBreachCheck = showBreachCheck;
        // When k() returns null, no restart lambda is registered and the method simply returns.
        ScopeUpdateScope scope = restartComposer.k();
        if (scope != null) {
            int finalStrength = strength;
            PasswordStrengthPalette finalPalette = paletteValue;
            String finalErrorText = errorValue;
            String finalHintText = hintValue;
            String finalSuggestionText = suggestionValue;
            boolean finalIsChecking = isChecking;
            boolean finalShowHowDoWeKnow = showHowDoWeKnow;
            Function0 finalOnBreachCheck = onBreachCheck;
            Function0 finalOnHowDoWeKnow = onHowDoWeKnow;
            Modifier finalModifier = modifierValue;
            // The lambda captures the resolved values but passes the original changed, changed1
            // and defaults, not dirty. PasswordStrengthContent$lambda$0 then sets bit 0 of
            // changed, which steers the next pass into the branch that keeps these captured
            // values. The defaults are applied again only if N() returns true there.
            scope.a((composerArg, changedArg) -> restartPasswordStrengthContent(finalStrength, finalPalette,
                    finalErrorText, finalHintText, finalSuggestionText, finalIsChecking, finalShowBreachCheck,
                    finalShowHowDoWeKnow, finalOnBreachCheck, finalOnHowDoWeKnow, finalModifier, changed, changed1,
                    defaults, (Composer) composerArg, (Integer) changedArg));
        }
    }

    /**
     * Default for onBreachCheckClick: does nothing and returns Unit.INSTANCE.
     */
    private static final Unit PasswordStrengthContent$lambda$1() {
        return Unit.INSTANCE;
    }

    /**
     * Default for onHowDoWeKnowClick: does nothing and returns Unit.INSTANCE.
     */
    private static final Unit PasswordStrengthContent$lambda$2() {
        return Unit.INSTANCE;
    }

    /**
     * Calls PasswordStrengthContent with changed | 1 and changed1, each passed through
     * RecomposeScopeImplKt.a, and with defaults unchanged. It returns Unit.INSTANCE so it can
     * serve as the body of the restart lambda.
     */
    private static final Unit PasswordStrengthContent$lambda$0(int strength, PasswordStrengthPalette palette,
            String errorText, String hintText, String suggestionText, boolean isChecking, boolean showBreachCheck,
            boolean showHowDoWeKnow, Function0 onBreachCheckClick, Function0 onHowDoWeKnowClick, Modifier modifier,
            int changed, int changed1, int defaults, Composer composer, int recomposeChanged) {
        PasswordStrengthContent(strength, palette, errorText, hintText, suggestionText, isChecking, showBreachCheck,
                showHowDoWeKnow, onBreachCheckClick, onHowDoWeKnowClick, modifier, composer,
                RecomposeScopeImplKt.a(changed | 1), RecomposeScopeImplKt.a(changed1), defaults);
        return Unit.INSTANCE;
    }
}

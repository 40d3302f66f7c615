/*
 * Provides a family of Compose Material 3 buttons that share one look, and a small circular
 * progress indicator sized to sit inside them. The colored variants (accent, blue, light gray,
 * red, white) each pick a ButtonColors from ComposeButtonDefaults or theme tokens and pass it to
 * termiusButton, leaving every other styling choice to its defaults. transparentRedTermiusButton
 * fills red defaults and calls transparentTermiusButton, which in turn calls termiusButton with
 * elevation left to its default. termiusButton fills any parameters the caller left unset,
 * provides two composition locals, and renders a Material Button whose label applies button1
 * typography before running the caller's content. Every composable here shares one int encoding:
 * $changed and $dirty hold a 3-bit slot per parameter, bit k of $default marks parameter k as
 * unset, and a lambda registered on the returned ScopeUpdateScope re-runs the same composable with
 * the values resolved in that pass.
 */
package app.ui.components;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.RippleConfiguration;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.InteractiveComponentSizeKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonElevation;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;

import app.theme.colors.ColorTokens;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.foundation.BorderStroke;

import app.utils.ComposeExtensionsKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holds only static members, and being abstract it cannot be instantiated directly, so it serves
 * purely as a namespace for the button composables and their restart helpers.
 */
public abstract class ComposeButton {

    /**
     * Draws a button filled with the theme's accent color by delegating to termiusButton. Bit 2 of
     * $default means modifier was not supplied and bit 4 means enabled was not supplied; onClick
     * and content have no default and, like every button composable here, throw if null is passed.
     */
    public static final void accentTermiusButton(Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled, Function3 content, Composer $composer, int $changed, int $default) {
        androidx.compose.ui.Modifier m2 = modifier;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(content, "content");
        // The number 152302841 also appears in the ComposerKt.p call below, so both calls refer to
        // this composable by the same key.
        Composer $composer2 = $composer.g(152302841);
        // $dirty starts as the caller's flags and gains one 3-bit slot per parameter: onClick uses
        // bits 1-2 (mask 6), modifier bits 4-5 (mask 48), enabled bits 7-8 (mask 384) and content
        // bits 10-11 (mask 3072); within a slot, the lower of the two values marks the test as
        // false.
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer2.E(onClick) ? 4 : 2;
        }
        // An unset modifier has its slot forced to 48, so both bits are set and no comparison
        // against a previous value is made for it.
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer2.V(m2) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= $composer2.a(enabled) ? 256 : 128;
        }
        // content sits in slot 3, so it lands in bits 10-11; its test result picks 2048 or 1024.
        if (($changed & 3072) == 0) {
            $dirty |= $composer2.E(content) ? 2048 : 1024;
        }
        // enabled2 starts at true, the default, and is replaced by the argument only when bit 4 of
        // $default is clear.
        boolean enabled2 = true;
        // The mask 1171 keeps bit 0 plus the low bit of each of the four slots (2, 16, 128, 1024),
        // and 1170 is the value where all four low bits are set and bit 0 is clear. So if, for
        // example, content's slot holds 2048 instead of 1024, the masked value becomes 146 and the
        // body runs.
        if ($composer2.p(($dirty & 1171) != 1170, $dirty & 1)) {
            if (($default & 2) != 0) {
                // Modifier.Companion is the empty modifier, which is what an unset modifier stands
                // in for.
                m2 = androidx.compose.ui.Modifier.Companion;
            }
            if (($default & 4) == 0) {
                enabled2 = enabled;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(152302841, $dirty, -1, "com.server.auditor.ssh.client.ui.components.AccentTermiusButton (ComposeButton.kt:87)");
            }
            ComposeButtonDefaults composeButtonDefaults = ComposeButtonDefaults.instance;
            // $dirty & 1022 forwards bits 1-9, i.e. the onClick, modifier and enabled slots, since
            // those keep the same positions in termiusButton. content is termiusButton's eleventh
            // parameter and lives in its second flags int, so $dirty >> 9 & 14 moves bits 10-11
            // down to bits 1-2. The $default value 1000 is 8+32+64+128+256+512, marking shape,
            // elevation, ripple, border, contentPadding and interactionSource as unset. The color
            // call's 14 (2+4+8) leaves only the first color, the accent, as given.
            termiusButton(onClick, m2, enabled2, null, composeButtonDefaults.termiusButtonColor(ExtendedMaterialTheme.INSTANCE.getColors($composer2, 6).getAccent(), 0L, 0L, 0L, $composer2, 24576, 14), null, null, null, null, null, content, $composer2, $dirty & 1022, $dirty >> 9 & 14, 1000);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            // In the skipped branch the caller's enabled is kept, so the restart lambda below
            // still captures the value the caller passed.
            $composer2.K();
            enabled2 = enabled;
        }
        ScopeUpdateScope scopeUpdateScope = $composer2.k();
        // When a ScopeUpdateScope is returned, the lambda registered on it re-runs
        // accentTermiusButton with the resolved modifier and enabled and the original $changed and
        // $default.
        if (scopeUpdateScope != null) {
            androidx.compose.ui.Modifier finalModifierValue = m2;
            boolean finalEnabledValue = enabled2;
            scopeUpdateScope.a((restartComposer, changed) -> {
                return updateAccentTermiusButton(onClick, finalModifierValue, finalEnabledValue, content, $changed, $default, (Composer) restartComposer, (Integer) changed);
            });
        }
    }

    /**
     * Restart entry point: it re-invokes accentTermiusButton with bit 0 of $changed set and passed
     * through RecomposeScopeImplKt.a. The trailing int from the restart callback is ignored.
     */
    private static final Unit updateAccentTermiusButton(Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled, Function3 content, int $changed, int $default, Composer composer, int i) {
        accentTermiusButton(onClick, modifier, enabled, content, composer, RecomposeScopeImplKt.a($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Same flow as accentTermiusButton, but the colors come from the fixed palette tokens
     * ColorTokens.getPaletteB and getPaletteF instead of the theme.
     */
    public static final void blueTermiusButton(Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled, Function3 content, Composer composer, int $changed, int $default) {
        androidx.compose.ui.Modifier m2 = modifier;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(content, "content");
        Composer $composer2 = composer.g(136655849);
        int $dirty = $changed;
        // The slot layout matches accentTermiusButton: onClick in mask 6, modifier in 48, enabled
        // in 384, content in 3072.
        if (($changed & 6) == 0) {
            $dirty |= $composer2.E(onClick) ? 4 : 2;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer2.V(m2) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= $composer2.a(enabled) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer2.E(content) ? 2048 : 1024;
        }
        boolean enabled2 = true;
        // If any of the four slots does not have its low bit set, or if bit 0 is set, the masked
        // value differs from 1170 and the button is emitted.
        if ($composer2.p(($dirty & 1171) != 1170, $dirty & 1)) {
            if (($default & 2) != 0) {
                m2 = androidx.compose.ui.Modifier.Companion;
            }
            if (($default & 4) == 0) {
                enabled2 = enabled;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(136655849, $dirty, -1, "com.server.auditor.ssh.client.ui.components.BlueTermiusButton (ComposeButton.kt:301)");
            }
            ComposeButtonDefaults composeButtonDefaults = ComposeButtonDefaults.instance;
            // The last argument of termiusButtonColor, 10 (2+8), marks the second and fourth
            // colors as unset, so only the first (palette B) and third (palette F) are used. Flags
            // 1022, >> 9 & 14 and 1000 are forwarded exactly as in accentTermiusButton.
            termiusButton(onClick, m2, enabled2, null, composeButtonDefaults.termiusButtonColor(ColorTokens.getPaletteB(), 0L, ColorTokens.getPaletteF(), 0L, $composer2, 24966, 10), null, null, null, null, null, content, $composer2, $dirty & 1022, $dirty >> 9 & 14, 1000);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            // The skipped branch keeps the caller's enabled for the restart lambda.
            $composer2.K();
            enabled2 = enabled;
        }
        ScopeUpdateScope scopeUpdateScope = $composer2.k();
        // The restart lambda re-runs blueTermiusButton with the values resolved in this pass.
        if (scopeUpdateScope != null) {
            androidx.compose.ui.Modifier finalModifierValue = m2;
            boolean finalEnabledValue = enabled2;
            scopeUpdateScope.a((restartComposer, changed) -> {
                return updateBlueTermiusButton(onClick, finalModifierValue, finalEnabledValue, content, $changed, $default, (Composer) restartComposer, (Integer) changed);
            });
        }
    }

    /**
     * Re-invokes blueTermiusButton with bit 0 of $changed set and ignores the trailing int.
     */
    private static final Unit updateBlueTermiusButton(Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled, Function3 content, int $changed, int $default, Composer composer, int i) {
        blueTermiusButton(onClick, modifier, enabled, content, composer, RecomposeScopeImplKt.a($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Same flow as accentTermiusButton, but both the fill and the content color come from the
     * theme's extended colors (light gray and on-light-gray).
     */
    public static final void lightGrayTermiusButton(Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled, Function3 content, Composer composer, int $changed, int $default) {
        androidx.compose.ui.Modifier m2 = modifier;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(content, "content");
        Composer $composer2 = composer.g(-44142362);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer2.E(onClick) ? 4 : 2;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer2.V(m2) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= $composer2.a(enabled) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer2.E(content) ? 2048 : 1024;
        }
        boolean enabled2 = true;
        // The result is false only when onClick, modifier, enabled and content each have their low
        // slot bit set and bit 0 is clear.
        if ($composer2.p(($dirty & 1171) != 1170, $dirty & 1)) {
            if (($default & 2) != 0) {
                m2 = androidx.compose.ui.Modifier.Companion;
            }
            if (($default & 4) == 0) {
                enabled2 = enabled;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(-44142362, $dirty, -1, "com.server.auditor.ssh.client.ui.components.LightGrayTermiusButton (ComposeButton.kt:236)");
            }
            ComposeButtonDefaults composeButtonDefaults = ComposeButtonDefaults.instance;
            // The color call's last argument, 12 (4+8), marks only the third and fourth colors as
            // unset, so the theme's lightGray and onLightGray are both used. The termiusButton
            // flags are the same as for the other colored variants.
            termiusButton(onClick, m2, enabled2, null, composeButtonDefaults.termiusButtonColor(ExtendedMaterialTheme.INSTANCE.getColors($composer2, 6).getLightGray(), ExtendedMaterialTheme.INSTANCE.getColors($composer2, 6).getOnLightGray(), 0L, 0L, $composer2, 24576, 12), null, null, null, null, null, content, $composer2, $dirty & 1022, $dirty >> 9 & 14, 1000);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            // The caller's enabled is kept so the restart lambda sees it unchanged.
            $composer2.K();
            enabled2 = enabled;
        }
        ScopeUpdateScope scopeUpdateScope = $composer2.k();
        // The restart lambda re-runs lightGrayTermiusButton with the modifier and enabled captured
        // here.
        if (scopeUpdateScope != null) {
            androidx.compose.ui.Modifier finalModifierValue = m2;
            boolean finalEnabledValue = enabled2;
            scopeUpdateScope.a((restartComposer, changed) -> {
                return updateLightGrayTermiusButton(onClick, finalModifierValue, finalEnabledValue, content, $changed, $default, (Composer) restartComposer, (Integer) changed);
            });
        }
    }

    /**
     * Re-invokes lightGrayTermiusButton with bit 0 of $changed set and ignores the trailing int.
     */
    private static final Unit updateLightGrayTermiusButton(Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled, Function3 content, int $changed, int $default, Composer composer, int i) {
        lightGrayTermiusButton(onClick, modifier, enabled, content, composer, RecomposeScopeImplKt.a($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Same flow as accentTermiusButton, with the fill color taken from the palette token
     * ColorTokens.getPaletteX.
     */
    public static final void redTermiusButton(Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled, Function3 content, Composer composer, int $changed, int $default) {
        androidx.compose.ui.Modifier m2 = modifier;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(content, "content");
        Composer $composer2 = composer.g(205300846);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer2.E(onClick) ? 4 : 2;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer2.V(m2) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= $composer2.a(enabled) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer2.E(content) ? 2048 : 1024;
        }
        boolean enabled2 = true;
        // The button is emitted unless all four parameter slots have their low bit set and bit 0
        // is clear.
        if ($composer2.p(($dirty & 1171) != 1170, $dirty & 1)) {
            if (($default & 2) != 0) {
                m2 = androidx.compose.ui.Modifier.Companion;
            }
            if (($default & 4) == 0) {
                enabled2 = enabled;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(205300846, $dirty, -1, "com.server.auditor.ssh.client.ui.components.RedTermiusButton (ComposeButton.kt:120)");
            }
            ComposeButtonDefaults composeButtonDefaults = ComposeButtonDefaults.instance;
            // 14 (2+4+8) leaves only the first color, palette X, as given; the other three come
            // from termiusButtonColor's own defaults. The remaining flags match
            // accentTermiusButton.
            termiusButton(onClick, m2, enabled2, null, composeButtonDefaults.termiusButtonColor(ColorTokens.getPaletteX(), 0L, 0L, 0L, $composer2, 24582, 14), null, null, null, null, null, content, $composer2, $dirty & 1022, $dirty >> 9 & 14, 1000);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            // The caller's enabled is kept for the restart lambda when the body is skipped.
            $composer2.K();
            enabled2 = enabled;
        }
        ScopeUpdateScope scopeUpdateScope = $composer2.k();
        // The restart lambda re-runs redTermiusButton with the values captured here.
        if (scopeUpdateScope != null) {
            androidx.compose.ui.Modifier finalModifierValue = m2;
            boolean finalEnabledValue = enabled2;
            scopeUpdateScope.a((restartComposer, changed) -> {
                return updateRedTermiusButton(onClick, finalModifierValue, finalEnabledValue, content, $changed, $default, (Composer) restartComposer, (Integer) changed);
            });
        }
    }

    /**
     * Re-invokes redTermiusButton with bit 0 of $changed set and ignores the trailing int.
     */
    private static final Unit updateRedTermiusButton(Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled, Function3 content, int $changed, int $default, Composer composer, int i) {
        redTermiusButton(onClick, modifier, enabled, content, composer, RecomposeScopeImplKt.a($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Central composable behind every button here. $default bits 2, 4, 8, 16, 32, 64, 128, 256 and
     * 512 mark modifier, enabled, shape, colors, elevation, ripple color, border, contentPadding
     * and interactionSource as unset; content has no default. Ten parameters fill the ten 3-bit
     * slots of $changed, so content's slot moves into $changed1 (mask 6).
     */
    public static final void termiusButton(Function0 onClick,
                                            androidx.compose.ui.Modifier modifier,
                                            boolean enabled,
                                            Shape shape,
                                            ButtonColors colors,
                                            ButtonElevation elevation,
                                            RippleConfiguration color,
                                            BorderStroke border,
                                            PaddingValues contentPadding,
                                            androidx.compose.foundation.interaction.MutableInteractionSource interactionSource,
                                            Function3 content,
                                            Composer composer,
                                            int $changed,
                                            int $changed1,
                                            int $default) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(content, "content");
        Composer $composer2 = composer.g(1447738869);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer2.E(onClick) ? 4 : 2;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer2.V(modifier) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= $composer2.a(enabled) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            // For shape, colors, elevation, ripple and contentPadding, an unset parameter always
            // gets the lower value of its slot (for shape, 1024 instead of 2048), since the real
            // value will only be computed later.
            $dirty |= ($default & 8) == 0 && $composer2.V(shape) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= ($default & 16) == 0 && $composer2.V(colors) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            $dirty |= ($default & 32) == 0 && $composer2.V(elevation) ? 131072 : 65536;
        }
        if (($changed & 1572864) == 0) {
            $dirty |= ($default & 64) == 0 && $composer2.V(color) ? 1048576 : 524288;
        }
        // border and interactionSource have null as their default, so an unset one gets both slot
        // bits (12582912 and 805306368) forced, the same way modifier and enabled do.
        if (($default & 128) != 0) {
            $dirty |= 12582912;
        } else if (($changed & 12582912) == 0) {
            $dirty |= $composer2.V(border) ? 8388608 : 4194304;
        }
        if (($changed & 100663296) == 0) {
            $dirty |= ($default & 256) == 0 && $composer2.V(contentPadding) ? 67108864 : 33554432;
        }
        if (($default & 512) != 0) {
            $dirty |= 805306368;
        } else if (($changed & 805306368) == 0) {
            $dirty |= $composer2.V(interactionSource) ? 536870912 : 268435456;
        }
        // $dirty1 tracks content on its own, in bits 1-2 of the second flags word.
        int $dirty1 = $changed1;
        if ((6 & $changed1) == 0) {
            $dirty1 |= $composer2.E(content) ? 4 : 2;
        }
        androidx.compose.ui.Modifier m = modifier;
        boolean enabled2 = enabled;
        // These resolved copies of the parameters are what the body and the restart lambda use.
        Shape shape2;
        ButtonColors colors2 = colors;
        ButtonElevation elevation2;
        RippleConfiguration color2;
        BorderStroke border2 = border;
        PaddingValues contentPadding2;
        androidx.compose.foundation.interaction.MutableInteractionSource interactionSource2;
        // 306783378 is 2 times (8^10 - 1) / 7, which puts a 2 in each of the ten 3-bit slots;
        // 306783379 adds bit 0. The body runs if any parameter slot lacks its low bit, if bit 0 is
        // set, or if content's slot in $dirty1 is not exactly 2.
        if ($composer2.p(($dirty & 306783379) != 306783378 || ($dirty1 & 3) != 2, $dirty & 1)) {
            $composer2.F();
            // When bit 0 of $changed is set and N returns false, the passed values are used as
            // they are and no defaults are recomputed. The slots of parameters that would
            // otherwise be defaulted are still cleared, so $dirty describes them the same way in
            // both paths.
            if (($changed & 1) != 0 && !$composer2.N()) {
                $composer2.K();
                if (($default & 8) != 0) {
                    // -7169 is ~7168, and 7168 is 1024+2048+4096, so this clears all three bits of
                    // the shape slot. The masks below clear the colors slot (57344), elevation
                    // (458752), ripple (3670016) and contentPadding (234881024) in the same way.
                    $dirty &= -7169;
                }
                if (($default & 16) != 0) {
                    $dirty &= -57345;
                }
                if (($default & 32) != 0) {
                    $dirty &= -458753;
                }
                if (($default & 64) != 0) {
                    $dirty &= -3670017;
                }
                shape2 = shape;
                contentPadding2 = contentPadding;
                if (($default & 256) != 0) {
                    $dirty &= -234881025;
                }
                interactionSource2 = interactionSource;
                color2 = color;
                elevation2 = elevation;
            } else {
                // Here each unset parameter gets its default, and its slot is cleared so the
                // recorded flags do not describe the caller's placeholder argument.
                if (($default & 2) != 0) {
                    m = androidx.compose.ui.Modifier.Companion;
                }
                if (($default & 4) != 0) {
                    enabled2 = true;
                }
                if (($default & 8) != 0) {
                    shape2 = ComposeButtonDefaults.instance.shape($composer2, 6);
                    $dirty &= -7169;
                } else {
                    shape2 = shape;
                }
                if (($default & 16) != 0) {
                    // 15 (1+2+4+8) marks all four colors as unset, so every color comes from
                    // termiusButtonColor's own defaults.
                    colors2 = ComposeButtonDefaults.instance.termiusButtonColor(0L, 0L, 0L, 0L, $composer2, 24576, 15);
                    $dirty &= -57345;
                }
                if (($default & 32) != 0) {
                    // 31 marks all five float arguments as unset; the composer-flags argument is
                    // ButtonDefaults.$stable shifted into bit 15.
                    elevation2 = ButtonDefaults.INSTANCE.c(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, $composer2, ButtonDefaults.$stable << 15, 31);
                    $dirty &= -458753;
                } else {
                    elevation2 = elevation;
                }
                if (($default & 64) != 0) {
                    // Without a caller ripple, color2 is taken from the composer for the
                    // LocalRippleConfiguration local, and the provider below then passes that same
                    // configuration on to the inner Button.
                    color2 = (RippleConfiguration) $composer2.n(androidx.compose.material3.RippleKt.getLocalRippleConfiguration());
                    $dirty &= -3670017;
                } else {
                    color2 = color;
                }
                if (($default & 128) != 0) {
                    // A missing border means null, so the Button is drawn without an outline.
                    border2 = null;
                }
                if (($default & 256) != 0) {
                    // 3 marks both float arguments of termiusContentPadding as unset, so both
                    // padding values come from its defaults.
                    contentPadding2 = ComposeButtonDefaults.instance.termiusContentPadding(0.0F, 0.0F, $composer2, 384, 3);
                    $dirty &= -234881025;
                } else {
                    contentPadding2 = contentPadding;
                }
                // An unset interactionSource means null, which is passed on as-is to the Material
                // Button.
                interactionSource2 = ($default & 512) != 0 ? null : interactionSource;
            }
            $composer2.w();
            if (ComposerKt.k()) {
                ComposerKt.p(1447738869, $dirty, $dirty1, "com.server.auditor.ssh.client.ui.components.TermiusButton (ComposeButton.kt:501)");
            }
            // The inner Button sees the button's minimum height as its touch size and the chosen ripple.
            ProvidedValue[] providedValues = {InteractiveComponentSizeKt.e().provides(Dp.j(ComposeButtonDefaults.instance.getMinHeight())), androidx.compose.material3.RippleKt.getLocalRippleConfiguration().provides(color2)};
            // Java lambdas can only capture effectively final locals, so the resolved values are
            // copied here before the provider lambda captures them.
            androidx.compose.ui.Modifier bodyModifier = m;
            boolean bodyEnabled = enabled2;
            Shape bodyShape = shape2;
            ButtonColors bodyColors = colors2;
            ButtonElevation bodyElevation = elevation2;
            BorderStroke bodyBorder = border2;
            PaddingValues bodyContentPadding = contentPadding2;
            androidx.compose.foundation.interaction.MutableInteractionSource bodyInteractionSource = interactionSource2;
            // The provider's content is a lambda keyed -862453451 that calls termiusButtonBody
            // with the values copied above. The flags ProvidedValue.$stable | 48 go to
            // CompositionLocalProvider, and 54 goes to ComposableLambdaKt.d.
            CompositionLocalKt.CompositionLocalProvider(providedValues, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.d(-862453451, true, (Function2) (bodyComposer, changed) -> {
                return termiusButtonBody(onClick, bodyModifier, bodyEnabled, bodyShape, bodyColors, bodyElevation, bodyBorder, bodyContentPadding, bodyInteractionSource, content, (Composer) bodyComposer, (Integer) changed);
            }, $composer2, 54), $composer2, ProvidedValue.$stable | 48);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            // When the body is skipped, the caller's arguments are kept so the restart lambda
            // captures the same inputs.
            $composer2.K();
            shape2 = shape;
            elevation2 = elevation;
            interactionSource2 = interactionSource;
            color2 = color;
            contentPadding2 = contentPadding;
        }
        // The restart lambda passes the original $changed and $changed1 together with the resolved
        // values, so a re-run starts from the same flags.
        ScopeUpdateScope scopeUpdateScope = $composer2.k();
        if (scopeUpdateScope != null) {
            androidx.compose.ui.Modifier finalModifierValue = m;
            boolean finalEnabledValue = enabled2;
            Shape finalShape = shape2;
            ButtonColors finalColors = colors2;
            ButtonElevation finalElevation = elevation2;
            RippleConfiguration finalColor = color2;
            BorderStroke finalBorder = border2;
            PaddingValues finalContentPadding = contentPadding2;
            androidx.compose.foundation.interaction.MutableInteractionSource finalInteractionSource = interactionSource2;
            scopeUpdateScope.a((restartComposer, changed) -> updateTermiusButton(onClick, finalModifierValue, finalEnabledValue, finalShape, finalColors, finalElevation, finalColor, finalBorder, finalContentPadding, finalInteractionSource, content, $changed, $changed1, $default, (Composer) restartComposer, (Integer) changed));
        }
    }

    /**
     * Runs inside the composition-local provider. It passes the caller's modifier through SizeKt.b
     * with ComposeButtonDefaults.getMinHeight as the second size argument, then hands that
     * modifier and the other resolved styling to ButtonKt.d, with a label lambda keyed -980415675.
     */
    private static final Unit termiusButtonBody(Function0 onClick,
                                                androidx.compose.ui.Modifier modifier,
                                                boolean enabled,
                                                Shape shape,
                                                ButtonColors colors,
                                                ButtonElevation elevation,
                                                BorderStroke border,
                                                PaddingValues contentPadding,
                                                androidx.compose.foundation.interaction.MutableInteractionSource interactionSource,
                                                Function3 content,
                                                Composer $composer3,
                                                int $changed) {
        // Only the low bits of $changed are checked: the content is emitted unless those bits
        // equal exactly 2.
        if ($composer3.p(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-862453451, $changed, -1, "com.server.auditor.ssh.client.ui.components.TermiusButton.<anonymous> (ComposeButton.kt:506)");
            }
            // 805306368 is 3 shifted into slot 9 of ButtonKt.d's flags, and 0 is passed as its
            // second flags word; the label lambda wraps termiusButtonLabel.
            ButtonKt.d(onClick, SizeKt.b(modifier, 0.0F, ComposeButtonDefaults.instance.getMinHeight(), 1, null), enabled, shape, colors, elevation, border, contentPadding, interactionSource, androidx.compose.runtime.internal.ComposableLambdaKt.d(-980415675, true, (Function3) (buttonScope2, composer2, changed2) -> {
                return termiusButtonLabel(content, (RowScope) buttonScope2, (Composer) composer2, (Integer) changed2);
            }, $composer3, 54), $composer3, 805306368, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer3.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Label lambda of the Material Button. It receives the button's RowScope, applies the theme's
     * button1 typography through TextKt.h, and then runs the caller's content in that scope.
     */
    private static final Unit termiusButtonLabel(Function3 content, RowScope buttonScope, Composer composer, int i) {
        int i2;
        // The receiver is checked under the name "$this$Button"; a null scope throws before
        // anything is drawn.
        Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
        // The scope's slot is filled only when the caller did not supply it: 4 if V reports a
        // change for buttonScope, otherwise 2.
        if ((6 & i) == 0) {
            if (composer.V(buttonScope)) {
                i2 = 4;
            } else {
                i2 = 2;
            }
            i |= i2;
        }
        // 19 is 16+2+1 and 18 is 16+2, so the label is drawn unless both the scope slot and the
        // next slot have their low bit set and bit 0 is clear.
        if (composer.p((i & 19) != 18, i & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-980415675, i, -1, "com.server.auditor.ssh.client.ui.components.TermiusButton.<anonymous>.<anonymous> (ComposeButton.kt:517)");
            }
            // Typography is read with flags 6; the content lambda is keyed 819151542 and passed
            // with flags 48.
            TextKt.h(ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getButton1(), androidx.compose.runtime.internal.ComposableLambdaKt.d(819151542, true, (Function2) (composer1, changed) -> {
                return invokeTermiusButtonContent(content, buttonScope, (Composer) composer1, (Integer) changed);
            }, composer, 54), composer, 48);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Innermost lambda: it runs the caller's content with the Button's RowScope as its receiver.
     */
    private static final Unit invokeTermiusButtonContent(Function3 content, RowScope buttonScope, Composer $composer3, int $changed) {
        // The content runs unless the low two bits of $changed equal exactly 2.
        if ($composer3.p(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(819151542, $changed, -1, "com.server.auditor.ssh.client.ui.components.TermiusButton.<anonymous>.<anonymous>.<anonymous> (ComposeButton.kt:520)");
            }
            // 0 is passed as the flags, so content gets no slot information from this caller and
            // makes its own checks.
            content.invoke(buttonScope, $composer3, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer3.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry point for termiusButton: only the first flags word gets bit 0 set, while the
     * second goes through RecomposeScopeImplKt.a unchanged. The trailing int is ignored.
     */
    private static final Unit updateTermiusButton(Function0 onClick,
            androidx.compose.ui.Modifier modifier,
            boolean enabled,
            Shape shape,
            ButtonColors colors,
            ButtonElevation elevation,
            RippleConfiguration color,
            BorderStroke border,
            PaddingValues contentPadding,
            androidx.compose.foundation.interaction.MutableInteractionSource interactionSource,
            Function3 content,
            int i,
            int i2,
            int $default,
            Composer composer,
            int i3
    ) {
        termiusButton(onClick, modifier, enabled, shape, colors, elevation, color, border, contentPadding, interactionSource, content, composer, RecomposeScopeImplKt.a(i | 1), RecomposeScopeImplKt.a(i2), $default);
        return Unit.INSTANCE;
    }

    /**
     * Transparent button with red styling. It has no elevation parameter; its $default bits are 2
     * modifier, 4 enabled, 8 shape, 16 colors, 32 ripple, 64 border, 128 contentPadding and 256
     * interactionSource. Once red defaults are filled in, it calls transparentTermiusButton.
     */
    public static final void transparentRedTermiusButton(Function0 onClick,
                                androidx.compose.ui.Modifier modifier,
                                boolean enabled,
                                Shape shape,
                                ButtonColors colors,
                                RippleConfiguration color,
                                BorderStroke border,
                                PaddingValues contentPadding,
                                androidx.compose.foundation.interaction.MutableInteractionSource interactionSource,
                                Function3 content,
                                Composer composer,
                                int $changed,
                                int $default) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(content, "content");
        Composer $composer2 = composer.g(566178835);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer2.E(onClick) ? 4 : 2;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer2.V(modifier) ? 32 : 16;
        }
        // The enabled slot is tested only when enabled was supplied; an unset one gets both bits
        // (384).
        if (($default & 4) == 0) {
            if (($changed & 384) == 0) {
                $dirty |= $composer2.a(enabled) ? 256 : 128;
            }
        } else {
            $dirty |= 384;
        }
        if (($changed & 3072) == 0) {
            $dirty |= ($default & 8) == 0 && $composer2.V(shape) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= ($default & 16) == 0 && $composer2.V(colors) ? 16384 : 8192;
        }
        // An unset ripple gets both slot bits forced (196608), unlike termiusButton, where an
        // unset ripple only gets the lower slot value.
        if (($default & 32) != 0) {
            $dirty |= 196608;
        } else if (($changed & 196608) == 0) {
            $dirty |= $composer2.V(color) ? 131072 : 65536;
        }
        if (($default & 64) != 0) {
            $dirty |= 1572864;
        } else if (($changed & 1572864) == 0) {
            $dirty |= $composer2.V(border) ? 1048576 : 524288;
        }
        if (($changed & 12582912) == 0) {
            $dirty |= ($default & 128) == 0 && $composer2.V(contentPadding) ? 8388608 : 4194304;
        }
        if (($default & 256) != 0) {
            $dirty |= 100663296;
        } else if (($changed & 100663296) == 0) {
            $dirty |= $composer2.V(interactionSource) ? 67108864 : 33554432;
        }
        // content is the tenth parameter, so here it uses the last slot (mask 805306368) of the
        // single flags word rather than a second word.
        if (($changed & 805306368) == 0) {
            $dirty |= $composer2.E(content) ? 536870912 : 268435456;
        }

        androidx.compose.ui.Modifier modifier2 = modifier;
        boolean enabled2 = enabled;
        Shape shape2 = shape;
        ButtonColors colors2 = colors;
        RippleConfiguration color2 = color;
        BorderStroke border2;
        PaddingValues contentPadding2;
        androidx.compose.foundation.interaction.MutableInteractionSource interactionSource2;
        // With ten slots, the same 306783378 comparison covers every parameter, content included.
        if ($composer2.p(($dirty & 306783379) != 306783378, $dirty & 1)) {
            $composer2.F();
            // If bit 0 of $changed is set and N returns false, the passed values are kept and only
            // the defaulted slots are cleared.
            if (($changed & 1) != 0 && !$composer2.N()) {
                $composer2.K();
                if (($default & 8) != 0) {
                    $dirty &= -7169;
                }
                if (($default & 16) != 0) {
                    $dirty &= -57345;
                }
                if (($default & 128) != 0) {
                    // -29360129 is ~29360128 (4194304 times 7), which clears the contentPadding
                    // slot.
                    $dirty &= -29360129;
                }
                border2 = border;
                contentPadding2 = contentPadding;
                interactionSource2 = interactionSource;
            } else {
                if (($default & 2) != 0) {
                    modifier2 = androidx.compose.ui.Modifier.Companion;
                }
                if (($default & 4) != 0) {
                    enabled2 = true;
                }
                if (($default & 8) != 0) {
                    shape2 = ComposeButtonDefaults.instance.shape($composer2, 6);
                    $dirty &= -7169;
                }
                if (($default & 16) != 0) {
                    // Unset colors come from transparentRedTermiusButtonColors and an unset ripple
                    // from getRedRipple, which is what gives this variant its red appearance.
                    colors2 = ComposeButtonDefaults.instance.transparentRedTermiusButtonColors($composer2, 6);
                    $dirty &= -57345;
                }
                if (($default & 32) != 0) {
                    color2 = ComposeButtonDefaults.instance.getRedRipple();
                }
                // An unset border becomes null, so no outline is drawn.
                border2 = ($default & 64) != 0 ? null : border;
                if (($default & 128) != 0) {
                    // Both float paddings are defaulted (3), as in termiusButton.
                    contentPadding2 = ComposeButtonDefaults.instance.termiusContentPadding(0.0F, 0.0F, $composer2, 384, 3);
                    $dirty &= -29360129;
                } else {
                    contentPadding2 = contentPadding;
                }
                // An unset interactionSource is passed on as null.
                interactionSource2 = ($default & 256) != 0 ? null : interactionSource;
            }
            $composer2.w();
            if (ComposerKt.k()) {
                ComposerKt.p(566178835, $dirty, -1, "com.server.auditor.ssh.client.ui.components.TransparentRedTermiusButton (ComposeButton.kt:374)");
            }
            // The parameter lists match one-to-one, so $dirty is forwarded with only bit 0 cleared
            // (2147483646), and $default is 0 because every value is already resolved.
            transparentTermiusButton(onClick, modifier2, enabled2, shape2, colors2, color2, border2, contentPadding2, interactionSource2, content, $composer2, $dirty & 2147483646, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer2.K();
            // The skipped path keeps the caller's border, contentPadding and interactionSource for
            // the restart lambda.
            interactionSource2 = interactionSource;
            border2 = border;
            contentPadding2 = contentPadding;
        }
        ScopeUpdateScope scopeUpdateScope = $composer2.k();
        // The restart lambda re-runs transparentRedTermiusButton with the values resolved here and
        // the original flags.
        if (scopeUpdateScope != null) {
            androidx.compose.ui.Modifier finalModifierValue = modifier2;
            boolean finalEnabledValue = enabled2;
            Shape finalShape = shape2;
            ButtonColors finalColors = colors2;
            RippleConfiguration finalColor = color2;
            BorderStroke finalBorder = border2;
            PaddingValues finalContentPadding = contentPadding2;
            androidx.compose.foundation.interaction.MutableInteractionSource finalInteractionSource = interactionSource2;
            scopeUpdateScope.a((restartComposer, changed) -> {
                return updateTransparentRedTermiusButton(onClick, finalModifierValue, finalEnabledValue, finalShape, finalColors, finalColor, finalBorder, finalContentPadding, finalInteractionSource, content, $changed, $default, (Composer) restartComposer, (Integer) changed);
            });
        }
    }

    /**
     * Re-invokes transparentRedTermiusButton with bit 0 of $changed set and ignores the trailing
     * int.
     */
    private static final Unit updateTransparentRedTermiusButton(Function0 onClick,
                                 androidx.compose.ui.Modifier modifier,
                                 boolean enabled,
                                 Shape shape,
                                 ButtonColors colors,
                                 RippleConfiguration color,
                                 BorderStroke border,
                                 PaddingValues contentPadding,
                                 androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, Function3 content, int $changed, int $default, Composer composer, int i) {
        transparentRedTermiusButton(onClick, modifier, enabled, shape, colors, color, border, contentPadding, interactionSource, content, composer, RecomposeScopeImplKt.a($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Button with transparent colors and its own ripple; it forwards to termiusButton with
     * elevation left to its default. Its $default bits follow the same layout as
     * transparentRedTermiusButton: 32 is the ripple, 64 the border, 128 contentPadding and 256
     * interactionSource.
     */
    public static final void transparentTermiusButton(Function0 onClick,
                                androidx.compose.ui.Modifier modifier,
                                boolean enabled,
                                Shape shape,
                                ButtonColors colors,
                                RippleConfiguration color,
                                BorderStroke border,
                                PaddingValues contentPadding,
                                androidx.compose.foundation.interaction.MutableInteractionSource interactionSource,
                                Function3 content,
                                Composer composer,
                                int $changed, int $default) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(content, "content");
        Composer $composer2 = composer.g(1088637994);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer2.E(onClick) ? 4 : 2;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer2.V(modifier) ? 32 : 16;
        }
        if (($default & 4) == 0) {
            if (($changed & 384) == 0) {
                $dirty |= $composer2.a(enabled) ? 256 : 128;
            }
        } else {
            $dirty |= 384;
        }
        if (($changed & 3072) == 0) {
            $dirty |= ($default & 8) == 0 && $composer2.V(shape) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= ($default & 16) == 0 && $composer2.V(colors) ? 16384 : 8192;
        }
        // Unlike the red variant, an unset ripple here gets only the lower slot value (65536) and
        // is computed later.
        if (($changed & 196608) == 0) {
            $dirty |= ($default & 32) == 0 && $composer2.V(color) ? 131072 : 65536;
        }
        if (($default & 64) != 0) {
            $dirty |= 1572864;
        } else if (($changed & 1572864) == 0) {
            $dirty |= $composer2.V(border) ? 1048576 : 524288;
        }
        if (($changed & 12582912) == 0) {
            $dirty |= ($default & 128) == 0 && $composer2.V(contentPadding) ? 8388608 : 4194304;
        }
        if (($default & 256) != 0) {
            $dirty |= 100663296;
        } else if (($changed & 100663296) == 0) {
            $dirty |= $composer2.V(interactionSource) ? 67108864 : 33554432;
        }
        if (($changed & 805306368) == 0) {
            $dirty |= $composer2.E(content) ? 536870912 : 268435456;
        }

        androidx.compose.ui.Modifier modifier2 = modifier;
        boolean enabled2 = enabled;
        Shape shape2 = shape;
        ButtonColors colors2 = colors;
        RippleConfiguration color2 = color;
        BorderStroke border2 = border;
        PaddingValues contentPadding2;
        androidx.compose.foundation.interaction.MutableInteractionSource interactionSource2;
        // The body runs unless all ten slots, content included, have their low bit set and bit 0
        // is clear.
        if ($composer2.p(($dirty & 306783379) != 306783378, $dirty & 1)) {
            $composer2.F();
            // With bit 0 of $changed set and N returning false, the passed arguments are kept, and
            // the shape, colors, ripple and contentPadding slots are cleared if those parameters
            // are defaulted.
            if (($changed & 1) != 0 && !$composer2.N()) {
                $composer2.K();
                if (($default & 8) != 0) {
                    $dirty &= -7169;
                }
                if (($default & 16) != 0) {
                    $dirty &= -57345;
                }
                if (($default & 32) != 0) {
                    $dirty &= -458753;
                }
                if (($default & 128) != 0) {
                    $dirty &= -29360129;
                }
                contentPadding2 = contentPadding;
                interactionSource2 = interactionSource;
            } else {
                if (($default & 2) != 0) {
                    modifier2 = androidx.compose.ui.Modifier.Companion;
                }
                if (($default & 4) != 0) {
                    enabled2 = true;
                }
                if (($default & 8) != 0) {
                    shape2 = ComposeButtonDefaults.instance.shape($composer2, 6);
                    $dirty &= -7169;
                }
                if (($default & 16) != 0) {
                    // Unset colors come from getTransparentButtonColors and an unset ripple from
                    // transparentTermiusButtonRipple; both are cleared from $dirty after being
                    // computed.
                    colors2 = ComposeButtonDefaults.instance.getTransparentButtonColors($composer2, 6);
                    $dirty &= -57345;
                }
                if (($default & 32) != 0) {
                    color2 = ComposeButtonDefaults.instance.transparentTermiusButtonRipple($composer2, 6);
                    $dirty &= -458753;
                }
                if (($default & 64) != 0) {
                    // An unset border becomes null, so no outline is drawn.
                    border2 = null;
                }
                if (($default & 128) != 0) {
                    contentPadding2 = ComposeButtonDefaults.instance.termiusContentPadding(0.0F, 0.0F, $composer2, 384, 3);
                    $dirty &= -29360129;
                } else {
                    contentPadding2 = contentPadding;
                }
                // An unset interactionSource stays null.
                interactionSource2 = ($default & 256) != 0 ? null : interactionSource;
            }
            $composer2.w();
            if (ComposerKt.k()) {
                ComposerKt.p(1088637994, $dirty, -1, "com.server.auditor.ssh.client.ui.components.TransparentTermiusButton (ComposeButton.kt:416)");
            }
            // termiusButton has an extra elevation parameter in slot 5, so every slot from 5 up
            // here lands one slot (3 bits) higher there.
            int $dirtyShifted = $dirty << 3;
            // 65534 & $dirty keeps slots 0-4 (onClick through colors) in place. The shifted copy,
            // masked with 3670016, 29360128, 234881024 and 1879048192, fills ripple, border,
            // contentPadding and interactionSource at slots 6-9. Content's bits 28-30 become bits
            // 1-3 of termiusButton's second flags word through >> 27 & 14, and $default 32 leaves
            // only elevation unset.
            termiusButton(onClick, modifier2, enabled2, shape2, colors2, null, color2, border2, contentPadding2, interactionSource2, content, $composer2, 65534 & $dirty | 3670016 & $dirtyShifted | 29360128 & $dirtyShifted | 234881024 & $dirtyShifted | $dirtyShifted & 1879048192, $dirty >> 27 & 14, 32);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            // The caller's contentPadding and interactionSource are kept for the restart lambda.
            $composer2.K();
            contentPadding2 = contentPadding;
            interactionSource2 = interactionSource;
        }
        ScopeUpdateScope scopeUpdateScope = $composer2.k();
        // The restart lambda re-runs transparentTermiusButton with the values resolved in this
        // pass.
        if (scopeUpdateScope != null) {
            androidx.compose.ui.Modifier finalModifierValue = modifier2;
            boolean finalEnabledValue = enabled2;
            Shape finalShape = shape2;
            ButtonColors finalColors = colors2;
            RippleConfiguration finalColor = color2;
            BorderStroke finalBorder = border2;
            PaddingValues finalContentPadding = contentPadding2;
            androidx.compose.foundation.interaction.MutableInteractionSource finalInteractionSource = interactionSource2;
            scopeUpdateScope.a((restartComposer, changed) -> {
                return updateTransparentTermiusButton(onClick, finalModifierValue, finalEnabledValue, finalShape, finalColors, finalColor, finalBorder, finalContentPadding, finalInteractionSource, content, $changed, $default, (Composer) restartComposer, (Integer) changed);
            });
        }
    }

    /**
     * Re-invokes transparentTermiusButton with bit 0 of $changed set and ignores the trailing int.
     */
    private static final Unit updateTransparentTermiusButton(Function0 onClick,
            androidx.compose.ui.Modifier modifier,
                                 boolean enabled,
                                 Shape shape,
                                 ButtonColors colors,
                                 RippleConfiguration color,
                                 BorderStroke border,
                                 PaddingValues contentPadding,
                                 androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, Function3 content, int $changed, int $default, Composer composer, int i) {
        transparentTermiusButton(onClick, modifier, enabled, shape, colors, color, border, contentPadding, interactionSource, content, composer, RecomposeScopeImplKt.a($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Same flow as accentTermiusButton, but the whole ButtonColors comes from
     * ComposeButtonDefaults.whiteTermiusButtonColors.
     */
    public static final void whiteTermiusButton(Function0 onClick,
                                androidx.compose.ui.Modifier modifier,
                                boolean enabled,
                                Function3 content,
                                Composer composer,
                                int $changed,
                                int $default) {
        androidx.compose.ui.Modifier m = modifier;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(content, "content");
        Composer $composer2 = composer.g(-1070808490);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer2.E(onClick) ? 4 : 2;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer2.V(modifier) ? 32 : 16;
        }
        if (($default & 4) == 0) {
            if (($changed & 384) == 0) {
                $dirty |= $composer2.a(enabled) ? 256 : 128;
            }
        } else {
            $dirty |= 384;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer2.E(content) ? 2048 : 1024;
        }
        boolean enabled3 = true;
        // The white button is emitted unless every one of its four slots has its low bit set and
        // bit 0 is clear.
        if ($composer2.p(($dirty & 1171) != 1170, $dirty & 1)) {
            if (($default & 2) != 0) {
                m = androidx.compose.ui.Modifier.Companion;
            }
            if (($default & 4) == 0) {
                enabled3 = enabled;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(-1070808490, $dirty, -1, "com.server.auditor.ssh.client.ui.components.WhiteTermiusButton (ComposeButton.kt:186)");
            }
            ComposeButtonDefaults composeButtonDefaults = ComposeButtonDefaults.instance;
            // Flags 1022, >> 9 & 14 and 1000 are forwarded as in the other colored variants, so
            // only onClick, modifier, enabled, colors and content reach termiusButton as given.
            termiusButton(onClick, m, enabled3, null, composeButtonDefaults.whiteTermiusButtonColors($composer2, 6), null, null, null, null, null, content, $composer2, $dirty & 1022, $dirty >> 9 & 14, 1000);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            // When skipped, the caller's enabled is kept for the restart lambda.
            $composer2.K();
            enabled3 = enabled;
        }
        ScopeUpdateScope scopeUpdateScope = $composer2.k();
        // The restart lambda re-runs whiteTermiusButton with the modifier and enabled captured
        // here.
        if (scopeUpdateScope != null) {
            androidx.compose.ui.Modifier finalModifierValue = m;
            boolean finalEnabledValue = enabled3;
            scopeUpdateScope.a((restartComposer, changed) -> {
                return updateWhiteTermiusButton(onClick, finalModifierValue, finalEnabledValue, content, $changed, $default, (Composer) restartComposer, (Integer) changed);
            });
        }
    }

    /**
     * Re-invokes whiteTermiusButton with bit 0 of $changed set and ignores the trailing int.
     */
    private static final Unit updateWhiteTermiusButton(Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled, Function3 content, int $changed, int $default, Composer composer, int i) {
        whiteTermiusButton(onClick, modifier, enabled, content, composer, RecomposeScopeImplKt.a($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Draws a circular progress indicator in the colorInactive theme color, meant to sit inside a
     * button. It has no parameters, only the composer and flags.
     */
    public static final void termiusCircularProgressButtonIndicator(Composer composer, int i) {
        Composer $composer2 = composer.g(-868218161);
        // There are no parameter slots to check, so any nonzero flags word lets the indicator
        // draw.
        if ($composer2.p(i != 0, i & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-868218161, i, -1, "com.server.auditor.ssh.client.ui.components.TermiusCircularProgressButtonIndicator (ComposeButton.kt:57)");
            }
            // secondary is the color returned by colorAttribute for R.attr.colorInactive and
            // serves as the indicator color.
            long secondary = ComposeExtensionsKt.colorAttribute(R.attr.colorInactive, $composer2, 6);
            float mIndicatorBorderWidth = Dp.m(3);
            // The empty modifier is passed through SizeKt.p with 20, and 3 is the stroke argument.
            // 56 is 8+16+32, which marks the fourth to sixth arguments (0L, 0, 0.0F) as unset.
            ProgressIndicatorKt.p(SizeKt.p(androidx.compose.ui.Modifier.Companion, Dp.m(20)), secondary, mIndicatorBorderWidth, 0L, 0, 0.0F, $composer2, 390, 56);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer2.K();
        }
        ScopeUpdateScope scopeUpdateScope = $composer2.k();
        // The restart lambda re-runs the indicator with the original flags captured as i.
        if (scopeUpdateScope != null) {
            scopeUpdateScope.a((restartComposer, changed) -> {
                return updateTermiusCircularProgressButtonIndicator(i, (Composer) restartComposer, (Integer) changed);
            });
        }
    }

    /**
     * Re-invokes termiusCircularProgressButtonIndicator with bit 0 of the captured flags set; the
     * trailing int is ignored.
     */
    private static final Unit updateTermiusCircularProgressButtonIndicator(int $changed, Composer composer, int i) {
        termiusCircularProgressButtonIndicator(composer, RecomposeScopeImplKt.a($changed | 1));
        return Unit.INSTANCE;
    }
}

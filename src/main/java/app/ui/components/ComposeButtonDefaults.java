/*
 * Supplies the shared look of buttons in this package. A singleton holds fixed values: a 35 dp
 * minimum height and three ripple configurations built from palette tokens. Composable getters
 * build shapes, colour sets, ripples and padding during composition. Most colour getters fill in
 * some of the four colours and pass a default mask to one builder, which reads an app colour
 * resource for each masked colour and hands all four to Material 3 ButtonDefaults.buttonColors.
 * Every composable getter needs a live Composer and wraps its work in start and end trace events
 * only while a composition trace is running.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.colors.ColorTokens;

import com.server.auditor.ssh.client.R;

import androidx.compose.foundation.DarkThemeKt;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ContentColorKt;
import androidx.compose.material3.RippleConfiguration;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.unit.Dp;

public final class ComposeButtonDefaults {
    public static final ComposeButtonDefaults INSTANCE = new ComposeButtonDefaults();
    /**
     * Both public names point at the one instance the private constructor allows, so callers can
     * use either.
     */
    public static final ComposeButtonDefaults instance = INSTANCE;
    /**
     * Holds 35 dp as the raw float of a Dp value, which getMinHeight returns unchanged.
     */
    private static final float minHeight = Dp.constructor_impl(35);
    /**
     * Built once when the class loads, so the palette token is read a single time and every caller
     * shares the same configuration object.
     */
    private static final RippleConfiguration ripplePrimary = new RippleConfiguration(ColorTokens.getPaletteLowerL0(), null, null);
    private static final RippleConfiguration rippleSecondary = new RippleConfiguration(ColorTokens.getPaletteLowerO0(), null, null);
    private static final RippleConfiguration redRipple = new RippleConfiguration(ColorTokens.getPaletteX(), null, null);

    private ComposeButtonDefaults() {
    }

    public final float getMinHeight() {
        return minHeight;
    }

    public final Shape shape(Composer $composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(805754101, $changed, -1, "com.server.auditor.ssh.client.ui.components.ComposeButtonDefaults.<get-shape> (ComposeButton.kt:546)");
        }
        // The corner radius is read from a dimension resource on each call and applied to all four
        // corners, so it follows whatever resource the current configuration selects.
        RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(PrimitiveResources_androidKt.dimensionResource(R.dimen.materialButtonCornerRadius, $composer, 6));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return shape;
    }

    public final ButtonColors getTransparentButtonColors(Composer $composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-81750264, $changed, -1, "com.server.auditor.ssh.client.ui.components.ComposeButtonDefaults.<get-transparentTermiusButtonColors> (ComposeButton.kt:551)");
        }
        Color.Companion companion = Color.Companion;
        // Background and disabled background are transparent, and content takes the ambient
        // LocalContentColor. Mask 8 (binary 1000) sets only the disabled-content bit, so the
        // builder reads just that colour from resources and ignores the 0L placeholder. The shift
        // by 12 with mask 57344 moves the caller's three low flag bits into the flag slot of the
        // builder's Composer argument.
        ButtonColors transparentButtonColors = termiusButtonColor(companion.getTransparent_0d7_KjU(), $composer.consume(ContentColorKt.getLocalContentColor()).unbox_impl(), companion.getTransparent_0d7_KjU(), 0L, $composer, $changed << 12 & 57344 | 390, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return transparentButtonColors;
    }

    public final ButtonColors transparentRedTermiusButtonColors(Composer $composer, int $changed) {
        ButtonColors colors;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-420133128, $changed, -1, "com.server.auditor.ssh.client.ui.components.ComposeButtonDefaults.<get-transparentRedTermiusButtonColors> (ComposeButton.kt:558)");
        }
        // Starts from the transparent set and copies it with only the content colour replaced by
        // ColorTokens.getPaletteX(). Copy mask 13 (binary 1101) keeps the source's background,
        // disabled background and disabled content. The & 14 forwards only the caller's first flag
        // slot.
        ButtonColors defaultButtonColors = getTransparentButtonColors($composer, $changed & 14);
        colors = ButtonColors.copy_jRlVdoo$default(defaultButtonColors, 0L, ColorTokens.getPaletteX(), 0L, 0L, 13, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return colors;
    }

    public final ButtonColors whiteTermiusButtonColors(Composer $composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-617430630, $changed, -1, "com.server.auditor.ssh.client.ui.components.ComposeButtonDefaults.<get-whiteTermiusButtonColors> (ComposeButton.kt:563)");
        }
        // Mask 12 (binary 1100) makes the builder read both disabled colours from resources. The
        // enabled background is palette token K and the content is black.
        ButtonColors whiteButtonColors = termiusButtonColor(ColorTokens.getPaletteK(), Color.Companion.getBlack_0d7_KjU(), 0L, 0L, $composer, $changed << 12 & 57344 | 54, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return whiteButtonColors;
    }

    public final ButtonColors getDarkGrayButtonColors(Composer $composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1176914040, $changed, -1, "com.server.auditor.ssh.client.ui.components.ComposeButtonDefaults.<get-darkGrayTermiusButtonColors> (ComposeButton.kt:569)");
        }
        // Mask 14 (binary 1110) leaves only the background as supplied. Enabled content and both
        // disabled colours come from resources, so the three 0L placeholders are never used.
        ButtonColors darkGrayButtonColors = termiusButtonColor(ColorTokens.getPaletteLowerE(), 0L, 0L, 0L, $composer, $changed << 12 & 57344 | 6, 14);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return darkGrayButtonColors;
    }

    public final RippleConfiguration getRedRipple() {
        return redRipple;
    }

    public final RippleConfiguration transparentTermiusButtonRipple(Composer $composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(502790302, $changed, -1, "com.server.auditor.ssh.client.ui.components.ComposeButtonDefaults.<get-transparentTermiusButtonRipple> (ComposeButton.kt:574)");
        }
        // A dark system theme selects the ripple built from PaletteLowerL0, and a light one
        // selects the one from PaletteLowerO0. Both are static instances, so nothing is allocated
        // per call.
        RippleConfiguration ripple = DarkThemeKt.isSystemInDarkTheme($composer, 0) ? ripplePrimary : rippleSecondary;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return ripple;
    }

    public final ButtonColors termiusButtonColor(long backgroundColor, long contentColor, long disabledBackgroundColor, long disabledContentColor, Composer $composer, int $changed, int $default) {
        // Each set bit in $default marks an argument the caller left out: 1 is background, 2 is
        // content, 4 is disabled background and 8 is disabled content. For a set bit, the matching
        // colour resource replaces the passed value. For example, mask 12 keeps the two enabled
        // colours given and reads both disabled ones.
        long backgroundColor2 = ($default & 1) != 0 ? ColorResources_androidKt.colorResource(R.color.colorEnabledButtonBackground, $composer, 6) : backgroundColor;
        long contentColor2 = ($default & 2) != 0 ? ColorResources_androidKt.colorResource(R.color.colorEnabledButtonText, $composer, 6) : contentColor;
        long disabledBackgroundColor2 = ($default & 4) != 0 ? ColorResources_androidKt.colorResource(R.color.colorDisabledButtonBackground, $composer, 6) : disabledBackgroundColor;
        long disabledContentColor2 = ($default & 8) != 0 ? ColorResources_androidKt.colorResource(R.color.colorDisabledButtonText, $composer, 6) : disabledContentColor;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1272079391, $changed, -1, "com.server.auditor.ssh.client.ui.components.ComposeButtonDefaults.termiusButtonColor (ComposeButton.kt:610)");
        }
        // The & 8190 keeps flag bits 1 to 12, which are the slots of the four colour arguments.
        // ButtonDefaults.$stable shifted left by 12 fills the slot after them.
        ButtonColors buttonColors = ButtonDefaults.INSTANCE.buttonColors_ro_MJ88(backgroundColor2, contentColor2, disabledBackgroundColor2, disabledContentColor2, $composer, ($changed & 8190) | (ButtonDefaults.$stable << 12), 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return buttonColors;
    }

    public final PaddingValues termiusContentPadding(float horizontal, float vertical, Composer $composer, int $changed, int $default) {
        // Omitted values default to 24 dp horizontal (mask bit 1) and 0 dp vertical (mask bit 2).
        // Mask 3 therefore yields 24 dp left and right and none at the top and bottom.
        if (($default & 1) != 0) {
            horizontal = Dp.constructor_impl(24);
        }
        if (($default & 2) != 0) {
            vertical = Dp.constructor_impl(0);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1493385813, $changed, -1, "com.server.auditor.ssh.client.ui.components.ComposeButtonDefaults.termiusContentPadding (ComposeButton.kt:599)");
        }
        PaddingValues paddingValues = PaddingKt.PaddingValues_YgX7TsA(horizontal, vertical);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return paddingValues;
    }

    /** The enabled button's background colour (the default of termiusButtonColor). */
    public final long containerColor(Composer $composer, int $changed) {
        return ColorResources_androidKt.colorResource(R.color.colorEnabledButtonBackground, $composer, 6);
    }

    /** The enabled button's text colour (the default of termiusButtonColor). */
    public final long contentColor(Composer $composer, int $changed) {
        return ColorResources_androidKt.colorResource(R.color.colorEnabledButtonText, $composer, 6);
    }
}

/*
 * Draws a close button by delegating to the transparent button composable in ComposeButton. It
 * fixes a 10 dp rounded shape, zero content padding and the shared close-icon content from
 * TransparentSimpleCloseButtonSingletons. When colours are omitted, it starts from the transparent
 * button colours and swaps the content colour for the theme background colour. Omitted arguments
 * are resolved between startDefaults and endDefaults, and the registered restart lambda replays
 * the call with the resolved values.
 */
package app.ui.components;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.material3.ButtonColors;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;

public abstract class TransparentSimpleCloseButtonKt {
    public static final void TransparentSimpleCloseButton(final Function0 onClick, boolean enabled, ButtonColors colors, MutableInteractionSource interactionSource, Modifier modifier, Composer $composer, final int $changed, final int $default) {
        int i = $changed;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer $composer2 = $composer.startRestartGroup(1696672559);
        if (($changed & 6) == 0) {
            i = ($composer2.changedInstance(onClick) ? 4 : 2) | $changed;
        }
        // Bits of $default mark omitted arguments: 2 is enabled, 4 is colors, 8 is
        // interactionSource and 16 is modifier. An omitted argument gets a fixed slot value
        // instead of a comparison.
        int i5 = $default & 2;
        if (i5 != 0) {
            i |= 48;
        } else if (($changed & 48) == 0) {
            i |= $composer2.changed(enabled) ? 32 : 16;
        }
        ButtonColors colors2 = colors;
        int i6 = $changed & 384;
        boolean z = true;
        if (i6 == 0) {
            // An omitted colors argument is first reported as unchanged (128). Once its default is
            // computed, i &= -897 clears the three bits that 896 covers, so the value no longer
            // counts as known.
            i |= ($default & 4) == 0 ? ($composer2.changed(colors) ? 256 : 128) : 128;
        }
        int i7 = $default & 8;
        MutableInteractionSource interactionSource2 = interactionSource;
        if (i7 != 0) {
            i |= 3072;
        } else if (($changed & 3072) == 0) {
            i |= $composer2.changed(interactionSource) ? 2048 : 1024;
        }
        int i8 = $default & 16;
        Modifier modifier2 = modifier;
        if (i8 != 0) {
            i |= 24576;
        } else if (($changed & 24576) == 0) {
            i |= $composer2.changed(modifier) ? 16384 : 8192;
        }
        boolean enabled2 = enabled;
        // Mask 9363 holds the force bit and the low two bits of all five slots. It equals 9362
        // only when every argument reports unchanged with no force, and then the body is skipped.
        if ($composer2.shouldExecute((i & 9363) != 9362, i & 1)) {
            $composer2.startDefaults();
            // Bit 1 of $changed marks a forced restart. If the composer's defaults are still
            // valid, default resolution is skipped and the values captured by the restart lambda
            // are used as they are.
            if (($changed & 1) != 0 && !$composer2.getDefaultsInvalid()) {
                $composer2.skipToGroupEnd();
                if (($default & 4) != 0) {
                    i &= -897;
                }
            } else {
                if (i5 == 0) {
                    z = enabled;
                }
                if (($default & 4) != 0) {
                    // Copy mask 13 keeps the transparent set's background, disabled background and
                    // disabled content. Only the content colour changes, to the theme background
                    // colour.
                    colors2 = ButtonColors.copy_jRlVdoo$default(ComposeButtonDefaults.INSTANCE.getTransparentButtonColors($composer2, 6), 0L, ExtendedMaterialTheme.INSTANCE.getColors($composer2, 6).getBackground(), 0L, 0L, 13, null);
                    i &= -897;
                }
                if (i7 != 0) {
                    interactionSource2 = null;
                }
                if (i8 != 0) {
                    modifier2 = Modifier.Companion;
                }
                enabled2 = z;
            }
            $composer2.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1696672559, i, -1, "com.server.auditor.ssh.client.ui.components.TransparentSimpleCloseButton (TransparentSimpleCloseButton.kt:32)");
            }
            // The shape and padding are fixed here, and callers cannot override them.
            RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(10));
            PaddingValues contentPadding = PaddingKt.PaddingValues_0680j_4(Dp.constructor_impl(0));
            // These shifts move this function's flag slots to the target's argument positions.
            // Enabled goes to the third slot (<<3, mask 896), colors to the fifth (<<6, mask
            // 57344) and interactionSource to the ninth (<<15, mask 234881024). The & 14 keeps
            // onClick in the first slot. The modifier's flags are not forwarded because a new
            // modifier is built. Default mask 96 marks the two null arguments as omitted.
            int i9 = i << 3;
            int i10 = i << 6;
            int i11 = i << 15;
            ComposeButton.transparentTermiusButton(onClick, SizeKt.p(modifier2, Dp.constructor_impl(40)), enabled2, shape, colors2, null, null, contentPadding, interactionSource2, TransparentSimpleCloseButtonSingletons.INSTANCE.getCloseButtonContent(), $composer2, (i & 14) | 817889280 | (i9 & 896) | (i10 & 57344) | (i11 & 234881024), 96);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // The resolved values are captured, not the raw arguments, so a restart that skips default
        // resolution still has them.
        final boolean z2 = enabled2;
        final ButtonColors colors4 = colors2;
        final MutableInteractionSource interactionSource5 = interactionSource2;
        final Modifier modifier5 = modifier2;
        endRestartGroup.updateScope(new Function2() {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                return TransparentSimpleCloseButtonKt.TransparentSimpleCloseButton$lambda$0(onClick, z2, colors4, interactionSource5, modifier5, $changed, $default, (Composer) obj, ((Integer) obj2).intValue());
            }
        });
    }

    private static final Unit TransparentSimpleCloseButton$lambda$0(Function0 $onClick, boolean $enabled, ButtonColors $colors, MutableInteractionSource $interactionSource, Modifier $modifier, int $$changed, int $$default, Composer $composer, int $force) {
        TransparentSimpleCloseButton($onClick, $enabled, $colors, $interactionSource, $modifier, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
        return Unit.INSTANCE;
    }
}

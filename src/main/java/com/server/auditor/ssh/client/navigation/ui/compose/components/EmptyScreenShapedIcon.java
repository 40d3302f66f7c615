/*
 * Draws an icon inside a fixed rounded square for empty-screen placeholders. The square has a
 * one-dp border in the theme background color, a faint two-color linear gradient fill, and holds
 * the icon tinted with the theme icon color. The four dp constants set the square's size, inner
 * padding, border width and corner radius, and the composable chains them into one modifier on a
 * Material 3 Icon. Argument changes are tracked in a bitmask so an unchanged call can skip its
 * body, and the call registers a lambda so the runtime can restart it.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;

import app.theme.colors.ColorTokens;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.theme.ExtendedMaterialTheme;

public abstract class EmptyScreenShapedIcon {

    /**
     * With 17.5 dp of padding on each side, the 60 dp square leaves 60 − 35 = 25 dp for the glyph.
     */
    private static final float ContainerSize = Dp.constructorImpl(60);
    private static final float ContentPadding = Dp.constructorImpl((float) 17.5);
    private static final float BorderWidth = Dp.constructorImpl(1);
    private static final float CornerRadius = Dp.constructorImpl(15);

    /**
     * Bit 0 of $changed is the force bit. Slots 0–2 track imageVector, contentDescription and
     * modifier. Bits 1 and 2 of $default mark contentDescription and modifier as omitted.
     */
    @Composable
    public static final void EmptyScreenShapedIcon(
            ImageVector imageVector,
            String contentDescription,
            Modifier modifier,
            Composer $composer,
            int $changed,
            int $default
    ){
        int $dirty = $changed;
        // Only imageVector is checked for null. contentDescription may legitimately be null, and
        // modifier may be a placeholder when its $default bit is set.
        Intrinsics.checkNotNullParameter(imageVector, "imageVector");
        Composer $composer$iv = $composer.startRestartGroup(-970706421);
        if (($changed & 6) == 0) {
            $dirty = ($composer$iv.changed(imageVector) ? 4 : 2) | $changed;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer$iv.changed(contentDescription) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= $composer$iv.changed(modifier) ? 256 : 128;
        }
        // Skips when all three slots read unchanged and the force bit is clear. For example,
        // unchanged flags give 2|16|128 = 146, and 146 & 147 equals 146.
        if ($composer$iv.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            if (($default & 2) != 0) {
                // An omitted description becomes null, which Icon accepts.
                contentDescription = null;
            }
            if (($default & 4) != 0) {
                modifier = Modifier.Companion;
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-970706421, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.EmptyScreenShapedIcon (EmptyScreenShapedIcon.kt:31)");
            }

            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            // Colors are read from the extended theme during composition, so a theme change is
            // picked up on the next recomposition.
            long iconColor = extendedMaterialTheme.getColors($composer$iv, 6).getIconTint();

            float borderWidth = BorderWidth;
            long backgroundColor = extendedMaterialTheme.getColors($composer$iv, 6).getBackground();
            float cornerRadius = CornerRadius;

            // The modifier wraps the caller's modifier in order: border, gradient background with
            // the same rounded shape, then the 60 dp size, then the padding. The border and fill
            // therefore cover the full square, and the icon is drawn inside the padding. Each
            // gradient color is copied with only alpha changed, to 0.15. $dirty & 126 forwards the
            // imageVector and contentDescription slots unchanged, because they are Icon's first
            // two arguments.
            IconKt.Icon_ww6aTOc(imageVector, contentDescription,
                    PaddingKt.padding_3ABfNKs(
                            SizeKt.size(
                                    BackgroundKt.background$default(
                                            BorderKt.border_xT4_qwU(
                                                    modifier,
                                                    borderWidth,
                                                    backgroundColor,
                                                    RoundedCornerShapeKt.RoundedCornerShape_0680j_4(cornerRadius)
                                            ),
                                            Brush.Companion.linearGradient_mHitzGk$default(
                                                    Brush.Companion,
                                                    CollectionsKt.listOf(new Color[]{
                                                            Color.box_impl(Color.copy_wmQWz5c$default(ColorTokens.getPaletteLowerE(), 0.15f, 0.0f, 0.0f, 0.0f, 14, null)),
                                                            Color.box_impl(Color.copy_wmQWz5c$default(Color.Companion.getWhite_0d7_KjU(), 0.15f, 0.0f, 0.0f, 0.0f, 14, null))
                                                    }),
                                                    0L, 0L, 0, 14, null
                                            ),
                                            RoundedCornerShapeKt.RoundedCornerShape_0680j_4(cornerRadius),
                                            0.0f, 4, null
                                    ),
                                    ContainerSize
                            ),
                            ContentPadding),
                    iconColor, $composer$iv, $dirty & 126, 0);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer$iv.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup$iv = $composer$iv.endRestartGroup();
        if (endRestartGroup$iv != null) {
            // Copies allow the lambda to capture values that the default handling may have
            // reassigned.
            String contentDescription2 = contentDescription;
            Modifier modifier2 = modifier;
            endRestartGroup$iv.updateScope((v5, v6) -> {
                return invokeEmptyScreenShapedIcon(imageVector, contentDescription2, modifier2, $changed, $default, v5, v6.intValue());
            });
        }
    }

    private static final Unit invokeEmptyScreenShapedIcon(
            ImageVector imageVector,
            String contentDescription,
            Modifier modifier,
            int $changed,
            int $default,
            Composer $composer,
            int $force
    ){
        // Sets the force bit so the restarted call runs its body, and passes $default unchanged so
        // omitted arguments are defaulted again.
        EmptyScreenShapedIcon(imageVector, contentDescription, modifier, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }
}

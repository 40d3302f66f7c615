/*
 * Holds shared layout constants and theme colour lookups for the end-of-trial screens as one
 * singleton. Sizes and the shape are computed once in the static initialiser and returned by plain
 * getters. The two colour getters take the Compose composer and read the current
 * ExtendedMaterialTheme on every call, so they follow theme changes and must be called from
 * composition.
 */
package ui.chooseplan.util;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.unit.Dp;

public final class EndOfTrialFlowHelper {
    public static final EndOfTrialFlowHelper INSTANCE = new EndOfTrialFlowHelper();
    private static final float contentPadding;
    private static final float cornerRadius;
    private static final RoundedCornerShape containerShape;
    private static final float innerSpacing;
    private static final float largeSpacing;
    private static final float smallSpacing;
    private static final float verticalSpacing;

    private EndOfTrialFlowHelper() {
    }

    public final float getContentPadding() {
        return contentPadding;
    }

    public final float getInnerSpacing() {
        return innerSpacing;
    }

    public final float getLargeSpacing() {
        return largeSpacing;
    }

    public final float getSmallSpacing() {
        return smallSpacing;
    }

    public final float getVerticalSpacing() {
        return verticalSpacing;
    }

    public final long getContainerColor(Composer composer, int changed) {
        // The trace start and end calls run only while Compose tracing is active, and they bracket
        // the theme read, so they always pair up.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(234777147, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.util.EndOfTrialFlowHelper.<get-containerColor> (EndOfTrialFlowHelper.kt:24)");
        }
        long color = ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getContainerColor();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }

    public final RoundedCornerShape getContainerShape() {
        return containerShape;
    }

    public final long getContentColor(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1279220037, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.util.EndOfTrialFlowHelper.<get-contentColor> (EndOfTrialFlowHelper.kt:27)");
        }
        long color = ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getContentColor();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }

    public final float getCornerRadius() {
        return cornerRadius;
    }

    static {
        // Two local values feed several constants: largeSpacing and contentPadding share 20, while
        // smallSpacing, innerSpacing and verticalSpacing share 10. cornerRadius uses 24, but the
        // container shape is built from 6 rather than from cornerRadius.
        float twenty = 20;
        largeSpacing = Dp.m(twenty);
        float ten = 10;
        smallSpacing = Dp.m(ten);
        contentPadding = Dp.m(twenty);
        innerSpacing = Dp.m(ten);
        cornerRadius = Dp.m(24);
        containerShape = RoundedCornerShapeKt.c(Dp.m(6));
        verticalSpacing = Dp.m(ten);
    }
}

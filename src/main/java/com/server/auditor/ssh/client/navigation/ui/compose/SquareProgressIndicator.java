/*
 * Draws a rounded-square progress outline through a drawBehind lambda on a Box.
 * squareProgressIndicator resolves default arguments and starts a linear 0-to-1 animation that
 * restarts every 2000 ms, whether or not the indicator is indeterminate. It remembers one draw
 * lambda, rebuilt only when an argument or the animation state object differs. drawSquareProgress
 * traces the outline from the top center, optionally strokes a track, then strokes either a moving
 * segment or a fixed fraction of the outline. restartSquareProgressIndicator re-enters the
 * composable with the forced flag when its scope recomposes.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.RectKt;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.AndroidPathMeasure_androidKt;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.PathMeasure;
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public abstract class SquareProgressIndicator {

    /**
     * strokeWidth and cornerRadiusDp are in dp and are scaled by density while drawing. The
     * defaults bits are: 1 progress, 2 indeterminate, 8 trackColor, 16 strokeWidth, 32
     * cornerRadiusDp, 64 modifier. Bit 4 is never read, so progressColor must always be passed.
     */
    public static final void squareProgressIndicator(float progress, boolean indeterminate, long progressColor, long trackColor, float strokeWidth, float cornerRadiusDp, Modifier modifier, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer group = composer.startRestartGroup(-1740884506);
        // A defaulted argument marks its 3-bit slot as static so it never counts as changed. An
        // explicit argument with an uncertain slot is compared, recording the slot's changed or
        // same code.
        int progressDefault = defaults & 1;
        if (progressDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (group.changed(progress) ? 4 : 2) | changed;
        }
        int indeterminateDefault = defaults & 2;
        if (indeterminateDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= group.changed(indeterminate) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= group.changed(progressColor) ? 256 : 128;
        }
        int trackColorDefault = defaults & 8;
        if (trackColorDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= group.changed(trackColor) ? 2048 : 1024;
        }
        int strokeWidthDefault = defaults & 16;
        if (strokeWidthDefault != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= group.changed(strokeWidth) ? 16384 : 8192;
        }
        int cornerRadiusDefault = defaults & 32;
        if (cornerRadiusDefault != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= group.changed(cornerRadiusDp) ? 131072 : 65536;
        }
        int modifierDefault = defaults & 64;
        Modifier actualModifier;
        if (modifierDefault != 0) {
            dirty |= 1572864;
            actualModifier = modifier;
        } else {
            actualModifier = modifier;
            if ((changed & 1572864) == 0) {
                dirty |= group.changed(modifier) ? 1048576 : 524288;
            }
        }
        // The body is skipped only when every slot reports the same or static state and no
        // recomposition is forced by bit 0.
        if (group.shouldExecute((dirty & 599187) != 599186, dirty & 1)) {
            // Defaults are filled in only when the body runs. The restart lambda passes the same
            // defaults mask, so they are resolved again on each recomposition.
            if (progressDefault != 0) {
                progress = 0.0f;
            }
            if (indeterminateDefault != 0) {
                indeterminate = false;
            }
            if (trackColorDefault != 0) {
                // Unspecified as the default track color means no track is drawn unless a color is
                // given.
                trackColor = Color.Companion.getUnspecified_0d7_KjU();
            }
            if (strokeWidthDefault != 0) {
                strokeWidth = 2.0f;
            }
            if (cornerRadiusDefault != 0) {
                cornerRadiusDp = 10.0f;
            }
            if (modifierDefault != 0) {
                actualModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1740884506, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.SquareProgressIndicator (SquareProgressIndicator.kt:66)");
            }
            // The animation runs from 0 to 1 over 2000 ms with linear easing and restarts at 0, so
            // readProgress cycles through the range every two seconds.
            State progressState = InfiniteTransitionKt.animateFloat(InfiniteTransitionKt.rememberInfiniteTransition("square_progress_animation", group, 6, 0), 0.0f, 1.0f, AnimationSpecKt.infiniteRepeatable_9IiC70o$default(AnimationSpecKt.tween$default(2000, 0, EasingKt.getLinearEasing(), 2, null), RepeatMode.Restart, 0L, 4, null), "square_progress_rotation", group, InfiniteTransition.$stable | 0x61b0 | InfiniteRepeatableSpec.$stable << 9, 0);
            // Rebuilds the draw lambda only when a captured argument's slot reads changed or the
            // animation State object differs. The modifier is left out because the lambda does not
            // capture it.
            boolean invalid = (0x70000 & dirty) == 131072 | (0xe000 & dirty) == 16384 | (dirty & 0x1c00) == 2048 | (dirty & 0x70) == 32 | group.changed(progressState) | (dirty & 0x380) == 256 | (dirty & 0xe) == 4;
            Object cached = group.rememberedValue();
            if (invalid || cached == Composer.Companion.getEmpty()) {
                // The parameters are reassigned above, so they are copied into unmodified locals
                // that the lambda can capture.
                float drawStrokeWidth = strokeWidth;
                float drawCornerRadius = cornerRadiusDp;
                long drawTrackColor = trackColor;
                boolean drawIndeterminate = indeterminate;
                float drawProgress = progress;
                Function1 onDraw = drawScope -> drawSquareProgress(drawStrokeWidth, drawCornerRadius, drawTrackColor, drawIndeterminate, progressColor, drawProgress, progressState, (DrawScope) drawScope);
                group.updateRememberedValue(onDraw);
                cached = onDraw;
            }
            // The cached lambda is used as a draw-behind layer. The animated value is read inside
            // it, so animation frames redraw without rebuilding the lambda.
            BoxKt.Box(DrawModifierKt.drawBehind(actualModifier, (Function1) cached), group, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            group.skipToGroupEnd();
        }
        // Values are captured after defaults are applied, together with the original changed and
        // defaults flags, so a recomposition of this scope replays the call with the same inputs.
        float restartCornerRadius = cornerRadiusDp;
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            float restartProgress = progress;
            boolean restartIndeterminate = indeterminate;
            long restartTrackColor = trackColor;
            float restartStrokeWidth = strokeWidth;
            Modifier restartModifier = actualModifier;
            scope.updateScope((nextComposer, nextChanged) -> restartSquareProgressIndicator(restartProgress, restartIndeterminate, progressColor, restartTrackColor, restartStrokeWidth, restartCornerRadius, restartModifier, changed, defaults, nextComposer, nextChanged));
        }
    }

    /**
     * Unboxes the current animated Float from the State.
     */
    private static final float readProgress(State state) {
        return ((Number) state.getValue()).floatValue();
    }

    private static final Unit drawSquareProgress(float strokeWidth, float cornerRadius, long trackColor, boolean indeterminate, long progressColor, float progress, State progressState, DrawScope drawBehind) {
        Intrinsics.checkNotNullParameter(drawBehind, "$this$drawBehind");
        // The outline is inset by half the stroke so the stroke stays inside the bounds. For
        // example, a 48 px box with a 2 dp stroke at density 2 gives a 4 px stroke and bounds from
        // 2 to 46 on each axis.
        float strokePx = strokeWidth * drawBehind.getDensity();
        float radiusPx = drawBehind.getDensity() * cornerRadius;
        float halfStroke = strokePx / 2.0f;
        // Offset and Size pack two floats into one long, with x or width in the high 32 bits and y
        // or height in the low 32 bits.
        long topLeft = Offset.constructorImpl((long) Float.floatToRawIntBits(halfStroke) << 32 | Float.floatToRawIntBits(halfStroke) & 0xffffffffL);
        float width = Float.intBitsToFloat((int) (drawBehind.getSize_NH_jbRc() >> 32)) - strokePx;
        float height = Float.intBitsToFloat((int) (drawBehind.getSize_NH_jbRc() & 0xffffffffL)) - strokePx;
        long widthBits = Float.floatToRawIntBits(width);
        Rect bounds = RectKt.Rect_3MmeM6k(topLeft, Size.constructorImpl(Float.floatToRawIntBits(height) & 0xffffffffL | widthBits << 32));
        Path path = AndroidPath_androidKt.Path();
        float left = bounds.getLeft();
        float top = bounds.getTop();
        float right = bounds.getRight();
        float bottom = bounds.getBottom();
        float boundsWidth = bounds.getRight() - bounds.getLeft();
        float divisor = 2;
        // Rounded square outline traced clockwise, starting and ending at the top center
        path.moveTo(boundsWidth / divisor + left, top);
        path.lineTo(right - radiusPx, top);
        // With a zero radius every arc is skipped and the straight lines meet at sharp corners.
        if (radiusPx > 0.0f) {
            float diameter = radiusPx * 2.0f;
            int cornerXBits = Float.floatToRawIntBits(right - diameter);
            long cornerOffset = Offset.constructorImpl(Float.floatToRawIntBits(top) & 0xffffffffL | (long) cornerXBits << 32);
            long diameterBits = Float.floatToRawIntBits(diameter);
            // Each corner arc lies in a square of side 2r flush with that corner. Angles run
            // clockwise from the positive x axis, so 270 starts at the top edge, and false joins
            // the arc to the current point.
            path.arcTo(RectKt.Rect_3MmeM6k(cornerOffset, Size.constructorImpl(Float.floatToRawIntBits(diameter) & 0xffffffffL | diameterBits << 32)), 270.0f, 90.0f, false);
        }
        path.lineTo(right, bottom - radiusPx);
        if (radiusPx > 0.0f) {
            float diameter = radiusPx * 2.0f;
            long cornerOffset = Offset.constructorImpl((long) Float.floatToRawIntBits(right - diameter) << 32 | Float.floatToRawIntBits(bottom - diameter) & 0xffffffffL);
            long diameterBits = Float.floatToRawIntBits(diameter);
            path.arcTo(RectKt.Rect_3MmeM6k(cornerOffset, Size.constructorImpl(Float.floatToRawIntBits(diameter) & 0xffffffffL | diameterBits << 32)), 0.0f, 90.0f, false);
        }
        path.lineTo(left + radiusPx, bottom);
        if (radiusPx > 0.0f) {
            float diameter = radiusPx * 2.0f;
            long cornerOffset = Offset.constructorImpl((long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(bottom - diameter) & 0xffffffffL);
            long diameterBits = Float.floatToRawIntBits(diameter);
            path.arcTo(RectKt.Rect_3MmeM6k(cornerOffset, Size.constructorImpl(Float.floatToRawIntBits(diameter) & 0xffffffffL | diameterBits << 32)), 90.0f, 90.0f, false);
        }
        path.lineTo(left, top + radiusPx);
        if (radiusPx > 0.0f) {
            long cornerOffset = Offset.constructorImpl((long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL);
            float diameter = radiusPx * 2.0f;
            path.arcTo(RectKt.Rect_3MmeM6k(cornerOffset, Size.constructorImpl((long) Float.floatToRawIntBits(diameter) << 32 | Float.floatToRawIntBits(diameter) & 0xffffffffL)), 180.0f, 90.0f, false);
        }
        path.lineTo(left + (bounds.getRight() - bounds.getLeft()) / divisor, top);
        // The full outline is stroked with round caps only when a track color was given.
        if (!Color.equals_impl0(trackColor, Color.Companion.getUnspecified_0d7_KjU())) {
            DrawScope.drawPath_LG529CI$default(drawBehind, path, trackColor, 0.0f, new Stroke(strokePx, 0.0f, StrokeCap.Companion.getRound_KaPHkGw(), 0, null, 26, null), null, 0, 52, null);
        }
        // In indeterminate mode the progress argument is ignored; only the animated value
        // positions the segment.
        if (indeterminate) {
            PathMeasure pathMeasure = AndroidPathMeasure_androidKt.PathMeasure();
            pathMeasure.setPath(path, false);
            float length = pathMeasure.getLength();
            // The segment spans 30% of the outline's length.
            float segmentLength = 0.3f * length;
            // Segment grows from the start, travels along the outline, then wraps back to the start
            Pair segment;
            // Phase 1, animation 0 to 0.2: the segment grows from the start. With length 100, an
            // animation value of 0.1 draws 0 to 15.
            if (readProgress(progressState) <= 0.2f) {
                float end = segmentLength * (readProgress(progressState) / 0.2f);
                segment = TuplesKt.to(0.0f, end);
            } else if (readProgress(progressState) <= 0.8f) {
                // Phase 2, animation 0.2 to 0.8: a full 30-length segment slides from 0 to 70
                // along a length of 100. At 0.5 it spans 35 to 65.
                float start = length * ((readProgress(progressState) - 0.2f) / 0.6f) * 0.7f;
                segment = TuplesKt.to(start, start + segmentLength);
            } else {
                // Phase 3: the start moves from 70 toward the end while the segment shrinks and
                // the end is capped at the length. At about 0.9 it spans 85 to 100; near 1 the
                // start wraps to 0 and the segment is empty.
                float fraction = (readProgress(progressState) - 0.8f) / 0.19999999f;
                float start = (0.7f * length + segmentLength * fraction) % length;
                segment = TuplesKt.to(start, RangesKt.coerceAtMost(start + segmentLength * (1.0f - fraction), length));
            }
            float segmentStart = ((Number) segment.component1()).floatValue();
            float segmentEnd = ((Number) segment.component2()).floatValue();
            // An empty or inverted range, such as the one at the very end of the cycle, draws
            // nothing.
            if (segmentEnd > segmentStart) {
                Path segmentPath = AndroidPath_androidKt.Path();
                // true begins the extracted piece with a moveTo, so it is not joined to anything
                // earlier in segmentPath.
                pathMeasure.getSegment(segmentStart, segmentEnd, segmentPath, true);
                DrawScope.drawPath_LG529CI$default(drawBehind, segmentPath, progressColor, 0.0f, new Stroke(strokePx, 0.0f, StrokeCap.Companion.getRound_KaPHkGw(), 0, null, 26, null), null, 0, 52, null);
            }
        } else if (progress > 0.0f) {
            PathMeasure pathMeasure = AndroidPathMeasure_androidKt.PathMeasure();
            pathMeasure.setPath(path, false);
            float progressLength = pathMeasure.getLength() * progress;
            Path progressPath = AndroidPath_androidKt.Path();
            pathMeasure.getSegment(0.0f, progressLength, progressPath, true);
            DrawScope.drawPath_LG529CI$default(drawBehind, progressPath, progressColor, 0.0f, new Stroke(strokePx, 0.0f, StrokeCap.Companion.getRound_KaPHkGw(), 0, null, 26, null), null, 0, 52, null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets the forced bit in the recorded flags so the replayed call does not skip, then returns
     * Unit for the scope callback.
     */
    private static final Unit restartSquareProgressIndicator(float progress, boolean indeterminate, long progressColor, long trackColor, float strokeWidth, float cornerRadiusDp, Modifier modifier, int changed, int defaults, Composer composer, int force) {
        squareProgressIndicator(progress, indeterminate, progressColor, trackColor, strokeWidth, cornerRadiusDp, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

/*
 * Lays out a promo banner from three composable slots (text, action button and close button) with
 * a subcompose layout whose measure lambda calls measurePromoBanner. Measuring takes each slot's
 * maximum intrinsic width at the incoming max height and adds 15 dp gaps. The gap before the close
 * button is dropped when that slot emits nothing. If the sum fits within the width limit
 * Constraints.l(constraints.r()), placeInSingleRow puts all three on one vertically centred row,
 * with the text at the start and both buttons at the end. Otherwise placeInTwoRows keeps the text
 * and close button on top and puts the action button, pinned to the full width limit, 10 dp below.
 * The measure lambda is stored in the composer and rebuilt when a slot group reports a change or
 * nothing is stored yet.
 */
package ui.sessionlogs.presentation;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.SubcomposeLayoutKt;
import androidx.compose.ui.layout.SubcomposeMeasureScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;

public abstract class SessionLogsPromoBannerLayout {
    /**
     * Groups in changed: 6 is text, 48 is actionButton, 384 is closeButton and 3072 is modifier.
     * Bit 8 of defaultFlags marks modifier as omitted.
     */
    public static final void SessionLogsPromoBannerLayout(final Function2 text, final Function2 actionButton, final Function2 closeButton, Modifier modifier, Composer composer, final int changed, final int defaultFlags) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(actionButton, "actionButton");
        Intrinsics.checkNotNullParameter(closeButton, "closeButton");
        Composer restartComposer = composer.g(933557118);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.E(text) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.E(actionButton) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.E(closeButton) ? 256 : 128;
        }
        if ((defaultFlags & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= restartComposer.V(modifier) ? 2048 : 1024;
        }
        // 1171 keeps bit 0 and the low flag bit of each of the four groups (2, 16, 128 and 1024).
        // The result equals 1170 only when all four groups hold those bits and bit 0 is clear.
        if (restartComposer.p((dirty & 1171) != 1170, dirty & 1)) {
            if ((defaultFlags & 8) != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(933557118, dirty, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.SessionLogsPromoBannerLayout (SessionLogsPromoBannerLayout.kt:17)");
            }
            // invalid is nonzero when any slot group holds the bit stored after a true E result
            // (4, 32 or 256). The cached lambda captures the three slots, so it must be rebuilt
            // for a new slot to be measured.
            int invalid = ((dirty & 896) == 256 ? 1 : 0) | ((dirty & 14) == 4 ? 1 : 0) | ((dirty & 112) == 32 ? 1 : 0);
            Object measurePolicy = restartComposer.C();
            if (invalid != 0 || measurePolicy == Composer.Companion.a()) {
                measurePolicy = (Function2) (measureScope, measureConstraints) -> measurePromoBanner(closeButton, text, actionButton, (SubcomposeMeasureScope) measureScope, (Constraints) measureConstraints);
                restartComposer.t(measurePolicy);
            }
            // dirty >> 9 & 14 moves the modifier group into the first-group position for
            // SubcomposeLayoutKt.b; for example, 2048 >> 9 = 4.
            SubcomposeLayoutKt.b(modifier, (Function2) measurePolicy, restartComposer, dirty >> 9 & 14, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        ScopeUpdateScope updateScope = restartComposer.k();
        if (updateScope != null) {
            Modifier finalModifier = modifier;
            updateScope.a((updateComposer, updateChanged) -> updatePromoBannerLayout(text, actionButton, closeButton, finalModifier, changed, defaultFlags, (Composer) updateComposer, (Integer) updateChanged));
        }
    }

    /**
     * Example in pixels, with the 15 dp gap at 30 px and a width limit of 400: text 200, action
     * 100 and close 40 give 200+30+100+30+40 = 400. That is at most 400, so the one-row branch is
     * taken. With text 250 the total becomes 450, and the two-row branch is used instead.
     */
    private static final MeasureResult measurePromoBanner(final Function2 closeButton, final Function2 text, final Function2 actionButton, final SubcomposeMeasureScope $this$SubcomposeLayout, final Constraints constraints) {
        Intrinsics.checkNotNullParameter($this$SubcomposeLayout, "$this$SubcomposeLayout");
        // The close button is measured first and fully, because its width and height feed both
        // branches. Each close measurable is pinned to exactly its own intrinsic width.
        List closeMeasurables = $this$SubcomposeLayout.subcompose("closeButton", closeButton);
        ArrayList closeWidths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(closeMeasurables, 10));
        Iterator closeWidthIterator = closeMeasurables.iterator();
        while (closeWidthIterator.hasNext()) {
            closeWidths.add(((Measurable) closeWidthIterator.next()).maxIntrinsicWidth(Constraints.getMaxHeight_impl(constraints.r())));
        }
        List closePlaceables = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(closeMeasurables, 10));
        Iterator closeMeasureIterator = closeMeasurables.iterator();
        int closeIndex = 0;
        while (closeMeasureIterator.hasNext()) {
            Object item = closeMeasureIterator.next();
            int nextCloseIndex = closeIndex + 1;
            // The index counter is checked for wrapping past Int.MAX_VALUE before it is used to
            // index closeWidths.
            if (closeIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Measurable measurable = (Measurable) item;
            int width = ((Number) closeWidths.get(closeIndex)).intValue();
            closePlaceables.add(measurable.g0(Constraints.d(constraints.r(), width, width, 0, 0, 12, null)));
            closeIndex = nextCloseIndex;
        }
        Iterator closeWidthMaxIterator = closePlaceables.iterator();
        Integer maxCloseWidth;
        // The widest close placeable sets closeWidth. A close slot that emits nothing yields null
        // here and so 0 below.
        if (!closeWidthMaxIterator.hasNext()) {
            maxCloseWidth = null;
        } else {
            maxCloseWidth = ((Placeable) closeWidthMaxIterator.next()).getWidth();
            while (closeWidthMaxIterator.hasNext()) {
                Integer width = ((Placeable) closeWidthMaxIterator.next()).getWidth();
                if (maxCloseWidth.compareTo(width) < 0) {
                    maxCloseWidth = width;
                }
            }
        }
        int closeWidth;
        if (maxCloseWidth != null) {
            closeWidth = maxCloseWidth;
        } else {
            closeWidth = 0;
        }
        Iterator closeHeightMaxIterator = closePlaceables.iterator();
        Integer maxCloseHeight;
        if (!closeHeightMaxIterator.hasNext()) {
            maxCloseHeight = null;
        } else {
            maxCloseHeight = ((Placeable) closeHeightMaxIterator.next()).getHeight();
            while (closeHeightMaxIterator.hasNext()) {
                Integer height = ((Placeable) closeHeightMaxIterator.next()).getHeight();
                if (maxCloseHeight.compareTo(height) < 0) {
                    maxCloseHeight = height;
                }
            }
        }
        int closeHeight;
        if (maxCloseHeight != null) {
            closeHeight = maxCloseHeight;
        } else {
            closeHeight = 0;
        }
        // Text and action measurables are only queried for intrinsic widths at this point. Their
        // real measurement waits until the branch is known, because their allowed widths depend on
        // it.
        Iterable textMeasurables = $this$SubcomposeLayout.subcompose("text", text);
        ArrayList textWidths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(textMeasurables, 10));
        for (Measurable measurable : (Iterable<Measurable>) textMeasurables) {
            textWidths.add(measurable.maxIntrinsicWidth(Constraints.getMaxHeight_impl(constraints.r())));
        }
        Integer maxTextWidth = CollectionsKt.maxOrNull((Iterable<Integer>) textWidths);
        int textWidth = maxTextWidth != null ? maxTextWidth.intValue() : 0;
        Iterable actionMeasurables = $this$SubcomposeLayout.subcompose("actionButton", actionButton);
        ArrayList actionWidths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(actionMeasurables, 10));
        for (Measurable measurable : (Iterable<Measurable>) actionMeasurables) {
            actionWidths.add(measurable.maxIntrinsicWidth(Constraints.getMaxHeight_impl(constraints.r())));
        }
        Integer maxActionWidth = CollectionsKt.maxOrNull((Iterable<Integer>) actionWidths);
        int actionWidth = maxActionWidth != null ? maxActionWidth.intValue() : 0;
        float horizontalSpacing = 15;
        int textSpacing = $this$SubcomposeLayout.D0(Dp.m(horizontalSpacing));
        int closeSpacing;
        // The gap before the close button exists only when that slot emitted something, so with no
        // close button the action button can reach the end edge.
        if (!closeMeasurables.isEmpty()) {
            closeSpacing = $this$SubcomposeLayout.D0(Dp.m(horizontalSpacing));
        } else {
            closeSpacing = 0;
        }
        // rowSpacing is used only by the two-row branch.
        int rowSpacing = $this$SubcomposeLayout.D0(Dp.m(10));
        // Uses the widest text and widest action entries, so several measurables in one slot are
        // treated as overlapping rather than side by side.
        int totalWidth = textWidth + textSpacing + actionWidth + closeSpacing + closeWidth;
        if (totalWidth <= Constraints.l(constraints.r())) {
            // Text, action button and close button share a single row
            List textPlaceables = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(textMeasurables, 10));
            int textIndex = 0;
            for (Object item : textMeasurables) {
                int nextTextIndex = textIndex + 1;
                if (textIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                Measurable measurable = (Measurable) item;
                int measuredWidth = ((Number) textWidths.get(textIndex)).intValue();
                // Caps the text at the limit minus everything else in the row. In this branch
                // totalWidth does not exceed the limit, so for example limit 400, total 380 and
                // measured 200 give a cap of 220, and the width stays 200.
                int width = RangesKt.coerceAtMost(measuredWidth, Constraints.l(constraints.r()) - (totalWidth - measuredWidth));
                textPlaceables.add(measurable.g0(Constraints.d(constraints.r(), width, width, 0, 0, 12, null)));
                textIndex = nextTextIndex;
            }
            List actionPlaceables = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(actionMeasurables, 10));
            int actionIndex = 0;
            for (Object item : actionMeasurables) {
                int nextActionIndex = actionIndex + 1;
                if (actionIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                Measurable measurable = (Measurable) item;
                int measuredWidth = ((Number) actionWidths.get(actionIndex)).intValue();
                int width = RangesKt.coerceAtMost(measuredWidth, Constraints.l(constraints.r()) - (totalWidth - measuredWidth));
                actionPlaceables.add(measurable.g0(Constraints.d(constraints.r(), width, width, 0, 0, 12, null)));
                actionIndex = nextActionIndex;
            }
            Iterator textHeightIterator = textPlaceables.iterator();
            Integer maxTextHeight;
            if (!textHeightIterator.hasNext()) {
                maxTextHeight = null;
            } else {
                maxTextHeight = ((Placeable) textHeightIterator.next()).getHeight();
                while (textHeightIterator.hasNext()) {
                    Integer height = ((Placeable) textHeightIterator.next()).getHeight();
                    if (maxTextHeight.compareTo(height) < 0) {
                        maxTextHeight = height;
                    }
                }
            }
            int textHeight = maxTextHeight != null ? maxTextHeight.intValue() : 0;
            Iterator actionHeightIterator = actionPlaceables.iterator();
            Integer maxActionHeight;
            if (!actionHeightIterator.hasNext()) {
                maxActionHeight = null;
            } else {
                maxActionHeight = ((Placeable) actionHeightIterator.next()).getHeight();
                while (actionHeightIterator.hasNext()) {
                    Integer height = ((Placeable) actionHeightIterator.next()).getHeight();
                    if (maxActionHeight.compareTo(height) < 0) {
                        maxActionHeight = height;
                    }
                }
            }
            // The row is as tall as the tallest text, action or close placeable. Each placeable is
            // later centred by (rowHeight - height) / 2.
            int rowHeight = Math.max(textHeight, Math.max(maxActionHeight != null ? maxActionHeight.intValue() : 0, closeHeight));
            int placedCloseWidth = closeWidth;
            int placedCloseSpacing = closeSpacing;
            // The layout width is the full width limit whatever the content width. The placed*
            // copies exist because closeWidth and closeSpacing are assigned in branches and so
            // cannot be captured by the lambda.
            return MeasureScope.B0($this$SubcomposeLayout, Constraints.l(constraints.r()), rowHeight, null,
                    placementScope -> placeInSingleRow(textPlaceables, actionPlaceables, closePlaceables, rowHeight, constraints, placedCloseWidth, placedCloseSpacing, (Placeable.PlacementScope) placementScope), 4, null);
        }
        // Action button moves to a second row below the text and close button
        List textPlaceables = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(textMeasurables, 10));
        int textIndex = 0;
        for (Object item : textMeasurables) {
            int nextTextIndex = textIndex + 1;
            if (textIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Measurable measurable = (Measurable) item;
            // In two rows the text shares the top row with the close button only. With limit 400,
            // closeSpacing 30 and closeWidth 40, the cap is 330, so a 450 px text is pinned to
            // 330.
            int width = RangesKt.coerceAtMost(((Number) textWidths.get(textIndex)).intValue(), Constraints.l(constraints.r()) - closeSpacing - closeWidth);
            textPlaceables.add(measurable.g0(Constraints.d(constraints.r(), width, width, 0, 0, 12, null)));
            textIndex = nextTextIndex;
        }
        List actionPlaceables = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(actionMeasurables, 10));
        int actionIndex = 0;
        for (Object item : actionMeasurables) {
            int nextActionIndex = actionIndex + 1;
            if (actionIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Measurable measurable = (Measurable) item;
            // Every action measurable is pinned to exactly the width limit, so the action button
            // spans the whole second row.
            int maxWidth = Constraints.l(constraints.r());
            actionPlaceables.add(measurable.g0(Constraints.d(constraints.r(), maxWidth, maxWidth, 0, 0, 12, null)));
            actionIndex = nextActionIndex;
        }
        Iterator textHeightIterator = textPlaceables.iterator();
        Integer maxTextHeight;
        if (!textHeightIterator.hasNext()) {
            maxTextHeight = null;
        } else {
            maxTextHeight = ((Placeable) textHeightIterator.next()).getHeight();
            while (textHeightIterator.hasNext()) {
                Integer height = ((Placeable) textHeightIterator.next()).getHeight();
                if (maxTextHeight.compareTo(height) < 0) {
                    maxTextHeight = height;
                }
            }
        }
        int textHeight = maxTextHeight != null ? maxTextHeight.intValue() : 0;
        Iterator actionHeightIterator = actionPlaceables.iterator();
        Integer maxActionHeight;
        if (!actionHeightIterator.hasNext()) {
            maxActionHeight = null;
        } else {
            maxActionHeight = ((Placeable) actionHeightIterator.next()).getHeight();
            while (actionHeightIterator.hasNext()) {
                Integer height = ((Placeable) actionHeightIterator.next()).getHeight();
                if (maxActionHeight.compareTo(height) < 0) {
                    maxActionHeight = height;
                }
            }
        }
        int actionHeight = maxActionHeight != null ? maxActionHeight.intValue() : 0;
        // Total height is the top row plus the gap plus the action row. For example, text 48,
        // close 40 and action 56 with a 20 px gap give 48 + 20 + 56 = 124.
        int topRowHeight = Math.max(textHeight, closeHeight);
        return MeasureScope.B0($this$SubcomposeLayout, Constraints.l(constraints.r()), actionHeight + topRowHeight + rowSpacing, null,
                placementScope -> placeInTwoRows(textPlaceables, closePlaceables, actionPlaceables, topRowHeight, constraints, rowSpacing, (Placeable.PlacementScope) placementScope), 4, null);
    }

    /**
     * X positions: the text starts at 0, the close button ends flush with the width limit, and the
     * action button ends closeSpacing before the close button's left edge. With limit 400, close
     * 40, gap 30 and action 100, the action button sits at x = 230. placeRelative mirrors these
     * positions in right-to-left layouts.
     */
    private static final Unit placeInSingleRow(List textPlaceables, List actionPlaceables, List closePlaceables, int rowHeight, Constraints constraints, int closeWidth, int closeSpacing,
            Placeable.PlacementScope $this$layout) {
        Intrinsics.checkNotNullParameter($this$layout, "$this$layout");
        for (Placeable placeable : (List<Placeable>) textPlaceables) {
            $this$layout.placeRelative(placeable, 0, (rowHeight - placeable.getHeight()) / 2, 0.0F);
        }
        for (Placeable placeable : (List<Placeable>) actionPlaceables) {
            $this$layout.placeRelative(placeable, Constraints.l(constraints.r()) - closeWidth - closeSpacing - placeable.getWidth(), (rowHeight - placeable.getHeight()) / 2, 0.0F);
        }
        for (Placeable placeable : (List<Placeable>) closePlaceables) {
            $this$layout.placeRelative(placeable, Constraints.l(constraints.r()) - placeable.getWidth(), (rowHeight - placeable.getHeight()) / 2, 0.0F);
        }
        return Unit.INSTANCE;
    }

    /**
     * The text is centred vertically in the top row, while the close button sits at y = 0 without
     * centring. The action button starts at x = 0 one rowSpacing below the top row.
     */
    private static final Unit placeInTwoRows(List textPlaceables, List closePlaceables, List actionPlaceables, int topRowHeight, Constraints constraints, int rowSpacing, Placeable.PlacementScope $this$layout) {
        Intrinsics.checkNotNullParameter($this$layout, "$this$layout");
        for (Placeable placeable : (List<Placeable>) textPlaceables) {
            $this$layout.placeRelative(placeable, 0, (topRowHeight - placeable.getHeight()) / 2, 0.0F);
        }
        for (Placeable placeable : (List<Placeable>) closePlaceables) {
            $this$layout.placeRelative(placeable, Constraints.l(constraints.r()) - placeable.getWidth(), 0, 0.0F);
        }
        Iterator actionIterator = actionPlaceables.iterator();
        while (actionIterator.hasNext()) {
            $this$layout.placeRelative((Placeable) actionIterator.next(), 0, topRowHeight + rowSpacing, 0.0F);
        }
        return Unit.INSTANCE;
    }

    /**
     * Replays the layout with the captured slots. Bit 0 is set on changed, so the 1170 comparison
     * in the body test cannot match.
     */
    private static final Unit updatePromoBannerLayout(final Function2 $text, final Function2 $actionButton, final Function2 $closeButton, final Modifier $modifier, final int $changed, final int $default, Composer $composer, final int $changed1) {
        SessionLogsPromoBannerLayout($text, $actionButton, $closeButton, $modifier, $composer, RecomposeScopeImplKt.a($changed | 1), $default);
        return Unit.INSTANCE;
    }
}

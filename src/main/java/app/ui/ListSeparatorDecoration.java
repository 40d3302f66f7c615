/*
 * A RecyclerView item decoration that reserves a strip below list rows and paints a separator in
 * it: a full-width divider in one color, with both ends painted over in a side color. Sizes are
 * converted from dp to pixels once, at construction, using the display density. getItemOffsets and
 * onDraw apply the same filter: rows without a position are skipped, the last row is skipped
 * unless includeLastItem is set, and positions the predicate rejects are skipped. This keeps the
 * painted strip exactly in the gap that was reserved.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.math.MathKt;

public final class ListSeparatorDecoration extends RecyclerView.ItemDecoration {
    private final int sideColor;
    private final int dividerColor;
    private final boolean includeLastItem;
    /**
     * Receives the adapter position and the RecyclerView; returning false suppresses the separator
     * after that row.
     */
    private final Function2<Integer, RecyclerView, Boolean> shouldDrawAfter;

    private final float density;
    private final int dividerHeight;
    private final int sideInset;
    private final Paint sidePaint;
    private final Paint dividerPaint;

    public ListSeparatorDecoration(
            @NonNull Context context,
            @ColorInt int sideColor,
            @ColorInt int dividerColor,
            float sideWidthDp,
            float dividerHeightDp,
            boolean includeLastItem,
            @NonNull Function2<Integer, RecyclerView, Boolean> shouldDrawAfter
    ) {
        this.sideColor = sideColor;
        this.dividerColor = dividerColor;
        this.includeLastItem = includeLastItem;
        this.shouldDrawAfter = shouldDrawAfter;

        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        this.density = metrics.density;
        // Rounding up with a floor of 1 means a separator never disappears. For example, 1dp at
        // density 2.75 gives 2.75, which becomes 3px; 0.2dp at density 1 becomes 1px, and so does
        // 0dp.
        this.dividerHeight = Math.max(1, (int) (float) Math.ceil(dividerHeightDp * this.density));
        // Rounded to the nearest pixel, with negative results clamped to 0. For example, 10dp at
        // density 2.75 gives 27.5, which becomes 28px.
        this.sideInset = Math.max(0, MathKt.roundToInt(sideWidthDp * this.density));

        Paint sidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sidePaint.setStyle(Paint.Style.FILL);
        sidePaint.setColor(sideColor);
        this.sidePaint = sidePaint;

        Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setStyle(Paint.Style.FILL);
        dividerPaint.setColor(dividerColor);
        this.dividerPaint = dividerPaint;
    }

    // Default-arguments constructor: each set bit of defaultsMask selects the default for that parameter.
    public ListSeparatorDecoration(
            Context context,
            int sideColor,
            int dividerColor,
            float sideWidthDp,
            float dividerHeightDp,
            boolean includeLastItem,
            Function2<Integer, RecyclerView, Boolean> shouldDrawAfter,
            int defaultsMask,
            DefaultConstructorMarker marker
    ) {
        // Bits 8, 0x10, 0x20 and 0x40 select the defaults for the fourth to seventh parameters: a
        // 10dp side width, a 1dp divider, no separator after the last item, and a separator after
        // every row. Context and both colors have no default.
        this(
                context,
                sideColor,
                dividerColor,
                (defaultsMask & 8) != 0 ? 10.0F : sideWidthDp,
                (defaultsMask & 0x10) != 0 ? 1.0F : dividerHeightDp,
                (defaultsMask & 0x20) != 0 ? false : includeLastItem,
                (defaultsMask & 0x40) != 0
                        ? (position, view) -> drawAfterEveryItem(position, view)
                        : shouldDrawAfter
        );
    }

    /**
     * The default predicate accepts every position.
     */
    private static boolean drawAfterEveryItem(int position, RecyclerView view) {
        return true;
    }

    @Override
    public void getItemOffsets(
            @NonNull Rect outRect,
            @NonNull View view,
            @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state
    ) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position gets no extra offset.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        // With no adapter, isLast is false, so every row counts as non-last.
        boolean isLast = adapter != null && position == adapter.getItemCount() - 1;
        boolean shouldDraw = includeLastItem || !isLast;
        if (!shouldDraw || !shouldDrawAfter.invoke(position, parent)) {
            return;
        }
        // Only the bottom edge is set, which adds space under the row for onDraw to paint in.
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(
            @NonNull Canvas c,
            @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state
    ) {
        // Clipping to the padded area keeps separators out of the padding. The saved state is
        // restored on both exit paths.
        int clipCount = c.save();
        c.clipRect(
                parent.getPaddingLeft(),
                parent.getPaddingTop(),
                parent.getWidth() - parent.getPaddingRight(),
                parent.getHeight() - parent.getPaddingBottom()
        );
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int width = right - left;
        // When padding leaves zero or negative width, nothing is drawn.
        if (width <= 0) {
            c.restoreToCount(clipCount);
            return;
        }
        // The side width is capped at half the width so the two end segments never overlap. For
        // example, an inset of 28 with a width of 40 gives 20 per side, and the side color covers
        // the whole divider.
        int sideWidth = Math.min(sideInset, width / 2);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            RecyclerView.Adapter adapter = parent.getAdapter();
            // The same last-row rule as in getItemOffsets, so drawing matches the reserved space.
            boolean isLast = adapter != null && position == adapter.getItemCount() - 1;
            boolean shouldDraw = includeLastItem || !isLast;
            if (!shouldDraw || !shouldDrawAfter.invoke(position, parent)) {
                continue;
            }

            // Adding translationY makes the separator follow its row while item animations move
            // it.
            int top = child.getBottom() + MathKt.roundToInt(child.getTranslationY());
            int bottom = top + dividerHeight;

            // Full-width divider, then side-colored segments over both ends.
            c.drawRect(left, top, right, bottom, dividerPaint);
            // The side segments are drawn after the full-width divider, so they cover its ends.
            c.drawRect(left, top, left + sideWidth, bottom, sidePaint);
            c.drawRect(right - sideWidth, top, right, bottom, sidePaint);
        }

        c.restoreToCount(clipCount);
    }
}

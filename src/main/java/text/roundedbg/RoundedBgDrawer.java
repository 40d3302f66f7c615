/*
 * Draws rounded backgrounds behind text spans whose TextRoundedBgAnnotation value is "rounded".
 * For each span it works out padded start and end x values from the layout. It then picks a
 * SinglePartSegment when the span stays on one line or a ThreePartSegment when it crosses lines.
 * Next it sets that segment's drawables from the annotation or from the defaults and has it draw
 * in the annotation's color. Each segment kind is built lazily once and reused for every span, so
 * its drawables and tint are rewritten per span.
 */
package text.roundedbg;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spanned;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.server.auditor.ssh.client.widget.textview.TextRoundedBgAnnotation;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RoundedBgDrawer {
    public static final Companion Companion = new Companion(null);
    public static final int DEFAULT_RADIUS = 8;
    private final Drawable defaultDrawable;
    private final Drawable defaultDrawableLeft;
    private final Drawable defaultDrawableMid;
    private final Drawable defaultDrawableRight;
    private final int extraPadding;
    private final int horizontalPadding;
    /**
     * Built on first use only; a drawer that never meets a multi-line span never creates the
     * three-part segment.
     */
    private final Lazy singlePartSegment;
    private final Lazy threePartSegment;

    /**
     * verticalPadding is not kept in a field; the lazy initializers capture it and hand it to the
     * segments when they are first built.
     */
    public RoundedBgDrawer(int horizontalPadding, int verticalPadding, int extraPadding, Drawable defaultDrawable, Drawable defaultDrawableLeft, Drawable defaultDrawableMid, Drawable defaultDrawableRight) {
        this.horizontalPadding = horizontalPadding;
        this.extraPadding = extraPadding;
        this.defaultDrawable = defaultDrawable;
        this.defaultDrawableLeft = defaultDrawableLeft;
        this.defaultDrawableMid = defaultDrawableMid;
        this.defaultDrawableRight = defaultDrawableRight;
        this.singlePartSegment = LazyKt.lazy(() -> createSinglePartSegment(this, verticalPadding));
        this.threePartSegment = LazyKt.lazy(() -> createThreePartSegment(this, verticalPadding));
    }

    /**
     * Annotation drawables replace the defaults piece by piece. A null piece falls back to its
     * default, so a custom drawable set for an earlier span never carries over to the next one on
     * the shared segment.
     */
    private final void applyAnnotationDrawables(RoundedBgSegment segment, TextRoundedBgAnnotation annotation) {
        Drawable drawable;
        if (segment instanceof SinglePartSegment) {
            SinglePartSegment singlePartSegment = (SinglePartSegment) segment;
            Drawable annotationDrawable = annotation.getDrawable();
            if (annotationDrawable == null) {
                annotationDrawable = this.defaultDrawable;
            }
            singlePartSegment.setDrawable(annotationDrawable);
            return;
        }
        if (segment instanceof ThreePartSegment) {
            ThreePartSegment threePartSegment = (ThreePartSegment) segment;
            Drawable drawableLeft = annotation.getDrawableLeft();
            if (drawableLeft == null) {
                drawableLeft = this.defaultDrawableLeft;
            }
            threePartSegment.setLeftDrawable(drawableLeft);
            Drawable drawableMid = annotation.getDrawableMid();
            if (drawableMid == null) {
                drawableMid = this.defaultDrawableMid;
            }
            threePartSegment.setMidDrawable(drawableMid);
            Drawable drawableRight = annotation.getDrawableRight();
            if (drawableRight == null) {
                drawable = this.defaultDrawableRight;
            } else {
                drawable = drawableRight;
            }
            threePartSegment.setRightDrawable(drawable);
        }
    }

    private final RoundedBgSegment getSinglePartSegment() {
        return (RoundedBgSegment) this.singlePartSegment.getValue();
    }

    private final RoundedBgSegment getThreePartSegment() {
        return (RoundedBgSegment) this.threePartSegment.getValue();
    }

    private static final SinglePartSegment createSinglePartSegment(RoundedBgDrawer drawer, int verticalPadding) {
        return new SinglePartSegment(drawer.horizontalPadding, verticalPadding, drawer.defaultDrawable);
    }

    private static final ThreePartSegment createThreePartSegment(RoundedBgDrawer drawer, int verticalPadding) {
        return new ThreePartSegment(drawer.horizontalPadding, verticalPadding, drawer.defaultDrawableLeft, drawer.defaultDrawableMid, drawer.defaultDrawableRight);
    }

    public final void drawRoundedBackgrounds(Canvas canvas, Spanned text, Layout layout, int trimLine) {
        // Every annotation over the whole text is read, and each background is drawn on top of
        // anything drawn before it.
        TextRoundedBgAnnotation[] spans = text.getSpans(0, text.length(), TextRoundedBgAnnotation.class);
        for (TextRoundedBgAnnotation annotation : spans) {
            // Only the exact value "rounded" draws; annotations with any other value are skipped.
            if (annotation.getValue().equals("rounded")) {
                int spanStart = text.getSpanStart(annotation);
                int spanEnd = text.getSpanEnd(annotation);
                int lineForOffset = layout.getLineForOffset(spanStart);
                int lineForOffset2 = layout.getLineForOffset(spanEnd);
                // Start x moves outward against the paragraph direction. For left-to-right text
                // (direction 1), start 40 and padding 6 give 40 + (1 * -1) * 6 = 34; for
                // right-to-left (-1) the result is 46.
                int primaryHorizontal = (int) (layout.getPrimaryHorizontal(spanStart) + ((layout.getParagraphDirection(lineForOffset) * (-1)) * this.horizontalPadding));
                // Extra end padding only for the span that contains the given offset.
                int endPadding = (spanStart > trimLine || trimLine > spanEnd) ? 0 : this.extraPadding;
                RoundedBgSegment segment = lineForOffset == lineForOffset2 ? getSinglePartSegment() : getThreePartSegment();
                applyAnnotationDrawables(segment, annotation);
                // End x moves outward along the direction: left-to-right end 120 with padding 6
                // and endPadding 4 gives 120 + 6 + 4 = 130. endPadding has no direction sign, so
                // it always shifts the end to the right.
                segment.draw(canvas, layout, lineForOffset, lineForOffset2, primaryHorizontal, (int) (layout.getPrimaryHorizontal(spanEnd) + (layout.getParagraphDirection(lineForOffset2) * this.horizontalPadding) + endPadding), annotation.getBackgroundColor());
            }
        }
    }

    public static final class Companion {
        /**
         * Companion has no members; the marker form only delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}

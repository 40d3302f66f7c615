/*
 * Shows an authentication banner, given as HTML, in a box that can be scrolled on both axes, with
 * thin scrollbar thumbs that appear only while scrolling. The banner is turned into an
 * AnnotatedString whose links open through the current UriHandler. Three snapshot states connect
 * the layers. The scroll offset is written by consumeScrollDelta and read by the text's graphics
 * layer and the scrollbar drawer. The viewport size is written when the box is remeasured, and the
 * content size when the text is remeasured. The two sizes feed the per-axis scroll ranges that
 * bound the offset.
 */
package app.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;

import android.net.Uri;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.UriHandler;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import app.ssh.FlingBehaviorKt;
import app.ssh.HtmlTextKt;
import app.ssh.UriHandlerExtKt;

import kotlin.ranges.RangesKt;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.draw.DrawModifierKt;

import androidx.compose.ui.geometry.CornerRadius;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Size;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import app.theme.ExtendedMaterialTheme;

import app.theme.colors.ColorTokens;

import kotlin.Unit;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpecKt;

import app.font.SourceCodeProFonts;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.foundation.text.selection.SelectionContainerKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.foundation.gestures.Scrollable2DKt;
import androidx.compose.foundation.gestures.Scrollable2DState;
import androidx.compose.foundation.gestures.Scrollable2DStateKt;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class AuthBannerViewDelegateKt {
    /**
     * Shifts the drawn text by the current scroll offset, unpacking x from the high 32 bits and y
     * from the low 32 bits. Each axis of the offset lies in [-range, 0], so the text moves left
     * and up as the user scrolls toward its end.
     */
    private static final Unit applyGraphicsLayerOffset(MutableState scrollOffsetState, GraphicsLayerScope $this$graphicsLayer) {
        Intrinsics.checkNotNullParameter($this$graphicsLayer, "$this$graphicsLayer");
        $this$graphicsLayer.setTranslationX(Float.intBitsToFloat((int) (readPackedSize(scrollOffsetState) >> 32)));
        $this$graphicsLayer.setTranslationY(Float.intBitsToFloat((int) (readPackedSize(scrollOffsetState) & 0xffffffffL)));
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for the recompose scope: it re-runs the content with the same banner and the
     * original flags with bit 0 forced on.
     */
    private static final Unit recomposeAuthBannerScreenContent(String authBanner, int changed, Composer composer,
            int recomposeChanged) {
        renderAuthBannerScreenContent(authBanner, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Reads the scroll offset state, which holds an Offset, and returns its packed long form.
     */
    private static final long readPackedSize(MutableState mutableState) {
        return ((Offset) mutableState.getValue()).t();
    }

    /**
     * Stores a packed scroll offset back into the scroll offset state as an Offset.
     */
    private static final void writePackedSize(MutableState mutableState, long value) {
        mutableState.setValue(Offset.d(value));
    }

    /**
     * Reads the viewport size state, which holds an IntSize: width in the high 32 bits, height in
     * the low 32 bits.
     */
    private static final long readOffset(MutableState mutableState) {
        return ((IntSize) mutableState.getValue()).j();
    }

    /**
     * Stores a packed size into the viewport size state as an IntSize.
     */
    private static final void writeOffsetState(MutableState mutableState, long value) {
        mutableState.setValue(IntSize.b(value));
    }

    /**
     * Reads the content size state, which holds the measured text size as an IntSize.
     */
    private static final long readContentOffset(MutableState mutableState) {
        return ((IntSize) mutableState.getValue()).j();
    }

    /**
     * Public entry point that forwards straight to the private renderer.
     */
    public static final void AuthBannerScreenContent(String authBanner, Composer composer, int changed) {
        renderAuthBannerScreenContent(authBanner, composer, changed);
    }

    /**
     * Adds a drawing step that calls drawScrollbars. Alpha, offset and content size come in as
     * functions, so their current values are read each time drawing runs, not captured when the
     * modifier is built.
     */
    private static final Modifier withScrollbarDrawing(Modifier modifier, long color, Function0 alpha,
            Function0 scrollOffset, Function0 contentSize, float thickness, float minThumbLength, float edgePadding,
            float trackPadding) {
        return DrawModifierKt.d(modifier, scope -> drawScrollbars(alpha, contentSize, scrollOffset, thickness,
                minThumbLength, edgePadding, trackPadding, color, (ContentDrawScope) scope));
    }

    /**
     * Fills in the Dp defaults for every argument whose mask bit is set. For example, mask 112
     * (0x70) sets 0x10, 0x20 and 0x40, which gives thickness 4, minimum thumb 24 and edge padding
     * 2. Bit 0x80 is clear, so the caller's track padding is kept.
     */
    static Modifier withScrollbarDrawing$default(Modifier modifier, long color, Function0 alpha, Function0 scrollOffset,
            Function0 contentSize, float thickness, float minThumbLength, float edgePadding, float trackPadding,
            int mask, Object marker) {
        return withScrollbarDrawing(modifier, color, alpha, scrollOffset, contentSize,
                (mask & 0x10) != 0 ? Dp.m(4) : thickness, (mask & 0x20) != 0 ? Dp.m(24) : minThumbLength,
                (mask & 0x40) != 0 ? Dp.m(2) : edgePadding, (mask & 0x80) != 0 ? Dp.m(6) : trackPadding);
    }

    // Draws a vertical and/or horizontal thumb over the content when it is larger than the viewport.
    private static final Unit drawScrollbars(Function0 alpha, Function0 contentSize, Function0 scrollOffset,
            float thickness, float minThumbLength, float edgePadding, float trackPadding, long color,
            ContentDrawScope $this$drawWithContent) {
        Intrinsics.checkNotNullParameter($this$drawWithContent, "$this$drawWithContent");
        $this$drawWithContent.c2();
        float alphaValue = ((Number) alpha.invoke()).floatValue();
        // When the faded alpha is zero or less, nothing is drawn, so the thumbs stay hidden
        // between scrolls.
        if (alphaValue <= 0.0F) {
            return Unit.INSTANCE;
        }
        long contentSizeValue = ((IntSize) contentSize.invoke()).j();
        long offset = ((Offset) scrollOffset.invoke()).t();
        // The draw area's packed size is split into viewport width (high half) and height (low
        // half).
        float viewportWidth = Float.intBitsToFloat((int) ($this$drawWithContent.b() >> 32));
        float viewportHeight = Float.intBitsToFloat((int) ($this$drawWithContent.b() & 0xffffffffL));
        // The scroll range on each axis is content minus viewport. An axis gets a thumb only when
        // its content is strictly larger than the viewport.
        float contentWidth = (int) (contentSizeValue >> 32);
        float scrollRangeX = contentWidth - viewportWidth;
        float contentHeight = (int) (contentSizeValue & 0xffffffffL);
        float scrollRangeY = contentHeight - viewportHeight;
        boolean canScrollX = scrollRangeX > 0.0F;
        boolean canScrollY = scrollRangeY > 0.0F;
        // If the content fits on both axes, no scrollbar is drawn at all.
        if (!canScrollX && !canScrollY) {
            return Unit.INSTANCE;
        }
        float thicknessPx = $this$drawWithContent.D1(thickness);
        float minThumbLengthPx = $this$drawWithContent.D1(minThumbLength);
        float edgePaddingPx = $this$drawWithContent.D1(edgePadding);
        float trackPaddingPx = $this$drawWithContent.D1(trackPadding);
        // A corner radius of half the thickness gives the thumbs fully rounded ends.
        float cornerRadiusPx = thicknessPx / 2.0F;
        long cornerRadius = CornerRadius.b((long) Float.floatToRawIntBits(cornerRadiusPx) << 32
                | Float.floatToRawIntBits(cornerRadiusPx) & 0xffffffffL);
        // The track spans the viewport minus the track padding at both ends. It is floored at 0 so
        // a tiny viewport never produces a negative track.
        float trackHeight = RangesKt.coerceAtLeast(viewportHeight - trackPaddingPx - trackPaddingPx, 0.0F);
        float trackWidth = RangesKt.coerceAtLeast(viewportWidth - trackPaddingPx - trackPaddingPx, 0.0F);
        if (canScrollY) {
            // Thumb length is the track scaled by the visible fraction, but no shorter than the
            // minimum. Example: track 240, viewport 300, content 900 gives 80. With offset y =
            // -300 and range 600, the fraction is 0.5, so thumbY = padding + 0.5 * (240 - 80) =
            // padding + 80.
            float thumbLength = RangesKt.coerceAtLeast(trackHeight * viewportHeight / contentHeight, minThumbLengthPx);
            float thumbY = trackPaddingPx
                    + RangesKt.coerceIn(-Float.intBitsToFloat((int) (offset & 0xffffffffL)) / scrollRangeY, 0.0F, 1.0F)
                    * (trackHeight - thumbLength);
            // The vertical thumb sits at the right edge, inset by its thickness plus edge padding.
            // Its size packs thickness as the width and thumb length as the height.
            long topLeft = Offset.e((long) Float.floatToRawIntBits(viewportWidth - thicknessPx - edgePaddingPx) << 32
                    | Float.floatToRawIntBits(thumbY) & 0xffffffffL);
            long thicknessBits = Float.floatToRawIntBits(thicknessPx);
            DrawScope.t0($this$drawWithContent, color, topLeft,
                    Size.d(Float.floatToRawIntBits(thumbLength) & 0xffffffffL | thicknessBits << 32), cornerRadius,
                    null, alphaValue, null, 0, 208, null);
        }
        if (canScrollX) {
            // The horizontal thumb follows the same pattern along the bottom edge. Its x comes
            // from -offset.x / rangeX clamped to [0, 1], and its size packs thumb length as the
            // width and thickness as the height.
            float thumbLength = RangesKt.coerceAtLeast(viewportWidth * trackWidth / contentWidth, minThumbLengthPx);
            DrawScope.t0($this$drawWithContent, color,
                    Offset.e((long) Float.floatToRawIntBits(trackPaddingPx
                    + RangesKt.coerceIn(-Float.intBitsToFloat((int) (offset >> 32)) / scrollRangeX, 0.0F, 1.0F)
                    * (trackWidth - thumbLength)) << 32
                    | Float.floatToRawIntBits(viewportHeight - thicknessPx - edgePaddingPx) & 0xffffffffL),
                    Size.d((long) Float.floatToRawIntBits(thumbLength) << 32
                    | Float.floatToRawIntBits(thicknessPx) & 0xffffffffL), cornerRadius,
                    null, alphaValue, null, 0, 208, null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the banner screen: it caches the link handler and converted text, creates the shared
     * scroll and size states, derives the scroll ranges, and hosts the content in a Surface.
     */
    private static final void renderAuthBannerScreenContent(String authBanner, Composer composer, int changed) {
        int dirty = changed;
        Composer restartComposer = composer.g(-1518181874);
        // If the caller's flags say nothing about authBanner (bits 1 and 2 clear), the banner is
        // checked here, so dirty records 4 when it changed and 2 when it did not.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.V(authBanner) ? 4 : 2) | changed;
        }
        // When the low flag bits show no change, the else branch skips this body and reuses the
        // previous output.
        if (restartComposer.p((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1518181874, dirty, -1,
                        "com.server.auditor.ssh.client.fragments.connection.AuthBannerScreenContent (AuthBannerViewDelegate.kt:90)");
            }
            UriHandler uriHandler = (UriHandler) restartComposer.n(CompositionLocalsKt.getLocalUriHandler());
            SpanStyle linkStyles = HtmlTextKt.rememberLinkStyles(restartComposer, 0);
            // The click lambda is rebuilt only when the UriHandler changes, so the cached banner
            // text below keeps the same lambda otherwise.
            boolean uriHandlerChanged = restartComposer.E(uriHandler);
            Object onUriClickValue = restartComposer.C();
            if (uriHandlerChanged || onUriClickValue == Composer.Companion.a()) {
                onUriClickValue = (Function1) uri -> openUri(uriHandler, (Uri) uri);
                restartComposer.t(onUriClickValue);
            }
            Function1 onUriClick = (Function1) onUriClickValue;
            // The HTML is reconverted only when authBanner changed (dirty bits equal 4) or the
            // click lambda changed. In every other pass the cached AnnotatedString is reused.
            boolean bannerInputsChanged = (dirty & 0xe) == 4 | restartComposer.V(onUriClick);
            Object bannerTextValue = restartComposer.C();
            if (bannerInputsChanged || bannerTextValue == Composer.Companion.a()) {
                bannerTextValue = HtmlTextKt.htmlToAnnotatedString$default(authBanner, 0, linkStyles, onUriClick, 1, null);
                restartComposer.t(bannerTextValue);
            }
            AnnotatedString bannerText = (AnnotatedString) bannerTextValue;
            Object scrollOffsetValue = restartComposer.C();
            Composer.Companion composerCompanion = Composer.Companion;
            if (scrollOffsetValue == composerCompanion.a()) {
                // The scroll offset starts at zero and is created once for the life of this
                // composition. Resizing does not reset it.
                scrollOffsetValue = SnapshotStateKt.j(Offset.d(Offset.Companion.getZero_F1C5BW0()), null, 2, null);
                restartComposer.t(scrollOffsetValue);
            }
            MutableState scrollOffsetState = (MutableState) scrollOffsetValue;
            Object viewportSizeValue = restartComposer.C();
            if (viewportSizeValue == composerCompanion.a()) {
                // Both sizes start at zero until the first measure, so both ranges are 0 and no
                // scroll movement is possible before layout.
                viewportSizeValue = SnapshotStateKt.j(IntSize.b(IntSize.Companion.getZero_YbymL2g()), null, 2, null);
                restartComposer.t(viewportSizeValue);
            }
            MutableState viewportSizeState = (MutableState) viewportSizeValue;
            Object contentSizeValue = restartComposer.C();
            if (contentSizeValue == composerCompanion.a()) {
                contentSizeValue = SnapshotStateKt.j(IntSize.b(IntSize.Companion.getZero_YbymL2g()), null, 2, null);
                restartComposer.t(contentSizeValue);
            }
            MutableState contentSizeState = (MutableState) contentSizeValue;
            long contentSize = readContentOffset(contentSizeState);
            long viewportSize = readOffset(viewportSizeState);
            // Reading the size states here ties this composition to them. A resize therefore
            // recomputes the ranges below with the new numbers.
            boolean sizesChanged = restartComposer.d(contentSize) | restartComposer.d(viewportSize);
            Object scrollRangeXValue = restartComposer.C();
            if (sizesChanged || scrollRangeXValue == composerCompanion.a()) {
                // The horizontal range is content width minus viewport width, stored as a float
                // and floored at 0. For example, 900 and 300 give 600, and content narrower than
                // the viewport gives 0.
                scrollRangeXValue = SnapshotStateKt.j(Math.max(0.0F, (int) (readContentOffset(contentSizeState) >> 32)
                        - (int) (readOffset(viewportSizeState) >> 32)), null, 2, null);
                restartComposer.t(scrollRangeXValue);
            }
            MutableState scrollRangeXState = (MutableState) scrollRangeXValue;
            long currentContentSize = readContentOffset(contentSizeState);
            long currentViewportSize = readOffset(viewportSizeState);
            boolean contentSizeChanged = restartComposer.d(currentContentSize);
            boolean rangeInputsChanged = restartComposer.d(currentViewportSize) | contentSizeChanged;
            Object scrollRangeYValue = restartComposer.C();
            if (rangeInputsChanged || scrollRangeYValue == composerCompanion.a()) {
                // The vertical range uses the heights from the low 32 bits, with the same zero
                // floor.
                scrollRangeYValue = SnapshotStateKt.j(Math.max(0.0F, (int) (readContentOffset(contentSizeState) & 0xffffffffL)
                        - (int) (readOffset(viewportSizeState) & 0xffffffffL)), null, 2, null);
                restartComposer.t(scrollRangeYValue);
            }
            MutableState scrollRangeYState = (MutableState) scrollRangeYValue;
            boolean rangesChanged = restartComposer.V(scrollRangeXState) | restartComposer.V(scrollRangeYState);
            Object onScrollDeltaValue = restartComposer.C();
            // New range state objects are created whenever the sizes change, so the delta consumer
            // is rebuilt too and always clamps against the latest ranges.
            if (rangesChanged || onScrollDeltaValue == composerCompanion.a()) {
                onScrollDeltaValue = (Function1) delta -> consumeScrollDelta(scrollOffsetState, scrollRangeXState,
                        scrollRangeYState, (Offset) delta);
                restartComposer.t(onScrollDeltaValue);
            }
            Scrollable2DState scrollState = Scrollable2DStateKt.rememberScrollable2DState((Function1) onScrollDeltaValue, restartComposer, 0);
            // The alpha target is 1 while a scroll is in progress and 0 otherwise. The spec
            // receives 700 as its second argument only when no scroll is running, and 0 otherwise.
            State scrollbarsAlpha = AnimateAsStateKt.e(scrollState.isScrollInProgress() ? 1.0F : 0.0F,
                    AnimationSpecKt.l(300, !scrollState.isScrollInProgress() ? 700 : 0, null, 4, null), 0.0F,
                    "authBannerScrollbarsAlpha", null, restartComposer, 3072, 20);
            // The Surface uses a palette colour behind the content and the theme's primary text
            // colour in front, and hosts surfaceContent as its body.
            SurfaceKt.c(null, null, ColorTokens.getPaletteO0(),
                    ExtendedMaterialTheme.INSTANCE.getColors(restartComposer, 6).getTextPrimary(), 0.0F, 0.0F, null,
                    ComposableLambdaKt.d(-1193477719, true,
                    (Function2) (surfaceComposer, surfaceChanged) -> surfaceContent(scrollState, scrollbarsAlpha,
                    viewportSizeState, scrollOffsetState, contentSizeState, bannerText, (Composer) surfaceComposer,
                    (Integer) surfaceChanged), restartComposer, 54), restartComposer, 12582912, 115);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        // If a restart scope exists, it is given a lambda that re-invokes this renderer with the
        // same banner and original flags.
        ScopeUpdateScope scopeUpdateScope = restartComposer.k();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.a((nextComposer, nextChanged) -> recomposeAuthBannerScreenContent(authBanner, changed,
                    (Composer) nextComposer, (Integer) nextChanged));
        }
    }

    /**
     * Converts the clicked Uri to its string form and opens it through the UriHandler extension,
     * leaving that extension's optional argument at its default.
     */
    private static final Unit openUri(UriHandler uriHandler, Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        String uriString = uri.toString();
        Intrinsics.checkNotNullExpressionValue(uriString, "toString(...)");
        UriHandlerExtKt.openUri$default(uriHandler, uriString, null, 2, null);
        return Unit.INSTANCE;
    }

    private static final void writeContentOffset(MutableState mutableState, long value) {
        mutableState.setValue(IntSize.b(value));
    }

    /**
     * The range states hold boxed floats, so the value is read through Number.
     */
    private static final float readScrollRangeX(MutableState mutableState) {
        return ((Number) mutableState.getValue()).floatValue();
    }

    private static final float readScrollRangeY(MutableState mutableState) {
        return ((Number) mutableState.getValue()).floatValue();
    }

    // Clamps the new offset to [-range, 0] on each axis and returns the part of the delta that was consumed.
    private static final Offset consumeScrollDelta(MutableState scrollOffsetState, MutableState scrollRangeXState,
            MutableState scrollRangeYState, Offset delta) {
        // Example: the previous x is -50, the delta x is -100 and range x is 120. The sum -150
        // clamps to -120, so only -70 is reported as consumed.
        long previousOffset = readPackedSize(scrollOffsetState);
        float newX = RangesKt.coerceIn(Float.intBitsToFloat((int) (previousOffset >> 32)) + Float.intBitsToFloat((int) (delta.t() >> 32)),
                -readScrollRangeX(scrollRangeXState), 0.0F);
        float newY = RangesKt.coerceIn(Float.intBitsToFloat((int) (previousOffset & 0xffffffffL))
                + Float.intBitsToFloat((int) (delta.t() & 0xffffffffL)), -readScrollRangeY(scrollRangeYState), 0.0F);
        long newXBits = Float.floatToRawIntBits(newX);
        // The result is repacked with x in the high 32 bits and y in the low 32 bits, the same
        // layout the readers unpack.
        long newOffset = Offset.e(Float.floatToRawIntBits(newY) & 0xffffffffL | newXBits << 32);
        // Consumed is new minus previous, computed before the state is overwritten. It is zero on
        // an axis already at its bound.
        long consumed = Offset.minus_MK_Hz9U(newOffset, previousOffset);
        writePackedSize(scrollOffsetState, newOffset);
        return Offset.d(consumed);
    }

    /**
     * The animated alpha state holds a boxed float, read through Number.
     */
    private static final float readScrollbarsAlpha(State state) {
        return ((Number) state.getValue()).floatValue();
    }

    /**
     * Lays out a Column holding a Box that is scrollable on both axes and carries the scrollbar
     * drawing. The Box wraps a selectable Text, and the three shared states are passed down to the
     * callbacks that read or fill them.
     */
    private static final Unit surfaceContent(Scrollable2DState scrollState, State scrollbarsAlpha, MutableState viewportSizeState,
            MutableState scrollOffsetState, MutableState contentSizeState, AnnotatedString bannerText,
            Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1193477719, changed, -1,
                        "com.server.auditor.ssh.client.fragments.connection.AuthBannerScreenContent.<anonymous> (AuthBannerViewDelegate.kt:150)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.i();
            Alignment.Companion alignmentCompanion = Alignment.Companion;
            MeasurePolicy columnMeasurePolicy = ColumnKt.a(verticalArrangement, alignmentCompanion.k(), composer, 0);
            int columnKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap columnLocalMap = composer.r();
            Modifier columnModifier = ComposedModifierKt.e(composer, modifierCompanion);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 columnConstructor = nodeCompanion.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(columnConstructor);
            } else {
                composer.s();
            }
            Composer columnUpdater = Updater.c(composer);
            Updater.i(columnUpdater, columnMeasurePolicy, nodeCompanion.d());
            Updater.i(columnUpdater, columnLocalMap, nodeCompanion.f());
            Updater.i(columnUpdater, columnKeyHash, nodeCompanion.c());
            Updater.g(columnUpdater, nodeCompanion.a());
            Updater.i(columnUpdater, columnModifier, nodeCompanion.e());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            Modifier bannerModifier = SizeKt.k(SizeKt.h(modifierCompanion, 0.0F, 1, null), 0.0F, Dp.m(300), 1, null);
            Object onViewportSizeChangedValue = composer.C();
            Composer.Companion composerCompanion = Composer.Companion;
            // The viewport size callback is created once, because the state it writes is never
            // replaced.
            if (onViewportSizeChangedValue == composerCompanion.a()) {
                onViewportSizeChangedValue = (Function1) size -> updateViewportSize(viewportSizeState, (IntSize) size);
                composer.t(onViewportSizeChangedValue);
            }
            // The remeasure callback records the box's size as the viewport size. The chain then
            // adds the container background and two-axis scrolling driven by scrollState, with a
            // fling behavior that continues to the bounds.
            Modifier scrollableModifier = Scrollable2DKt.scrollable2D$default(ClipKt.b(BackgroundKt.d(ClipKt.a(OnRemeasuredModifierKt.a(bannerModifier,
                    (Function1) onViewportSizeChangedValue), RoundedCornerShapeKt.c(Dp.m(15))),
                    ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getContainer(), null, 2, null)),
                    scrollState, false, null, FlingBehaviorKt.rememberContinueToBoundsFlingBehavior(null, composer, 0, 1), null,
                    22, null);
            // The scrollbar colour starts from the theme's onSurface colour, with 0.4 passed into
            // the colour copy.
            long scrollbarColor = Color.n(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurface_0d7_KjU(), 0.4F, 0.0F, 0.0F,
                    0.0F, 14, null);
            // The alpha provider is rebuilt only if the animated State object changes. The offset
            // and content size providers below are created once, because their states are never
            // replaced.
            boolean alphaChanged = composer.V(scrollbarsAlpha);
            Object alphaProviderValue = composer.C();
            if (alphaChanged || alphaProviderValue == composerCompanion.a()) {
                alphaProviderValue = (Function0) () -> provideScrollbarsAlpha(scrollbarsAlpha);
                composer.t(alphaProviderValue);
            }
            Function0 alphaProvider = (Function0) alphaProviderValue;
            Object scrollOffsetProviderValue = composer.C();
            if (scrollOffsetProviderValue == composerCompanion.a()) {
                scrollOffsetProviderValue = (Function0) () -> provideScrollOffset(scrollOffsetState);
                composer.t(scrollOffsetProviderValue);
            }
            Function0 scrollOffsetProvider = (Function0) scrollOffsetProviderValue;
            Object contentSizeProviderValue = composer.C();
            if (contentSizeProviderValue == composerCompanion.a()) {
                contentSizeProviderValue = (Function0) () -> provideContentSize(contentSizeState);
                composer.t(contentSizeProviderValue);
            }
            // Mask 112 keeps the default thickness, minimum thumb and edge padding. The track
            // padding is passed explicitly as 12 dp.
            Modifier scrollbarModifier = withScrollbarDrawing$default(scrollableModifier, scrollbarColor, alphaProvider,
                    scrollOffsetProvider, (Function0) contentSizeProviderValue, 0.0F, 0.0F, 0.0F, Dp.m(12), 112, null);
            MeasurePolicy boxMeasurePolicy = BoxKt.i(alignmentCompanion.o(), false);
            int boxKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap boxLocalMap = composer.r();
            Modifier boxModifier = ComposedModifierKt.e(composer, scrollbarModifier);
            Function0 boxConstructor = nodeCompanion.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(boxConstructor);
            } else {
                composer.s();
            }
            Composer boxUpdater = Updater.c(composer);
            Updater.i(boxUpdater, boxMeasurePolicy, nodeCompanion.d());
            Updater.i(boxUpdater, boxLocalMap, nodeCompanion.f());
            Updater.i(boxUpdater, boxKeyHash, nodeCompanion.c());
            Updater.g(boxUpdater, nodeCompanion.a());
            Updater.i(boxUpdater, boxModifier, nodeCompanion.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // A selection container lets the user select and copy the banner text. Its body is
            // bannerTextContent.
            SelectionContainerKt.n(null,
                    ComposableLambdaKt.d(2072679722, true,
                    (Function2) (textComposer, textChanged) -> bannerTextContent(bannerText, contentSizeState,
                    scrollOffsetState, (Composer) textComposer, (Integer) textChanged), composer, 54), composer, 48, 1);
            composer.v();
            composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Writing a new viewport size makes the renderer, which reads this state, recompute both
     * scroll ranges.
     */
    private static final Unit updateViewportSize(MutableState viewportSizeState, IntSize size) {
        writeOffsetState(viewportSizeState, size.j());
        return Unit.INSTANCE;
    }

    /**
     * Returns the animated alpha at call time, so the drawer sees the current fade value on every
     * draw.
     */
    private static final float provideScrollbarsAlpha(State scrollbarsAlpha) {
        return readScrollbarsAlpha(scrollbarsAlpha);
    }

    /**
     * Returns the scroll offset at call time as an Offset for the scrollbar drawer.
     */
    private static final Offset provideScrollOffset(MutableState scrollOffsetState) {
        return Offset.d(readPackedSize(scrollOffsetState));
    }

    /**
     * Returns the current measured text size as an IntSize for the scrollbar drawer.
     */
    private static final IntSize provideContentSize(MutableState contentSizeState) {
        return IntSize.b(readContentOffset(contentSizeState));
    }

    /**
     * Renders the banner in Source Code Pro at light weight. The text reports its measured size to
     * contentSizeState and is shifted by the scroll offset through a graphics layer.
     */
    private static final Unit bannerTextContent(AnnotatedString bannerText, MutableState contentSizeState,
            MutableState scrollOffsetState, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(2072679722, changed, -1,
                        "com.server.auditor.ssh.client.fragments.connection.AuthBannerScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AuthBannerViewDelegate.kt:174)");
            }
            FontFamily fontFamily = SourceCodeProFonts.getSourceCodeProFamily();
            FontWeight fontWeight = FontWeight.Companion.getLight();
            long fontSize = TextUnitKt.f(12);
            Modifier wrapModifier = SizeKt.z(Modifier.Companion, Alignment.Companion.o(), true);
            Object onContentSizeChangedValue = composer.C();
            Composer.Companion composerCompanion = Composer.Companion;
            if (onContentSizeChangedValue == composerCompanion.a()) {
                // Each remeasure of the text stores its size, which drives both the scroll ranges
                // and the thumb lengths.
                onContentSizeChangedValue = (Function1) size -> updateContentSize(contentSizeState, (IntSize) size);
                composer.t(onContentSizeChangedValue);
            }
            Modifier measuredModifier = OnRemeasuredModifierKt.a(wrapModifier, (Function1) onContentSizeChangedValue);
            Object graphicsLayerBlockValue = composer.C();
            if (graphicsLayerBlockValue == composerCompanion.a()) {
                // The graphics layer block is created once and reads the offset state each time it
                // runs.
                graphicsLayerBlockValue = (Function1) scope -> applyGraphicsLayerOffset(scrollOffsetState,
                        (GraphicsLayerScope) scope);
                composer.t(graphicsLayerBlockValue);
            }
            // The padding is applied after the graphics layer, so it moves together with the
            // scrolled text.
            TextKt.k(bannerText, PaddingKt.n(GraphicsLayerModifierKt.c(measuredModifier, (Function1) graphicsLayerBlockValue),
                    Dp.m(15)), 0L, null, fontSize, null, fontWeight, fontFamily, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, null, composer, 1597488, 3072, 515884);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Stores the text's measured size in the content size state.
     */
    private static final Unit updateContentSize(MutableState contentSizeState, IntSize size) {
        writeContentOffset(contentSizeState, size.j());
        return Unit.INSTANCE;
    }
}

/*
 * Creates a 12 by 12 paperclip outline on first request, caches it in a static field and returns
 * the same vector from then on. The clip is one closed filled path with no holes: the curves trace
 * the outside of a bent band and come back along its inside, so the band's thickness is the gap
 * between the two passes.
 */
package app.icons;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;

public abstract class PaperclipIcon {
    /**
     * Null before the first call; once set it is returned directly and the path below is not
     * rebuilt.
     */
    private static ImageVector cachedIcon;

    public static final ImageVector getPaperclip(IconPack iconPack) {
        Intrinsics.checkNotNullParameter(iconPack, "<this>");
        ImageVector imageResource = PaperclipIcon.cachedIcon;
        if (imageResource != null) {
            Intrinsics.checkNotNull(imageResource);
            return imageResource;
        }
        // Default size and viewport are both 12; the outline stays within x 0.89 to 10.96 and y
        // 0.57 to 11.41, leaving a small margin inside the viewport.
        float f5 = 12;
        ImageVector.Builder builder = new ImageVector.Builder("Paperclip", Dp.constructor_impl(f5), Dp.constructor_impl(f5), 12.0F, 12.0F, 0L, 0, false, 224, null);
        SolidColor fill = new SolidColor(ColorKt.Color(4287467941L), null);
        int strokeLineCap = VectorKt.getDefaultStrokeLineCap();
        int strokeLineJoin = VectorKt.getDefaultStrokeLineJoin();
        int fillType = VectorKt.getDefaultFillType();
        PathBuilder pathBuilder = new PathBuilder();
        // Starts at the inner end of the outer hook (9.31, 6.186); the next curves round that end
        // off, and the line to (6.215, 10.489) runs down its outer side.
        pathBuilder.moveTo(9.31F, 6.186F);
        pathBuilder.curveTo(9.404F, 6.098F, 9.52F, 6.051F, 9.655F, 6.045F);
        pathBuilder.curveTo(9.791F, 6.038F, 9.904F, 6.082F, 9.996F, 6.176F);
        pathBuilder.curveTo(10.094F, 6.264F, 10.143F, 6.378F, 10.143F, 6.518F);
        pathBuilder.curveTo(10.143F, 6.654F, 10.095F, 6.767F, 10.001F, 6.854F);
        pathBuilder.lineTo(6.215F, 10.489F);
        pathBuilder.curveTo(5.886F, 10.801F, 5.53F, 11.032F, 5.147F, 11.182F);
        pathBuilder.curveTo(4.765F, 11.335F, 4.373F, 11.408F, 3.973F, 11.401F);
        pathBuilder.curveTo(3.577F, 11.398F, 3.194F, 11.32F, 2.825F, 11.167F);
        pathBuilder.curveTo(2.456F, 11.017F, 2.122F, 10.801F, 1.824F, 10.518F);
        pathBuilder.curveTo(1.526F, 10.232F, 1.299F, 9.91F, 1.143F, 9.552F);
        pathBuilder.curveTo(0.987F, 9.198F, 0.906F, 8.83F, 0.899F, 8.45F);
        pathBuilder.curveTo(0.892F, 8.069F, 0.967F, 7.695F, 1.122F, 7.328F);
        pathBuilder.curveTo(1.282F, 6.96F, 1.526F, 6.619F, 1.854F, 6.303F);
        // Long straight run from the lower-left bend up to (7.038, 1.317); the curves after it
        // turn the clip around its top-right end.
        pathBuilder.lineTo(7.038F, 1.317F);
        pathBuilder.curveTo(7.373F, 0.992F, 7.736F, 0.779F, 8.125F, 0.678F);
        pathBuilder.curveTo(8.515F, 0.578F, 8.896F, 0.576F, 9.269F, 0.674F);
        pathBuilder.curveTo(9.642F, 0.771F, 9.972F, 0.958F, 10.26F, 1.235F);
        pathBuilder.curveTo(10.558F, 1.521F, 10.756F, 1.843F, 10.854F, 2.2F);
        pathBuilder.curveTo(10.956F, 2.555F, 10.951F, 2.918F, 10.839F, 3.288F);
        pathBuilder.curveTo(10.731F, 3.656F, 10.509F, 4.001F, 10.174F, 4.323F);
        pathBuilder.lineTo(5.076F, 9.221F);
        pathBuilder.curveTo(4.887F, 9.399F, 4.676F, 9.52F, 4.446F, 9.582F);
        pathBuilder.curveTo(4.216F, 9.647F, 3.985F, 9.651F, 3.755F, 9.596F);
        pathBuilder.curveTo(3.525F, 9.541F, 3.32F, 9.425F, 3.14F, 9.25F);
        pathBuilder.curveTo(2.974F, 9.09F, 2.861F, 8.9F, 2.8F, 8.679F);
        pathBuilder.curveTo(2.742F, 8.458F, 2.744F, 8.233F, 2.805F, 8.006F);
        pathBuilder.curveTo(2.866F, 7.778F, 2.989F, 7.575F, 3.176F, 7.396F);
        // Rises along the shorter inner arm; the curves after it round the arm's free end near
        // (7.4, 4.3) before the outline heads back down along it.
        pathBuilder.lineTo(6.728F, 3.991F);
        pathBuilder.curveTo(6.823F, 3.897F, 6.935F, 3.848F, 7.063F, 3.845F);
        pathBuilder.curveTo(7.192F, 3.841F, 7.304F, 3.884F, 7.399F, 3.971F);
        pathBuilder.curveTo(7.494F, 4.062F, 7.539F, 4.17F, 7.536F, 4.293F);
        pathBuilder.curveTo(7.533F, 4.414F, 7.482F, 4.523F, 7.383F, 4.62F);
        pathBuilder.lineTo(3.846F, 8.006F);
        pathBuilder.curveTo(3.741F, 8.107F, 3.696F, 8.211F, 3.709F, 8.318F);
        pathBuilder.curveTo(3.726F, 8.425F, 3.768F, 8.513F, 3.836F, 8.581F);
        pathBuilder.curveTo(3.911F, 8.65F, 4.002F, 8.692F, 4.111F, 8.708F);
        pathBuilder.curveTo(4.222F, 8.721F, 4.331F, 8.676F, 4.436F, 8.572F);
        // Climbs the inside of the band toward the top end; the curves after it follow the inner
        // edge round that end and down the left side.
        pathBuilder.lineTo(9.508F, 3.698F);
        pathBuilder.curveTo(9.687F, 3.526F, 9.818F, 3.331F, 9.899F, 3.113F);
        pathBuilder.curveTo(9.98F, 2.895F, 9.999F, 2.679F, 9.955F, 2.464F);
        pathBuilder.curveTo(9.914F, 2.249F, 9.804F, 2.054F, 9.625F, 1.878F);
        pathBuilder.curveTo(9.448F, 1.706F, 9.247F, 1.6F, 9.02F, 1.561F);
        pathBuilder.curveTo(8.793F, 1.522F, 8.566F, 1.542F, 8.339F, 1.62F);
        pathBuilder.curveTo(8.112F, 1.695F, 7.909F, 1.818F, 7.729F, 1.991F);
        pathBuilder.lineTo(2.571F, 6.937F);
        pathBuilder.curveTo(2.259F, 7.24F, 2.054F, 7.567F, 1.956F, 7.918F);
        pathBuilder.curveTo(1.861F, 8.266F, 1.864F, 8.607F, 1.966F, 8.942F);
        pathBuilder.curveTo(2.071F, 9.277F, 2.259F, 9.575F, 2.53F, 9.835F);
        pathBuilder.curveTo(2.798F, 10.099F, 3.106F, 10.279F, 3.455F, 10.377F);
        pathBuilder.curveTo(3.807F, 10.474F, 4.165F, 10.477F, 4.527F, 10.387F);
        pathBuilder.curveTo(4.893F, 10.295F, 5.234F, 10.099F, 5.549F, 9.796F);
        // Ends exactly on the starting point (9.31, 6.186), so close() adds no visible segment and
        // only marks the contour closed.
        pathBuilder.lineTo(9.31F, 6.186F);
        pathBuilder.close();
        // Fill only: the stroke argument is null and its width 0, so the band thickness comes
        // entirely from the traced outline.
        ImageVector.Builder.addPath_oIyEayM$default(builder, pathBuilder.getNodes(), fillType, "", fill, 1.0F, null, 1.0F, 0.0F, strokeLineCap, strokeLineJoin, 4.0F, 0.0F, 0.0F, 0.0F, 14336, null);
        ImageVector build = builder.build();
        PaperclipIcon.cachedIcon = build;
        Intrinsics.checkNotNull(build);
        return build;
    }
}

/*
 * Produces a 16 by 16 palette shape on first request, stores it in a static field and returns that
 * same vector on every later call. Every outline goes into one PathBuilder and becomes one filled
 * path, so the outer blob and its five round holes share one fill colour and one fill rule. The
 * colour literal is the same one the chevron and paperclip icons use.
 */
package app.icons;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;

public abstract class PaletteSolidIcon {
    /**
     * Stays null until the first build; the getter checks it before doing any work.
     */
    private static ImageVector cachedIcon;

    public static final ImageVector getPaletteSolid(IconPack iconPack) {
        Intrinsics.checkNotNullParameter(iconPack, "<this>");
        ImageVector imageResource = PaletteSolidIcon.cachedIcon;
        if (imageResource != null) {
            Intrinsics.checkNotNull(imageResource);
            return imageResource;
        }
        // Default size and viewport are both 16, so the outline's rightmost point at x 16.0
        // touches the right edge exactly at default size.
        float f5 = 16;
        ImageVector.Builder builder = new ImageVector.Builder("PaletteSolid", Dp.constructor_impl(f5), Dp.constructor_impl(f5), 16.0F, 16.0F, 0L, 0, false, 224, null);
        SolidColor fill = new SolidColor(ColorKt.Color(4287467941L), null);
        int strokeLineCap = VectorKt.getDefaultStrokeLineCap();
        int strokeLineJoin = VectorKt.getDefaultStrokeLineJoin();
        int fillType = VectorKt.getDefaultFillType();
        PathBuilder pathBuilder = new PathBuilder();
        // The outer outline starts at the bottom middle (8.583, 14.667), runs left and up to (0,
        // 8.108), across the top to (16, 5.827) and back down, which is clockwise on screen; every
        // inner circle below runs the other way, so the non-zero fill rule leaves each one as a
        // hole.
        pathBuilder.moveTo(8.583F, 14.667F);
        pathBuilder.curveTo(7.306F, 14.667F, 6.139F, 14.509F, 5.083F, 14.194F);
        pathBuilder.curveTo(4.032F, 13.883F, 3.127F, 13.438F, 2.368F, 12.858F);
        pathBuilder.curveTo(1.613F, 12.279F, 1.03F, 11.588F, 0.618F, 10.786F);
        pathBuilder.curveTo(0.206F, 9.984F, 0.0F, 9.091F, 0.0F, 8.108F);
        pathBuilder.curveTo(0.0F, 7.097F, 0.218F, 6.177F, 0.653F, 5.347F);
        pathBuilder.curveTo(1.088F, 4.517F, 1.704F, 3.803F, 2.5F, 3.204F);
        pathBuilder.curveTo(3.301F, 2.602F, 4.257F, 2.14F, 5.368F, 1.82F);
        pathBuilder.curveTo(6.479F, 1.496F, 7.713F, 1.334F, 9.069F, 1.334F);
        pathBuilder.curveTo(10.102F, 1.334F, 11.044F, 1.44F, 11.896F, 1.653F);
        pathBuilder.curveTo(12.748F, 1.862F, 13.479F, 2.166F, 14.09F, 2.565F);
        pathBuilder.curveTo(14.701F, 2.963F, 15.171F, 3.439F, 15.5F, 3.99F);
        pathBuilder.curveTo(15.833F, 4.538F, 16.0F, 5.15F, 16.0F, 5.827F);
        pathBuilder.curveTo(16.0F, 6.281F, 15.907F, 6.673F, 15.722F, 7.002F);
        pathBuilder.curveTo(15.537F, 7.327F, 15.301F, 7.607F, 15.014F, 7.844F);
        pathBuilder.curveTo(14.727F, 8.076F, 14.421F, 8.277F, 14.097F, 8.449F);
        pathBuilder.curveTo(13.773F, 8.616F, 13.468F, 8.771F, 13.181F, 8.915F);
        // These curves pull the right edge in to about x 12.2 near y 9.8 before it bulges out
        // again to 13.3 near y 12.2, forming the notch on the lower right of the outline.
        pathBuilder.curveTo(12.894F, 9.054F, 12.657F, 9.195F, 12.472F, 9.339F);
        pathBuilder.curveTo(12.287F, 9.478F, 12.194F, 9.634F, 12.194F, 9.805F);
        pathBuilder.curveTo(12.194F, 10.0F, 12.25F, 10.171F, 12.361F, 10.32F);
        pathBuilder.curveTo(12.477F, 10.468F, 12.606F, 10.623F, 12.75F, 10.786F);
        pathBuilder.curveTo(12.894F, 10.948F, 13.021F, 11.138F, 13.132F, 11.356F);
        pathBuilder.curveTo(13.243F, 11.574F, 13.299F, 11.848F, 13.299F, 12.177F);
        pathBuilder.curveTo(13.299F, 12.668F, 13.099F, 13.102F, 12.701F, 13.477F);
        pathBuilder.curveTo(12.308F, 13.853F, 11.759F, 14.145F, 11.056F, 14.354F);
        pathBuilder.curveTo(10.352F, 14.563F, 9.528F, 14.667F, 8.583F, 14.667F);
        pathBuilder.close();
        // Largest hole: the curves reach x 6.667 and 10.257 and y 8.539 and 12.128, a circle of
        // radius about 1.8 centred near (8.46, 10.33).
        pathBuilder.moveTo(8.465F, 12.128F);
        pathBuilder.curveTo(8.794F, 12.128F, 9.095F, 12.049F, 9.368F, 11.892F);
        pathBuilder.curveTo(9.641F, 11.729F, 9.856F, 11.514F, 10.014F, 11.245F);
        pathBuilder.curveTo(10.176F, 10.971F, 10.257F, 10.667F, 10.257F, 10.334F);
        pathBuilder.curveTo(10.257F, 10.005F, 10.176F, 9.705F, 10.014F, 9.436F);
        pathBuilder.curveTo(9.852F, 9.163F, 9.634F, 8.945F, 9.361F, 8.783F);
        pathBuilder.curveTo(9.088F, 8.62F, 8.789F, 8.539F, 8.465F, 8.539F);
        pathBuilder.curveTo(8.137F, 8.539F, 7.836F, 8.62F, 7.563F, 8.783F);
        pathBuilder.curveTo(7.294F, 8.945F, 7.076F, 9.163F, 6.91F, 9.436F);
        pathBuilder.curveTo(6.748F, 9.705F, 6.667F, 10.005F, 6.667F, 10.334F);
        pathBuilder.curveTo(6.667F, 10.667F, 6.748F, 10.971F, 6.91F, 11.245F);
        pathBuilder.curveTo(7.076F, 11.514F, 7.294F, 11.729F, 7.563F, 11.892F);
        pathBuilder.curveTo(7.836F, 12.049F, 8.137F, 12.128F, 8.465F, 12.128F);
        pathBuilder.close();
        // Second hole, radius about 1.1 around (3.14, 7.83), traced bottom, right, top, left like
        // the others, so its winding stays opposite to the outer outline.
        pathBuilder.moveTo(3.139F, 8.936F);
        pathBuilder.curveTo(3.44F, 8.936F, 3.697F, 8.827F, 3.91F, 8.609F);
        pathBuilder.curveTo(4.123F, 8.391F, 4.229F, 8.129F, 4.229F, 7.823F);
        pathBuilder.curveTo(4.229F, 7.517F, 4.123F, 7.257F, 3.91F, 7.044F);
        pathBuilder.curveTo(3.697F, 6.831F, 3.44F, 6.724F, 3.139F, 6.724F);
        pathBuilder.curveTo(2.847F, 6.724F, 2.59F, 6.835F, 2.368F, 7.058F);
        pathBuilder.curveTo(2.146F, 7.276F, 2.035F, 7.531F, 2.035F, 7.823F);
        pathBuilder.curveTo(2.035F, 8.129F, 2.141F, 8.391F, 2.354F, 8.609F);
        pathBuilder.curveTo(2.572F, 8.827F, 2.833F, 8.936F, 3.139F, 8.936F);
        pathBuilder.close();
        // Third hole, spanning x 4.299 to 7.069, a radius of about 1.4 around (5.69, 5.2).
        pathBuilder.moveTo(5.694F, 6.585F);
        pathBuilder.curveTo(6.069F, 6.585F, 6.391F, 6.453F, 6.66F, 6.188F);
        pathBuilder.curveTo(6.933F, 5.919F, 7.069F, 5.59F, 7.069F, 5.201F);
        pathBuilder.curveTo(7.069F, 4.816F, 6.933F, 4.491F, 6.66F, 4.227F);
        pathBuilder.curveTo(6.391F, 3.963F, 6.069F, 3.83F, 5.694F, 3.83F);
        pathBuilder.curveTo(5.306F, 3.83F, 4.975F, 3.963F, 4.701F, 4.227F);
        pathBuilder.curveTo(4.433F, 4.491F, 4.299F, 4.816F, 4.299F, 5.201F);
        pathBuilder.curveTo(4.299F, 5.59F, 4.433F, 5.919F, 4.701F, 6.188F);
        pathBuilder.curveTo(4.975F, 6.453F, 5.306F, 6.585F, 5.694F, 6.585F);
        pathBuilder.close();
        // Fourth hole, radius about 1.1 around (9.23, 4.42).
        pathBuilder.moveTo(9.229F, 5.528F);
        pathBuilder.curveTo(9.544F, 5.528F, 9.808F, 5.419F, 10.021F, 5.201F);
        pathBuilder.curveTo(10.234F, 4.983F, 10.34F, 4.721F, 10.34F, 4.415F);
        pathBuilder.curveTo(10.34F, 4.104F, 10.234F, 3.842F, 10.021F, 3.629F);
        pathBuilder.curveTo(9.808F, 3.411F, 9.544F, 3.302F, 9.229F, 3.302F);
        pathBuilder.curveTo(8.928F, 3.302F, 8.667F, 3.411F, 8.444F, 3.629F);
        pathBuilder.curveTo(8.227F, 3.847F, 8.118F, 4.109F, 8.118F, 4.415F);
        pathBuilder.curveTo(8.118F, 4.721F, 8.227F, 4.983F, 8.444F, 5.201F);
        pathBuilder.curveTo(8.667F, 5.419F, 8.928F, 5.528F, 9.229F, 5.528F);
        pathBuilder.close();
        // Fifth and smallest hole, radius about 0.9 around (12.37, 5.19); two holes moved to
        // overlap would sum to a winding of minus one there, and the non-zero rule would fill that
        // overlap again.
        pathBuilder.moveTo(12.375F, 6.098F);
        pathBuilder.curveTo(12.62F, 6.098F, 12.831F, 6.01F, 13.007F, 5.834F);
        pathBuilder.curveTo(13.183F, 5.657F, 13.271F, 5.444F, 13.271F, 5.194F);
        pathBuilder.curveTo(13.271F, 4.953F, 13.183F, 4.742F, 13.007F, 4.561F);
        pathBuilder.curveTo(12.831F, 4.38F, 12.62F, 4.29F, 12.375F, 4.29F);
        pathBuilder.curveTo(12.125F, 4.29F, 11.91F, 4.38F, 11.729F, 4.561F);
        pathBuilder.curveTo(11.553F, 4.737F, 11.465F, 4.948F, 11.465F, 5.194F);
        pathBuilder.curveTo(11.465F, 5.449F, 11.553F, 5.664F, 11.729F, 5.841F);
        pathBuilder.curveTo(11.91F, 6.012F, 12.125F, 6.098F, 12.375F, 6.098F);
        pathBuilder.close();
        // Only fill is set: stroke is null and stroke width 0, so the shape is painted by the fill
        // colour at full alpha and nothing outlines it.
        ImageVector.Builder.addPath_oIyEayM$default(builder, pathBuilder.getNodes(), fillType, "", fill, 1.0F, null, 1.0F, 0.0F, strokeLineCap, strokeLineJoin, 4.0F, 0.0F, 0.0F, 0.0F, 14336, null);
        ImageVector build = builder.build();
        PaletteSolidIcon.cachedIcon = build;
        Intrinsics.checkNotNull(build);
        return build;
    }
}

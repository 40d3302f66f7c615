/*
 * Pairs int arrays with index constants that name each slot of the array declared just before
 * them.
 */
package app.resources;

public abstract class StyleableAttributes {
    public static final int[] LoadingImageView = {2130968824, 2130969259, 2130969260};
    /**
     * Indices are array positions: imageAspectRatio is 1, the second entry. Reordering an array
     * means renumbering its indices.
     */
    public static final int LoadingImageView_circleCrop = 0;
    public static final int LoadingImageView_imageAspectRatio = 1;
    public static final int LoadingImageView_imageAspectRatioAdjust = 2;
    public static final int[] SignInButton = {2130968763, 2130968902, 2130969786};
    public static final int SignInButton_buttonSize = 0;
    public static final int SignInButton_colorScheme = 1;
    public static final int SignInButton_scopeUris = 2;
}

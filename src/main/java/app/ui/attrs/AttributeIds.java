/*
 * Holds two constant tables of attribute ids, one array per attribute set, plus one int constant
 * per attribute giving that attribute's position in its array. Code that reads a set looks values
 * up by these positions, so each index constant must stay equal to the position of its id in the
 * matching array. Both arrays are filled once in the static initializer, and the class has only
 * static members. The two sets share most of their ids, but at different positions.
 */
package app.ui.attrs;

public abstract class AttributeIds {
    /**
     * Twenty-nine ids in ascending numeric order, indexed by the constants 0 to 28 that follow,
     * one per slot.
     */
    public static final int[] GenericDraweeHierarchy;
    public static final int GenericDraweeHierarchy_actualImageScaleType = 0;
    public static final int GenericDraweeHierarchy_backgroundImage = 1;
    public static final int GenericDraweeHierarchy_fadeDuration = 2;
    public static final int GenericDraweeHierarchy_failureImage = 3;
    public static final int GenericDraweeHierarchy_failureImageScaleType = 4;
    public static final int GenericDraweeHierarchy_overlayImage = 5;
    public static final int GenericDraweeHierarchy_placeholderImage = 6;
    public static final int GenericDraweeHierarchy_placeholderImageScaleType = 7;
    public static final int GenericDraweeHierarchy_pressedStateOverlayImage = 8;
    public static final int GenericDraweeHierarchy_progressBarAutoRotateInterval = 9;
    public static final int GenericDraweeHierarchy_progressBarImage = 10;
    public static final int GenericDraweeHierarchy_progressBarImageScaleType = 11;
    public static final int GenericDraweeHierarchy_retryImage = 12;
    public static final int GenericDraweeHierarchy_retryImageScaleType = 13;
    public static final int GenericDraweeHierarchy_roundAsCircle = 14;
    public static final int GenericDraweeHierarchy_roundBottomEnd = 15;
    public static final int GenericDraweeHierarchy_roundBottomLeft = 16;
    public static final int GenericDraweeHierarchy_roundBottomRight = 17;
    public static final int GenericDraweeHierarchy_roundBottomStart = 18;
    public static final int GenericDraweeHierarchy_roundTopEnd = 19;
    public static final int GenericDraweeHierarchy_roundTopLeft = 20;
    public static final int GenericDraweeHierarchy_roundTopRight = 21;
    public static final int GenericDraweeHierarchy_roundTopStart = 22;
    public static final int GenericDraweeHierarchy_roundWithOverlayColor = 23;
    public static final int GenericDraweeHierarchy_roundedCornerRadius = 24;
    public static final int GenericDraweeHierarchy_roundingBorderColor = 25;
    public static final int GenericDraweeHierarchy_roundingBorderPadding = 26;
    public static final int GenericDraweeHierarchy_roundingBorderWidth = 27;
    public static final int GenericDraweeHierarchy_viewAspectRatio = 28;
    /**
     * Thirty ids, also ascending, indexed by the constants 0 to 29 below. Its first two slots have
     * no counterpart in the other array, and it has no entry for the actual image scale type, so
     * each shared attribute sits one slot further along here than in the other array.
     */
    public static final int[] SimpleDraweeView;
    public static final int SimpleDraweeView_actualImageResource = 0;
    public static final int SimpleDraweeView_actualImageUri = 1;
    public static final int SimpleDraweeView_backgroundImage = 2;
    /**
     * Example: fade duration is index 2 in the first array and 3 here, and both slots hold the
     * same id value, 2130969132.
     */
    public static final int SimpleDraweeView_fadeDuration = 3;
    public static final int SimpleDraweeView_failureImage = 4;
    public static final int SimpleDraweeView_failureImageScaleType = 5;
    public static final int SimpleDraweeView_overlayImage = 6;
    public static final int SimpleDraweeView_placeholderImage = 7;
    public static final int SimpleDraweeView_placeholderImageScaleType = 8;
    public static final int SimpleDraweeView_pressedStateOverlayImage = 9;
    public static final int SimpleDraweeView_progressBarAutoRotateInterval = 10;
    public static final int SimpleDraweeView_progressBarImage = 11;
    public static final int SimpleDraweeView_progressBarImageScaleType = 12;
    public static final int SimpleDraweeView_retryImage = 13;
    public static final int SimpleDraweeView_retryImageScaleType = 14;
    public static final int SimpleDraweeView_roundAsCircle = 15;
    public static final int SimpleDraweeView_roundBottomEnd = 16;
    public static final int SimpleDraweeView_roundBottomLeft = 17;
    public static final int SimpleDraweeView_roundBottomRight = 18;
    public static final int SimpleDraweeView_roundBottomStart = 19;
    public static final int SimpleDraweeView_roundTopEnd = 20;
    public static final int SimpleDraweeView_roundTopLeft = 21;
    public static final int SimpleDraweeView_roundTopRight = 22;
    public static final int SimpleDraweeView_roundTopStart = 23;
    public static final int SimpleDraweeView_roundWithOverlayColor = 24;
    public static final int SimpleDraweeView_roundedCornerRadius = 25;
    public static final int SimpleDraweeView_roundingBorderColor = 26;
    public static final int SimpleDraweeView_roundingBorderPadding = 27;
    public static final int SimpleDraweeView_roundingBorderWidth = 28;
    public static final int SimpleDraweeView_viewAspectRatio = 29;

    static {
        // Entry order must follow the index constants above; inserting or removing an id shifts
        // every later position, and each following constant then needs renumbering.
        GenericDraweeHierarchy = new int[]{2130968625, 2130968678, 2130969132, 2130969133, 2130969134, 2130969644, 2130969679, 2130969680, 2130969714, 2130969718, 2130969719, 2130969720, 2130969755, 2130969756, 2130969761, 2130969762, 2130969763, 2130969764, 2130969765, 2130969767, 2130969768, 2130969769, 2130969770, 2130969771, 2130969772, 2130969780, 2130969781, 2130969782, 2130970169};
        // Apart from its first two entries, it repeats the array above from that array's second
        // entry onward, in the same order.
        SimpleDraweeView = new int[]{2130968624, 2130968626, 2130968678, 2130969132, 2130969133, 2130969134, 2130969644, 2130969679, 2130969680, 2130969714, 2130969718, 2130969719, 2130969720, 2130969755, 2130969756, 2130969761, 2130969762, 2130969763, 2130969764, 2130969765, 2130969767, 2130969768, 2130969769, 2130969770, 2130969771, 2130969772, 2130969780, 2130969781, 2130969782, 2130970169};
    }
}

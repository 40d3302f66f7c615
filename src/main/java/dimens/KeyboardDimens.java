package dimens;

/**
 * The key group editor's sizes: the draft row holds one row of keys (30dp high, as the editor's
 * keys are) with room around them.
 */
public final class KeyboardDimens {
    private KeyboardDimens() {
    }

    /** The draft group row's height, in dp. */
    public static float getDraftRowHeight() {
        return 48.0F;
    }
}

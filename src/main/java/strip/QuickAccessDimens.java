package strip;

/**
 * The quick access keys strip's sizes: its row is at least as tall as a key (40dp, guessed: no file
 * gives the figure).
 */
public final class QuickAccessDimens {
    public static final QuickAccessDimens INSTANCE = new QuickAccessDimens();

    private QuickAccessDimens() {
    }

    public final float getStripMinHeight() {
        return 40.0f;
    }
}

package app.melsalia.sync;

/**
 * Text helpers for the SSH ID's public keys.
 */
final class TextUtils2 {
    private TextUtils2() {
    }

    /** The text with its line breaks (CR and LF) taken out. */
    static String stripNewlines(String text) {
        return text.replace("\r", "").replace("\n", "");
    }
}

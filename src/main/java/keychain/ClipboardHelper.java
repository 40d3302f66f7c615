/*
 * Copies labelled plain text to the system clipboard and reads text back from the first item of
 * the primary clip. The ClipboardManager is fetched from the injected repository on every call,
 * not cached.
 */
package keychain;

import android.content.ClipData;
import android.content.ClipboardManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.help.ClipBoardRepository;

public final class ClipboardHelper {
    public static final ClipboardHelper.Companion Companion;

    public static final int DEFAULT_ITEM_SPACING;

    private final ClipBoardRepository repository;

    /**
     * The new clip becomes the primary clip, replacing whatever was there before.
     */
    public final void copyToClipboard(String label, String text) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(text, "text");
        ClipData clip = ClipData.newPlainText((CharSequence)label, (CharSequence)text);
        this.repository.getClipboardManager().setPrimaryClip(clip);
    }

    /**
     * Returns "" when there is no primary clip, the clip is null, or it has zero items. Otherwise
     * only item 0 is read, and coerceToText with the application context turns non-text items into
     * a text form. For example, a clip of two text items "a" and "b" yields "a".
     */
    public final String getClipboardText() {
        String text = "";
        ClipboardManager clipboard = this.repository.getClipboardManager();
        if (clipboard.hasPrimaryClip()) {
            ClipData clip = clipboard.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                CharSequence coerced = clip.getItemAt(0).coerceToText(TermiusApplication.getAppContext());
                text = coerced.toString();
            }
        }

        return text;
    }

    public ClipboardHelper(ClipBoardRepository clipBoardRepository) {
        Intrinsics.checkNotNullParameter(clipBoardRepository, "clipBoardRepository");
        this.repository = clipBoardRepository;
    }

    static {
        DEFAULT_ITEM_SPACING = 8;
        Companion = new ClipboardHelper.Companion((DefaultConstructorMarker)null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}

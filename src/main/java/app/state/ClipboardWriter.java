/*
 * Copies a text with its label to the system clipboard through the clipboard repository.
 */
package app.state;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.help.ClipBoardRepository;

public final class ClipboardWriter {
    private final ClipBoardRepository clipBoardRepository;

    public ClipboardWriter(ClipBoardRepository clipBoardRepository) {
        Intrinsics.checkNotNullParameter(clipBoardRepository, "clipBoardRepository");
        this.clipBoardRepository = clipBoardRepository;
    }

    public final void copyToClipboard(String label, String text) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(text, "text");
        // The repository builds the ClipData and supplies the ClipboardManager, and setPrimaryClip
        // replaces whatever was on the clipboard before.
        this.clipBoardRepository.getClipboardManager().setPrimaryClip(this.clipBoardRepository.createClipData(label, text));
    }
}

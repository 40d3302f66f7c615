/*
 * Joins the key bodies of a list of device keys into newline-separated text and hands that text to
 * a ClipboardWriter.
 */
package app.melsalia.sync;

import kotlin.jvm.internal.Intrinsics;

import app.state.ClipboardWriter;

import com.server.auditor.ssh.client.ui.melsalia.presentation.viewmodels.DetailsScreenViewModel;

import java.util.List;

public final class PublicKeyCopier {
    private final ClipboardWriter copyToClipboardUseCase;

    public PublicKeyCopier(ClipboardWriter clipboardWriter) {
        Intrinsics.checkNotNullParameter(clipboardWriter, "copyToClipboardUseCase");
        this.copyToClipboardUseCase = clipboardWriter;
    }

    public final void copyPublicKeys(List<DetailsScreenViewModel.DeviceKeyData> list) {
        Intrinsics.checkNotNullParameter(list, "publicKeys");
        StringBuilder builder = new StringBuilder();
        for (DetailsScreenViewModel.DeviceKeyData deviceKeyData : list) {
            // Each body passes through TextUtils2.stripNewlines before its own '\n' is appended,
            // so the text ends with a newline after the last key too.
            builder.append(TextUtils2.stripNewlines(deviceKeyData.getKeyBody()));
            builder.append('\n');
        }
        ClipboardWriter clipboardWriter = this.copyToClipboardUseCase;
        String text = builder.toString();
        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        // An empty list produces empty text, which is still passed to copyToClipboard.
        clipboardWriter.copyToClipboard("", text);
    }
}

/*
 * Wraps the single bundled IBM Plex Mono regular face in a Compose font family held in a static
 * field, so every weight request resolves to that one face.
 */
package app.font;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontKt;
import androidx.compose.ui.text.font.FontWeight;

import com.server.auditor.ssh.client.R;

public abstract class IbmPlexMonoFonts {
    private static final FontFamily ibmPlexMonoFamily = FontFamilyKt.FontFamily(FontKt.Font_YpTlLL0$default(R.font.ibm_plex_mono_regular, (FontWeight) null, 0, 0, 14, (Object) null));

    public static FontFamily getIbmPlexMonoFamily() {
        return ibmPlexMonoFamily;
    }
}

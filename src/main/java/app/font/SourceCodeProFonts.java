/*
 * Builds a Compose font family from five bundled Source Code Pro faces, each tied to a named
 * weight in normal style, and returns the one shared instance from a static getter.
 */
package app.font;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontKt;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;

import com.server.auditor.ssh.client.R;

public abstract class SourceCodeProFonts {
    /**
     * Weights go light, normal, medium, bold and black in that order. A request for an unlisted
     * weight falls back to a nearby listed face under Compose's matching rules, and no italic
     * faces are registered.
     */
    private static final FontFamily sourceCodeProFamily = FontFamilyKt.FontFamily(FontKt.Font_YpTlLL0$default(R.font.source_code_pro_light, FontWeight.Companion.getLight(), FontStyle.Companion.getNormal___LCdwA(), 0, 8, null), FontKt.Font_YpTlLL0$default(R.font.source_code_pro_regular, FontWeight.Companion.getNormal(), FontStyle.Companion.getNormal___LCdwA(), 0, 8, null), FontKt.Font_YpTlLL0$default(R.font.source_code_pro_medium, FontWeight.Companion.getMedium(), FontStyle.Companion.getNormal___LCdwA(), 0, 8, null), FontKt.Font_YpTlLL0$default(R.font.source_code_pro_bold, FontWeight.Companion.getBold(), FontStyle.Companion.getNormal___LCdwA(), 0, 8, null), FontKt.Font_YpTlLL0$default(R.font.source_code_pro_black, FontWeight.Companion.getBlack(), FontStyle.Companion.getNormal___LCdwA(), 0, 8, null));

    public static FontFamily getSourceCodeProFamily() {
        return sourceCodeProFamily;
    }
}

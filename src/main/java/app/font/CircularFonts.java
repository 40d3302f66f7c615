/*
 * Builds one Compose font family from four bundled Circular faces at weights 450, 500, 700 and
 * 900, and returns it from a static getter so every caller shares the same instance.
 */
package app.font;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontKt;
import androidx.compose.ui.text.font.FontWeight;

import com.server.auditor.ssh.client.R;

public abstract class CircularFonts {
    /**
     * The book face appears twice, once with no explicit weight and once at 450. When text asks
     * for a weight not listed, Compose picks the closest registered face.
     */
    private static final FontFamily circularFontFamily = FontFamilyKt.FontFamily(FontKt.Font_YpTlLL0$default(R.font.circularxx_book, (FontWeight) null, 0, 0, 14, (Object) null), FontKt.Font_YpTlLL0$default(R.font.circularxx_book, new FontWeight(450), 0, 0, 12, (Object) null), FontKt.Font_YpTlLL0$default(R.font.circularxx_medium, new FontWeight(500), 0, 0, 12, (Object) null), FontKt.Font_YpTlLL0$default(R.font.circularxx_bold, new FontWeight(700), 0, 0, 12, (Object) null), FontKt.Font_YpTlLL0$default(R.font.circularxx_black, new FontWeight(900), 0, 0, 12, (Object) null));

    public static FontFamily getCircularFontFamily() {
        return circularFontFamily;
    }
}

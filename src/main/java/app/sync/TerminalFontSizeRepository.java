/*
 * Stores the terminal font size and font choice as strings in shared preferences and exposes them
 * as plain values or as LiveData. Readers of the font size turn the stored text into an int and
 * fall back to 10 when it is missing or not a whole number; the setters write the raw string
 * without checking it.
 */
package app.sync;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import app.utils.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TerminalFontSizeRepository {

    private final PreferenceStore liveSharedPreferences;

    public TerminalFontSizeRepository(
            PreferenceStore preferenceStore
    ) {
        Intrinsics.checkNotNullParameter(preferenceStore, "liveSharedPreferences");
        this.liveSharedPreferences = preferenceStore;
    }

    /**
     * For example, "14" gives 14, while null or "12.5" give 10.
     */
    private static final int parseFontSize(String str) {
        Integer obj;
        return str != null && (obj = StringsKt.toIntOrNull(str)) != null ? obj : Integer.parseInt("10");
    }

    public final int getFontSize() {
        SharedPreferences prefs = this.liveSharedPreferences.getPreferences();
        String string = prefs.getString("fontSize", "10");
        Integer obj;
        return string != null && (obj = StringsKt.toIntOrNull(string)) != null ? obj : Integer.parseInt("10");
    }

    public final LiveData getFontSizeLive() {
        LiveData stringPreference = this.liveSharedPreferences.stringPreference("fontSize", "10");
        // Each stored string goes through parseFontSize, so observers see 10 rather than an error
        // when the value is not numeric.
        return Transformations.map(stringPreference, value -> TerminalFontSizeRepository.parseFontSize((String) value));
    }

    public final LiveData getFontTerminalLive() {
        return this.liveSharedPreferences.stringPreference("fontTerminal", "fonts/SourceCodePro-Medium.ttf");
    }

    public final void setFontSize(String str) {
        Intrinsics.checkNotNullParameter(str, "size");
        SharedPreferences.Editor edit = this.liveSharedPreferences.getPreferences().edit();
        edit.putString("fontSize", str);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a failed write is not reported to the caller.
        edit.apply();
    }

    public final void setFontTerminal(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        SharedPreferences.Editor edit = this.liveSharedPreferences.getPreferences().edit();
        edit.putString("fontTerminal", type);
        edit.apply();
    }
}

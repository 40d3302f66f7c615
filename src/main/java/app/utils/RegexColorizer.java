/*
 * Colours every case-insensitive occurrence of each search term in a text with the app's blue
 * palette colour and returns a new span builder over the text. A null term array yields the text
 * with no colour spans added.
 */
package app.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusApplication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class RegexColorizer {
    public static SpannableStringBuilder colorMatches(String[] strArr, CharSequence charSequence) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charSequence);
        if (strArr != null) {
            int color = ContextCompat.getColor(TermiusApplication.getAppContext(), R.color.palette_blue);
            for (String str : strArr) {
                if (!TextUtils.isEmpty(str)) {
                    // Pattern.LITERAL treats each term as plain text, so characters such as '.' or
                    // '(' match only themselves; null or empty terms are skipped.
                    Matcher matcher = Pattern.compile(str, Pattern.CASE_INSENSITIVE | Pattern.LITERAL).matcher(charSequence);
                    while (matcher.find()) {
                        // Each match gets its own span object, because a single span instance can
                        // be attached at only one range.
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        return spannableStringBuilder;
    }

    /** The text with each term's matches coloured, as colorMatches does. */
    public static SpannableStringBuilder getSpannableStringBuilder(String[] terms, SpannableStringBuilder text) {
        return colorMatches(terms, text);
    }
}

/*
 * Reads theme attributes and night-mode state from a Context. It maps the integer theme setting
 * onto AppCompat night modes and onto a light or dark style. Values 0 and 1 mean light and dark in
 * both mappings; the two mappings handle other values differently.
 */
package app.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatDelegate;

import com.server.auditor.ssh.client.R;

public abstract class ThemeUtils {

    public static int resolveThemeAttribute(Context context, int attrId) {
        // A null context returns 0 without touching any theme.
        if (context != null) {
            TypedValue tv = new TypedValue();
            context.getTheme().resolveAttribute(attrId, tv, true);
            // resolveAttribute with true follows references, so a color attribute yields its ARGB
            // value. If the attribute is not found, data keeps the new TypedValue's 0.
            return tv.data;
        }
        return 0;
    }

    public static int getColorFromAttr(Context context, int attrId) {
        return resolveThemeAttribute(context, attrId);
    }

    public static int getNightModeFlags(Context context) {
        // Masking uiMode keeps only the night bits, so the result compares directly with the
        // UI_MODE_NIGHT_ constants.
        return context.getResources().getConfiguration().uiMode &
                Configuration.UI_MODE_NIGHT_MASK;
    }

    public static boolean isNightMode(Context context) {
        return getNightModeFlags(context) == Configuration.UI_MODE_NIGHT_YES;
    }

    public static void setNightMode(int theme) {
        int nightMode;
        // 1 maps to night and 2 to follow-system; 0 and any other value map to day.
        switch (theme) {
            case 1:
                nightMode = AppCompatDelegate.MODE_NIGHT_YES;
                break;
            case 2:
                nightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
                break;
            case 0:
            default:
                nightMode = AppCompatDelegate.MODE_NIGHT_NO;
                break;
        }
        AppCompatDelegate.setDefaultNightMode(nightMode);
    }

    public static void applyTheme(Context context, int theme) {
        // 0 picks the light style, while 1 and every other value pick the dark one. setTheme must
        // run before views are inflated for the style to take effect.
        switch (theme) {
            case 1:
                context.setTheme(R.style.TermiusDark);
                break;
            case 0:
                context.setTheme(R.style.TermiusLight);
                break;
            default:
                context.setTheme(R.style.TermiusDark);
                break;
        }
    }
}

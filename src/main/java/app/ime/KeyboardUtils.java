/*
 * Static input-method helpers. One detects an exposed physical QWERTY keyboard from the current
 * Configuration; the others hide or toggle the soft keyboard through InputMethodManager.
 */
package app.ime;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public abstract class KeyboardUtils {

    public static boolean isHardwareKeyboardConnected(Context context) {
        int keyboardType = context.getResources().getConfiguration().keyboard;
        int availability = context.getResources().getConfiguration().hardKeyboardHidden;

        // Both tests are needed. A device can report a QWERTY keyboard that is currently hidden,
        // and that case returns false.
        return keyboardType == Configuration.KEYBOARD_QWERTY
                && availability == Configuration.HARDKEYBOARDHIDDEN_NO;
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // A missing service or a null view makes this a no-op rather than throwing. Flag 0 puts no
        // restriction on hiding.
        if (inputMethodManager != null && view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void toggleKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // If the keyboard is hidden, it is shown as forced. If it is shown, HIDE_IMPLICIT_ONLY
            // hides it only when it was not explicitly requested.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }
}

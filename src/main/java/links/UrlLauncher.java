/*
 * Opens a web address with an ACTION_VIEW intent from any context, and shows a short toast instead
 * of failing when the device has no app that can open the link.
 */
package links;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.server.auditor.ssh.client.R;

/**
 * Opens a web page in the device's browser.
 */
public final class UrlLauncher {
    private UrlLauncher() {
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.message_could_not_open_browser, Toast.LENGTH_SHORT).show();
        }
    }
}

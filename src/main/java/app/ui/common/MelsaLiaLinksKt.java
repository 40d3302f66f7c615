/*
 * Opens or shares profile links. openUrl and openMelsaLiaProfile fire a VIEW intent and, when no
 * activity can handle it, catch the exception and show an alert holding the URL. shareProfileLink
 * wraps a plain-text SEND intent in a chooser.
 */
package app.ui.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.server.auditor.ssh.client.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.utils.ColorDefaults;

public abstract class MelsaLiaLinksKt {
    private static final void startActivityOrShowError(Intent intent, Context context, String url) {
        // url serves only as the alert message, so the user can still copy the address.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // 17039370 is android.R.string.ok
            new MaterialAlertDialogBuilder(context).setTitle(R.string.message_could_not_open_browser).setMessage(url).setPositiveButton(17039370, null).show();
        }
    }

    public static final void openUrl(Context context, String url) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            new MaterialAlertDialogBuilder(context).setTitle(R.string.message_could_not_open_browser).setMessage(url).setPositiveButton(17039370, null).show();
        }
    }

    public static final void openMelsaLiaProfile(Context context, String username) {
        // The prefix from ColorDefaults is prepended to the domain with no separator added here.
        String url = "https://" + ColorDefaults.getHostPrefix() + "profile-links.example/" + username;
        startActivityOrShowError(new Intent("android.intent.action.VIEW", Uri.parse(url)), context, url);
    }

    public static final void shareProfileLink(Context context, String username, String suffix) {
        // Unlike openMelsaLiaProfile, no host prefix is added to the shared link.
        String profilePath = "profile-links.example/" + username;
        String link = "https://" + profilePath;
        // A null suffix leaves the link ending at the username; otherwise the suffix follows a
        // slash, e.g. suffix "x" gives .../username/x.
        if (suffix != null) {
            link = link + "/" + suffix;
        }
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", link);
        context.startActivity(Intent.createChooser(intent, "Sharing link"));
    }
}

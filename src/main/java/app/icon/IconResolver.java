/*
 * Maps a possibly dotted icon name to a drawable id by looking up its last dot-separated part,
 * lowercased, and returns 0 for null input or any exception.
 */
package app.icon;

import android.content.Context;

import com.server.auditor.ssh.client.R;

import java.util.Locale;

public abstract class IconResolver {
    private static int lookupDrawable(Context context, String name) {
        int id = context.getResources().getIdentifier(name.toLowerCase(Locale.US),
                "drawable", context.getPackageName());
        // getIdentifier returns 0 when no drawable has that name, which falls below the threshold
        // and gives R.drawable.blank.
        return id < 2130706432 ? R.drawable.blank : id;
    }

    public static int getIconResource(Context context, String iconName) {
        if (iconName == null || context == null) {
            return 0;
        }
        try {
            return resolveIconName(context, iconName);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    private static int resolveIconName(Context context, String name_) {
        // For example, "a.b.Server" looks up "server".
        String[] name = name_.split("\\.", -1);
        if (name.length > 0)
            return lookupDrawable(context, name[name.length - 1]);
        else
            return 0;
    }

}

package com.server.auditor.ssh.client.hostinfo;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.server.auditor.ssh.client.R;

/**
 * The icons of hosts by their operating system, for views that draw them outside Compose.
 */
public final class HostIconUtil {

    /**
     * The operating system a host is shown with.
     */
    public enum OsModelType {
        none,
        group,
        android
    }

    /**
     * A drawable resource to load in a context.
     */
    public static final class IconProvider {
        private final int drawableRes;

        IconProvider(int drawableRes) {
            this.drawableRes = drawableRes;
        }

        public int getDrawableRes() {
            return drawableRes;
        }

        public Drawable getDrawable(Context context) {
            return ContextCompat.getDrawable(context, drawableRes);
        }
    }

    public static final IconProvider DefaultMeltaRenProvider = new IconProvider(R.drawable.ic_gradient_host);
    public static final IconProvider LOCAL_TERMINAL_ICON = new IconProvider(R.drawable.ic_local_connection);
    private static final IconProvider ANDROID_ICON = new IconProvider(R.drawable.ic_hosts_new_local);
    private static final IconProvider GROUP_ICON = new IconProvider(R.drawable.ic_hosts_new_group);

    private HostIconUtil() {
    }

    public static IconProvider getIconProvider(OsModelType osModelType) {
        if (osModelType == OsModelType.android) {
            return ANDROID_ICON;
        }
        if (osModelType == OsModelType.group) {
            return GROUP_ICON;
        }
        return DefaultMeltaRenProvider;
    }

    public static IconProvider getOsIcon(OsModelType osModelType) {
        return getIconProvider(osModelType);
    }
    /** The icon of a stored host's operating system name; an unknown name gets the default icon. */
    public static IconProvider getOsIcon(String osModelType) {
        for (OsModelType modelType : OsModelType.values()) {
            if (modelType.name().equals(osModelType)) {
                return getIconProvider(modelType);
            }
        }
        return DefaultMeltaRenProvider;
    }

    /** The icon kind of a detected operating system: the one of the same name, else none. */
    public static OsModelType getOsIcon(platform.OsType osType) {
        for (OsModelType modelType : OsModelType.values()) {
            if (modelType.name().equalsIgnoreCase(osType.name())) {
                return modelType;
            }
        }
        return OsModelType.none;
    }
}

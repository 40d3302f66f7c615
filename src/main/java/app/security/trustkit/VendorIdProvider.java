package app.security.trustkit;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.util.UUID;

public abstract class VendorIdProvider
{

    /**
     * Get a previously generated random identifier for this application instance.
     * If no identifier is available, a new random one is generated and returned.
     *
     * @param context A valid Android context.
     *
     * @return The vendor identifier.
     */
    public static String getVendorId(final Context context)
    {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // An empty string serves as the missing-key default, so a stored empty value also triggers
        // regeneration.
        final String vendorID = preferences.getString("TRUSTKIT_VENDOR_ID", "");

        if (vendorID.equals("")) {
            // No vendor ID in preferences; generate a new ID
            TrustKitLog.debug("Generating new vendor identifier...");
            // A random UUID in its 36-character string form.
            final String newVendorID = UUID.randomUUID().toString();

            // And save it in the preferences
            final SharedPreferences.Editor editor = preferences.edit();
            editor.putString("TRUSTKIT_VENDOR_ID", newVendorID);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so the caller does not wait on I/O.
            editor.apply();

            return newVendorID;
        } else {
            return vendorID;
        }
    }
}

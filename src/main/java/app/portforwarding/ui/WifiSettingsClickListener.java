/*
 * Handles both buttons of the no-connection dialog. The positive button opens the system Wi-Fi
 * settings through the manager's context, and any other button matches no case and does nothing. A
 * device without that settings screen raises ActivityNotFoundException, which is logged rather
 * than crashing the app.
 */
package app.portforwarding.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;

import app.logging.Logger2;

class WifiSettingsClickListener implements DialogInterface.OnClickListener {
    final PortForwardingManager manager;

    WifiSettingsClickListener(PortForwardingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                try {
                    PortForwardingManager.getContext(manager).startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Logger2.Companion.logException(e);
                }
                break;
        }
    }
}

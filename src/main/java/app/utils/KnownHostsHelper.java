/*
 * Adds a known-host record to the local store and starts a full sync only when the record is new.
 */
package app.utils;

import com.server.auditor.ssh.client.database.adapters.KnownHostsDBAdapter;
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel;

import app.di.ServiceContainer;
import app.crashreport.Logger2;

import java.io.UnsupportedEncodingException;

public abstract class KnownHostsHelper {

    private static final byte[] SPACE = new byte[]{' '};
    private static byte[] NEWLINE;
    static {
        try {
            NEWLINE = "\n".getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.INSTANCE.logException(e);
            NEWLINE = new byte[]{};
        }
    }

    /**
     * add known host to database
     *
     * @param host - KnownHosts model
     */
    public static void addKnownHost(KnownHostsDBModel host) {
        KnownHostsDBAdapter knownHostsDBAdapter = ServiceContainer.getInstance().getKnownHostsDBAdapter();
        // contains compares against every stored row using KnownHostsDBModel's equals. A duplicate
        // returns early, so nothing is added and no sync starts.
        if (knownHostsDBAdapter.getAllItems().contains(host)) return;
        knownHostsDBAdapter.add(host);
        // The sync starts only after the add, so it can include the new record.
        ServiceContainer.getInstance().getSyncServiceHelper().startFullSync();
    }

}

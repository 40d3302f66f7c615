package app.utils;

import android.text.TextUtils;

import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager;
import com.server.auditor.ssh.client.models.BaseConnection;
import com.server.auditor.ssh.client.models.Host;

import app.di.ServiceContainer;
import app.sync.HostMapper2;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility functions to encode lists of host ids into string and decode id string into {@link ArrayList} of connections
 * that are encoded in this string.
 */
public abstract class ConnectionIdCodec {

    /**
     * Generates a single space-separated list of host ids in {@code hosts} list.
     * @param hosts list of hosts.
     * @return string of single space-separated host ids.
     */
    public static String hostIdsToString(List<Host> hosts) {
        // Each id is followed by a space, including the last one. Example: ids 3 and 7 give "3 7
        // ".
        String data = "";
        if (hosts == null) return data;
        if (!hosts.isEmpty()) for (Host host: hosts) {
            data = data.concat(String.valueOf(host.getId())).concat(" ");
        }
        return data;
    }

    public static String longIdsToString(List<Long> ids) {
        String data = "";
        if (ids == null) return data;
        if (!ids.isEmpty()) for (Long id: ids) {
            data = data.concat(String.valueOf(id)).concat(" ");
        }
        return data;
    }

    /**
     * Decodes host ids into list of actual connections, from {@code stringWithHostIdsEncoded}
     * @param stringWithHostIdsEncoded single space-separated list of host ids.
     * @return list of actual hosts or null if {@code stringWithHostIdsEncoded} is empty or null.
     */
    public static ArrayList<BaseConnection> stringToConnections(String stringWithHostIdsEncoded) {
        // Unknown ids are skipped, so the list can be shorter than the input. It is empty but
        // non-null when no id resolves.
        if (TextUtils.isEmpty(stringWithHostIdsEncoded)) return null;
        HostMapper2 hostMapper2 = ServiceContainer.getInstance().getSessionManager();
        // String.split drops the trailing empty token, so the trailing space from the encoders is
        // harmless. Double spaces produce "" and make parseLong throw.
        String[] hostIds =  stringWithHostIdsEncoded.split(" ");
        ArrayList<BaseConnection> connectedHosts = new ArrayList<>();
        for (String i: hostIds) {

            BaseConnection connection = hostMapper2.getHostById(Long.parseLong(i));
            if (connection != null) {
                // Group config is merged before the port check, so a port inherited from the group
                // is kept.
                TerminalConnectionManager.mergeGroupConfig(connection);

                // Fall back to the default SSH port when none is set.
                if (connection.getSshProperties() != null) {
                    if (connection.getSshProperties().getPort() == null || connection.getSshProperties().getPort() == 0) {
                        connection.getSshProperties().setPort(22);
                    }
                }

                connectedHosts.add(connection);
            }
        }
        return connectedHosts;
    }

    /**
     * Splits space separated string into id list
     * @param idsString string with space separated ids
     * @return list of ids
     */
    public static ArrayList<Long> stringToIds(String idsString) {
        // Null or empty input gives an empty list, not null as in stringToConnections. Non-numeric
        // tokens throw NumberFormatException.
        if(idsString == null || idsString.length() == 0) return new ArrayList<>();
        String[] ids = idsString.split(" ");
        ArrayList<Long> idsList = new ArrayList<>();
        for (String id: ids) idsList.add(Long.valueOf(id));
        return idsList;
    }
}

/*
 * Gathers the SQLite table names as constants so that every query refers to a table by one shared
 * spelling. Protocol-specific tables sit in the nested classes SSH, TELNET and LOCAL, so callers
 * write Table.SSH.CONFIG rather than using a prefixed top-level name. Changing a value changes
 * which table every query built from that constant reads or writes.
 */
package com.server.auditor.ssh.client.database;

@SuppressWarnings("unused")
public class Table {
    public static final String PARENT_GROUP = "parent_group";
    /**
     * The table is named "group_t" because "group" is an SQL keyword and would otherwise have to
     * be quoted in every statement.
     */
    public static final String GROUP = "group_t";
    public static final String HOSTS = "hosts";
    public static final String CHAIN_HOSTS = "chain_hosts";
    public static final String KNOWN_HOSTS = "known_hosts";
    public static final String IDENTITY = "identity";
    public static final String MULTIKEY = "multi_key";
    public static final String SHARED_SSH_CONFIG_IDENTITY = "shared_ssh_config_identity";
    public static final String SHARED_TELNET_CONFIG_IDENTITY = "shared_telnet_config_identity";
    public static final String SSH_CONFIG_IDENTITY = "ssh_config_identity";
    public static final String TELNET_CONFIG_IDENTITY = "telnet_config_identity";
    public static final String SNIPPET = "snippet";
    /**
     * The same string as Column.PACKAGE_ID.
     */
    public static final String PACKAGE = "package";
    /**
     * The stored table name is plural ("tags"), although the constant is singular.
     */
    public static final String TAG = "tags";
    public static final String TAG_HOST = "tag_host";
    public static final String SNIPPET_HOST = "snippet_host";
    public static final String PORT_FORWARDING = "port_forwarding";
    public static final String COMPLETION_DICTIONARY = "completion_dictionary";
    public static final String USERS_ADDITIONAL_KEYS = "users_keys";
    /**
     * The table is named just "certificate", without the ssh prefix the constant carries.
     */
    public static final String SSH_CERTIFICATE = "certificate";
    public static final String SHORTCUT_TRAINS = "shortcut_trains";
    public static final String PROXY = "proxy";

    /**
     * The SSH config table and the key table are reached as Table.SSH.CONFIG and Table.SSH.KEY.
     */
    public static final class SSH {
        public static final String CONFIG = "ssh_config";
        public static final String KEY = "ssh_key";
    }

    public static final class TELNET {
        public static final String CONFIG = "telnet_config";
    }

    public static final class LOCAL {
        public static final String CONFIG = "local_config";
    }
}

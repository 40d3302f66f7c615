package com.valmenex.termius.libtermius;

/**
 * The host and port under which a server's key is looked up in and added to the known hosts,
 * when they differ from the address connected to (a chained or forwarded connection).
 */
public final class KnownhostAlias {
    private final String host;
    private final String port;

    public KnownhostAlias(String host, String port) {
        this.host = host;
        this.port = port;
    }

    public String getHost() {
        return host;
    }

    public String getPort() {
        return port;
    }
}

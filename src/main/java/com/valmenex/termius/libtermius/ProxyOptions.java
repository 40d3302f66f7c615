package com.valmenex.termius.libtermius;

/**
 * The proxy an SSH connection goes through: type 1 is HTTP (CONNECT), 2 SOCKS4 and 3 SOCKS5, with
 * an optional username and password.
 */
public final class ProxyOptions {
    private int type;
    private String host;
    private int port;
    private String username;
    private String password;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}

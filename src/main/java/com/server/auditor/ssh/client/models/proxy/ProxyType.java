package com.server.auditor.ssh.client.models.proxy;

/**
 * The protocol of a proxy a connection goes through.
 */
public enum ProxyType {
    http,
    socks4,
    socks
}

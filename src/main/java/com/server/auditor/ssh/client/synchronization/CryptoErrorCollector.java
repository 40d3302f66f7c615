package com.server.auditor.ssh.client.synchronization;

/**
 * Collects the crypto errors met while a sync runs, for the sync's report.
 */
public class CryptoErrorCollector {
}

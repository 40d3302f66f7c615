package com.server.auditor.ssh.client.database.models;

/**
 * A row of the SSH keys table.
 */
public class SshKeyDBModel {
}

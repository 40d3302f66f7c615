package com.server.auditor.ssh.client.models;

/**
 * The state of an invitation to join a team.
 */
public enum TeamMemberInvitationStatus {
    PENDING
}

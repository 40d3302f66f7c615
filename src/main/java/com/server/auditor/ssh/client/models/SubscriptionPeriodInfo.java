package com.server.auditor.ssh.client.models;

/**
 * The subscription period that the subscription screens show; their views take it whole.
 */
public final class SubscriptionPeriodInfo {
}

package com.server.auditor.ssh.client.billing

/** A failure reported by the store's billing service. */
class GoogleBillingException : Exception()

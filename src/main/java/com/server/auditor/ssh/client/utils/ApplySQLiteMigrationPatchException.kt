package com.server.auditor.ssh.client.utils

/** A schema patch could not be applied to the local database. */
class ApplySQLiteMigrationPatchException : Exception()

/*
 * Declares an abstract class with no members, usable only as a common supertype for subclasses.
 */
package com.server.auditor.ssh.client.database.patches.tables;

public abstract class TablePatch {
}

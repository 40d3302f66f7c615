/*
 * Exposes a record's database and server ids, plus setters for database id and status.
 */
package app.identity2;

public interface SyncRecord {
    long getIdInDatabase();

    void setIdInDatabase(long id);

    long getIdOnServer();

    /**
     * Sets entity status.
     */
    void setStatus(int status);
}

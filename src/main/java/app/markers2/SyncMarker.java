/*
 * Empty marker annotation; without @Retention it is not visible to runtime reflection.
 */
package app.markers2;

public @interface SyncMarker {}

/*
 * Declares an empty abstract base type with no members or behavior.
 */
package app.markers;

public abstract class BaseMarker {
}

/*
 * Declares no members; being abstract, only its subclasses can be instantiated.
 */
package core.base;

public abstract class UnitMarker {
}

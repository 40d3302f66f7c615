/*
 * Declares no members; UnderAttackFragment implements it as a type tag.
 */
package app.applock;

public interface MarkerInterface {
}

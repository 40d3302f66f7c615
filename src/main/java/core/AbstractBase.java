/*
 * Declares an empty abstract base class with no members.
 */
package core;

public abstract class AbstractBase {
}

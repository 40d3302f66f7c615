/*
 * Empty abstract class with no members; being abstract, only subclasses can be instantiated.
 */
package app.freetrial;

public abstract class ComposeThemeSpec {
}

/*
 * Empty abstract base type with no members or behaviour.
 */
package app.snippets2;

public abstract class ListItem {
}

package app.navigation;

/**
 * Empty abstract type with no members, state or behaviour.
 */
public abstract class AbstractNavigation {
}

/*
 * Empty abstract class with no members, usable only as a supertype.
 */
package app.analytics;

public abstract class ReservedBaseEvent  {
}

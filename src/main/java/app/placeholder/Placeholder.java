/*
 * Declares an empty public class that has no fields, constructors or methods.
 */
package app.placeholder;

public class Placeholder {}

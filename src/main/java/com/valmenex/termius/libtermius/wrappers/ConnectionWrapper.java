/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.valmenex.termius.libtermius.wrappers;

public abstract class ConnectionWrapper {
}

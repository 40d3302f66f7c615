/*
 * Single-method source that returns an untyped Object from get.
 */
package app.util.callback;

public interface ValueSupplier {
    Object get();
}

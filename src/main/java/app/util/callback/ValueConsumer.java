/*
 * Callback that takes a ValueSupplier, from which the implementer pulls the value.
 */
package app.util.callback;

public interface ValueConsumer {
    void accept(ValueSupplier parameters);
}

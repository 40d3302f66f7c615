/*
 * Declares a chainable binding that pairs a class with an encoder.
 */
package app.binding;

import fieldencoding.ObjectEncoder;

public interface ProviderBinder {
    ProviderBinder bind(Class cls, ObjectEncoder encoder);
}

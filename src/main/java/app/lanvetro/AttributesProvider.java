/*
 * Contract for reading every stored attribute as one untyped Map.
 */
package app.lanvetro;

import java.util.Map;

public interface AttributesProvider {
    Map getAllAttributes();
}

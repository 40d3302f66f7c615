/*
 * Contract for combining two maps into a single resulting map.
 */
package app.lanvetro;

import java.util.Map;

public interface MapMerger {
    Map merge(Map map1, Map map2);
}

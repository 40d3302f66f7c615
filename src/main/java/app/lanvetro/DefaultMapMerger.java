package app.lanvetro;

import java.util.HashMap;
import java.util.Map;

public class DefaultMapMerger implements MapMerger {
    // Entries of the second map override those of the first
    @Override
    public Map merge(Map map1, Map map2) {
        // A null map counts as empty; e.g. {a=1,b=2} and {b=3} give a new {a=1,b=3}.
        Map map = new HashMap();
        if (map1 != null) {
            map.putAll(map1);
        }
        if (map2 != null) {
            map.putAll(map2);
        }
        return map;
    }
}

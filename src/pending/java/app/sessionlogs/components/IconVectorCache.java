package app.sessionlogs.components;

import aw.t_2;

import java.util.HashMap;

import zv.a_2;

// Parses each icon resource once and reuses the result afterwards
public final class IconVectorCache {
    private final HashMap<Integer, p2.d_2> cache = new HashMap<>();

    /**
     * Runs parse at most once per id, unless parse returns null, in which case the next call
     * parses again. This is not synchronized, so it should only be called from one thread.
     */
    public final p2.d_2 getOrCreate(int resId, a_2 parse) {
        t_2.g(parse, "parse");
        p2.d_2 it = this.cache.get(Integer.valueOf(resId));
        if (it == null) {
            it = (p2.d_2) parse.a();
            this.cache.put(Integer.valueOf(resId), it);
        }
        return it;
    }
}

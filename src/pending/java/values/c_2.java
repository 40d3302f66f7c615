package values;

/**
 * Only the aw.k_2 marker constructor is public, and subclasses supply a.
 */
public abstract class c_2 {
    public c_2(aw.k_2 marker) {
        this();
    }

    public abstract Object a(Object value, qv.e_2 continuation);

    private c_2() {
    }
}

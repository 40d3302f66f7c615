package values;

public abstract class b0_2 {
    /**
     * Builds a u_2 from two values, kept in the given order.
     */
    public static final u_2 a(Object first, Object second) {
        return new u_2(first, second);
    }
}

/*
 * Abstract class with no members; BundleOptions accepts one as a constructor argument and ignores
 * it.
 */
package authapi;

public abstract class BaseOptions {
    public BaseOptions() {
    }
}

/*
 * Callback that receives a float progress value whenever it changes.
 */
package badge;

public interface FloatListener {
    void onProgressChanged(float size);
}

/*
 * Single-method callback that receives one String through onText.
 */
package app.freetrial;

public interface TextCallback {
    void onText(String str);
}

/*
 * Five view callbacks: text change, item position selection, cancel, refresh and close.
 */
package app.identity2;

public interface ViewCallbacks {
    void onTextChanged(String text);
    void onItemSelected(int position);
    void onCancel();
    void onRefresh();
    void onClose();
}

/*
 * Callbacks that report a command's start and finish, and its result, status, error or warning
 * messages.
 */
package app.callbacks2;

public interface CommandCallbacks {
  void onStart();

  void onFinish();

  void onResult(String message);

  void onStatus(String message);

  void onError(String message);

  void onWarning(String message);
}

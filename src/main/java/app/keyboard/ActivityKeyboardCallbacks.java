/*
 * Once registered on the application, this lifecycle listener calls KeyboardStateObserver's
 * getOrCreate with each new activity's window. The observer for that window is therefore set up
 * when the activity is created, not when Compose first asks for it. The other lifecycle callbacks
 * only check their arguments for null. The class is a singleton reached through its static
 * instance field, and register must run before an activity is created for that activity to be
 * covered.
 */
package app.keyboard;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityKeyboardCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * The single shared listener; the private constructor keeps it the only one.
     */
    public static final ActivityKeyboardCallbacks instance = new ActivityKeyboardCallbacks();

    private ActivityKeyboardCallbacks() {
    }

    /**
     * Throws if application is null. After this call, the platform invokes the callbacks below for
     * every activity lifecycle event.
     */
    public final void register(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        KeyboardStateObserver.Companion companion = KeyboardStateObserver.companion;
        Window window = activity.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        // The returned observer is not stored here.
        companion.getOrCreate(window);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}

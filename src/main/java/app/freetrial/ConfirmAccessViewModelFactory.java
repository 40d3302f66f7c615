/*
 * Creates view models that need both the Application and one NotificationItem. create looks up, by
 * reflection, a public constructor that takes exactly (Application, NotificationItem) and passes
 * it the two values held since construction.
 */
package app.freetrial;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.navigation.NotificationItem;

public final class ConfirmAccessViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {
    private final Application application;
    private final NotificationItem notificationItem;

    @Override
    public ViewModel create(Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        try {
            Object newInstance = modelClass.getConstructor(new Class[]{Application.class, NotificationItem.class}).newInstance(this.application, this.notificationItem);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return (ViewModel) newInstance;
        } catch (Throwable thrown) {
            // A missing constructor (NoSuchMethodException) or one that throws (wrapped in
            // InvocationTargetException) is rethrown as is; sneakyThrow never returns, and its
            // return type only lets it follow throw.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows reflection failures unchanged without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public ConfirmAccessViewModelFactory(Application application, NotificationItem inAppMessage) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(inAppMessage, "inAppMessage");
        this.application = application;
        this.notificationItem = inAppMessage;
    }
}

package snippets;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * A single shared Function1 whose invoke casts its argument to Fragment, ignores it and returns
 * Unit; ScreenContent passes it with the ExecuteSnippetView fragment.
 */
public final class FragmentNoOpCallback extends Lambda implements Function1 {
    public static final FragmentNoOpCallback INSTANCE = new FragmentNoOpCallback();

    public FragmentNoOpCallback() {
        super(1);
    }

    // The hosted fragment needs no update after creation.
    public final void onUpdate(Fragment fragment) {
    }

    @Override
    public Object invoke(Object o) {
        onUpdate((Fragment) o);
        return Unit.INSTANCE;
    }
}

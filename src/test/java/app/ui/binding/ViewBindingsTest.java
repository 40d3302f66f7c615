/*
 * Finds every generated view binding by listing the directory that holds the compiled
 * SerialConnectParametersBinding class. It inflates each binding through reflection, checks that
 * every public view field sits inside the binding's root, and sets that root as MainActivity's
 * content until it is laid out. Failures are collected per class instead of stopping at the first,
 * so one run reports them all, and a lower bound on the count of bound classes fails the run when
 * the listing finds too few. A second test works directly on the serial parameters binding: its
 * input fields, its radio groups, and the error that bind gives for a view lacking them.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * The layouts of the view bindings, inflated in the program's MainActivity: each binding finds
 * every view it looks up, of the type it casts it to, and the layout shows as the activity's content
 * (the serial parameters open this way).
 */
@RunWith(RobolectricTestRunner.class)
public class ViewBindingsTest {

    /**
     * One activity, built through its lifecycle by setup(), serves every binding inflated within a
     * test method; JUnit makes a new instance, and so a new activity, for each test method.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void everyBindingInflatesItsLayoutAndBindsEachView() throws Exception {
        // Works only while the classes are files on disk: File(URI) throws unless the resource URI
        // has the file scheme.
        File dir = new File(SerialConnectParametersBinding.class.getResource("SerialConnectParametersBinding.class").toURI()).getParentFile();
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (String name : dir.list()) {
            // Keeps names ending in Binding.class and names with one digit after Binding, such as
            // XBinding2.class; inner classes like XBinding$1.class end otherwise and are skipped.
            if (!name.endsWith("Binding.class") && !name.matches(".*Binding\\d\\.class")) {
                continue;
            }
            // The file name without .class is the simple class name inside the app.ui.binding
            // package.
            Class<?> type = Class.forName("app.ui.binding." + name.replace(".class", ""));
            try {
                Object binding = inflate(type);
                View root = rootOf(binding);
                assertEveryViewUnder(binding, root);
                // setContentView replaces the previous binding's root, so each layout is attached
                // and measured on its own.
                activity.setContentView(root);
                // Idling the main looper runs the pending layout pass; without it isLaidOut stays
                // false.
                shadowOf(Looper.getMainLooper()).idle();
                assertTrue(root.isLaidOut());
                bound++;
            } catch (Throwable e) {
                // A reflective call wraps the binding's own exception in
                // InvocationTargetException, so its cause is reported instead, while assertion
                // errors arrive unwrapped.
                Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                failures.add(type.getSimpleName() + ": " + cause);
            }
        }
        // The joined failures form the message, so every broken binding is listed at once.
        assertEquals(String.join("\n", failures), 0, failures.size());
        // More than 200 bound classes are required, so a directory listing that finds too few
        // classes fails instead of passing empty.
        assertTrue("bound " + bound, bound > 200);
    }

    @Test
    public void serialConsoleParametersBindInTheirGroups() {
        SerialConnectParametersBinding binding = SerialConnectParametersBinding.inflate(activity.getLayoutInflater());

        // Each input layout must wrap the very edit text that the binding also exposes as its own
        // field.
        assertSame(binding.baudRateInputField, binding.baudRateInputLayout.getEditText());
        assertSame(binding.controlFlowInput, binding.controlFlowInputLayout.getEditText());
        binding.twoStopDataBits.setChecked(true);
        // Checking a button is read back through its radio group, which holds only if the button
        // sits in that group.
        assertEquals(R.id.two_stop_data_bits, binding.stopBitsSegments.getCheckedRadioButtonId());
        binding.evenParity.setChecked(true);
        assertEquals(R.id.even_parity, binding.paritySegments.getCheckedRadioButtonId());
        binding.sevenDataBits.setChecked(true);
        assertEquals(R.id.seven_data_bits, binding.dataBitsSegments.getCheckedRadioButtonId());

        try {
            // An empty FrameLayout has none of the layout's views; the expected message names the
            // baud rate field as the first missing one.
            SerialConnectParametersBinding.bind(new FrameLayout(activity));
            fail("bound a view without the serial parameters");
        } catch (NullPointerException expected) {
            assertEquals("Missing required view with ID: "
                    + activity.getResources().getResourceName(R.id.baud_rate_input_field), expected.getMessage());
        }
    }

    /** Through the binding's own inflate; a binding with only bind gets the layout named after it. */
    private Object inflate(Class<?> type) throws Exception {
        LayoutInflater inflater = activity.getLayoutInflater();
        FrameLayout parent = new FrameLayout(activity);
        // The three-argument inflate is tried first, with false so the root stays out of the
        // parent and setContentView can take it later; the two-argument form is the fallback.
        for (Method m : type.getMethods()) {
            if (m.getName().equals("inflate") && m.getParameterCount() == 3) {
                return m.invoke(null, inflater, parent, false);
            }
        }
        for (Method m : type.getMethods()) {
            if (m.getName().equals("inflate") && m.getParameterCount() == 2) {
                return m.invoke(null, inflater, parent);
            }
        }
        // Drops Binding while keeping a trailing digit, then puts an underscore before each
        // capital that follows a lower-case letter or digit: SerialConnectParametersBinding
        // becomes serial_connect_parameters, and FooBarBinding2 becomes foo_bar2.
        String layout = type.getSimpleName().replaceAll("Binding(\\d*)$", "$1")
                .replaceAll("(?<=[a-z0-9])([A-Z])", "_$1").toLowerCase();
        int id = activity.getResources().getIdentifier(layout, "layout", activity.getPackageName());
        // getIdentifier returns 0 when no layout has that name.
        assertTrue("no layout " + layout, id != 0);
        return type.getMethod("bind", View.class).invoke(null, inflater.inflate(id, parent, false));
    }

    private static View rootOf(Object binding) throws Exception {
        for (Method m : binding.getClass().getMethods()) {
            // Either accessor name counts, as long as it takes no arguments.
            if (m.getParameterCount() == 0 && (m.getName().equals("getRoot") || m.getName().equals("getRootView"))) {
                return (View) m.invoke(binding);
            }
        }
        for (Field f : binding.getClass().getDeclaredFields()) {      // a binding with bind only
            // For a binding with only bind, the first non-public View field that getDeclaredFields
            // reports is returned as the root.
            if (View.class.isAssignableFrom(f.getType()) && !Modifier.isPublic(f.getModifiers())) {
                f.setAccessible(true);
                return (View) f.get(binding);
            }
        }
        throw new AssertionError(binding.getClass() + " has no root");
    }

    /** Each public view of the binding (and of the bindings of its includes) stands in its layout. */
    private static void assertEveryViewUnder(Object binding, View root) throws Exception {
        // getFields yields public fields, inherited ones included; static ones are skipped.
        for (Field f : binding.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers())) {
                continue;
            }
            Object value = f.get(binding);
            // Every public field must be set after inflating, and a null names the field.
            assertNotNull(f.getName(), value);
            if (value instanceof View) {
                View view = (View) value;
                // Climbs parents until it reaches the root or a parent that is not a View; the
                // view reached must then be the root itself.
                while (view != root && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                assertSame(f.getName() + " is outside the layout", root, view);
            } else {
                // A public field that is not a View is treated as the binding of an included
                // layout: its views are checked against its own root, and that root must sit
                // inside a parent group.
                assertEveryViewUnder(value, rootOf(value));
                assertTrue(f.getName(), rootOf(value).getParent() instanceof ViewGroup);
            }
        }
    }
}

/*
 * Rewraps each Firebase component that has a name so that creating it runs inside a Tracer section
 * named after it. Components without a name pass through unchanged, and the returned list keeps
 * the registrar's order.
 */
package tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrarProcessor;

public class TracedComponentRegistrar implements ComponentRegistrarProcessor {
    @Override
    public List processRegistrar(ComponentRegistrar registrar) {
        List traced = new ArrayList<>();
        for (Component component : registrar.getComponents()) {
            String originalName = component.getName();
            if (originalName != null) {
                // A separate local is needed because component is reassigned below. The lambda
                // must capture the unwrapped original, which also keeps the wrapper from calling
                // itself.
                Component original = component;
                component = component.withFactory(container -> {
                    try {
                        Tracer.beginSection(originalName);
                        return original.h().create(container);
                    } finally {
                        Tracer.endSection();
                    }
                });
            }
            traced.add(component);
        }
        return traced;
    }
}

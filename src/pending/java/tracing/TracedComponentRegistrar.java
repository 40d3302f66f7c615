package tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import uf.c_2;
import uf.i_2;

/**
 * Wraps every component so that building it is recorded as a named trace section.
 */
public class TracedComponentRegistrar implements i_2 {
    @Override
    public List a(ComponentRegistrar registrar) {
        List traced = new ArrayList<>();
        // Each component goes into the result in its original order; one without a name is added
        // unchanged.
        for (c_2 component : (List<c_2>) registrar.getComponents()) {
            String originalName = component.i();
            if (originalName != null) {
                // The lambda needs the unwrapped component, because component is reassigned just
                // below.
                c_2 original = component;
                component = component.r(container -> {
                    try {
                        Tracer.beginSection(originalName);
                        return original.h().a(container);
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

/*
 * A second text editor screen built the same way: it is final, has no methods of its own, inherits
 * everything from BaseEditorFragment and adds only Companion and $stable.
 */
package app.editor;

import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TextEditorFragmentAlt extends BaseEditorFragment {
    public static final Companion Companion = new Companion(null);
    // Compose stability flags
    public static final int $stable;

    static {
        $stable = 8;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}

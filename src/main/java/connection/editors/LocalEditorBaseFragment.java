/*
 * Extends LocalEditorBase with an empty companion object.
 */
package connection.editors;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.server.auditor.ssh.client.fragments.editors.local.base.LocalEditorBase;

public class LocalEditorBaseFragment extends LocalEditorBase {

    public static final LocalEditorBaseFragment.Companion COMPANION = new LocalEditorBaseFragment.Companion((DefaultConstructorMarker)null);
    public static final int STABILITY = 8;

    /**
     * Has no members; the marker constructor only delegates to the private one so that COMPANION
     * can be built.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

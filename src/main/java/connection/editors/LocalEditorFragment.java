/*
 * A local editor fragment that takes its Connection from the launch arguments when it is created.
 */
package connection.editors;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.server.auditor.ssh.client.models.connections.Connection;

public final class LocalEditorFragment extends LocalEditorBaseFragment {

    public static final int STABILITY = 8;
    public static final LocalEditorFragment.Companion COMPANION = new LocalEditorFragment.Companion((DefaultConstructorMarker)null);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate. If there are no arguments, or nothing is stored under
        // "connection_bundle", setConnection is skipped.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            Connection connection = (Connection)arguments.getParcelable("connection_bundle");
            if (connection != null) {
                this.setConnection(connection);
            }
        }

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

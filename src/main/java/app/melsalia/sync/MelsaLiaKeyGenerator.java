/*
 * Delegates SSH key generation to an SshIdKeygenHelper as a suspending call, passing the name,
 * label, id and comment through.
 */
package app.melsalia.sync;

import com.server.auditor.ssh.client.ui.sshid.data.SshIdKeygenHelper;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MelsaLiaKeyGenerator {
    private final SshIdKeygenHelper helper;

    public MelsaLiaKeyGenerator(SshIdKeygenHelper melsaLiaKeygenHelper) {
        Intrinsics.checkNotNullParameter(melsaLiaKeygenHelper, "melsaLiaKeygenHelper");
        this.helper = melsaLiaKeygenHelper;
    }

    public MelsaLiaKeyGenerator(SshIdKeygenHelper melsaLiaKeygenHelper, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // With the lowest bit of mask set, a helper built with its own defaults replaces the
        // argument.
        this((mask & 1) != 0 ? new SshIdKeygenHelper(null, null, 3, null) : melsaLiaKeygenHelper);
    }

    public final Object generateKey(String name, String label, long id, String comment, Continuation continuation) {
        // The argument order differs from this method's: id moves from third place to first,
        // followed by name, label and comment.
        return this.helper.generateMelsaLiaKey(id, name, label, comment, continuation);
    }
}

/*
 * Function object wrapping the OpenFolder constructor. Its single INSTANCE is what
 * resolveOpenTarget passes for folder downloads.
 */
package app.session2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class OpenFolderFactory extends FunctionReferenceImpl implements Function1 {
    public static final OpenFolderFactory INSTANCE = new OpenFolderFactory();

    OpenFolderFactory() {
        super(1, SftpOpenTargetResolver.OpenTarget.OpenFolder.class, "<init>", "<init>(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a String; anything else fails the cast before the typed invoke
        // runs.
        return invoke((String) obj);
    }

    public final SftpOpenTargetResolver.OpenTarget.OpenFolder invoke(String str) {
        // A null path throws here rather than producing an OpenFolder with a null uri.
        Intrinsics.checkNotNullParameter(str, "p0");
        return new SftpOpenTargetResolver.OpenTarget.OpenFolder(str);
    }
}

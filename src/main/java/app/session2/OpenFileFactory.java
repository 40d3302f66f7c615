/*
 * Function object wrapping the OpenFile constructor, passed to
 * SftpOpenTargetResolver.resolveIfCompleted through its single INSTANCE.
 */
package app.session2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class OpenFileFactory extends FunctionReferenceImpl implements Function1 {
    public static final OpenFileFactory INSTANCE = new OpenFileFactory();

    OpenFileFactory() {
        super(1, SftpOpenTargetResolver.OpenTarget.OpenFile.class, "<init>", "<init>(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // A non-String argument fails the cast with ClassCastException before any OpenFile is
        // built.
        return invoke((String) obj);
    }

    public final SftpOpenTargetResolver.OpenTarget.OpenFile invoke(String str) {
        // A null path throws here, matching the non-null uri that OpenFile requires.
        Intrinsics.checkNotNullParameter(str, "p0");
        return new SftpOpenTargetResolver.OpenTarget.OpenFile(str);
    }
}

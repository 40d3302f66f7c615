/*
 * Decides what to open after a finished SFTP transfer. A completed file download maps to OpenFile
 * and a completed folder download to OpenFolder, each carrying its local path. Other tasks,
 * unfinished tasks or an empty path give null.
 */
package app.session2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpTransferTask;
import com.valmenex.termius.libtermius.wrappers.sftp.modern.TransferTaskStatus;

public final class SftpOpenTargetResolver {

    /**
     * Two value types that compare, hash and print by uri alone, so equal paths give equal
     * targets.
     */
    public interface OpenTarget {

        public static final class OpenFile implements OpenTarget {
            private final String uri;

            public OpenFile(String str) {
                Intrinsics.checkNotNullParameter(str, "uri");
                this.uri = str;
            }

            public final String getUri() {
                return this.uri;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof OpenFile)) {
                    return false;
                }
                return Intrinsics.areEqual(this.uri, ((OpenFile) obj).uri);
            }

            public int hashCode() {
                return this.uri.hashCode();
            }

            public String toString() {
                return "OpenFile(uri=" + this.uri + ")";
            }
        }

        public static final class OpenFolder implements OpenTarget {
            private final String uri;

            public OpenFolder(String str) {
                Intrinsics.checkNotNullParameter(str, "uri");
                this.uri = str;
            }

            public final String getUri() {
                return this.uri;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof OpenFolder)) {
                    return false;
                }
                return Intrinsics.areEqual(this.uri, ((OpenFolder) obj).uri);
            }

            public int hashCode() {
                return this.uri.hashCode();
            }

            public String toString() {
                return "OpenFolder(uri=" + this.uri + ")";
            }
        }
    }


    /**
     * The factory decides which OpenTarget kind to build, so one check serves both download kinds.
     */
    private final OpenTarget resolveIfCompleted(String localPath, Function1 factory, TransferTaskStatus status) {
        // Both conditions must pass. A Completed download with localPath "" returns null, as does
        // a non-empty path whose status is anything but Completed.
        if (localPath.length() == 0 || !Intrinsics.areEqual(status, TransferTaskStatus.Completed.INSTANCE)) {
            return null;
        }
        return (OpenTarget) factory.invoke(localPath);
    }

    /**
     * Download uses OpenFileFactory and DownloadFolder uses OpenFolderFactory; any other task type
     * returns null without checking its status.
     */
    public final OpenTarget resolveOpenTarget(SftpTransferTask sftpTransferTask) {
        Intrinsics.checkNotNullParameter(sftpTransferTask, "task");
        if (sftpTransferTask instanceof SftpTransferTask.Download) {
            SftpTransferTask.Download download = (SftpTransferTask.Download) sftpTransferTask;
            return resolveIfCompleted(download.getLocalPath(), OpenFileFactory.INSTANCE, download.getStatus());
        } else if (!(sftpTransferTask instanceof SftpTransferTask.DownloadFolder)) {
            return null;
        } else {
            SftpTransferTask.DownloadFolder downloadFolder = (SftpTransferTask.DownloadFolder) sftpTransferTask;
            return resolveIfCompleted(downloadFolder.getLocalPath(), OpenFolderFactory.INSTANCE, downloadFolder.getStatus());
        }
    }
}

/*
 * Four preview states: succeeded, canceled, failed, or still in progress.
 */
package com.valmenex.termius.libtermius.wrappers.sftp;

public enum PreviewFileStatus {
    SUCCESS,
    CANCELED,
    ERROR,
    IN_PROGRESS;
}

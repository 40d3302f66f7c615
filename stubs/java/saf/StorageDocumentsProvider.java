/*
 * Stand-in for the device's shared storage documents provider, whose folders the system's folder
 * picker (ACTION_OPEN_DOCUMENT_TREE) hands out as document trees. It answers the documents
 * contract's calls that DocumentFile makes (a document's row, a folder's children, create a
 * document, open a stream) for the external storage folder, a document id being "primary:" and
 * the path under it. It is a plain ContentProvider, since Robolectric's resolver calls a
 * provider's query in the form DocumentsProvider refuses. Not in the manifest; tests register it
 * with Robolectric under AUTHORITY and answer the picker with treeUri(folder).
 */
package saf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class StorageDocumentsProvider extends ContentProvider {
    public static final String AUTHORITY = "com.android.externalstorage.documents";
    private static final String PRIMARY = "primary:";
    private static final String[] COLUMNS = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME, Document.COLUMN_MIME_TYPE, Document.COLUMN_SIZE, Document.COLUMN_LAST_MODIFIED, Document.COLUMN_FLAGS};

    /** The tree URI the picker gives for a folder of the storage, e.g. "Download". */
    public static Uri treeUri(String folder) {
        return DocumentsContract.buildTreeDocumentUri(AUTHORITY, PRIMARY + folder);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    private static File fileFor(String documentId) {
        return new File(Environment.getExternalStorageDirectory(), documentId.substring(PRIMARY.length()));
    }

    private static String child(String parentDocumentId, String name) {
        return parentDocumentId.endsWith(":") ? parentDocumentId + name : parentDocumentId + "/" + name;
    }

    private static String mimeType(File file) {
        return file.isDirectory() ? Document.MIME_TYPE_DIR : "application/octet-stream";
    }

    private static void addRow(MatrixCursor cursor, String documentId) {
        File file = fileFor(documentId);
        if (!file.exists()) {
            return;
        }
        cursor.newRow()
                .add(Document.COLUMN_DOCUMENT_ID, documentId)
                .add(Document.COLUMN_DISPLAY_NAME, file.getName())
                .add(Document.COLUMN_MIME_TYPE, mimeType(file))
                .add(Document.COLUMN_SIZE, file.length())
                .add(Document.COLUMN_LAST_MODIFIED, file.lastModified())
                .add(Document.COLUMN_FLAGS, file.isDirectory() ? Document.FLAG_DIR_SUPPORTS_CREATE : Document.FLAG_SUPPORTS_WRITE);
    }

    /** A document's row, or its children's rows when the URI ends in "children". */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : COLUMNS);
        String documentId = DocumentsContract.getDocumentId(uri);
        if ("children".equals(uri.getLastPathSegment())) {
            String[] names = fileFor(documentId).list();
            if (names != null) {
                for (String name : names) {
                    addRow(cursor, child(documentId, name));
                }
            }
        } else {
            addRow(cursor, documentId);
        }
        return cursor;
    }

    /** DocumentsContract.createDocument: a new file (or folder) in the parent, its URI in the same tree. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"android:createDocument".equals(method)) {
            return super.call(method, arg, extras);
        }
        Uri parent = extras.getParcelable("uri", Uri.class);
        String documentId = child(DocumentsContract.getDocumentId(parent), extras.getString(Document.COLUMN_DISPLAY_NAME));
        File file = fileFor(documentId);
        try {
            boolean created = Document.MIME_TYPE_DIR.equals(extras.getString(Document.COLUMN_MIME_TYPE)) ? file.mkdir() : file.createNewFile();
            if (!created) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        Bundle out = new Bundle();
        out.putParcelable("uri", DocumentsContract.buildDocumentUriUsingTree(parent, documentId));
        return out;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileFor(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return mimeType(fileFor(DocumentsContract.getDocumentId(uri)));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}

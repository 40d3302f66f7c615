package com.valmenex.termius.libtermius

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import java.io.File

/**
 * Stand-in for the device's storage documents provider, which the folder picker's tree points at:
 * a folder of this machine as a document tree (each document's id is its file's path) in which
 * files are listed, made and written, answering the calls a tree's document files make. (A
 * DocumentsProvider can't be used: Robolectric's resolver queries in the form it refuses.)
 */
class FolderDocumentsProvider : ContentProvider() {

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) =
        MatrixCursor(projection ?: arrayOf(Document.COLUMN_DOCUMENT_ID)).apply {
            val file = File(DocumentsContract.getDocumentId(uri))
            val files = if (uri.lastPathSegment == "children") file.listFiles().orEmpty().toList() else listOf(file).filter { it.exists() }
            files.forEach {
                newRow().add(Document.COLUMN_DOCUMENT_ID, it.path).add(Document.COLUMN_DISPLAY_NAME, it.name)
                    .add(Document.COLUMN_MIME_TYPE, if (it.isDirectory) Document.MIME_TYPE_DIR else "text/plain")
                    .add(Document.COLUMN_FLAGS, Document.FLAG_DIR_SUPPORTS_CREATE or Document.FLAG_SUPPORTS_WRITE)
            }
        }

    /** DocumentsContract.createDocument: a new file in the parent folder, answered with its document's address. */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        val parent = extras!!.getParcelable<Uri>("uri")!!
        val file = File(DocumentsContract.getDocumentId(parent), extras.getString(Document.COLUMN_DISPLAY_NAME)!!)
        if (extras.getString(Document.COLUMN_MIME_TYPE) == Document.MIME_TYPE_DIR) file.mkdir() else file.createNewFile()
        return Bundle().apply { putParcelable("uri", DocumentsContract.buildDocumentUriUsingTree(parent, file.path)) }
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode))

    override fun getType(uri: Uri) = null

    override fun insert(uri: Uri, values: ContentValues?) = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}

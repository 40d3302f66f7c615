/*
 * Exercises the private storage documents provider directly, without any screen. The toggle
 * enables the component, a file is written under the private folder's logs directory, and the
 * provider is created under an authority built from the package name. The test then walks the
 * contract from the roots to the root's children, reads and deletes the file by document id, and
 * checks that ids pointing out of the private folder fail with FileNotFoundException. Turning the
 * toggle off at the end is checked against the package manager's component state.
 */
package app.documents

import android.content.ComponentName
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.provider.DocumentsContract
import app.cache2.LegacyPrivateStorageLocator
import com.server.auditor.ssh.client.providers.PrivateStorageDocumentsProvider
import java.io.File
import java.io.FileNotFoundException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The documents provider toggle switches the private storage root on and off; while on, the
 * system file browser lists, reads and deletes the files of the app's private folder through it.
 */
@RunWith(RobolectricTestRunner::class)
class ExposeAppStorageThroughDocumentsProviderTest {

    @Test
    fun toggledProviderListsReadsAndDeletesPrivateFiles() {
        val context = RuntimeEnvironment.getApplication()
        val component = ComponentName(context, PrivateStorageDocumentsProvider::class.java)
        // The authority is the package name plus ".documents.private"; for a package com.example
        // it would be com.example.documents.private.
        val authority = "${context.packageName}.documents.private"
        DocumentsProviderToggle.INSTANCE.enableDocumentsProvider(context)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, context.packageManager.getComponentEnabledSetting(component))

        val folder = File(LegacyPrivateStorageLocator.instance.getPrivateDirectory(context), "logs").apply { mkdirs() }
        File(folder, "a.txt").writeText("uptime")
        // Read and write are guarded by MANAGE_DOCUMENTS, as the documents contract expects; the
        // resolver calls below reach this instance through the authority.
        Robolectric.buildContentProvider(PrivateStorageDocumentsProvider::class.java).create(ProviderInfo().apply {
            this.authority = authority
            exported = true
            grantUriPermissions = true
            readPermission = android.Manifest.permission.MANAGE_DOCUMENTS
            writePermission = android.Manifest.permission.MANAGE_DOCUMENTS
        })
        val resolver = context.contentResolver
        val roots = resolver.query(DocumentsContract.buildRootsUri(authority), null, null, null)!!
        roots.moveToFirst()
        // The root's document id is the parent id for the children query that follows.
        val rootDocument = roots.getString(roots.getColumnIndexOrThrow(DocumentsContract.Root.COLUMN_DOCUMENT_ID))
        val children = resolver.query(DocumentsContract.buildChildDocumentsUri(authority, rootDocument), null, null, null)!!
        children.moveToFirst()
        // Document ids are paths under a "private" prefix. The logs folder becomes "private/logs",
        // and its file below becomes "private/logs/a.txt".
        assertEquals("private/logs", children.getString(children.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_DOCUMENT_ID)))
        assertEquals(DocumentsContract.Document.MIME_TYPE_DIR, children.getString(children.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_MIME_TYPE)))

        val file = DocumentsContract.buildDocumentUri(authority, "private/logs/a.txt")
        assertEquals("uptime", resolver.openInputStream(file)!!.reader().readText())
        // Deleting through the contract has to remove the real file, not just its listing.
        DocumentsContract.deleteDocument(resolver, file)
        assertFalse(File(folder, "a.txt").exists())
        // An id that leads out of the private folder, to a sibling or up through "..", names no document.
        File(context.filesDir, "secret.txt").writeText("token")
        // A plain sibling name and a path climbing out through ".." must both fail, even though
        // secret.txt exists in filesDir.
        for (id in listOf("secret.txt", "private/../secret.txt")) {
            assertThrows(FileNotFoundException::class.java) { resolver.openInputStream(DocumentsContract.buildDocumentUri(authority, id)) }
        }

        // Once switched off, the component reads as disabled rather than as its default state.
        DocumentsProviderToggle.INSTANCE.disableDocumentsProvider(context)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, context.packageManager.getComponentEnabledSetting(component))
    }
}

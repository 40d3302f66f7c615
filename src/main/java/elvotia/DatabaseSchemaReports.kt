/*
 * Persists a text report about database schema inconsistency into an app-private directory, and
 * lets callers check for such reports or wipe them. saveReport builds the versioned file name,
 * resolves the directory, builds the File and writes the content on the IO dispatcher. hasReport
 * follows the same path but only checks whether a file with the given name exists. Failures at
 * each step are logged through Logger2 and turned into false rather than thrown.
 */
package elvotia

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.crashreport.Logger2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter

class DatabaseSchemaReports {
    /**
     * getDir with MODE_PRIVATE returns a directory in the app's private storage and creates it
     * when it is absent, so callers never have to make it themselves.
     */
    private fun getReportDirectory(context: Context): File =
        context.getDir(DatabaseSchemaReportDirectoryName, Context.MODE_PRIVATE)

    private fun createReportFile(directory: File, fileName: String) =
        try {
            File(directory, fileName)
        } catch (e: NullPointerException) {
            Logger2.log(
                String.format("[Developer error] Cannot create the report file because of: %s", e)
            )

            null
        }

    private fun reportFileExists(reportFile: File) =
        try {
            reportFile.exists()
        } catch (e: SecurityException) {
            Logger2.log(String.format("Cannot check if the report file exists because of: %s", e))

            false
        }

    /**
     * FileOutputStream is opened without append, so saving again for the same version truncates
     * and replaces the earlier report. The use block closes the writer, flushing its buffer,
     * before true is returned.
     */
    private suspend fun writeReportFile(reportFile: File, content: String) =
        withContext(Dispatchers.IO) {
            try {
                val reportWriter =
                    OutputStreamWriter(FileOutputStream(reportFile), Charsets.UTF_8).buffered()

                reportWriter.use {
                    it.write(content)
                }

                true
            } catch (e: IOException) {
                Logger2.log(
                    String.format(
                        "Cannot write database schema inconsistency report to file because of: %s",
                        e
                    )
                )

                false
            }
        }

    /**
     * With version 988 the pattern yields "database_schema_report_v988.log", so each schema
     * version gets its own file name.
     */
    fun getReportFileName() = String.format(DatabaseSchemaReportFileName, DatabaseVersion)

    suspend fun saveReport(context: Context, content: String): Boolean {
        val reportFileName = getReportFileName()
        val reportDirectory = getReportDirectory(context)
        val reportFile = createReportFile(reportDirectory, reportFileName)

        return when (reportFile) {
            null -> false
            else -> writeReportFile(reportFile, content)
        }
    }

    /**
     * Removes the directory and everything in it, returning false if any part could not be
     * deleted.
     */
    suspend fun deleteReportDirectory(context: Context) =
        withContext(Dispatchers.IO) {
            val reportDirectory = getReportDirectory(context)

            reportDirectory.deleteRecursively()
        }

    fun hasReport(context: Context, reportFilename: String): Boolean {
        val reportDirectory = getReportDirectory(context)
        val reportFile = createReportFile(reportDirectory, reportFilename)

        return when (reportFile) {
            null -> false
            else -> reportFileExists(reportFile)
        }
    }

    companion object {
        private const val DatabaseSchemaReportFileName = "database_schema_report_v%s.log"
        private const val DatabaseSchemaReportDirectoryName = "database_schema_reports"
        private const val DatabaseVersion = 988
    }
}

/*
 * Initializes StethoModule with its default settings when Android creates this content provider,
 * using the provider's context. The provider serves no data: every query, type lookup, insert,
 * delete and update throws UnsupportedOperationException.
 */
package cloud.ixmerio.sdk.exoplayer.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

import cloud.ixmerio.sdk.exoplayer.utils.StethoModule

class IxmeRioStethoModuleProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        // The context can be null here, and then initialization is skipped without any error.
        context?.let {
            StethoModule.initializeWithDefaults(it)
        }
        // Returning true marks the provider as loaded even when initialization was skipped.
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        throw UnsupportedOperationException()
    }

    override fun getType(uri: Uri): String? {
        throw UnsupportedOperationException()
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw UnsupportedOperationException()
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        throw UnsupportedOperationException()
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        throw UnsupportedOperationException()
    }
}

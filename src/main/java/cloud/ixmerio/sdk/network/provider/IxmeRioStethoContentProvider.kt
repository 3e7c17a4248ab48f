/*
 * Runs StethoModule.initializeWithDefaults while Android creates the provider at process start, so
 * app code needs no explicit setup call. The data-access overrides are present because
 * ContentProvider declares them abstract.
 */
package cloud.ixmerio.sdk.network.provider

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

import cloud.ixmerio.sdk.common.utils.StethoModule

// Exists only to initialize Stetho when the app process starts; no data operations are supported.
class IxmeRioStethoContentProvider: ContentProvider(
) {
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        TODO("Not yet implemented")
    }

    override fun getType(uri: Uri): String? {
        TODO("Not yet implemented")
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        TODO("Not yet implemented")
    }

    override fun onCreate(): Boolean {
        // The as cast throws ClassCastException if the provider's context is not an Application
        // instance.
        StethoModule.initializeWithDefaults(context as Application)
        // Returning true reports to the system that the provider loaded.
        return true
    }

    override fun query(
            uri: Uri, projection: Array<String>?, selection: String?,
            selectionArgs: Array<String>?, sortOrder: String?
    ): Cursor? {
        TODO("Not yet implemented")
    }

    override fun update(
            uri: Uri, values: ContentValues?, selection: String?,
            selectionArgs: Array<String>?
    ): Int {
        TODO("Not yet implemented")
    }
}

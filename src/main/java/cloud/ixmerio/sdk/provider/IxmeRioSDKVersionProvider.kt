/*
 * Logs the SDK package name and version once, when Android creates this provider, and reports
 * success by returning true. It serves no data: query, insert, update, delete and getType each
 * throw the exception from ProviderCalls.unsupported for the given uri.
 */
package cloud.ixmerio.sdk.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.util.Log

import c.ProviderCalls

internal class IxmeRioSDKVersionProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        // The version is a fixed literal inside this message, so it changes only when this string
        // is edited.
        Log.d("IxmeRioSDK", "package = cloud.ixmerio.sdk version = 1.4.7")
        return true
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        throw ProviderCalls.unsupported(uri, "uri")
    }

    override fun getType(uri: Uri): String? {
        throw ProviderCalls.unsupported(uri, "uri")
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw ProviderCalls.unsupported(uri, "uri")
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        throw ProviderCalls.unsupported(uri, "uri")
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        throw ProviderCalls.unsupported(uri, "uri")
    }
}

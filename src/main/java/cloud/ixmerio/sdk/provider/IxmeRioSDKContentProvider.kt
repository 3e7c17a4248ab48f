/*
 * Uses a ContentProvider only as a startup hook. When Android creates it, onCreate initialises
 * IxmeRio with the Application and then registers its activity listener. Every data operation
 * throws the exception built by ProviderCalls.unsupported with the given uri.
 */
package cloud.ixmerio.sdk.provider

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

import c.ProviderCalls

import cloud.ixmerio.sdk.IxmeRio

internal class IxmeRioSDKContentProvider : ContentProvider() {
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        throw ProviderCalls.unsupported(uri, "uri")
    }

    override fun getType(uri: Uri): String? {
        throw ProviderCalls.unsupported(uri, "uri")
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw ProviderCalls.unsupported(uri, "uri")
    }

    override fun onCreate(): Boolean {
        // The cast throws if the provider's context is null or is not an Application, so
        // IxmeRio.init never runs in that case.
        val app = context as Application
        IxmeRio.init(app)
        IxmeRio.registerActivityListener()
        // Returning true reports that the provider loaded.
        return true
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

/*
 * Queries the device media store for images and videos and turns the resulting cursor into the
 * gallery lists held by IxmeRioGalleryViewModel. The loader id picks the media types, and an
 * optional "folder" argument narrows the query by path; rows come back newest first by date added.
 * On each finished load the cursor is walked once into a flat item list. On the first load only,
 * while the view model has no folder data, the same pass also groups items by parent directory and
 * hands them to makeFolder. Results are written to the view model's LiveData on the main thread.
 */
package cloud.ixmerio.editor.gallery

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class IxmeRioGalleryLoaderCallback(
    private val context: Context,
    private val viewModel: IxmeRioGalleryViewModel,
) : LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Folder path from the last loader arguments, read again in onLoadFinished to drop rows
     * outside that exact directory; null means no folder filter.
     */
    private var selectedFolder: String? = null
    override fun onCreateLoader(
        id: Int,
        args: Bundle?,
    ): Loader<Cursor> {
        var selection: String? = null
        var selectionArgs: Array<String>? = null
        selectedFolder = args?.getString("folder")
        selectedFolder?.let {
            // The path condition is prefixed to the media-type condition, so a row must match
            // both, e.g. "_data like ? AND " followed by the image or video test.
            selection = MediaStore.Files.FileColumns.DATA + " like ? AND "
        }
        // Any id other than MEDIA_PHOTO or MEDIA_VIDEO, such as MEDIA_ALL, accepts both images and
        // videos.
        val selectionCondition =
            when (id) {
                IxmeRioGallery.MEDIA_PHOTO -> "${MediaStore.Files.FileColumns.MEDIA_TYPE}=${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE}"
                IxmeRioGallery.MEDIA_VIDEO -> "${MediaStore.Files.FileColumns.MEDIA_TYPE}=${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO}"
                else -> "(${MediaStore.Files.FileColumns.MEDIA_TYPE}=${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE} OR " +
                    "${MediaStore.Files.FileColumns.MEDIA_TYPE}=${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO})"
            }
        selectedFolder?.run {
            if (this.isNotEmpty()) {
                // The pattern matches the folder anywhere in the path, so "/sdcard/DCIM" becomes
                // "%/sdcard/DCIM%" and also matches files in subfolders; onLoadFinished narrows
                // this to the exact parent directory.
                selectionArgs = arrayOf("%$this%")
            }
        }

        // Sorted by DATE_ADDED descending, so every list built from this cursor is newest first.
        return CursorLoader(
            context,
            MediaStore.Files.getContentUri("external"),
            IxmeRioGalleryViewModel.FILE_PROJECTION,
            (selection ?: "") + selectionCondition,
            selectionArgs,
            MediaStore.Files.FileColumns.DATE_ADDED + " DESC",
        )
    }

    override fun onLoadFinished(
        loader: Loader<Cursor>,
        data: Cursor?,
    ) {
        data?.run {
            // An empty result goes to the else branch, which publishes an empty folder list and a
            // gallery holding only the placeholder entry.
            if (this.count > 0) {
                // The cursor is walked at once on Main, while the loader still holds it open.
                // LiveData values are posted back on Main.
                viewModel.viewModelScope.launch(Dispatchers.Main.immediate) {
                    val folderList = ArrayList<IxmeRioGalleryFolder>()
                    val galleryList = ArrayList<IxmeRioGalleryData>()
                    // moveToFirst is needed because the do-while reads the current row before
                    // advancing; count > 0 guarantees a first row.
                    this@run.moveToFirst()
                    do {
                        val id: Long =
                            this@run.getLong(
                                this@run.getColumnIndexOrThrow(IxmeRioGalleryViewModel.FILE_PROJECTION[4]),
                            )
                        var contentUri: Uri?
                        val mimeType: String =
                            this@run.getString(
                                this@run.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE),
                            )
                        val filePath: String =
                            this@run.getString(
                                this@run.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA),
                            )
                        val playTime =
                            this@run.getInt(
                                this@run.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DURATION),
                            )
                        // A mime type containing "video" gets a video content URI and the duration
                        // column; every other row is treated as an image and built without a
                        // duration.
                        val item =
                            if (mimeType.contains("video")) {
                                contentUri =
                                    ContentUris.withAppendedId(
                                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                        id,
                                    )
                                IxmeRioGalleryData(
                                    id = id,
                                    uri = contentUri,
                                    mediaType = IxmeRioGallery.MediaType.VIDEO,
                                    duration = playTime,
                                )
                            } else {
                                contentUri =
                                    ContentUris.withAppendedId(
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                        id,
                                    )
                                IxmeRioGalleryData(
                                    id = id,
                                    uri = contentUri,
                                    mediaType = IxmeRioGallery.MediaType.IMAGE,
                                )
                            }

                        // Exact parent comparison: with folder "/sdcard/DCIM", a file at
                        // "/sdcard/DCIM/Camera/a.jpg" passes the LIKE query, but its parent
                        // "/sdcard/DCIM/Camera" differs, so it is left out.
                        if (selectedFolder == null) {
                            galleryList.add(item)
                        } else if (File(filePath).parentFile?.path == File(selectedFolder).path) {
                            galleryList.add(item)
                        }

                        // Folders are built only while the view model has no folder data, that is
                        // on the first non-empty load; later reloads keep the existing folder
                        // list.
                        if (viewModel.folderData.value == null) {
                            val folder = File(filePath).parentFile
                            if (folder != null && folder.exists()) {
                                val path = folder.absolutePath
                                // Files lying directly in the external storage root get no folder
                                // entry.
                                if (path != Environment.getExternalStorageDirectory().absolutePath) {
                                    val findItem =
                                        folderList.find { itFolder -> itFolder.path == path }
                                    if (findItem == null) {
                                        // Each new folder list starts with the placeholder entry
                                        // (id -1, no URI) ahead of its files, matching the layout
                                        // of the gallery list; makeFolder drops it again by
                                        // keeping only ids above zero.
                                        val folderData =
                                            ArrayList<IxmeRioGalleryData>().apply {
                                                add(
                                                    IxmeRioGalleryData(-1, null, IxmeRioGallery.MediaType.NONE, 0),
                                                )
                                                add(item)
                                            }
                                        folderList.add(
                                            IxmeRioGalleryFolder(
                                                folder.name,
                                                path,
                                                folderData,
                                            ),
                                        )
                                    } else {
                                        findItem.files.add(item)
                                    }
                                }
                            }
                        }
                    } while (this@run.moveToNext())
                    // The placeholder is inserted at index 0 after the loop, so it leads the list
                    // whatever the row order.
                    if (viewModel.folderData.value != null) {
                        galleryList.add(0, IxmeRioGalleryData(-1, null, IxmeRioGallery.MediaType.NONE, 0))
                        withContext(Dispatchers.Main) {
                            viewModel._galleryData.value = galleryList
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            // makeFolder runs before the gallery list is published, and it returns
                            // at once if folder data is already set.
                            viewModel.makeFolder(context, folderList)
                        }
                        galleryList.add(0, IxmeRioGalleryData(-1, null, IxmeRioGallery.MediaType.NONE, 0))
                        withContext(Dispatchers.Main) {
                            viewModel._galleryData.value = galleryList
                        }
                    }
                }
            } else {
                // These writes set .value directly, which works because LoaderManager delivers
                // onLoadFinished on the main thread.
                viewModel._folderData.value = listOf()
                viewModel._galleryData.value =
                    listOf(IxmeRioGalleryData(-1, null, IxmeRioGallery.MediaType.NONE, 0))
            }
        }
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
    }
}

/*
 * Holds the gallery screen's state: media query results, the folder list, the user's selection,
 * the permission outcome and a codec check for a picked file. initLoader requests media and camera
 * permissions and, once all are granted, creates the IxmeRioGalleryLoaderCallback and starts the
 * loader. reload has an effect only after that, since it restarts the loader through that
 * callback. The callback fills _folderData (through makeFolder) and _galleryData, which the UI
 * observes through the read-only LiveData properties. checkUploadAvailability runs FFprobe on a
 * content URI and publishes whether any stream uses one of the listed codecs.
 */
package cloud.ixmerio.editor.gallery

import android.Manifest
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.loader.app.LoaderManager
import cloud.ixmerio.permission.IxmeRioPermission
import cloud.ixmerio.permission.IxmeRioPermissionMultiplePermissionsReport
import cloud.ixmerio.permission.IxmeRioPermissionToken
import cloud.ixmerio.permission.listener.IxmeRioPermissionRequest
import cloud.ixmerio.permission.listener.multi.IxmeRioPermissionMultiplePermissionsListener
import cloud.ixmerio.sdk.R
import cloud.ixmerio.sdk.common.utils.IxmeRioBaseViewModel
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.FFprobeKit
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class IxmeRioGalleryViewModel(
    lifecycle: Lifecycle,
    private val loaderManager: LoaderManager,
) :
    IxmeRioBaseViewModel(lifecycle) {
    private val _mediaPermissionDenied = MutableLiveData<Boolean>()
    private val _selectedData = MutableLiveData<List<IxmeRioGalleryData>>()
    /**
     * Loader id used by reload and destroyLoader; it is set through reload or
     * setSelectedMediaType.
     */
    private var selectMediaType: Int = 0

    private var loaderCallback: LoaderManager.LoaderCallbacks<Cursor>? = null

    private val _isUploadAvailability = MutableLiveData<Boolean>()

    /**
     * 인코딩 호환성 체크
     */
    fun checkUploadAvailability(context: Context, uri: Uri) {
        this@IxmeRioGalleryViewModel.viewModelScope.launch {
            // The SAF parameter is fetched on Dispatchers.IO; the probe result is then assigned to
            // the LiveData after withContext returns.
            val safParam = withContext(Dispatchers.IO) {
                FFmpegKitConfig.getSafParameterForRead(context, uri)
            }
            _isUploadAvailability.value = encodingAvailableTask(safParam)
        }
    }

    private suspend fun encodingAvailableTask(safParam: String): Boolean {
        // Bridges FFprobe's asynchronous callback into a suspend call; the session's JSON output
        // is parsed with Gson, and both unparsable output and missing streams give false.
        return suspendCoroutine { continuation ->
            FFprobeKit.executeAsync("-v quiet -print_format json -show_format -show_streams -i '$safParam'") { session ->
                val gson = Gson()
                val mediaData = runCatching { gson.fromJson(session.output, MediaData::class.java) }.getOrNull()
                continuation.resume(mediaData?.streams.orEmpty().any { it.isEncodingAvailable() })
            }
        }
    }

    data class MediaData(
        val streams: List<StreamData>?,
    )

    data class StreamData(
        @SerializedName("codec_name")
        val codecName: String?,
        @SerializedName("tags")
        val tags: TagsData?,
    ) {
        enum class EncodingCodec(val value: String) {
            X264("264"), X265("265"), VID_STAB("vid.stab"), XVIDCORE("vidcore"), HEVC("hevc"),
        }

        /**
         * A null codec name fails. "h264" matches "264" and passes, while "aac" matches nothing
         * and fails. "hevc" passes only when the encoder tag is absent or does not contain "hevc"
         * in lower case: encoder "x265" passes, but "HEVC Coding" fails.
         */
        fun isEncodingAvailable(): Boolean {
            if (codecName == null) {
                return false
            }

            return when {
                this.codecName.contains(EncodingCodec.X264.value) -> true
                this.codecName.contains(EncodingCodec.X265.value) -> true
                this.codecName.contains(EncodingCodec.VID_STAB.value) -> true
                this.codecName.contains(EncodingCodec.XVIDCORE.value) -> true
                this.codecName.contains(EncodingCodec.HEVC.value) &&
                    this.tags?.encoder?.lowercase()?.contains(EncodingCodec.HEVC.value) != true -> true

                else -> false
            }
        }
    }

    data class TagsData(
        val encoder: String?,
    )

    val isUploadAvailability: LiveData<Boolean>
        get() = _isUploadAvailability

    fun getSelectedList(): List<IxmeRioGalleryData>? {
        return _selectedData.value
    }

    fun getSelectedListUri(): ArrayList<Uri> {
        // Items without a URI, such as the placeholder entry with id -1, are dropped.
        val list = _selectedData.value.orEmpty().mapNotNull { it.uri }
        return ArrayList(list)
    }

    internal val _folderData = MutableLiveData<List<IxmeRioGalleryFolder>>()

    fun destroyLoader() {
        loaderManager.destroyLoader(selectMediaType)
    }

    val folderData: LiveData<List<IxmeRioGalleryFolder>>
        get() = _folderData

    /**
     * Only the first call has an effect; once _folderData holds a value, later calls return
     * without changes.
     */
    internal fun makeFolder(context: Context, data: List<IxmeRioGalleryFolder>) {
        _folderData.value?.run { return }
        val galleryList = ArrayList<IxmeRioGalleryData>()
        galleryList.add(IxmeRioGalleryData(-1, null, IxmeRioGallery.MediaType.NONE, 0))
        // The "all" folder, with an empty path, goes to index 0 and shares galleryList. That list
        // is filled after insertion, so the folder ends up holding the placeholder followed by
        // every folder's files in folder order.
        val items =
            data.toMutableList().apply {
                add(
                    0,
                    IxmeRioGalleryFolder(
                        context.getString(R.string.ixmerio_folder_all),
                        "",
                        galleryList,
                    ),
                )
            }

        data.map { ixmeRioGalleryFolder ->
            val list = ixmeRioGalleryFolder.files.filter { it.id > 0L }
            galleryList.addAll(list)
        }
        _folderData.value = items
    }

    val galleryData: LiveData<List<IxmeRioGalleryData>>
        get() = _galleryData
    internal val _galleryData = MutableLiveData<List<IxmeRioGalleryData>>()

    val selectedData: LiveData<List<IxmeRioGalleryData>>
        get() = _selectedData

    fun initLoader(context: Context, isVideoOnly: Boolean) {
        // On API 33 and later the per-media read permissions are requested, plus
        // READ_EXTERNAL_STORAGE when the app targets below 33; older releases request only camera
        // and storage.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mutableListOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.CAMERA
            ).apply {
                if (context.applicationInfo.targetSdkVersion < Build.VERSION_CODES.TIRAMISU) {
                    add(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            }
        } else {
            mutableListOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
        IxmeRioPermission.withContext(context)
            .withPermissions(permissions)
            .withListener(object : IxmeRioPermissionMultiplePermissionsListener {
                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<IxmeRioPermissionRequest>?,
                    token: IxmeRioPermissionToken?,
                ) {
                    // Continues the request without showing any rationale.
                    token?.continuePermissionRequest()
                }

                override fun onPermissionsChecked(report: IxmeRioPermissionMultiplePermissionsReport?) {
                    report?.run {
                        // Permanent denial takes precedence. A denial that is not permanent sets
                        // nothing and starts no loader, so every listed permission, camera
                        // included, must be granted before media loads.
                        if (this.isAnyPermissionPermanentlyDenied) {
                            _mediaPermissionDenied.value = true
                        } else if (this.areAllPermissionsGranted()) {
                            setLoaderCallback(context)
                            // Starts with no arguments, so the first query has no folder filter;
                            // selectMediaType is not changed here.
                            loaderManager.initLoader(
                                if (isVideoOnly) IxmeRioGallery.MEDIA_VIDEO else IxmeRioGallery.MEDIA_ALL,
                                null,
                                loaderCallback ?: return,
                            )
                        }
                    }
                }
            })
            .check()
    }

    val mediaPermissionDenied: LiveData<Boolean>
        get() = _mediaPermissionDenied

    /**
     * An empty value means no folder filter; reload passes a non-empty value as the "folder"
     * loader argument.
     */
    private var _selectedFolderPath: String = ""

    var selectedFolderPath: String
        get() = _selectedFolderPath
        set(value) {
            _selectedFolderPath = value
        }

    private fun setLoaderCallback(context: Context) {
        loaderCallback = IxmeRioGalleryLoaderCallback(context, this)
    }

    /**
     * The selection is cleared before each query. Before initLoader has obtained permissions,
     * loaderCallback is null and nothing is restarted.
     */
    fun reload(type: Int = selectMediaType) {
        clearSelectedData()
        this@IxmeRioGalleryViewModel.selectMediaType = type
        var extraArguments: Bundle? = null
        if (_selectedFolderPath.isNotEmpty()) {
            try {
                extraArguments = Bundle().apply {
                    putString("folder", _selectedFolderPath)
                }
            } catch (e: Exception) {
                // Ignore and do not use
            }
        }
        loaderCallback?.run {
            loaderManager.restartLoader(selectMediaType, extraArguments, this)
        }
    }

    fun clearSelectedData() {
        _selectedData.value = emptyList()
    }

    /**
     * Toggles by id: a selected item is removed, and a new one is added only while fewer than
     * maxCount are selected. With maxCount 3 and three already selected, a fourth is ignored, but
     * the list is still republished.
     */
    fun selectedItem(item: IxmeRioGalleryData, maxCount: Int) {
        val list = this@IxmeRioGalleryViewModel.selectedData.value?.toMutableList()
            ?: mutableListOf<IxmeRioGalleryData>()
        list.find { it.id == item.id }?.also {
            list.remove(it)
        } ?: run {
            if (list.size < maxCount) {
                list.add(item)
            }
        }

        _selectedData.value = list
    }

    fun setSelectedMediaType(type: Int) {
        selectMediaType = type
    }

    companion object {
        /**
         * Column order matters, because the loader callback reads _ID by position 4.
         */
        internal val FILE_PROJECTION =
            arrayOf(
                MediaStore.Files.FileColumns.TITLE,
                MediaStore.Files.FileColumns.DATE_ADDED,
                MediaStore.Files.FileColumns.MEDIA_TYPE,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DURATION,
            )
    }
}

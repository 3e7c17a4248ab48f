/*
 * Collects a title, description and tags for an already encoded video and uploads it through a
 * view model. Callers start it with buildIntent, passing the encoding data and, optionally, the
 * result of an earlier cancelled visit. The uploader service reports progress to the progress
 * view. The view model's isUploading, success and error live data drive the upload button state
 * and close the screen. Backing out returns the current form fields so the caller can pass them in
 * again next time.
 */
package cloud.ixmerio.editor.upload

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import cloud.ixmerio.editor.IxmeRioVideoEditor
import cloud.ixmerio.editor.views.IxmeRioProgressView
import cloud.ixmerio.editor.views.IxmeRioShortformDataView
import cloud.ixmerio.sdk.R
import cloud.ixmerio.sdk.common.IxmeRioBaseActivity
import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.common.extension.debugIxmeRioLog
import cloud.ixmerio.sdk.common.extension.errorIxmeRioLog
import cloud.ixmerio.sdk.network.IxmeRioUploaderServiceImpl
import kotlinx.coroutines.launch

class IxmeRioVideoUploadActivity : IxmeRioBaseActivity() {

    companion object {
        private const val ENCODING_DATA =
            "encodingData"
        const val SAVED_DATA = "savedData"
        const val UPLOAD_RESULT = "uploadResult"
        const val TITLE = "title"
        const val DESCRIPTION = "description"
        const val TAGS = "tags"

        /**
         * Unwraps the SAVED_DATA bundle from a previous result intent; a null intent or missing
         * bundle stores a null extra, and onCreate then skips restoring.
         */
        fun buildIntent(context: Context, encodingData: IxmeRioEncodingData, savedData: Intent?) =
            Intent(context, IxmeRioVideoUploadActivity::class.java).apply {
                putExtra(ENCODING_DATA, encodingData)
                putExtra(SAVED_DATA, savedData?.getBundleExtra(SAVED_DATA))
            }
    }

    private val toolbar: Toolbar by lazy {
        findViewById(R.id.toolbar)
    }

    private val btBack: View by lazy {
        findViewById(R.id.btBack)
    }

    private val shortformDataView: IxmeRioShortformDataView by lazy {
        findViewById(R.id.shortformDataView)
    }

    private val btUpload: Button by lazy {
        findViewById(R.id.btUpload)
    }

    private val progressView: IxmeRioProgressView by lazy {
        findViewById(R.id.progressView)
    }

    /**
     * From API 33 the typed getParcelableExtra is used, with the deprecated untyped call below
     * that; either yields null when the extra is absent.
     */
    private val encodingData: IxmeRioEncodingData? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(ENCODING_DATA, IxmeRioEncodingData::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(ENCODING_DATA)
        }
    }

    /**
     * Created on first access, which happens in onCreate when isUploading is observed.
     */
    private val viewModel: IxmeRioVideoUploadViewModel by lazy {
        // Upload progress is reported off the main thread; post it back to the UI.
        val listener = object : IxmeRioUploaderServiceImpl.Listener {
            override fun onProgress(progress: Int) {
                // lifecycleScope is cancelled when the activity is destroyed, so progress arriving
                // after that is dropped.
                lifecycleScope.launch {
                    progressView.setProgress(progress)
                }
            }
        }
        val shortformUploaderService = IxmeRioUploaderServiceImpl(listener)
        IxmeRioVideoUploadViewModel(
            lifecycle,
            shortformUploaderService
        )
    }

    /**
     * Packs the form fields under the same keys onCreate reads back, so a later buildIntent with
     * this result intent restores them.
     */
    private fun cancel() {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putString(
            TITLE,
            shortformDataView.getTitle()
        )
        bundle.putString(
            DESCRIPTION,
            shortformDataView.getDescription()
        )
        bundle.putStringArrayList(
            TAGS,
            shortformDataView.getTagArrayList()
        )
        intent.putExtra(SAVED_DATA, bundle)
        setResult(RESULT_CANCELED, intent)
        finish()
    }

    /**
     * Routes system back through cancel so unsaved form input is returned to the caller, just as
     * with btBack.
     */
    override fun onBackPressed() {
        cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_ixmerio_video_upload_ixmerio)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        title = ""
        debugIxmeRioLog("encoding data >> $encodingData")

        // The button's selected state works as its enabled flag: deselected while uploading, so
        // taps do not start a second upload.
        viewModel.isUploading.observe(this) {
            if (it) {
                progressView.visibility = View.VISIBLE
                btUpload.isSelected = false
            } else {
                progressView.visibility = View.GONE
                btUpload.isSelected = true
            }
        }
        // Any emitted value counts as completion; the value itself is ignored and RESULT_OK is
        // returned.
        viewModel.success.observe(this) {
            val intent = Intent()
            intent.putExtra(UPLOAD_RESULT, true)
            setResult(RESULT_OK, intent)
            finish()
        }
        // Only IxmeRioCommonError reaches the editor handler. Any other error is only logged.
        viewModel.error.observe(this) {
            if (it is IxmeRioCommonError) {
                IxmeRioVideoEditor.handler.onError(it)

            } else {
                errorIxmeRioLog(it.toString())
            }
        }

        btBack.setOnClickListener {
            cancel()
        }
        // Starts deselected until the form view's listener reports a usable state.
        btUpload.isSelected = false
        btUpload.setOnClickListener {
            // A tap on a deselected button moves focus to the title field instead of uploading.
            if (it.isSelected) {
                shortformDataView.done()
                // A null encoding data, thumbnail path or video path makes the click return
                // without uploading; a missing duration is sent as 0.
                encodingData?.let { data ->
                    viewModel.createShortform(
                        (data.thumbnailPath ?: return@setOnClickListener),
                        (data.videoPath ?: return@setOnClickListener),
                        shortformDataView.getTitle(),
                        shortformDataView.getDescription(),
                        shortformDataView.getTags(),
                        encodingData?.duration ?: 0
                    )
                }
            } else {
                shortformDataView.requestFocusTitle()
            }
        }

        // The form view's boolean decides whether the next tap uploads or only focuses the title.
        shortformDataView.setListener {
            btUpload.isSelected = it
        }
        shortformDataView.setLifecycleOwner(this)
        shortformDataView.setVideoPath(encodingData?.videoPath)
        shortformDataView.setThumbnailUrl(encodingData?.thumbnailPath)

        // Restores fields from a cancelled earlier visit; without the bundle the form keeps its
        // defaults.
        val savedData = intent.getBundleExtra(SAVED_DATA)
        if (savedData != null) {
            shortformDataView.setTitle(savedData.getString(TITLE))
            shortformDataView.setDescription(savedData.getString(DESCRIPTION))
            shortformDataView.setTags(savedData.getStringArrayList(TAGS))
        }

    }
}

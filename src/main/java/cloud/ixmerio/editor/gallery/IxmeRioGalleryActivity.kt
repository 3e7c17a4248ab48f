/*
 * Shows the device's photos and videos in a grid, lets the user pick up to a limit or shoot a new
 * photo or video, and returns the chosen URIs as the activity result. IxmeRioGalleryViewModel
 * loads folders and media and pushes them through LiveData; the observers in onCreate fill the
 * adapter and folder sheet and react to selection changes. shootResultIntent keeps the camera
 * target across recreation, and the intent's "gallery_parcelable" extra carries the grid scroll
 * state between runs. The shared cancellationSignal is cancelled in onDestroy, and its listener
 * destroys the view model's loader.
 */
package cloud.ixmerio.editor.gallery

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Parcelable
import android.provider.MediaStore
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.loader.app.LoaderManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cloud.ixmerio.editor.IxmeRioVideoEditor
import cloud.ixmerio.sdk.R
import cloud.ixmerio.sdk.common.IxmeRioBaseActivity
import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.common.extension.isTablet
import cloud.ixmerio.sdk.common.extension.toDp

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IxmeRioGalleryActivity: IxmeRioBaseActivity() {
    private val toolbar  by lazy{ findViewById<Toolbar>(R.id.toolbar) }
    private val tvFolder  by lazy{ findViewById<TextView>(R.id.tvFolder) }
    private val btClose  by lazy{ findViewById<View>(R.id.btClose) }
    private val recyclerView by lazy{ findViewById<RecyclerView>(R.id.recyclerView) }
    private val tvSelectedCount by lazy{ findViewById<TextView>(R.id.tvSelectedCount) }
    /**
     * Defaults to 1 when the extra is missing; 1 means single-pick mode, where the first pick
     * finishes the activity and the done item and counter are hidden, while any larger value turns
     * on multi-select in the adapter.
     */
    private val maxCount by lazy {
        intent.getIntExtra("max" , 1)
    }
    private val isVideoOnly by lazy {
        intent.getBooleanExtra("videoOnly", false)
    }
    private val minDuration by lazy {
        intent.getDoubleExtra("minDuration", 0.1)
    }
    private val viewModel by lazy{ IxmeRioGalleryViewModel(lifecycle, LoaderManager.getInstance(this)) }
    /**
     * Passed to both the adapter and the folder sheet, so cancelling it in onDestroy reaches all
     * of them as well as the loader listener set in onCreate.
     */
    private val cancellationSignal by lazy{ CancellationSignal() }
    private val gridLayoutManager by lazy {
        // Three columns on phones and four on tablets; the item decoration reads this span count
        // once, when it is created.
        GridLayoutManager(this, if (isTablet()) 4 else 3)
    }
    private val adapter: IxmeRioGalleryAdapter by lazy{
        IxmeRioGalleryAdapter(object : IxmeRioGalleryAdapterListener{
            override fun getSelectedLiveData(): LiveData<List<IxmeRioGalleryData>> {
                return viewModel.selectedData
            }

            override fun onCamera() {
                showCameraSelectAlert()
            }

            override fun onSelected(item: IxmeRioGalleryData) {
                viewModel.selectedItem(item, maxCount)
            }

        }, maxCount > 1, minDuration, cancellationSignal)
    }
    private val folderSheet: IxmeRioGalleryFolderBottomSheet by lazy {
        IxmeRioGalleryFolderBottomSheet(this, object : IxmeRioGalleryFolderListener{
            override fun onSelected(item: IxmeRioGalleryFolder) {
                // Picking the folder already shown only dismisses the sheet; switching clears the
                // selection first, so picks from the previous folder are not returned.
                if (viewModel.selectedFolderPath != item.path) {
                    viewModel.clearSelectedData()
                    viewModel.selectedFolderPath = item.path
                    setFolderName(item.name)
                    // True only when the chosen folder is the first entry of folderData; done()
                    // saves the scroll state only in that case.
                    isSelectedRecent = item.path == viewModel.folderData.value?.firstOrNull()?.path
                    // Reloads video only in video-only mode, otherwise MEDIA_TYPE_NONE, the same
                    // type the "all" menu item uses.
                    viewModel.reload(if (isVideoOnly) IxmeRioGallery.MEDIA_VIDEO else MediaStore.Files.FileColumns.MEDIA_TYPE_NONE)
                }
                folderSheet.dismiss()
            }
        }, cancellationSignal)
    }
    /**
     * Starts true and is set back to true whenever a new folder list arrives.
     */
    private var isSelectedRecent = true
    private fun setFolderName(name: String){
        tvFolder.text = name
    }
    /**
     * Holds shootUri and shootFilePath between shootMedia and the camera result, and is also the
     * intent returned after a shot.
     */
    private val shootResultIntent by lazy{
        Intent()
    }
    /**
     * Registered while the activity is constructed, because the Activity Result API needs
     * registration before the activity starts; a cancelled shot does nothing and leaves the
     * gallery open.
     */
    private val shootLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val arr = ArrayList<Uri>()
            if (it.data?.data?.let {
                    arr.add(it)
                } == null) arr.add(Uri.parse(shootResultIntent.getStringExtra("shootUri"))) // 기본 카메라 앱이 data를 null로 반환하면 촬영 전에 저장해 둔 shootUri를 사용합니다.
            // The result list always holds exactly one URI, and unlike done() the scroll state is
            // saved whatever folder is shown.
            shootResultIntent.putExtra("selected_uri", arr)
            shootResultIntent.putExtra("gallery_parcelable", gridLayoutManager.onSaveInstanceState())
            setResult(RESULT_OK, shootResultIntent)
            finish()
        }
    }
    /**
     * Returns the view model's selected URIs; scroll state is attached only while the first folder
     * is shown.
     */
    private fun done(){
        val intent = Intent()
        intent.putExtra("selected_uri", viewModel.getSelectedListUri())
        if (isSelectedRecent) intent.putExtra("gallery_parcelable", gridLayoutManager.onSaveInstanceState())
        setResult(RESULT_OK, intent)
        finish()
    }
    /**
     * Any type other than MEDIA_TYPE_IMAGE takes the video branch.
     */
    private fun shootMedia(type: Int) {
        lifecycleScope.launch {
            val suffix: String
            val action: String

            if (type == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) {
                suffix = "jpg"
                action = MediaStore.ACTION_IMAGE_CAPTURE
            } else {
                suffix = "mp4"
                action = MediaStore.ACTION_VIDEO_CAPTURE
            }

            val uri = withContext(Dispatchers.IO) {
                // The file is named after the current time in milliseconds, so a shot becomes
                // "<millis>.jpg" or "<millis>.mp4" in the cache directory.
                val file = File(cacheDir.path + "/" + System.currentTimeMillis() + "." + suffix)
                shootResultIntent.putExtra("shootFilePath", file.absolutePath)

                // The content URI uses the authority packageName + ".provider"; path and URI are
                // both stored before launch so onSaveInstanceState can keep them if the activity
                // is recreated while the camera is open.
                val fileUri = FileProvider.getUriForFile(
                    this@IxmeRioGalleryActivity,
                    applicationContext.packageName + ".provider",
                    file
                )
                shootResultIntent.putExtra("shootUri", fileUri.toString())
                fileUri
            }

            val intent = Intent(action).apply {
                resolveActivity(packageManager)
                putExtra(MediaStore.EXTRA_OUTPUT, uri)
                if (type == IxmeRioGallery.MEDIA_VIDEO) {
                    // Recording is limited to 60 seconds.
                    putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60)
                }
            }
            shootLauncher.launch(intent)
        }
    }
    /**
     * Video-only mode skips the dialog; otherwise the positive button shoots a photo and the
     * negative button a video.
     */
    private fun showCameraSelectAlert() {
        if (isVideoOnly) {
            shootMedia(IxmeRioGallery.MEDIA_VIDEO)
        } else {
            val alert = AlertDialog.Builder(this)
            alert.setTitle(getString(R.string.ixmerio_alert_shoot_title))
            alert.setMessage(getString(R.string.ixmerio_alert_shoot))
            alert.setPositiveButton(getString(R.string.ixmerio_bt_picture)) { _, _ ->
                shootMedia(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
            }
            alert.setNegativeButton(getString(R.string.ixmerio_bt_video)) { _, _ ->
                shootMedia(IxmeRioGallery.MEDIA_VIDEO)
            }
            val dialog = alert.create()
            dialog.show()
        }
    }
    private fun showSelectedCount(selectedCount : Int){
        // Both the selected count and maxCount are passed to the string resource.
        tvSelectedCount.text = getString(R.string.ixmerio_gallery_selected_count, selectedCount, maxCount)
    }
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ixmerio_gallery_ixmerio)
        // Restored before anything else so a camera result that arrives after recreation can still
        // find the saved URI.
        savedInstanceState?.getString("shootUri")?.let { shootResultIntent.putExtra("shootUri", it) }
        savedInstanceState?.getString("shootFilePath")?.let { shootResultIntent.putExtra("shootFilePath", it) }
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        title = ""
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration(){
            private val spanCount = gridLayoutManager.spanCount
            // Spacing is 8 dp in pixels; with includeEdge every cell also gets outer margins.
            private val spacing = 8.toDp(this@IxmeRioGalleryActivity).toInt()
            private val includeEdge = true
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                val column = position % spanCount
                if (includeEdge) {
                    // Example with 3 columns and 24 px spacing: column 0 gets left 24 and right 8,
                    // column 1 gets 16 and 16, column 2 gets 8 and 24, so every cell loses 32 px
                    // and each gap between cells is 24 px.
                    outRect.left = spacing - column * spacing / spanCount
                    outRect.right = (column + 1) * spacing / spanCount
                    // Only the first row gets top spacing; every row gets bottom spacing, so rows
                    // stay one spacing apart.
                    if (position < spanCount) { // top edge
                        outRect.top = spacing
                    }
                    outRect.bottom = spacing // item bottom
                } else {
                    outRect.left = column * spacing / spanCount
                    outRect.right = spacing - (column + 1) * spacing / spanCount
                    if (position >= spanCount) {
                        outRect.top = spacing // item top
                    }
                    outRect.bottom = 0 // item bottom
                }
            }

        })
        btClose.setOnClickListener { finish() }
        tvFolder.setOnClickListener {
            folderSheet.show()
        }
        viewModel.mediaPermissionDenied.observe(this){ denied ->
            if(denied){
                Toast.makeText(this, getString(R.string.ixmerio_gallery_access_denied), Toast.LENGTH_SHORT).show()
                // Opens this app's system settings page after the toast so the user can grant
                // media access.
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", applicationContext.packageName, null)).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
            }
        }
        viewModel.folderData.observe(this){ folderList ->
            if(folderList.isNotEmpty()) {
                tvFolder.visibility = View.VISIBLE
                // The sheet gets only folders that contain files, but the label shows the first
                // folder of the unfiltered list.
                folderSheet.setList(folderList.filter { it.files.size > 0 })
                setFolderName(folderList[0].name)
                isSelectedRecent = true
            }else{
                // INVISIBLE keeps the label's space in the toolbar.
                tvFolder.visibility = View.INVISIBLE
            }
        }
        viewModel.galleryData.observe(this){
            // Runs after the list is committed, so restoring the saved scroll state works on the
            // new rows.
            adapter.submitList(it){
                @Suppress("DEPRECATION")
                if ((if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra("gallery_parcelable", Parcelable::class.java)
                    else intent.getParcelableExtra<Parcelable>("gallery_parcelable")) != null) {
                    gridLayoutManager.onRestoreInstanceState(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra("gallery_parcelable", Parcelable::class.java)
                        else intent.getParcelableExtra<Parcelable>("gallery_parcelable")
                    )
                    // The saved state is removed after one use, so later reloads scroll to the
                    // top.
                    intent.putExtra("gallery_parcelable", null as Parcelable?)

                } else gridLayoutManager.scrollToPositionWithOffset(0, 0)

            }
        }
        viewModel.selectedData.observe(this){
            // In single-pick mode the first non-empty selection ends the picker and skips the
            // counter update; video-only mode first asks the view model whether the clip can be
            // uploaded and waits for isUploadAvailability.
            if (maxCount == 1) {
                if (it.isNotEmpty()) {
                    if (isVideoOnly) {
                        // If no URI comes back, the observer returns without finishing.
                        viewModel.checkUploadAvailability(this, viewModel.getSelectedListUri().firstOrNull() ?: return@observe)
                    } else done()
                    return@observe
                }
            }

            showSelectedCount(it.size)
        }
        viewModel.isUploadAvailability.observe(this) {
            if (it) {
                done()
            } else {
                // Clears the rejected pick so the user can choose again, and reports the error
                // both to IxmeRioVideoEditor.handler and on screen.
                viewModel.clearSelectedData()
                IxmeRioVideoEditor.handler.onError(IxmeRioCommonError(getString(R.string.ixmerio_gallery_unsupported_media)))
                Toast.makeText(this, R.string.ixmerio_gallery_unsupported_media, Toast.LENGTH_SHORT).show()
            }
        }
        // Called after every observer is registered, so the first loaded values reach the UI.
        viewModel.initLoader(this, isVideoOnly)
        showSelectedCount(0)
        cancellationSignal.setOnCancelListener {
            viewModel.destroyLoader()
        }
    }
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Video-only mode inflates no menu, hides the counter and fixes the media type to video.
        if (!isVideoOnly){
            menuInflater.inflate(R.menu.menu_gallery_ixmerio, menu)
            if(maxCount <= 1){
                menu?.findItem(R.id.action_gallery_done)?.isVisible = false
                tvSelectedCount.visibility = View.GONE
            } else {
                tvSelectedCount.visibility = View.VISIBLE
            }
        }else{
            tvSelectedCount.visibility = View.GONE
            viewModel.setSelectedMediaType(IxmeRioGallery.MEDIA_VIDEO)
        }
        // Returning true lets the inflated menu, if any, be shown.
        return true
    }
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling fires the listener set in onCreate, which destroys the loader.
        cancellationSignal.cancel()
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The filter items reload the grid with a media type, and done returns the current
        // selection.
        when(item.itemId){
            R.id.action_gallery_all -> {
                viewModel.reload(MediaStore.Files.FileColumns.MEDIA_TYPE_NONE)
            }
            R.id.action_gallery_photo-> {
                viewModel.reload(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
            }
            R.id.action_gallery_video -> {
                viewModel.reload(IxmeRioGallery.MEDIA_VIDEO)
            }
            R.id.action_gallery_done -> {
                done()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Either value is null when nothing has been shot yet.
        outState.putString("shootUri", shootResultIntent.getStringExtra("shootUri"))
        outState.putString("shootFilePath", shootResultIntent.getStringExtra("shootFilePath"))
    }

    override fun onPause() {
        super.onPause()
        // Stores the grid state in the activity's own intent, where the galleryData observer
        // restores it the next time a list is submitted.
        this.intent.putExtra("gallery_parcelable", gridLayoutManager.onSaveInstanceState())
    }

    companion object{
        /**
         * The given parcelable becomes the initial scroll state that the galleryData observer
         * restores once.
         */
        private fun build(
            context: Context,
            max: Int,
            videoOnly: Boolean,
            minVideoDuration: Double,
            parcelable: Parcelable?,
            flags: Int
        ): Intent {
            return Intent(context, IxmeRioGalleryActivity::class.java).apply {
                this.setFlags(flags)
                putExtra("max", max)
                putExtra("videoOnly", videoOnly)
                putExtra("minDuration", minVideoDuration)
                putExtra("gallery_parcelable", parcelable)
            }
        }
        /**
         * CLEAR_TOP with SINGLE_TOP removes activities above an existing gallery instance and
         * delivers the intent to that instance rather than creating a new one.
         */
        fun buildIntent(
            context: Context,
            max: Int,
            videoOnly: Boolean,
            minVideoDuration: Double,
            parcelable: Parcelable?
        ) : Intent {
            return build(
                context,
                max,
                videoOnly,
                minVideoDuration,
                parcelable,
                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
        }
        /**
         * NEW_TASK lets the gallery start from a context that is not an activity; CLEAR_TOP still
         * clears activities above an existing instance.
         */
        fun buildNewTaskIntent(
            context: Context,
            max: Int,
            videoOnly: Boolean,
            minVideoDuration: Double,
            parcelable: Parcelable?
        ) : Intent {
            return build(
                context,
                max,
                videoOnly,
                minVideoDuration,
                parcelable,
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
        }
    }
}

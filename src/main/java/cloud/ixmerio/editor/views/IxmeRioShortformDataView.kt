/*
 * Edits the title, description and tags of a shortform video beside a rounded thumbnail that opens
 * a preview dialog. setData fills the fields from server data, and setVideoPath gives a local path
 * that preview uses when no remote URL exists. Each title or description edit collapses doubled
 * line breaks, blanks whitespace-only text and reports to the Listener whether the title is
 * non-empty. Preview and cleanup depend on setLifecycleOwner: its ON_DESTROY event removes the
 * layout listener and the lifecycle observer.
 */
package cloud.ixmerio.editor.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cloud.ixmerio.editor.dialog.IxmeRioShortformPreviewDialog
import cloud.ixmerio.editor.upload.tag.IxmeRioTagView
import cloud.ixmerio.sdk.R
import cloud.ixmerio.sdk.common.extension.setCornerRounded
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData
import com.bumptech.glide.Glide

class IxmeRioShortformDataView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    /**
     * Called after every title or description edit. true means the title currently has at least
     * one character.
     */
    fun interface Listener {
        fun onValidate(isValidate: Boolean)
    }

    /**
     * The init block touches child views, so inflation happens during construction.
     */
    private val view: View by lazy {
        inflate(context, R.layout.view_shortform_data_ixmerio, this)
    }

    private val ivVideoThumbnail: ImageView by lazy {
        view.findViewById(R.id.ivVideoThumbnail)
    }

    private val etTitle: EditText by lazy {
        view.findViewById(R.id.etTitle)
    }

    private val etDesc: EditText by lazy {
        view.findViewById(R.id.etDescription)
    }

    private val tagView: IxmeRioTagView by lazy {
        view.findViewById(R.id.tagView)
    }

    private val scrollView: ScrollView by lazy {
        view.findViewById(R.id.scrollView)
    }

    private val layoutChangeListener =
        OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (bottom > oldBottom) {
                tagView.done()
                scrollView.smoothScrollTo(0, scrollView.bottom)
            }
        }

    /**
     * Required both to open the preview dialog and to unregister the observer in release.
     */
    private var lifecycleOwner: LifecycleOwner? = null

    private var listener: Listener? = null

    private var shortformData: IxmeRioShortformData? = null
    private var videoPath: String? = null

    private val etTitleTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Reformatting may call setText, and the watcher is detached around that call so it
            // does not run again.
            replaceEditTextLineAlign(etTitle, this)
            checkValidation()
        }

    }

    private val etDescriptionWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            replaceEditTextLineAlign(etDesc, this)
            checkValidation()
        }

    }
    private val lifecycleObserver = LifecycleEventObserver { source, event ->
        when (event) {
            // Only the destroy event is handled; all other events are ignored.
            Lifecycle.Event.ON_DESTROY -> {
                release()
            }

            else -> {}
        }
    }

    init {
        etTitle.addTextChangedListener(etTitleTextWatcher)

        etDesc.addTextChangedListener(etDescriptionWatcher)


        ivVideoThumbnail.setCornerRounded(
            resources.getDimension(R.dimen.ixmerio_gallery_outline)
        )

        ivVideoThumbnail.setOnClickListener {
            // Without a lifecycle owner, a tap on the thumbnail does nothing.
            lifecycleOwner?.let { owner ->
                val videoUrl = shortformData?.cards?.firstOrNull()?.videoUrl
                // The first card's remote video URL takes precedence over the local path. When
                // neither exists, the tap is ignored.
                val url = videoUrl ?: videoPath ?: return@setOnClickListener
                val title = etTitle.text.toString()
                val desc = etDesc.text.toString()
                val tags = tagView.tagList
                IxmeRioShortformPreviewDialog(context, owner, url, title, desc, tags).show()
            }
        }

        scrollView.addOnLayoutChangeListener(layoutChangeListener)
    }

    private fun checkValidation() {
        // Only the title decides validity. Whitespace-only titles are blanked first, so "   "
        // reports false.
        listener?.onValidate(etTitle.text.length > 0)
    }

    private fun replaceEditTextLineAlign(editText: EditText, textWatcher: TextWatcher) {
        // Each adjacent pair of line breaks becomes one, so "a\n\nb" becomes "a\nb".
        var text = editText.text.toString().replace("\n\n", "\n")
        if (text.trim().isEmpty()) {
            text = ""
        }
        // The text is rewritten only when it changed. The watcher is removed first to avoid
        // recursion, then re-added, and the cursor is placed at the end.
        if (editText.text.toString() != text) {
            editText.removeTextChangedListener(textWatcher)
            editText.setText(text)
            editText.setSelection(editText.length())
            editText.addTextChangedListener(textWatcher)
        }
    }

    /**
     * Detaches the listeners attached in init and setLifecycleOwner, so the view no longer reacts
     * to layout or lifecycle events.
     */
    private fun release() {

        scrollView.removeOnLayoutChangeListener(layoutChangeListener)
        lifecycleOwner?.lifecycle?.removeObserver(lifecycleObserver)
    }

    fun done() {
        tagView.done()
    }

    fun getDescription(): String {
        return etDesc.text.toString()
    }

    fun getTagArrayList(): ArrayList<String> {
        return tagView.tagArrayList
    }

    fun getTags(): List<String> {
        return tagView.tagList
    }

    fun getTitle(): String {
        return etTitle.text.toString()
    }

    fun requestFocusTitle() {
        etTitle.requestFocus()
    }

    fun setData(data: IxmeRioShortformData?) {
        // A null argument is ignored and any earlier data is kept. Setting the title fires its
        // watcher, which reports validity again.
        data ?: return
        shortformData = data
        // The thumbnail comes from the first card's screenshot, matching the card whose video is
        // previewed.
        setThumbnailUrl(data.cards?.firstOrNull()?.screenshotUrl)
        setTitle(data.shortsDetail?.title)
        setDescription(data.shortsDetail?.description)
        setTags(data.shortsDetail?.tags)
    }

    fun setDescription(description: String?) {
        etDesc.setText(description)
    }

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
        // Removing before adding keeps repeated calls from registering the observer twice on the
        // same owner.
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setTags(tags: List<String>?) {
        tagView.setTagList(tags)
    }

    fun setThumbnailUrl(url: String?) {
        // The Glide request is bound to this view, and the result is loaded straight into the
        // thumbnail.
        Glide.with(this)
            .load(url)
            .into(ivVideoThumbnail)
    }

    fun setTitle(title: String?) {
        etTitle.setText(title)
    }

    fun setVideoPath(path: String?) {
        // Kept only as a preview fallback, used when the data has no card video URL.
        videoPath = path
    }


}

/*
 * Keeps an ordered list of hashtags and shows them joined by spaces in a text line. While
 * editable, it also shows a single-line input below that line. The keyboard's done action calls
 * done, which merges the typed words into the list and clears the input; setTagList replaces the
 * list outright. Both getters return copies, so callers cannot change the view's list through
 * them.
 */
package cloud.ixmerio.editor.upload.tag

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Hashtags: the tags shown as text and, while editable, an input whose words become tags on done.
 */
class IxmeRioTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val tags = ArrayList<String>()
    private val tagText = TextView(context)
    private val input = EditText(context).apply {
        hint = "#"
        setSingleLine()
        imeOptions = EditorInfo.IME_ACTION_DONE
        setOnEditorActionListener { _, _, _ ->
            done()
            true
        }
    }

    val tagList: List<String> get() = tags.toList()

    val tagArrayList: ArrayList<String> get() = ArrayList(tags)

    init {
        orientation = VERTICAL
        addView(tagText)
        addView(input)
    }

    fun setTagList(list: List<String>?) {
        tags.clear()
        list?.let { tags.addAll(it) }
        tagText.text = tags.joinToString(" ")
    }

    fun setEditable(editable: Boolean) {
        input.visibility = if (editable) VISIBLE else GONE
    }

    /** Words typed so far become tags (without a leading #), each once. */
    fun done() {
        // Splits on spaces, commas and newlines and drops one leading #, so "#a,b ##c" gives a, b
        // and #c.
        val words = input.text.toString().split(' ', ',', '\n').map { it.trim().removePrefix("#") }.filter { it.isNotEmpty() }
        if (words.isEmpty()) return
        // Existing tags keep their order and the new words are appended after them; distinct drops
        // repeats, so typing an existing tag adds nothing.
        setTagList((tags + words).distinct())
        input.setText("")
    }
}

/*
 * Shows the gallery folder list in a bottom sheet dialog that spans the screen width and 85% of
 * its height. The folder adapter is built from the listener and cancellation signal passed in. It
 * is attached to the recycler view in onCreate, and setList feeds it new folder lists.
 */
package cloud.ixmerio.editor.gallery

import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import android.view.Gravity
import android.view.WindowManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import cloud.ixmerio.sdk.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class IxmeRioGalleryFolderBottomSheet(context: Context, private val listener: IxmeRioGalleryFolderListener,private val cancellationSignal: CancellationSignal) : BottomSheetDialog(context) {

    private val folderAdapter: IxmeRioGalleryFolderAdapter by lazy{
        IxmeRioGalleryFolderAdapter(listener,cancellationSignal)
    }
    /**
     * This is nullable because findViewById returns null before setContentView. The lazy value is
     * fixed on first access, so it must not be read before onCreate sets the content view.
     */
    private val recyclerView:RecyclerView? by lazy{
        findViewById(R.id.recyclerView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bottomsheet_ixmerio_gallery_folder_ixmerio)
        window?.apply{
            // For a display 2000 pixels tall, this gives 1700 pixels.
            val maxHeight = (context.resources.displayMetrics.heightPixels * 0.85).toInt()
            setLayout(WindowManager.LayoutParams.MATCH_PARENT,maxHeight)
            setGravity(Gravity.BOTTOM)
        }
        recyclerView?.apply{
            adapter = folderAdapter
        }

        // Without the divider drawable, no decoration is added at all
        val itemDecoration = DividerItemDecoration(context,DividerItemDecoration.VERTICAL).apply {
            setDrawable(context.getDrawable(R.drawable.deco_gallery_folder_ixmerio) ?: return)
        }
        recyclerView?.also {
            it.addItemDecoration(itemDecoration)
        }
    }

    /**
     * This can be called before the dialog is created. The lazy adapter is made on first access,
     * and onCreate later attaches that same instance.
     */
    fun setList(list: List<IxmeRioGalleryFolder>){
        folderAdapter.submitList(list)
    }
}

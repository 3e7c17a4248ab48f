/*
 * Shows the trim screen's frame strip as a row of image views, one per IxmeRioVideoEditInfo
 * bitmap. Each cell is itemWidth pixels wide and as tall as the list. The cells are built in code
 * rather than inflated from a layout.
 */
package cloud.ixmerio.editor.edit.trim.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cloud.ixmerio.editor.edit.trim.model.IxmeRioVideoEditInfo

/**
 * The strip of frames under the trim bar, each itemWidth pixels wide.
 */
internal class IxmeRioTrimThumbnailAdapter(private val itemWidth: Int) :
    ListAdapter<IxmeRioVideoEditInfo, IxmeRioTrimThumbnailAdapter.ViewHolder>(
        object : DiffUtil.ItemCallback<IxmeRioVideoEditInfo>() {
            /**
             * Items match only when they are the same object, so a new list of equal but newly
             * created objects is treated as entirely new items.
             */
            override fun areItemsTheSame(oldItem: IxmeRioVideoEditInfo, newItem: IxmeRioVideoEditInfo) = oldItem === newItem
            override fun areContentsTheSame(oldItem: IxmeRioVideoEditInfo, newItem: IxmeRioVideoEditInfo) = oldItem == newItem
        }) {

    class ViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val imageView = ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT)
            // CENTER_CROP fills the fixed-width cell and cuts off whatever does not fit, rather
            // than letterboxing the frame.
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return ViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.imageView.setImageBitmap(getItem(position).bitmap)
    }
}

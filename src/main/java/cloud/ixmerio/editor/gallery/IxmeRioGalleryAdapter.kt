/*
 * Binds gallery items to grid cells and routes taps to IxmeRioGalleryAdapterListener. Each bind
 * looks up the item's place in the listener's selected LiveData to set the selected state and, in
 * multiple mode, the number badge. The NONE placeholder instead shows the shoot label and opens
 * the camera. Thumbnails load while the cell is bound: from the Uri on Android Q and later, and
 * from the media id before that.
 */
package cloud.ixmerio.editor.gallery

import android.os.Build
import android.os.CancellationSignal
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cloud.ixmerio.sdk.R
import cloud.ixmerio.sdk.common.extension.imageThumbnail
import cloud.ixmerio.sdk.common.extension.thumbnail
import cloud.ixmerio.sdk.common.extension.videoThumbnail

/**
 * The gallery grid. The NONE placeholder (id -1) opens the camera; a tap on media selects or
 * unselects it, unless it is a video shorter than minDuration seconds. In multiple mode a
 * selected item shows its place in the selection.
 */
internal class IxmeRioGalleryAdapter(
    private val listener: IxmeRioGalleryAdapterListener,
    private val isMultiple: Boolean,
    private val minDuration: Double,
    private val cancellationSignal: CancellationSignal
) : ListAdapter<IxmeRioGalleryData, IxmeRioGalleryAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<IxmeRioGalleryData>() {
        /**
         * Items are matched by id, so a refreshed list keeps the cells for the same media.
         */
        override fun areItemsTheSame(oldItem: IxmeRioGalleryData, newItem: IxmeRioGalleryData) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: IxmeRioGalleryData, newItem: IxmeRioGalleryData) = oldItem == newItem
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_ixmerio_gallery_ixmerio, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(getItem(position))
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val ivCover: ImageView = view.findViewById(R.id.ivCover)
        private val tvCount: TextView = view.findViewById(R.id.tvCount)

        fun onBind(item: IxmeRioGalleryData) {
            // The placeholder reuses tvCount as its label, and it must clear any image and
            // selected state left behind by a recycled cell.
            if (item.mediaType == IxmeRioGallery.MediaType.NONE) {
                ivCover.setImageBitmap(null)
                itemView.isSelected = false
                tvCount.visibility = View.VISIBLE
                tvCount.text = itemView.context.getString(R.string.ixmerio_alert_shoot_title)
                itemView.setOnClickListener { listener.onCamera() }
                return
            }
            val context = itemView.context
            ivCover.setImageBitmap(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    item.uri?.let { context.thumbnail(it, 360, 360, cancellationSignal) }
                } else if (item.mediaType == IxmeRioGallery.MediaType.VIDEO) {
                    context.videoThumbnail(item.id)
                } else {
                    context.imageThumbnail(item.id)
                }
            )
            // The position in the selection, or -1 when the item is not selected; a null list
            // counts as empty. For example, the third selected item shows "3".
            val index = listener.getSelectedLiveData().value.orEmpty().indexOfFirst { it.id == item.id }
            tvCount.visibility = if (isMultiple && index >= 0) View.VISIBLE else View.GONE
            tvCount.text = (index + 1).toString()
            itemView.isSelected = index >= 0
            itemView.setOnClickListener {
                // minDuration is multiplied by 1000 before it is compared with duration. With 3.0,
                // a video whose duration is below 3000 cannot be picked; images are never treated
                // as too short.
                val tooShort = item.mediaType == IxmeRioGallery.MediaType.VIDEO && item.duration < minDuration * 1000
                if (!tooShort) {
                    listener.onSelected(item)
                    // Every cell is rebound, because one change in the selection can renumber the
                    // other selected items.
                    notifyItemRangeChanged(0, itemCount)
                }
            }
        }
    }
}

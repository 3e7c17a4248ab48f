/*
 * Shows media folders in a RecyclerView, one row per folder with a cover thumbnail, name and
 * count, and forwards row taps to IxmeRioGalleryFolderListener. Lists handed to this ListAdapter
 * are diffed with DiffUtil using the folder's data-class equality. The shared CancellationSignal
 * is passed to each thumbnail load on Android 10 and later.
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
import cloud.ixmerio.sdk.common.extension.setCornerRounded
import cloud.ixmerio.sdk.common.extension.thumbnail
import cloud.ixmerio.sdk.common.extension.videoThumbnail

internal class IxmeRioGalleryFolderAdapter(
    private val listener: IxmeRioGalleryFolderListener,
    private val cancellationSignal: CancellationSignal
) :
    ListAdapter<IxmeRioGalleryFolder, IxmeRioGalleryFolderAdapter.ViewHolder>(
        object : DiffUtil.ItemCallback<IxmeRioGalleryFolder>() {
            override fun areItemsTheSame(
                oldItem: IxmeRioGalleryFolder,
                newItem: IxmeRioGalleryFolder
            ): Boolean {
                // Data-class equality compares name, path and files, so any change to a folder
                // makes it a different item.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: IxmeRioGalleryFolder,
                newItem: IxmeRioGalleryFolder
            ): Boolean {
                // Items matched above are already equal in every field, so no further content
                // check is needed.
                return true
            }
        }) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_ixmerio_folder_ixmerio, parent, false)
    )

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val ivCover: ImageView
        private val tvFolderName: TextView
        private val tvCount: TextView

        // Row views are looked up once when the holder is created, and each bind reuses them.
        init {
            ivCover = view.findViewById(R.id.ivCover)
            tvFolderName = view.findViewById(R.id.tvFolderName)
            tvCount = view.findViewById(R.id.tvCount)
        }

        fun onBind(item: IxmeRioGalleryFolder) {
            ivCover.setCornerRounded(25f)
            // The cover comes from the first entry whose type is not NONE. If none qualifies,
            // setImageBitmap is not called.
            item.files.firstOrNull {
                it.mediaType != IxmeRioGallery.MediaType.NONE
            }?.let { media ->
                ivCover.setImageBitmap(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // On Android 10 and later, a 720 by 720 thumbnail is loaded from the
                        // content URI with the shared cancellation signal.
                        ivCover.context.thumbnail(
                            media.uri ?: return,
                            720,
                            720,
                            cancellationSignal = cancellationSignal
                        )
                    } else {
                        // Older releases look the thumbnail up by media id, picking the video or
                        // image variant by type.
                        if (media.mediaType == IxmeRioGallery.MediaType.VIDEO) {
                            ivCover.context.videoThumbnail(media.id)
                        } else {
                            ivCover.context.imageThumbnail(media.id)
                        }
                    }
                )
            }
            tvFolderName.text = item.name
            // Shows one fewer than the list size, so a folder with 6 entries displays 5.
            tvCount.text = "${item.files.size - 1}"

            // The listener is set again on each bind, so a tap reports the folder this recycled
            // row currently shows.
            itemView.setOnClickListener {
                listener.onSelected(item)
            }
        }
    }
}

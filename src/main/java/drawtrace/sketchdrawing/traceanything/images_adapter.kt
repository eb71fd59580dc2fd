/*
 * Subclasses supply the two click actions, and the adapter binds each row by its position.
 * Position 0 always gets the gallery drawable, with list[0] as its label. Later positions load
 * list[position] from the APK's assets with Glide and show no label. list must start with the
 * gallery entry, because item 0 is never loaded as a picture.
 */
package drawtrace.sketchdrawing.traceanything

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * Grid of a category page: item 0 is the "Gallery" tile, every other item the asset picture at its
 * path. The page says what a tap does.
 */
abstract class images_adapter(val context: Context?, val list: ArrayList<String>) :
    RecyclerView.Adapter<images_adapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.imageView)
        val text: TextView = view.findViewById(R.id.textView)
    }

    abstract fun onGalleryClickItem(position: Int, view: View)

    abstract fun onDrawingListClickItem(position: Int, view: View)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_folder, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position == 0) {
            holder.text.text = list[0]
            holder.image.setImageResource(R.drawable.img_gallery)
            // bindingAdapterPosition is read at click time, so a holder that was recycled or moved
            // reports where it sits now, not where it was first bound.
            holder.itemView.setOnClickListener { onGalleryClickItem(holder.bindingAdapterPosition, it) }
        } else {
            // Cleared because a recycled holder may still carry the Gallery label.
            holder.text.text = ""
            Glide.with(holder.image).load("file:///android_asset/" + list[position]).into(holder.image)
            holder.itemView.setOnClickListener { onDrawingListClickItem(holder.bindingAdapterPosition, it) }
        }
    }

    override fun getItemCount(): Int = list.size
}

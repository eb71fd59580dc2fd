/*
 * Turns a list of image path strings into image-only views, with no text label. The constructor
 * stores the context and list and fetches the layout inflater once. getView reuses the recycled
 * view or inflates R.layout.items1, then has Glide load that position's path into it.
 */
package drawtrace.sketchdrawing.traceanything

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView

import com.bumptech.glide.Glide

class adp1(context: Context, items: ArrayList<String>) : BaseAdapter() {

    lateinit var context1: Context
    var items: List<String>
    var inflater: LayoutInflater

    init {
        this.context1 = context
        this.items = items
        this.inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View? {

        var view: View? = convertView

        if (view == null) {
            // A new view is inflated only when no recycled one is passed in, so a reused view
            // briefly keeps its previous image.
            view = inflater.inflate(R.layout.items1, null)
        }

        val imgview = view!!.findViewById(R.id.imageView) as ImageView
        // The image view is filled with the path at this position, overwriting whatever a recycled
        // view held.
        Glide.with(context1).load(items[position]).into(imgview)

        return view
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(i: Int): Any {
        return items[i]
    }

    /**
     * The id equals the position, so ids shift if the list changes order.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

}

/*
 * Turns a list of image path strings into row views, each showing the image and a text label. The
 * constructor stores the context and list and fetches the layout inflater once. getView reuses the
 * recycled view when there is one, or inflates R.layout.items, then fills both widgets for that
 * position. Count, item and id all come straight from the list's size and index.
 */
package drawtrace.sketchdrawing.traceanything

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide

import java.io.File

class adp(context: Context, items: ArrayList<String>) : BaseAdapter() {

    lateinit var context1: Context
    var items: List<String>
    var inflater: LayoutInflater

    init {
        this.context1 = context
        this.items = items
        this.inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    }

    @SuppressLint("SetTextI18n")
    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View? {

        var view: View? = convertView

        // A new view is inflated only when no recycled one is passed in; a reused view keeps its
        // old text and image until the lines below overwrite them.
        if (view == null) {
            view = inflater.inflate(R.layout.items, null)
        }

        val tv = view!!.findViewById(R.id.textView) as TextView
        // the label is the name of the folder that holds the image
        val filename = File(items[position]).parentFile.name
        tv.text = filename

        val imgview = view!!.findViewById(R.id.imageView) as ImageView
        // Glide loads the path string for this position into the image view asynchronously.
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
     * The id is just the position, so item 3 has id 3, and ids shift if the list changes order.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

}

/*
 * Shows one folder's images in a grid, newest first, and passes a tapped image on as a decoded
 * bitmap. onCreate takes "folder_path" from the intent, shows it as the header and, when present,
 * calls getImages. getImages collects the matching MediaStore paths into data1 and binds them to
 * the grid through adp1. onItemClick decodes the chosen file into main_activty.photo before
 * starting the next screen, so the bitmap travels only through that static field and not the
 * intent.
 */
package drawtrace.sketchdrawing.traceanything

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import java.io.File

/**
 * Runs the same folder query as images_show. Picking an image opens main_cam_view_activty_p on
 * top and keeps this screen in the back stack.
 */
class images_show_p : AppCompatActivity(), AdapterView.OnItemClickListener
{


    val data1 = ArrayList<String>()
    lateinit var adapter: adp1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_images_show)

        val foldername = intent.getStringExtra("folder_path")
        val header = findViewById<TextView>(R.id.info_lbl_header)
        header.setText(foldername)

        if (foldername != null) {
            getImages(foldername)
        }




    }
    @SuppressLint("Range")
    fun getImages(foldername: String)
    {
        val uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val selection = MediaStore.Images.Media.DATA + " like?"
        val selectionArgs = arrayOf("%/$foldername/%")
        val projection = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_MODIFIED)
        val sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC"
        val cursor = this.contentResolver.query(uri, projection, selection, selectionArgs, sortOrder)

        // A null or empty cursor leaves data1 empty; the adapter is still bound, so the grid just
        // shows nothing.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                val path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
                data1.add(path)
            } while (cursor.moveToNext())
        }
        cursor?.close()


        adapter = adp1(this@images_show_p, data1)
        val gridViewImages: GridView = findViewById(R.id.gridView)
        gridViewImages.adapter = adapter
        gridViewImages.onItemClickListener = this

    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Decodes at full size with no sampling; an unreadable or deleted file yields null, and
        // that null is stored in photo.
        val imgBitmap = BitmapFactory.decodeFile(File(data1[position]).absolutePath)
        main_activty.photo = imgBitmap

        val intnt = Intent(this@images_show_p, main_cam_view_activty_p::class.java)
        intnt.putExtra("path", "bitmap")
        intnt.putExtra("pp",1)

        // Nothing is finished here, so tapping another image after coming back decodes again and
        // overwrites photo.
        startActivity(intnt)
    }
    fun back(view: View)
    {
        finish()
    }





}

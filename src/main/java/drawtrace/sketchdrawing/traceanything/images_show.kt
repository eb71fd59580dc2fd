/*
 * Lists the images whose stored path contains a given folder name in a grid, newest first, and
 * returns the tapped one through shared static fields. onCreate reads "folder_path" and "check"
 * from the launching intent, shows the folder name as the header and calls getImages. getImages
 * queries MediaStore into data1 and binds adp1 to the grid, with this activity as its click
 * listener. onItemClick then sets Utils.imagepath and gallery_view.checks and closes the screen.
 */
package drawtrace.sketchdrawing.traceanything

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import java.io.File

class images_show : AppCompatActivity(), AdapterView.OnItemClickListener
{
    var check: Int =0

    val data1 = ArrayList<String>()
    lateinit var adapter: adp1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_images_show)

        val foldername = intent.getStringExtra("folder_path")
        val header = findViewById<TextView>(R.id.info_lbl_header)
        header.setText(foldername)
        val bundle = intent.extras
        // Throws if the intent carries no extras at all; a missing "check" key reads as 0.
        check = bundle!!.getInt("check")

        if (foldername != null) {
            getImages(foldername)
        }



    }
    @SuppressLint("Range")
    fun getImages(foldername: String)
    {
        val uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val selection = MediaStore.Images.Media.DATA + " like?"
        // Matches paths where the folder name is a whole path segment: "Camera" matches
        // ".../DCIM/Camera/a.jpg" but not ".../Camera2/a.jpg".
        val selectionArgs = arrayOf("%/$foldername/%")
        val projection = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_MODIFIED)
        val sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC"
        val cursor = this.contentResolver.query(uri, projection, selection, selectionArgs, sortOrder)

        if (cursor != null && cursor.moveToFirst()) {
            do {
                val path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
                data1.add(path)
            } while (cursor.moveToNext())
        }
        cursor?.close()


        adapter = adp1(this@images_show, data1)
        val gridViewImages: GridView = findViewById(R.id.gridView)
        gridViewImages.adapter = adapter
        gridViewImages.onItemClickListener = this

    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val imageFile = File(data1[position])
        // A file deleted since the query is ignored, and the screen stays open.
        if (imageFile.exists()) {
            Utils.imagepath = data1[position]
            gallery_view.checks = true

            finish()
        }
    }
    fun back(view: View)
    {
        finish()
    }





}

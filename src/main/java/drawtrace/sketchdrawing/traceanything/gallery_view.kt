/*
 * onCreate queries MediaStore once, newest first, and keeps the first path it sees for each
 * parent-folder name, so each tile's path is that folder's newest picture. folders serves both as
 * the adapter's data and as the lookup when a tile is tapped. check is passed on unchanged to the
 * next screen. The shared checks flag is read on every resume and closes this screen after a pick.
 */
package drawtrace.sketchdrawing.traceanything

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import androidx.appcompat.app.AppCompatActivity
import java.io.File

/**
 * Lists the phone's picture folders, one tile each with its newest picture and the folder's name.
 * A folder opens images_show_p, or images_show when a trace screen asked for a new picture
 * ("check" = 1); this screen closes once images_show has handed the pick back.
 */
class gallery_view : AppCompatActivity(), AdapterView.OnItemClickListener {
    var check = 0
    val folders = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gallery_view)
        check = intent.getIntExtra("check", 0)

        val seen = HashSet<String>()
        contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media.DATA),
            null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Rows with no path, or whose file has no parent folder, are skipped instead of
                // failing.
                val path = cursor.getString(0) ?: continue
                val folder = File(path).parentFile?.name ?: continue
                // Example: new.png in Camera (newest), then shot.png in Screenshots, then old.png
                // in Camera give folders = [Camera/new.png, Screenshots/shot.png]. old.png is
                // dropped because seen already holds "Camera".
                if (seen.add(folder)) folders.add(path)
            }
        }
        val gridView: GridView = findViewById(R.id.gridView)
        gridView.adapter = adp(this, folders)
        gridView.onItemClickListener = this
    }

    override fun onResume() {
        super.onResume()
        // checks stays set until the trace screen clears it, so this screen closes on its first
        // resume after a pick.
        if (checks) finish()
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val next = if (check == 1) images_show::class.java else images_show_p::class.java
        val intent = Intent(this, next)
        // The next screen gets only the folder's name, taken from the stored picture's parent. The
        // !! holds because rows without a parent were skipped in onCreate.
        intent.putExtra("folder_path", File(folders[position]).parentFile!!.name)
        intent.putExtra("check", check)
        startActivity(intent)
    }

    fun back(view: View) {
        finish()
    }

    companion object {
        /**
         * Set by images_show when a picture is picked; main_cam_view_activty clears it when it shows
         * the picture.
         */
        var checks = false
    }
}

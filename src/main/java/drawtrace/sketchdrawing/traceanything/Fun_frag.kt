/*
 * Reusable grid fragment parameterised by an asset folder and a layout resource; cartoons_frag
 * passes only those two values. onCreateView lists the folder with addAssetsImages, shows the list
 * in three columns and attaches an anonymous images_adapter. A gallery tap asks for the
 * permissions that fit the Android version and opens gallery_view once they are granted. A drawing
 * tap records the folder as data.str_name, stores the tapped path and calls TraceDrawingScreen,
 * which passes that path to main_cam_view_activty.
 */
package drawtrace.sketchdrawing.traceanything

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import drawtrace.sketchdrawing.traceanything.permissions.PermissionHandler
import drawtrace.sketchdrawing.traceanything.permissions.Permissions
import java.io.File
import java.io.IOException

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Grid of traceable images loaded from an asset folder ("fun" unless a subclass names another),
 * with a leading "Gallery" entry.
 */
open class fun_frag(private val folder: String, private val layout: Int) : Fragment() {
    /**
     * Fragments are re-created through a no-argument constructor, so this one supplies the "fun"
     * folder and its layout.
     */
    constructor() : this("fun", R.layout.fragment_fun_frag)

    var rv_drawing_home: RecyclerView? = null
    var SelectedImagePath: String? = null
    var mAdapter: images_adapter? = null
    /**
     * Replaced in onCreateView; entry 0 is "Gallery" and the folder's asset paths follow.
     */
    var animal_list = ArrayList<String>()

    var cam_per = arrayOf(READ_MEDIA_IMAGES, CAMERA)
    var cam_per1 = arrayOf(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, CAMERA)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = layoutInflater.inflate(layout, container, false)
        rv_drawing_home = view.findViewById(R.id.mRecyclerview)
        animal_list = addAssetsImages(folder)
        rv_drawing_home!!.setHasFixedSize(true)
        rv_drawing_home!!.layoutManager = GridLayoutManager(activity, 3)
        mAdapter = object : images_adapter(context, animal_list) {
            override fun onGalleryClickItem(position: Int, view: View) {
                // Android 13 (TIRAMISU) introduced READ_MEDIA_IMAGES, so older releases get the
                // storage set instead; both sets include CAMERA.
                val permissions = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) cam_per1 else cam_per
                Permissions.check(context, permissions, null, null, object : PermissionHandler() {
                    override fun onGranted() {
                        startActivity(Intent(activity, gallery_view::class.java))
                    }
                })
            }

            override fun onDrawingListClickItem(position: Int, view: View) {
                // Uses the constructor's folder, so each subclass reports its own category name.
                data.str_name = folder
                // The grid position indexes the same list the adapter was built with.
                SelectedImagePath = animal_list[position]
                TraceDrawingScreen()
            }
        }
        rv_drawing_home!!.adapter = mAdapter
        return view
    }

    fun TraceDrawingScreen() {
        val intent = Intent(activity, main_cam_view_activty::class.java)
        intent.putExtra("ImagePath", SelectedImagePath)
        startActivity(intent)
    }

    /**
     * Returns "Gallery" followed by one "folder/name" entry per file in the asset folder.
     */
    fun addAssetsImages(str: String): ArrayList<String> {
        // Starts with "Gallery", so that entry is returned even if listing fails.
        val pathList = arrayListOf("Gallery")
        try {
            for (s in requireActivity().assets.list(str)!!) {
                // Folder "cartoons" and file "duck.png" give "cartoons/duck.png", since
                // File.separator is "/" on Android.
                pathList.add(str + File.separator + s)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return pathList
    }
}

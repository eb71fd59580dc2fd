/*
 * Shows a three-column grid built from the "landscapes" asset folder, with a "Gallery" entry
 * first, and sends taps on to other screens. onCreateView fills house_list through addAssetsImages
 * and hands that list to an anonymous images_adapter, whose two callbacks decide what a tap does.
 * A gallery tap runs a permission check that depends on the Android version and then opens
 * gallery_view. A drawing tap stores the tapped path in SelectedImagePath and calls
 * TraceDrawingScreen, which passes the path to main_cam_view_activty as "ImagePath".
 * resultLauncher is a second route into that activity, for an image URI returned by another
 * activity.
 */
package drawtrace.sketchdrawing.traceanything

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import drawtrace.sketchdrawing.traceanything.data.getRealPathFromURI_API19
import drawtrace.sketchdrawing.traceanything.permissions.PermissionHandler
import drawtrace.sketchdrawing.traceanything.permissions.Permissions

import java.io.File
import java.io.IOException

/**
 * Argument keys written by newInstance and read back in onCreate; file-private, so other files
 * can reuse these names.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class all_frag : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    var rv_drawing_home: RecyclerView? = null
    /**
     * Written both by a grid tap and by resultLauncher; TraceDrawingScreen reads whichever value
     * was stored last.
     */
    var SelectedImagePath: String? = null
    var mAdapter: images_adapter? = null
    /**
     * Reassigned in onCreateView; index 0 always holds the "Gallery" marker, so asset paths start
     * at index 1.
     */
    var house_list = ArrayList<String>()
    /**
     * READ_MEDIA_IMAGES exists only from Android 13 (TIRAMISU), so this set is used there and
     * cam_per1 on older releases.
     */
    var cam_per = arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.CAMERA
    )
    var cam_per1 = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is null when the fragment was built without newInstance, which leaves both
        // params null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, before it is created, as the Activity Result API requires.
     */
    var resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                if (data != null) {
                    // Stays null when the result Intent carries no URI; the activity is still
                    // started with that null path.
                    SelectedImagePath = data.data?.let { getRealPathFromURI_API19(requireContext(), it) }
                    val intent = Intent(activity, main_cam_view_activty::class.java)
                    intent.putExtra("ImagePath", SelectedImagePath)
                    // Unlike TraceDrawingScreen, this route also adds the "pp" extra with value 1.
                    intent.putExtra("pp", 1)
                    startActivity(intent)
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view: View = layoutInflater.inflate(R.layout.fragment_all_frag, container, false)
        rv_drawing_home = view.findViewById(R.id.mRecyclerview)
        // Filled before the adapter is built, because the adapter is given this list instance.
        house_list = addAssetsImages("landscapes")
        rv_drawing_home!!.setHasFixedSize(true)
        // Three columns: with asset files a.png and b.png, the first row shows Gallery,
        // landscapes/a.png and landscapes/b.png.
        val girdLayoutManger = GridLayoutManager(activity, 3)
        rv_drawing_home!!.setHasFixedSize(true)
        rv_drawing_home!!.layoutManager = girdLayoutManger
        mAdapter = object : images_adapter(context, house_list) {
            override fun onGalleryClickItem(position: Int, view: View) {

                // Below Android 13 the broad storage permissions are requested; from 13 on,
                // READ_MEDIA_IMAGES. Both sets include CAMERA.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    Permissions.check(
                        context,
                        cam_per1,
                        null,
                        null,
                        object : PermissionHandler() {
                            // The gallery screen is opened only from this granted callback.
                            override fun onGranted() {
                                val browse = Intent(activity, gallery_view::class.java)
                                startActivity(browse)
                            }
                        })

                } else {
                    Permissions.check(
                        context,
                        cam_per,
                        null,
                        null,
                        object : PermissionHandler() {
                            override fun onGranted() {
                                val browse = Intent(activity, gallery_view::class.java)
                                startActivity(browse)
                            }
                        })

                }

            }

            override fun onDrawingListClickItem(position: Int, view: View) {
                // Stores the category name in the shared data object before the trace screen
                // starts.
                data.str_name = "landscapes"
                // The adapter position indexes house_list directly, in the order the adapter was
                // given.
                SelectedImagePath = house_list[position]
                TraceDrawingScreen()
            }
        }
        rv_drawing_home!!.adapter = mAdapter;
        return view
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            all_frag().apply {
                // Uses the same keys that onCreate reads, so both strings come back as param1 and
                // param2.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    /**
     * Reads SelectedImagePath at the moment of the call, so callers set it first, as
     * onDrawingListClickItem does.
     */
    fun TraceDrawingScreen() {
        val intent = Intent(activity, main_cam_view_activty::class.java)
        intent.putExtra("ImagePath", SelectedImagePath)
        startActivity(intent)
    }

    /**
     * Returns "Gallery" followed by one "folder/name" path per asset. An IOException while listing
     * is only printed, and the caller gets whatever was collected so far.
     */
    fun addAssetsImages(str: String): ArrayList<String> {
        val pathList: ArrayList<String> = ArrayList<String>()
        try {

            // Added before the listing so the marker is present even if listing throws.
            pathList.add("Gallery")
            //list all the files from the given asset folder
            val list: Array<String> = requireActivity().getAssets().list(str)!!
            for (s in list) {

                //prepare the path for each file
                pathList.add(str + File.separator + s)
                Log.e("pathList item", str + File.separator + s)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return pathList
    }
}

/*
 * Shows a three-column grid of the "animals" asset folder, with a "Gallery" entry first, and turns
 * taps into screen launches. onCreateView builds animal_list with addAssetsImages and wraps it in
 * an anonymous images_adapter. A drawing tap writes the tapped path into SelectedImagePath and
 * calls TraceDrawingScreen. A gallery tap checks the permission set for the running Android
 * version and, once the check grants it, opens gallery_view. resultLauncher is a second route to
 * main_cam_view_activty, using a file path resolved from an image URI that another activity
 * returns. SelectedImagePath is the only state these routes share.
 */
package drawtrace.sketchdrawing.traceanything

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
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
import kotlin.jvm.JvmStatic

/**
 * Bundle keys used by newInstance and read back by onCreate. They are file-private, so the same
 * names can be declared in other files without clashing.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class animal_frag : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    // ----------------------- Declaration ----------------------
    var rv_drawing_home: RecyclerView? = null
    var mAdapter: images_adapter? = null
    /**
     * Replaced on each onCreateView call. The adapter is built right after the assignment, so the
     * adapter and the tap handler see the same list.
     */
    var animal_list = ArrayList<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an arguments bundle both params stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    /**
     * READ_MEDIA_IMAGES exists only from Android 13, so this set is used there and cam_per1 on
     * older releases.
     */
    var cam_per = arrayOf(
        READ_MEDIA_IMAGES,
        CAMERA
    )
    var cam_per1 = arrayOf(
        WRITE_EXTERNAL_STORAGE,
        READ_EXTERNAL_STORAGE,
        CAMERA
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // ---------------------- Binding -------------------------
        var row_layout: View = layoutInflater.inflate(R.layout.fragment_animal_frag, container, false)

        rv_drawing_home = row_layout.findViewById(R.id.mRecyclerview);
        // Filled before the adapter is constructed, since the adapter receives this list.
        animal_list = addAssetsImages("animals");

        rv_drawing_home!!.setHasFixedSize(true);
        // Three items per row: 5 asset files give 6 entries with "Gallery", which fill two rows.
        var gridLayoutManager: GridLayoutManager = GridLayoutManager(activity, 3);
        rv_drawing_home!!.setHasFixedSize(true);
        rv_drawing_home!!.setLayoutManager(gridLayoutManager);
        mAdapter = object : images_adapter(context, animal_list) {
            override fun onDrawingListClickItem(position: Int, view: View) {
                // Writes "house" into the shared data.str_name before the trace screen is
                // launched.
                data.str_name = "house";
                // The adapter position maps straight into animal_list, so index 0 is the "Gallery"
                // entry and asset paths follow it.
                SelectedImagePath = animal_list.get(position)
                TraceDrawingScreen()
            }

            override fun onGalleryClickItem(position: Int, view: View) {

                // The SDK level chooses between the legacy storage permissions and
                // READ_MEDIA_IMAGES; both sets also ask for CAMERA.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    Permissions.check(
                        context,
                        cam_per1,
                        null,
                        null,
                        object : PermissionHandler() {
                            // gallery_view is started only from this granted callback.
                            override fun onGranted() {
                                var intent: Intent =
                                    Intent(activity, gallery_view::class.java);
                                startActivity(intent);
                            }
                        });
                } else {
                    Permissions.check(
                        context,
                        cam_per,
                        null,
                        null,
                        object : PermissionHandler() {
                            override fun onGranted() {
                                var intent: Intent =
                                    Intent(activity, gallery_view::class.java);
                                startActivity(intent);
                            }
                        });
                }
            }
        }
        rv_drawing_home!!.setAdapter(mAdapter);


        // ------------------------ Return View --------------------
        return row_layout
    }

    // ------------- Handling the picked gallery image -----------------
    var SelectedImagePath: String? = null

    /**
     * A property initializer runs during construction, so the launcher is registered before
     * onCreate, as registerForActivityResult requires.
     */
    var resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    // The path is null when the fragment is detached or the result has no URI; the
                    // intent is sent anyway, carrying that null.
                    SelectedImagePath = activity?.let {
                        data.data?.let { it1 -> getRealPathFromURI_API19(it, it1) }
                    }

                    var intent: Intent =
                        Intent(activity, main_cam_view_activty::class.java);
                    intent.putExtra("ImagePath", SelectedImagePath);
                    // Only this result route adds "pp" with value 1; TraceDrawingScreen sends
                    // "ImagePath" alone.
                    intent.putExtra("pp",1);
                    startActivity(intent);
                }
            }
        }

    /**
     * Sends whatever SelectedImagePath holds at call time, whether a grid tap or resultLauncher
     * wrote it.
     */
    fun TraceDrawingScreen() {
        var intent: Intent = Intent(activity, main_cam_view_activty::class.java);
        intent.putExtra("ImagePath", SelectedImagePath);
        startActivity(intent);
    }


    /**
     * Function will iterate through assets folder to find the files list.
     */
    fun addAssetsImages(str: String): ArrayList<String> {
        val pathList = ArrayList<String>()

        try {
            // Added first, so the marker survives an IOException from the listing below.
            pathList.add("Gallery")
            for (i in requireActivity().assets.list(
                str
            )!!) {

                // Paths are relative to the assets root: folder "animals" and file "cat.png" give
                // "animals/cat.png", since File.separator is "/" on Android.
                pathList.add(str + File.separator + i)
                Log.e("pathList item", str + File.separator + i)
            }
        } catch (e: IOException) {
            // The exception is only printed, and the partial list is still returned.
            e.printStackTrace()
        }
        return pathList
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * all_frag using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment all_frag.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String): all_frag {
            return all_frag().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
        }
    }
}

/*
 * Shows a three-column grid of the "festival" asset folder, with a "Gallery" entry first, and
 * routes taps to other screens. onCreateView lists the folder through addAssetsImages and passes
 * the list to an anonymous images_adapter. Its drawing callback stores "festival" in
 * data.str_name, copies the tapped path into SelectedImagePath and calls TraceDrawingScreen. Its
 * gallery callback runs a permission check matched to the SDK level and opens gallery_view when
 * the check grants it. resultLauncher is a second way into main_cam_view_activty, for an image URI
 * returned by another activity.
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
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import drawtrace.sketchdrawing.traceanything.permissions.PermissionHandler
import drawtrace.sketchdrawing.traceanything.permissions.Permissions
import java.io.File
import java.io.IOException

/**
 * Keys written by newInstance and read in onCreate; being file-private, they do not collide with
 * identically named keys in other files.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class fest_fragment : Fragment() {

    private var param1: String? = null
    private var param2: String? = null
    /**
     * Refers to the same RecyclerView as the local mRecyclerView in onCreateView.
     */
    var rv_drawing_home: RecyclerView? = null
    /**
     * Replaced in onCreateView; entry 0 is always "Gallery" and asset paths follow it.
     */
    var animal_list: ArrayList<String> = ArrayList<String>()
    var SelectedImagePath:String? = null
    var mAdapter: images_adapter? = null

    /**
     * Requested on Android 13 and later, where READ_MEDIA_IMAGES exists; cam_per1 is used below
     * that.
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


    /**
     * Declared with explicit type arguments and an ActivityResultCallback. It is registered during
     * construction, before onCreate, as the Activity Result API requires.
     */
    var resultLauncher = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback<ActivityResult> { result: ActivityResult? ->
            if (result!!.getResultCode() == Activity.RESULT_OK) {
                val data = result.getData()
                if (data != null) {
                    // Null when the fragment is detached or the returned Intent has no URI; the
                    // activity is started with that null path anyway.
                    SelectedImagePath =
                        activity?.let { data.data?.let { it1 -> drawtrace.sketchdrawing.traceanything.data.getRealPathFromURI_API19(it, it1) } }
                    val drawingintent = Intent(getActivity(), main_cam_view_activty::class.java)
                    drawingintent.putExtra("ImagePath", SelectedImagePath)
                    // This route alone adds "pp" with value 1; TraceDrawingScreen sends only
                    // "ImagePath".
                    drawingintent.putExtra("pp", 1)
                    startActivity(drawingintent)
                }
            }
        })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is null without newInstance, so both params stay null in that case.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = layoutInflater.inflate(R.layout.fragment_fest_fragment, container, false)

        val mRecyclerView = view.findViewById<RecyclerView>(R.id.mRecyclerview)
        rv_drawing_home = mRecyclerView
        // Listed before the adapter is built, since the adapter receives this list.
        animal_list = addAssetsImages("festival")
        mRecyclerView.setHasFixedSize(true)
        // Three columns: "Gallery" plus 5 festival assets make 6 entries, so two full rows.
        val gridLayoutManager: GridLayoutManager = GridLayoutManager(getActivity(), 3)
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.setLayoutManager(gridLayoutManager)
        mAdapter = object : images_adapter(getContext(), animal_list) {
            override fun onDrawingListClickItem(position: Int, view: View) {
                // Records the folder name as the shared category before the trace screen is
                // launched.
                data.str_name = "festival"
                // The adapter position indexes animal_list directly, in the order the grid shows
                // it.
                SelectedImagePath = animal_list[position]
                TraceDrawingScreen()
            }

            override fun onGalleryClickItem(position: Int, view: View) {
                // Below Android 13 the legacy storage permissions are requested instead of READ_MEDIA_IMAGES
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    Permissions.check(
                        getContext(),
                        cam_per1,
                        null,
                        null,
                        object : PermissionHandler() {
                            // gallery_view is opened only when the permission check calls back
                            // with a grant.
                            override fun onGranted() {
                                val gallry = Intent(activity, gallery_view::class.java)
                                startActivity(gallry)
                            }
                        })
                } else {
                    Permissions.check(
                        getContext(),
                        cam_per,
                        null,
                        null,
                        object : PermissionHandler() {
                            override fun onGranted() {
                                val gallry = Intent(activity, gallery_view::class.java)
                                startActivity(gallry)
                            }
                        })
                }
            }
        }
        mRecyclerView.setAdapter(mAdapter)
        return view
    }

    /**
     * Uses SelectedImagePath as it stands at call time, so callers assign it first.
     */
    fun TraceDrawingScreen() {
        val drawingintent = Intent(getActivity(), main_cam_view_activty::class.java)
        drawingintent.putExtra("ImagePath", SelectedImagePath)
        startActivity(drawingintent)
    }

    /**
     * Returns "Gallery" followed by one "festival/name"-style path per asset in the given folder.
     */
    fun addAssetsImages(assetFilePath: String): ArrayList<String> {
        val pathList: ArrayList<String> = ArrayList<String>()
        try {
            // Added before the listing, so an IOException still leaves this entry in the result.
            pathList.add("Gallery")
            val temp: Array<String> = requireActivity().assets.list(assetFilePath)!!
            for (pathString in temp) {
                // With assetFilePath "festival" and file "lamp.png" this adds "festival/lamp.png",
                // since File.separator is "/" on Android.
                pathList.add(assetFilePath + File.separator + pathString)
                Log.e("pathList item", assetFilePath + File.separator + pathString)
            }
        } catch (ex: IOException) {
            // The exception is printed and not rethrown, so the caller gets a partial list.
            ex.printStackTrace()
        }
        return pathList
    }


    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            fest_fragment().apply {
                // Uses the same keys that onCreate reads, so both strings round-trip into param1
                // and param2.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}

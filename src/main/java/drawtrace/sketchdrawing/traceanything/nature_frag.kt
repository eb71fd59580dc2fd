/*
 * Shows a three-column grid of the files in the "sports" assets folder, preceded by a "Gallery"
 * entry, and opens main_cam_view_activty with the chosen path. onCreateView builds the list with
 * addAssetsImages and attaches an anonymous images_adapter. Drawing clicks set data.str_name and
 * SelectedImagePath before TraceDrawingScreen starts the activity. Gallery clicks open
 * gallery_view only after a version-dependent permission check passes.
 */
package drawtrace.sketchdrawing.traceanything

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import drawtrace.sketchdrawing.traceanything.permissions.PermissionHandler
import drawtrace.sketchdrawing.traceanything.permissions.Permissions
import java.io.File
import java.io.IOException

class nature_frag : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    var SelectedImagePath: String? = null
    lateinit var rv_drawing_home: RecyclerView
    var animal_list = ArrayList<String>()
    var mAdapter: images_adapter? = null

    var cam_per = arrayOf(READ_MEDIA_IMAGES, CAMERA)
    var cam_per1 = arrayOf(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, CAMERA)

    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Registering in the initializer meets the AndroidX rule that result callbacks be registered
     * before the fragment is created; registering later throws IllegalStateException.
     */
    init {
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == AppCompatActivity.RESULT_OK) {
                    val resultData: Intent? = result.data
                    if (resultData != null) {
                        // Stays null if the fragment is detached or the result has no URI, and the
                        // activity is still started with that null extra.
                        SelectedImagePath = activity?.let { resultData.data?.let { it1 -> data.getRealPathFromURI_API19(it, it1) } }
                        val intent = Intent(activity, main_cam_view_activty::class.java)
                        intent.putExtra("ImagePath", SelectedImagePath)
                        intent.putExtra("pp", 1)
                        startActivity(intent)
                    }
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
        // Inflate the layout for this fragment
        val view = layoutInflater.inflate(R.layout.fragment_nature_frag, container, false)

        rv_drawing_home = view.findViewById(R.id.mRecyclerview)

        // Rebuilt on every view creation, always with "Gallery" at index 0 followed by asset
        // paths.
        animal_list = addAssetsImages("sports")

        rv_drawing_home.setHasFixedSize(true)
        val gridLayoutManager = GridLayoutManager(activity, 3)
        rv_drawing_home.setHasFixedSize(true)
        rv_drawing_home.layoutManager = gridLayoutManager
        mAdapter = object :
            images_adapter(context, animal_list) {
            override fun onDrawingListClickItem(position: Int, view: View) {
                data.str_name = "sports"
                // Indexes animal_list directly, so adapter positions must line up with this list,
                // including the leading "Gallery" entry.
                SelectedImagePath = animal_list[position]
                TraceDrawingScreen()
            }

            override fun onGalleryClickItem(position: Int, view: View) {
                // TIRAMISU is API 33. Below it, the legacy storage permissions and CAMERA are
                // checked. From it, READ_MEDIA_IMAGES and CAMERA are checked. Only onGranted is
                // overridden, so nothing here reacts to a denial.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    Permissions.check(context, cam_per1, null, null, object : PermissionHandler() {
                        override fun onGranted() {
                            val intent = Intent(activity, gallery_view::class.java)
                            startActivity(intent)
                        }
                    })
                } else {
                    Permissions.check(context, cam_per, null, null, object : PermissionHandler() {
                        override fun onGranted() {
                            val intent = Intent(activity, gallery_view::class.java)
                            startActivity(intent)
                        }
                    })
                }
            }
        }
        rv_drawing_home.adapter = mAdapter
        return view
    }


    /**
     * Sends only ImagePath, unlike the result callback, which also sends "pp" = 1.
     * SelectedImagePath must be set before calling.
     */
    fun TraceDrawingScreen() {
        val intent = Intent(activity, main_cam_view_activty::class.java)
        intent.putExtra("ImagePath", SelectedImagePath)
        startActivity(intent)
    }

    /**
     * Returns "Gallery" followed by str/name for each entry of the assets folder str. For example,
     * "sports" holding a.png and b.png gives ["Gallery", "sports/a.png", "sports/b.png"]. An
     * IOException leaves just ["Gallery"]. requireActivity throws if the fragment is not attached.
     */
    fun addAssetsImages(str: String): ArrayList<String> {
        val stringArrayList = arrayListOf<String>()
        try {
            stringArrayList.add("Gallery")
            val strArr: Array<String> = requireActivity().assets.list(str)!!
            for (str2 in strArr) {
                stringArrayList.add(str + File.separator + str2)
                Log.e("pathList item", str + File.separator + str2)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringArrayList
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * The arguments Bundle survives fragment recreation and is read back in onCreate.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            nature_frag().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}

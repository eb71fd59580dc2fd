/*
 * Shows a live back-camera preview with a movable, semi-transparent overlay image on top of it.
 * onCreate checks permissions, starts the CameraX provider asynchronously and loads the overlay
 * from an asset or a file path passed in the intent. It then wires the toolbar buttons: edge
 * filter, touch lock, torch, opacity and gallery. The field bitmap is the shared, unfiltered
 * source that every path reads or replaces, while ConvertedBitmap holds the filtered copy. A new
 * image arrives either through onActivityResult or through onResume, which reads a flag set by
 * gallery_view.
 */
package drawtrace.sketchdrawing.traceanything

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.hardware.camera2.CameraAccessException
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat

import com.facebook.ads.NativeAdLayout
import com.google.common.util.concurrent.ListenableFuture

import drawtrace.sketchdrawing.traceanything.permissions.PermissionHandler
import drawtrace.sketchdrawing.traceanything.permissions.Permissions

import java.util.concurrent.ExecutionException

import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageThresholdEdgeDetectionFilter

class main_cam_view_activty : AppCompatActivity() {
    /**
     * Resolved later on the main executor, and read only inside that listener.
     */
    private var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null
    var previewView: PreviewView? = null
    /**
     * Stays null until bindPreview runs. Before that, switchFlash only flips its flag and icon,
     * because the torch calls use safe calls.
     */
    var camera: Camera? = null
    /**
     * The unfiltered overlay source. The filter toggle restores it, and gallery picks overwrite
     * it.
     */
    var bitmap: Bitmap? = null
    /**
     * Records the torch state last requested, not a state confirmed by the camera.
     */
    var isTorchOn = false
    lateinit var opexity_layout : RelativeLayout
    lateinit var op_seekbar : SeekBar
    lateinit var main_image : ImageView
    lateinit var filter : RelativeLayout
    lateinit var flash : RelativeLayout
    lateinit var image : RelativeLayout
    lateinit var lock : RelativeLayout
    lateinit var flash_img : ImageView
    lateinit var filter_img : ImageView
    lateinit var lock_img : ImageView
    lateinit var galary_img : ImageView
    lateinit var cancle : ImageView
    /**
     * Assigned only on the worker thread in ConvertBorderBitmap, and only when the filter returns
     * a bitmap.
     */
    lateinit var ConvertedBitmap: Bitmap
    /**
     * True while the overlay has no touch listener, so it cannot be dragged or scaled.
     */
    var is_lock = false
    var isFlashSupported = false
    lateinit var adView : LinearLayout

    /**
     * The "pp" extra. 0 means imagePath names an asset; any other value means it is a file path.
     */
    var pathKind=0
    lateinit var fbnativeAd: com.facebook.ads.NativeAd
    lateinit var nativeAdLayout: NativeAdLayout
    lateinit var frameLayout: FrameLayout
    var imagePath: String? = null




    /**
     * cam_per is used on API 33 and above, where READ_MEDIA_IMAGES exists. cam_per1 is used below
     * that, with the older storage permissions.
     */
    var cam_per = arrayOf(
        READ_MEDIA_IMAGES,
        CAMERA)
    var cam_per1 = arrayOf(
        WRITE_EXTERNAL_STORAGE,
        READ_EXTERNAL_STORAGE,
        CAMERA)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_cam_view_activty)
        requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        frameLayout=findViewById(R.id.framelayout)
        nativeAdLayout=findViewById(R.id.framelayout2)
        // onGranted is empty and a denial finishes the activity. Camera setup below is not gated
        // on the result, so it runs while the request is still pending.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Permissions.check(this, cam_per1, null, null, object : PermissionHandler() {
                override fun onGranted() {


                }
                override fun onDenied(context: Context?, deniedPermissions: java.util.ArrayList<String?>?) {
                    finish()
                }
            })
        }
        else
        {
            Permissions.check(this, cam_per, null, null, object : PermissionHandler() {
                override fun onGranted() {


                }
                override fun onDenied(context: Context?, deniedPermissions: java.util.ArrayList<String?>?) {
                    finish()
                }
            })
        }

        previewView = findViewById(R.id.preview_view)
        opexity_layout = findViewById(R.id.rel_opacity_layout)

        // on below line we are initializing our
        // camera provider and cameraProviderFeature.
        cameraProviderFuture = ProcessCameraProvider.getInstance(this)


        Native_adsclass(this,
            frameLayout,
            nativeAdLayout,
            splash.camera_native,
            false,
            resources.getString(R.string.camera_native_id),
            resources.getString(R.string.fb_native),
            resources.getString(R.string.lovin_cameranative))


        // The string chooses which resource id is passed. If none of the three values match,
        // splash.inter keeps whatever value it already had.
        if(splash.camera_inter.equals("Admob")){
            splash.inter = GoogleAds(this,splash.camera_inter, getString(R.string.inter))
        }
        else if(splash.camera_inter.equals("Facebook")){
            splash.inter = GoogleAds(this,splash.camera_inter, getString(R.string.fb_inter))
        }
        else if(splash.camera_inter.equals("Applovin")){
            splash.inter = GoogleAds(this,splash.camera_inter, getString(R.string.lovin_inter))
        }

        // Initializing our cameraProvider
        // and adding a listener to it.
        cameraProviderFuture!!.addListener({
            try {
                // Getting the camera provider from Future and
                // binding the camera with camera provider.
                val cameraProvider = cameraProviderFuture!!.get()
                bindPreview(cameraProvider)
            }
             catch (e: ExecutionException) {
             } catch (e: InterruptedException) {
             }
        }, ContextCompat.getMainExecutor(this))
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        main_image = findViewById(R.id.main_image)
        op_seekbar = findViewById(R.id.seek)
        cancle = findViewById(R.id.ic_opacity)
        lock = findViewById(R.id.lock)
        lock_img = findViewById(R.id.lock1)
        flash = findViewById(R.id.flash)
        flash_img = findViewById(R.id.flash1)
        filter = findViewById(R.id.filter)
        filter_img = findViewById(R.id.filter1)
        image = findViewById(R.id.img)
        galary_img = findViewById(R.id.image_pick)

        imagePath = intent!!.getExtras()!!.getString("ImagePath")
        pathKind = intent!!.getExtras()!!.getInt("pp")
        if (pathKind==0)
        {
            bitmap = data.getBitmapFromAsset(this,imagePath)
        }
        else
        {
            bitmap = BitmapFactory.decodeFile(imagePath)
        }
        // The listener starts at scale 0.5 with its offset at one third of the screen width. On a
        // 1080 px wide display that is x = 360, with y fixed at 500.
        val startX = screenWidth/3
        main_image.setOnTouchListener(Touchs(main_image, 0.5f, 0.5f, startX.toFloat(), 500f))
        if (bitmap!=null) {
            main_image.setImageBitmap(
                bitmap
            )
        }
        else
        {
            Toast.makeText(this,"Some issue with this image try another one.",Toast.LENGTH_SHORT).show()
        }
        // The gallery opens only after the permission set for this API level is granted.
        image.setOnClickListener {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                Permissions.check(this, cam_per1, null, null, object : PermissionHandler() {
                    override fun onGranted() {
                              go()
                    }
                })
            }
            else
            {
                Permissions.check(this, cam_per, null, null, object : PermissionHandler() {
                    override fun onGranted() {
                        go()
                    }
                })
            }
        }
        // filtercheck flips as soon as conversion starts, even though the filtered image appears
        // later from the worker thread.
        filter.setOnClickListener {
            if (!filtercheck){
                ConvertBorderBitmap()
                filtercheck = true
            }else {
                filtercheck = false
                main_image.setImageBitmap(bitmap)
            }
        }
        // Locking removes the touch listener. Unlocking reads the current image matrix so the new
        // Touchs continues from the present scale and translation instead of resetting.
        lock.setOnClickListener {
            if (!is_lock){
                main_image.setOnTouchListener(null)
                is_lock = true
                lock_img.setImageResource(R.drawable.locks)
            }
            else{
                val f = FloatArray(9)
                main_image.getImageMatrix().getValues(f)
                main_image.setOnTouchListener(Touchs(main_image,
                    f.get(Matrix.MSCALE_X),
                    f.get(Matrix.MSCALE_Y),
                    f.get(Matrix.MTRANS_X),
                    f.get(Matrix.MTRANS_Y)
                ))
                is_lock = false
                lock_img.setImageResource(R.drawable.unlocks)
            }
        }
        op_seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Alpha falls as progress rises. With a max of 10, progress 3 gives (10 - 3) / 10
                // = 0.7.
                main_image.alpha = (op_seekbar.max - progress)/10.0f
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
        flash.setOnClickListener {
            switchFlash()
        }

    }

    fun go()
    {
        val intent = Intent(this, gallery_view::class.java)
        intent.putExtra("check",1)
        startActivity(intent)
    }


    /**
     * Binds only a Preview use case, with no capture, to the back lens, and draws it into
     * previewView.
     */
    fun bindPreview(cameraProvider: ProcessCameraProvider) {

        // on below line we are initializing
        // our preview as camera preview.
        val preview = Preview.Builder().build()

        // on below line we are initializing our
        // camera selector and setting our lens facing.
        val cameraSelector = CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()

        // on below line we are adding our preview surface provider.
        preview.setSurfaceProvider(previewView!!.surfaceProvider)
        // bindToLifecycle ties the preview to this activity's lifecycle. The returned Camera is
        // what switchFlash uses for the torch.
        camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview)
    }


    var filtercheck = false

    /**
     * Runs GPUImage threshold edge detection on a worker thread behind a non-cancelable progress
     * dialog. It then makes white pixels transparent so that only the detected edges lie over the
     * camera view.
     */
    fun ConvertBorderBitmap() {
        val gpuImage = GPUImage(this)
        val p_dialog = ProgressDialog.show(this,"","Convert Bitmap",true)
        p_dialog.setCancelable(false)
        Thread {
            try {
                gpuImage.setImage(bitmap);
                val filter = GPUImageThresholdEdgeDetectionFilter()
                gpuImage.setFilter(filter)
                // This local bitmap shadows the field, so the field keeps the unfiltered source
                // for the toggle back.
                val bitmap = gpuImage.bitmapWithFilterApplied
                if (bitmap != null) {
                    // Written on the worker thread, then handed to the UI thread through
                    // runOnUiThread for display.
                    ConvertedBitmap = getBitmapWithTransparentBG(bitmap, Color.WHITE)
                    runOnUiThread {
                        main_image.setImageBitmap(ConvertedBitmap)
                    }
                } else {
                    runOnUiThread {
                        Toast.makeText(
                            this,
                            "Can't Convert this image try with another",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } catch (e: Exception) {

            }
            // Placed after the try/catch so the dialog closes even when the filter throws. Such
            // exceptions are otherwise swallowed silently.
            p_dialog.dismiss()

        }.start()
    }

    /**
     * Toggles the flag and icon first, then asks CameraX for the matching torch state. While
     * camera is null, only the flag and icon change.
     */
    fun switchFlash() {
        try {
            if (isTorchOn){
                isTorchOn = false
                flash_img.setImageResource(R.drawable.ic_baseline_flash_off_24)
                camera?.cameraControl?.enableTorch(false)
            }else{
                isTorchOn = true
                flash_img.setImageResource(R.drawable.ic_baseline_flash_on_24)
                camera?.cameraControl?.enableTorch(true)
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }



    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK leaves the current overlay unchanged.
        if (resultCode == RESULT_OK){
            var p : String? = null
            val selectedImage: Uri? = data?.data
            if (selectedImage != null) {
                p = drawtrace.sketchdrawing.traceanything.data.getRealPathFromURI_API19(this, selectedImage)
            }


            // p stays null when the result has no data URI.
            bitmap = drawtrace.sketchdrawing.traceanything.data.getBitmap(p)
           main_image.setImageBitmap(bitmap)

        }
    }

    /**
     * Copies the source into a mutable ARGB_8888 bitmap and clears each pixel that exactly equals
     * replaceColour. Near-white values such as 0xFFFEFEFE stay opaque. The loop makes one getPixel
     * call per pixel, so it costs width times height calls.
     */
    fun getBitmapWithTransparentBG(srcBitmap: Bitmap, replaceColour: Int): Bitmap {
        val destBitmap = srcBitmap.copy(Bitmap.Config.ARGB_8888, true);
        val w = destBitmap.width
        val h = destBitmap.height

            for (y in 0 until h) {
                for (x in 0 until w) {
                    if (destBitmap.getPixel(x, y) == replaceColour) {
                        destBitmap.setPixel(x, y, Color.TRANSPARENT)
                    }
                }
            }
        return destBitmap
    }


    /**
     * Takes a View so it can serve as a click handler. It hides the opacity panel that opecity_btn
     * shows.
     */
    fun cancle(view: View) {
        opexity_layout.visibility = View.GONE
    }

    /**
     * Runs after returning from gallery_view.
     */
    override fun onResume() {
        super.onResume()
        // gallery_view.checks is a shared flag that images_show sets on a pick; it is cleared
        // before decoding so the image at Utils.imagepath is loaded once per setting.
        if (gallery_view.checks){
            gallery_view.checks = false
            bitmap = BitmapFactory.decodeFile(Utils.imagepath)
            if (bitmap!=null){
                main_image.setImageBitmap(bitmap)
            }
            else {
                Toast.makeText(this,"Some issue with this image try another one.",Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Counterpart of cancle: it shows the opacity panel holding the seek bar.
     */
    fun opecity_btn(view: View) {
        opexity_layout.visibility = View.VISIBLE
    }

    /**
     * The dialog is built with null listeners, and the positive button's click listener is then
     * replaced after show(). "Stay" just dismisses the dialog, while "Leave" finishes the activity
     * and then calls splash.inter.Show.
     */
    override fun onBackPressed() {
        AlertDialog.Builder(this)
            .setTitle("Confirm")


            .setMessage("Are you sure you want to leave? \n Your changes won't be saved.")
            .setPositiveButton(
                "Leave",
                null
            )
            .setNegativeButton(
                "Stay",
                null
            )
            .show().getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                try {
                    finish()

                // Runs after finish() has been called. Any exception here, or from finish, is
                // caught and ignored.
                splash.inter.Show(this)
                }catch (e:Exception){}
            }
    }
    /**
     * Same confirmation flow as onBackPressed, exposed with a View parameter so a button can
     * trigger it.
     */
    fun back(view: View) {
        AlertDialog.Builder(this)
            .setTitle("Confirm")


            .setMessage("Are you sure you want to leave? \n Your changes won't be saved.")
            .setPositiveButton(
                "Leave",
                null
            )
            .setNegativeButton(
                "Stay",
                null
            )
            .show().getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                try {
                    finish()

                splash.inter.Show(this)
                }catch (e:Exception){}
            }
    }

}

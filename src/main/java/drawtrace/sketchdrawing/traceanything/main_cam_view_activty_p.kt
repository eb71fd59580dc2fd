/*
 * Shows the back camera preview with a semi-transparent image laid over it for tracing. The image
 * comes from the intent: an asset path when the extra "pp" is 0, otherwise the shared
 * main_activty.photo. Touch input on the overlay goes to a Touchs listener until the overlay is
 * locked. The seekbar sets the overlay's alpha, and the filter button swaps between the original
 * bitmap and an edge-only copy made on a worker thread. The torch toggle needs camera, which is
 * set only after the provider future completes and bindPreview runs.
 */
package drawtrace.sketchdrawing.traceanything

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.hardware.camera2.CameraAccessException
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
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
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageThresholdEdgeDetectionFilter

class main_cam_view_activty_p : AppCompatActivity() {
    var previewView: PreviewView? = null
    private var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null
    var camera: Camera? = null
    var isFlashSupported = false
    /**
     * Last torch state asked for through switchFlash; starts false, and the icon is switched to
     * match it.
     */
    var isTorchOn = false
    /**
     * True while main_image shows the edge-converted image instead of bitmap.
     */
    var filtercheck = false
    /**
     * True while the overlay has no touch listener.
     */
    var is_lock: Boolean = false

    lateinit var main_image: ImageView
    lateinit var op_seekbar: SeekBar
    lateinit var cancle: ImageView
    lateinit var lock: RelativeLayout
    lateinit var lock_img: ImageView
    lateinit var flash: RelativeLayout
    lateinit var flash_img: ImageView
    lateinit var filter: RelativeLayout
    lateinit var filter_img: ImageView
    lateinit var image: RelativeLayout
    lateinit var galary_img: ImageView

    var imagePath: String? = null
    /**
     * The unfiltered image; the filter never changes it, so turning the filter off shows it again.
     * onActivityResult replaces it.
     */
    var bitmap: Bitmap? = null

    lateinit var opexity_layout : RelativeLayout

    /**
     * Assigned only on the worker thread in ConvertBorderBitmap.
     */
    lateinit var ConvertedBitmap: Bitmap




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_cam_view_activty)

        previewView = findViewById<PreviewView>(R.id.preview_view)
        opexity_layout = findViewById<RelativeLayout>(R.id.rel_opacity_layout)

        // The listener runs on the main executor, so bindPreview runs on the main thread. If get()
        // fails, the error is dropped and camera stays null, so the safe calls in switchFlash do
        // nothing.
        cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture!!.addListener({
            try {
                val cameraProvider = cameraProviderFuture!!.get()
                bindPreview(cameraProvider)
            } catch (e: ExecutionException) {
            } catch (e: InterruptedException) {
            }
        }, ContextCompat.getMainExecutor(this))




        // Used only for the overlay's starting x offset, one third of the screen width.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels


        main_image = findViewById<ImageView>(R.id.main_image)
        op_seekbar = findViewById<SeekBar>(R.id.seek)

        cancle = findViewById<ImageView>(R.id.ic_opacity)

        lock = findViewById<RelativeLayout>(R.id.lock)
        lock_img = findViewById<ImageView>(R.id.lock1)

        flash = findViewById<RelativeLayout>(R.id.flash)
        flash_img = findViewById<ImageView>(R.id.flash1)

        filter = findViewById<RelativeLayout>(R.id.filter)
        filter_img = findViewById<ImageView>(R.id.filter1)

        image = findViewById<RelativeLayout>(R.id.img)
        galary_img = findViewById<ImageView>(R.id.image_pick)

        // The !! means the activity must be started with extras, or this throws.
        imagePath = getIntent().getExtras()!!.getString("ImagePath")

        // getInt gives 0 when "pp" is missing, so a missing key also loads from assets.
        if (getIntent().getExtras()!!.getInt("pp") == 0) {
            bitmap = data.getBitmapFromAsset(this, imagePath)
        } else {
            bitmap = main_activty.photo
        }

        // Arguments follow the order used on unlock: x scale, y scale, x offset, y offset. For
        // example, a 1080 px wide screen starts at scale 0.5 with x = 360 and y = 500.
        main_image.setOnTouchListener(Touchs(main_image, 0.5f, 0.5f, (screenWidth/3).toFloat(), 500f))

        if (bitmap != null) {
            main_image.setImageBitmap(bitmap)
        } else {
            Toast.makeText(this, "Some issue with this image try another one.", Toast.LENGTH_SHORT)
                .show()
        }

        // finish() removes this screen, so going back from the gallery does not return here.
        image.setOnClickListener {
            val intent = Intent(this, gallery_view::class.java)
            startActivity(intent)
            finish()
        }
        filter.setOnClickListener {
            // The flag turns true as soon as conversion starts, before the worker thread sets the
            // new image.
            if (!filtercheck) {
                ConvertBorderBitmap()
                filtercheck = true
            } else {
                filtercheck = false
                main_image.setImageBitmap(bitmap)
            }
        }

        lock.setOnClickListener {
            if (!is_lock) {
                main_image.setOnTouchListener(null)
                is_lock = true
                lock_img.setImageResource(R.drawable.locks)
            } else {
                // Holds the nine matrix values, read by index through the Matrix constants.
                val f=FloatArray(9)
                main_image.getImageMatrix().getValues(f)
                // The touch handler restarts from the image's current matrix, so unlocking keeps
                // the position and zoom it was locked at.
                main_image.setOnTouchListener(Touchs(main_image, f[Matrix.MSCALE_X], f[Matrix.MSCALE_Y], f[Matrix.MTRANS_X], f[Matrix.MTRANS_Y]))
                is_lock = false
                lock_img.setImageResource(R.drawable.unlocks)
            }
        }


        op_seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Alpha falls as progress rises. With a max of 10, progress 0 gives alpha 1.0
                // (opaque), progress 7 gives 0.3, and progress 10 hides the image.
                main_image.alpha = ((op_seekbar.max - progress).toFloat()) / 10
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }

        })


        flash.setOnClickListener(View.OnClickListener { switchFlash() })
    }
    /**
     * Binds only a Preview use case to this activity's lifecycle, so the camera opens and closes
     * with the activity. The back lens is required.
     */
    fun bindPreview(cameraProvider: ProcessCameraProvider) {
        val preview: Preview = Preview.Builder().build()
        val cameraSelector: CameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()
        preview.setSurfaceProvider(previewView!!.getSurfaceProvider())
        camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview)
    }

    /**
     * A non-cancelable progress dialog blocks input while a worker thread runs the edge filter and
     * the pixel loop. The result is then put on screen with runOnUiThread. Any exception is
     * dropped, and the dialog is still dismissed because dismiss() comes after the try/catch.
     */
    fun ConvertBorderBitmap() {
        val mGPUImage = GPUImage(this)
        val pd = ProgressDialog.show(this, "", "Convert Bitmap", true)
        pd.setCancelable(false)
        Thread(Runnable {
            try {
                mGPUImage.setImage(bitmap)
                val mEdgeDetectionFilter = GPUImageThresholdEdgeDetectionFilter()
                mGPUImage.setFilter(mEdgeDetectionFilter)
                val mBitmap: Bitmap? = mGPUImage.getBitmapWithFilterApplied()
                if (mBitmap != null) {
                    // White pixels of the edge image become transparent, so only the edges remain.
                    ConvertedBitmap = getBitmapWithTransparentBG(mBitmap, Color.WHITE)
                    runOnUiThread { main_image.setImageBitmap(ConvertedBitmap) }
                } else {
                    runOnUiThread { Toast.makeText(this, "Can't Convert this image try with another", Toast.LENGTH_SHORT).show() }
                }
            }catch (e: Exception)
            {}
            pd.dismiss()
        }).start()
    }


    /**
     * The state and icon flip every time. The torch call goes through safe calls, so it is skipped
     * while camera is null.
     */
    fun switchFlash() {
        try {
            if (isTorchOn) {
                isTorchOn = false
                flash_img.setImageResource(R.drawable.ic_baseline_flash_off_24)
                camera?.cameraControl?.enableTorch(false)
            } else {
                isTorchOn = true
                flash_img.setImageResource(R.drawable.ic_baseline_flash_on_24)
                camera?.cameraControl?.enableTorch(true)
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * Handles any successful result, whatever its request code. With no data URI, realPath stays
     * null and is still passed to data.getBitmap.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        if (resultCode == Activity.RESULT_OK) {
            var realPath: String? = null
            val returnUri: Uri? = resultData?.data
            if (returnUri != null) {
                realPath = data.getRealPathFromURI_API19(this, returnUri)
            }
            bitmap = data.getBitmap(realPath)
            main_image.setImageBitmap(bitmap)
        }
    }

    /**
     * Only exact matches are replaced. For example, 0xFFFFFFFF becomes 0x00000000, but near-white
     * 0xFFFEFEFE stays. The input is copied first, so the caller's bitmap is not changed. The loop
     * makes one getPixel call for each of the w×h pixels.
     */
    public fun getBitmapWithTransparentBG(bitmap: Bitmap, colorToReplace: Int): Bitmap {

        // Pixels matching the given color become fully transparent
        val binaryImage: Bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val w = binaryImage.width
        val h = binaryImage.height
        for (y in 0 until h) for (x in 0 until w) {
            if (binaryImage.getPixel(x, y) == colorToReplace) binaryImage.setPixel(x, y, Color.TRANSPARENT)
        }
        return binaryImage
    }

    /**
     * Takes a View so it can be bound as a click handler. It hides the opacity panel, and
     * opecity_btn shows it again.
     */
    fun cancle(view: View)
    {
        opexity_layout.visibility =View.GONE
    }
    fun opecity_btn(view: View)
    {
        opexity_layout.visibility =View.VISIBLE
    }
    /**
     * The Leave listener is set after show(), replacing the null one, so only Leave calls
     * finish(). Stay just closes the dialog.
     */
    fun back(view: View)
    {
        AlertDialog.Builder(this)
            .setTitle("Confirm")
            .setMessage("Are you sure you want to leave? \n Your changes won't be saved.")
            .setPositiveButton("Leave", null)
            .setNegativeButton("Stay", null)
            .show()
            .getButton(AlertDialog.BUTTON_POSITIVE)
            .setOnClickListener {
                finish()
            }
    }
    /**
     * super is not called, so the back key only opens the confirm dialog and never closes the
     * screen directly.
     */
    override fun onBackPressed() {
        AlertDialog.Builder(this)
            .setTitle("Confirm")
            .setMessage("Are you sure you want to leave? \n Your changes won't be saved.")
            .setPositiveButton("Leave", null)
            .setNegativeButton("Stay", null)
            .show()
            .getButton(AlertDialog.BUTTON_POSITIVE)
            .setOnClickListener {
                finish()
            }
    }


}

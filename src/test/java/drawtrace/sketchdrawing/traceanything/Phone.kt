/*
 * Stands in for the device in Robolectric tests. openTraceScreen registers one back camera with
 * the shadow CameraManager before it builds the activity, then waits for CameraX's provider and
 * drains the main looper, so whatever the screen bound during start-up has run by the time it
 * returns. shutDownCamera is meant to follow every test that opened a screen. provideMediaStore
 * registers MediaProvider under MediaStore's authority, and only after that can addPicture write a
 * real file plus one row holding the file's path and date in the provider's in-memory table.
 */
package drawtrace.sketchdrawing.traceanything

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.util.Size
import androidx.camera.lifecycle.ProcessCameraProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Plays the phone's part in tests: a back camera for CameraX and a MediaStore holding pictures.
 */
object Phone {
    /**
     * The cast throws ClassCastException unless the application Robolectric built from the
     * manifest is MyApplication.
     */
    val app get() = RuntimeEnvironment.getApplication() as MyApplication

    /**
     * Runs every task on the paused main looper that is already due, without moving the looper
     * clock forward.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Opens a trace screen on a phone with a back camera, once CameraX has found it.
     */
    fun <T : Activity> openTraceScreen(screen: Class<T>, intent: Intent): ActivityController<T> {
        // Builds the characteristics CameraX reads when it lists cameras: a back lens at FULL
        // hardware level, a sensor turned 90 degrees, a flash unit so the torch can be used, and a
        // single 320x240 output size.
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        val camera = Shadow.extract<ShadowCameraCharacteristics>(characteristics)
        camera.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        camera.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
        camera.set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        camera.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        camera.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
            StreamConfigurationMapBuilder.newBuilder().addOutputSize(Size(320, 240)).build())
        val cameras = app.getSystemService(CameraManager::class.java)
        // Registers camera id 0 only when no camera exists yet, so the second screen opened in the
        // same test reuses it instead of adding it twice.
        if (cameras.cameraIdList.isEmpty()) shadowOf(cameras).addCamera("0", characteristics)
        // setup() drives the activity through create, start, resume and visible before it returns
        // the controller.
        val controller = Robolectric.buildActivity(screen, intent).setup()
        // Blocks for up to 10 seconds for the provider to initialise and throws TimeoutException
        // if it does not; idle then runs the main-thread work that was posted meanwhile.
        ProcessCameraProvider.getInstance(controller.get()).get(10, TimeUnit.SECONDS)
        idle()
        return controller
    }

    /** CameraX keeps its provider in a static: shut it down after each test that opened a camera. */
    fun shutDownCamera() {
        // Waits up to 10 seconds for the provider and then up to 10 more for its shutdown to
        // finish, so the next test starts from a fresh provider.
        ProcessCameraProvider.getInstance(app).get(10, TimeUnit.SECONDS).shutdownAsync().get(10, TimeUnit.SECONDS)
    }

    /** Gives the phone a MediaStore, empty until addPicture. */
    fun provideMediaStore() {
        // Robolectric creates the provider and calls its onCreate here, so the images table exists
        // before any insert.
        Robolectric.setupContentProvider(MediaProvider::class.java, MediaStore.AUTHORITY)
    }

    /**
     * Puts the asset picture into folder/name on the phone and into MediaStore with that date.
     */
    fun addPicture(root: File, folder: String, name: String, asset: String, dateModified: Long): File {
        // mkdirs creates any missing folders and its result is ignored; an existing file with the
        // same name is overwritten.
        val file = File(File(root, folder).apply { mkdirs() }, name)
        app.assets.open(asset).use { input -> file.outputStream().use { input.copyTo(it) } }
        val row = ContentValues()
        // DATA and DATE_MODIFIED name the _data and date_modified columns of MediaProvider's
        // table, so both values are stored in the row.
        row.put(MediaStore.Images.Media.DATA, file.path)
        row.put(MediaStore.Images.Media.DATE_MODIFIED, dateModified)
        // Goes through the content resolver, so it reaches MediaProvider only once
        // provideMediaStore has registered it.
        app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row)
        return file
    }

    /** The phone's picture table, in an in-memory SQLite database. */
    class MediaProvider : ContentProvider() {
        /**
         * Assigned in onCreate; any call that comes before it throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var db: SQLiteDatabase

        override fun onCreate(): Boolean {
            // A null path gives a database that lives only in memory and is lost along with this
            // provider.
            db = SQLiteDatabase.create(null)
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, date_modified INTEGER)")
            return true
        }

        /**
         * Every URI reads the same images table; the caller's selection, arguments and sort order
         * are passed straight to SQLite.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) =
            db.query("images", projection, selection, selectionArgs, null, null, sortOrder)

        /**
         * The new row id is appended to the given URI, so the first picture gives
         * EXTERNAL_CONTENT_URI/1; a failed insert gives -1.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, db.insert("images", null, values))
        override fun getType(uri: Uri) = "image/png"
        /**
         * Update and delete change nothing and report zero rows.
         */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    }
}

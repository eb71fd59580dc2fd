/*
 * Turns asset paths, file paths and image Uris into Bitmaps or file paths. A null path or an
 * unreadable source gives null instead of an exception. str_name is a shared global that any
 * screen may overwrite.
 */
package drawtrace.sketchdrawing.traceanything

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import java.io.IOException

/**
 * Picture loading shared by the category pages and the trace screens.
 */
object data {
    /**
     * The category of the last picture picked from a page.
     */
    var str_name: String? = null

    /**
     * Decodes the asset at path (e.g. "animals/cat.png"); null when it is missing or not a picture.
     */
    fun getBitmapFromAsset(context: Context, path: String?): Bitmap? {
        if (path == null) return null
        return try {
            // use closes the asset stream even if decoding fails. decodeStream gives null for data
            // that is not a picture, and only the IOException from open is caught.
            context.assets.open(path).use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Decodes the file at path; null when there is none or it is not a picture.
     */
    fun getBitmap(path: String?): Bitmap? = if (path == null) null else BitmapFactory.decodeFile(path)

    /**
     * The file path behind a file Uri, or behind a content Uri as MediaStore's DATA column names it;
     * null when the provider has no such row.
     */
    fun getRealPathFromURI_API19(context: Context, uri: Uri): String? {
        // A file Uri already carries its path, so no provider query is made.
        if (uri.scheme == "file") return uri.path
        context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use { cursor ->
            val column = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
            // getColumnIndex gives -1 when the provider lacks the DATA column, and moveToFirst
            // gives false on an empty result. Both cases fall through to null. Only the first row
            // is read.
            if (column >= 0 && cursor.moveToFirst()) return cursor.getString(column)
        }
        return null
    }
}

package drawtrace.sketchdrawing.traceanything.permissions

import android.content.Context

/**
 * What Permissions.check does once the user has answered.
 */
abstract class PermissionHandler {
    /**
     * Every permission asked for is granted.
     */
    abstract fun onGranted()

    /**
     * Some were denied; deniedPermissions names them.
     */
    open fun onDenied(context: Context?, deniedPermissions: ArrayList<String?>?) {
    }
}

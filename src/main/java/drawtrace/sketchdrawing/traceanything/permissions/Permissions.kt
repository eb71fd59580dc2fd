/*
 * check filters the requested list down to the permissions not yet granted. If none are missing,
 * the handler runs at once. Otherwise the handler is parked in PermissionsActivity's companion,
 * and that screen is started with only the missing names. Only one request can be pending at a
 * time, because a later check replaces the parked handler.
 */
package drawtrace.sketchdrawing.traceanything.permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Runs a handler once the given runtime permissions are granted, asking the user for the missing
 * ones through PermissionsActivity.
 */
object Permissions {
    /**
     * rationale and options are not used: the system's own dialog is shown.
     */
    fun check(
        context: Context?,
        permissions: Array<String>,
        rationale: String?,
        options: Any?,
        handler: PermissionHandler
    ) {
        // A null context returns without calling the handler at all.
        val from = context ?: return
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(from, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            handler.onGranted()
            return
        }
        PermissionsActivity.handler = handler
        val intent = Intent(from, PermissionsActivity::class.java)
            .putExtra(PermissionsActivity.EXTRA_PERMISSIONS, missing.toTypedArray())
        // Starting an Activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, so application contexts work too.
        if (from !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        from.startActivity(intent)
    }
}

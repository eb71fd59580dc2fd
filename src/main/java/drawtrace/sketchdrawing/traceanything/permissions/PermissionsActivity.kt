/*
 * The request is made once, in onCreate. The answer arrives in onRequestPermissionsResult, which
 * hands it to the handler that Permissions.check left in the companion and then clears it, so that
 * handler is not called twice.
 */
package drawtrace.sketchdrawing.traceanything.permissions

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle

/**
 * A see-through screen that asks the system for the permissions Permissions.check found missing
 * and tells its handler the answer.
 */
class PermissionsActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated screen, one with savedInstanceState not null, does not ask again, so a
        // rotation while the dialog is up does not stack a second request.
        if (savedInstanceState == null) {
            requestPermissions(intent.getStringArrayExtra(EXTRA_PERMISSIONS)!!, REQUEST_CODE)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Read back from the system, so a cancelled request counts as denied.
        val denied = ArrayList<String?>(intent.getStringArrayExtra(EXTRA_PERMISSIONS)!!.filter {
            checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED
        })
        // The handler is taken and cleared before finish and the callback, so a handler that calls
        // check again can park its new handler without it being wiped.
        val answered = handler
        handler = null
        finish()
        if (denied.isEmpty()) answered?.onGranted() else answered?.onDenied(this, denied)
    }

    companion object {
        const val EXTRA_PERMISSIONS = "permissions"
        private const val REQUEST_CODE = 1
        var handler: PermissionHandler? = null
    }
}

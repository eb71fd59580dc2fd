/*
 * A single process-wide slot; whoever sets it last wins.
 */
package drawtrace.sketchdrawing.traceanything

/**
 * The picture picked in images_show, read by main_cam_view_activty when it comes back.
 */
object Utils {
    var imagepath: String? = null
}

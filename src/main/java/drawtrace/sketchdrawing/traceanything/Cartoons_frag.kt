package drawtrace.sketchdrawing.traceanything

/**
 * Bundle argument keys; file-private, so other files can reuse these names.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Grid of traceable images loaded from the "cartoons" asset folder, with a leading "Gallery" entry.
 */
class cartoons_frag : fun_frag("cartoons", R.layout.fragment_cartoons_frag)

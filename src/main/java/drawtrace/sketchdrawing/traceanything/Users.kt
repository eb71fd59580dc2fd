package drawtrace.sketchdrawing.traceanything

/**
 * A Firestore record; splash keeps a list of them.
 */
class Users

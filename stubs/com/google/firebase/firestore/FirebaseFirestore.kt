/*
 * Stand-in for Cloud Firestore, which is not served here. The app only takes the instance.
 */
package com.google.firebase.firestore

class FirebaseFirestore private constructor() {
    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance() = instance
    }
}

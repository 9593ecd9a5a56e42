// Stand-in for Firebase's sign-in service (not rebuilt): signOut() has nothing to clear.
package com.google.firebase.auth

class FirebaseAuth {
    fun signOut() {}

    companion object {
        /**
         * A new object per call; Firebase returns one shared instance.
         */
        fun getInstance() = FirebaseAuth()
    }
}

// Stand-in for Cloud Firestore's FieldValue: a marker the store replaces with the time of the write.
package com.google.firebase.firestore

class FieldValue private constructor() {
    companion object {
        internal val SERVER_TIMESTAMP = FieldValue()

        @JvmStatic
        fun serverTimestamp(): FieldValue = SERVER_TIMESTAMP
    }
}

// Stand-in for Cloud Firestore's listener types: snapshot callbacks, their registration and error.
package com.google.firebase.firestore

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

interface ListenerRegistration {
    fun remove()
}

/**
 * Carries only a message; Firestore's exception also has a Code.
 */
class FirebaseFirestoreException(message: String) : Exception(message)

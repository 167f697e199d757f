// Stand-in for Cloud Firestore's snapshots: a document's id and fields as read from the in-memory store.
package com.google.firebase.firestore

/** [data] is null when the document does not exist. */
open class DocumentSnapshot internal constructor(val id: String, val data: Map<String, Any?>?) {
    /**
     * Reads top-level keys only; Firestore's get also follows dotted field paths.
     */
    fun get(field: String): Any? = data?.get(field)
}

class QueryDocumentSnapshot internal constructor(id: String, data: Map<String, Any?>) : DocumentSnapshot(id, data)

class QuerySnapshot internal constructor(
    private val documents: List<QueryDocumentSnapshot>,
) : Iterable<QueryDocumentSnapshot> {
    override fun iterator(): Iterator<QueryDocumentSnapshot> = documents.iterator()
}

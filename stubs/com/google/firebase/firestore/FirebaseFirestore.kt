// Stand-in for Cloud Firestore (not served here): one process-wide in-memory document store.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Timestamp

class FirebaseFirestore private constructor() {
    // collection -> document id -> fields, all kept in insertion order
    private val collections = LinkedHashMap<String, LinkedHashMap<String, Map<String, Any?>>>()
    private val watches = ArrayList<Watch>()

    fun collection(path: String): CollectionReference = CollectionReference(this, path)

    /**
     * Returns documents in insertion order, while Firestore orders a plain collection read by
     * document id.
     */
    @Synchronized
    internal fun query(collection: String): QuerySnapshot =
        QuerySnapshot(collections[collection].orEmpty().map { (id, fields) -> QueryDocumentSnapshot(id, fields) })

    @Synchronized
    internal fun read(collection: String, id: String): DocumentSnapshot =
        DocumentSnapshot(id, collections[collection]?.get(id))

    @Synchronized
    internal fun write(collection: String, id: String, data: Map<String, Any?>) {
        // Server timestamps take the local clock's time at this call. Firestore sets them from its
        // server.
        collections.getOrPut(collection) { LinkedHashMap() }[id] =
            data.mapValues { (_, value) -> if (value === FieldValue.SERVER_TIMESTAMP) Timestamp.now() else value }
        val snapshot = read(collection, id)
        watches.filter { it.collection == collection && it.id == id }.forEach { deliver(it, snapshot) }
    }

    @Synchronized
    internal fun watch(collection: String, id: String, listener: EventListener<DocumentSnapshot>): ListenerRegistration {
        val watch = Watch(collection, id, listener)
        watches += watch
        deliver(watch, read(collection, id))
        return watch
    }

    private fun deliver(watch: Watch, snapshot: DocumentSnapshot) {
        Handler(Looper.getMainLooper()).post {
            if (synchronized(this) { watch in watches }) watch.listener.onEvent(snapshot, null)
        }
    }

    private inner class Watch(
        val collection: String,
        val id: String,
        val listener: EventListener<DocumentSnapshot>,
    ) : ListenerRegistration {
        override fun remove() {
            synchronized(this@FirebaseFirestore) { watches.remove(this) }
        }
    }

    /** Drops this store and its listeners; the next getInstance() starts an empty one. */
    fun terminate(): Task<Void> {
        synchronized(this) { watches.clear() }
        synchronized(Companion) { if (store === this) store = null }
        return Tasks.forResult<Void>(null)
    }

    companion object {
        private var store: FirebaseFirestore? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseFirestore = store ?: FirebaseFirestore().also { store = it }
    }
}

class CollectionReference internal constructor(private val db: FirebaseFirestore, private val path: String) {
    fun document(id: String): DocumentReference {
        require(id.isNotEmpty() && '/' !in id) { "Invalid document id: '$id'" }
        return DocumentReference(db, path, id)
    }

    fun get(): Task<QuerySnapshot> = Tasks.forResult(db.query(path))
}

class DocumentReference internal constructor(
    private val db: FirebaseFirestore,
    private val collection: String,
    private val id: String,
) {
    fun get(): Task<DocumentSnapshot> = Tasks.forResult(db.read(collection, id))

    /**
     * Writes at once and returns a task that is already complete. Firestore's task completes only
     * when the backend acknowledges the write.
     */
    fun set(data: Map<String, Any?>): Task<Void> {
        db.write(collection, id, data)
        return Tasks.forResult<Void>(null)
    }

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration =
        db.watch(collection, id, listener)
}

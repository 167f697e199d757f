// Not part of Cloud Firestore: loads stubs/servers.json into the in-memory store's "servers" collection.
package com.google.firebase.firestore

import com.google.firebase.Timestamp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File

object FirestoreSeed {
    /** Reads {"docId": {field: value, ...}, ...}; createdAt (epoch seconds) becomes a Timestamp. */
    fun load(file: File) {
        val type = object : TypeToken<Map<String, Map<String, Any?>>>() {}.type
        val servers: Map<String, Map<String, Any?>> = Gson().fromJson(file.readText(), type)
        val collection = FirebaseFirestore.getInstance().collection("servers")
        for ((id, fields) in servers) {
            collection.document(id).set(fields.mapValues { (key, value) ->
                if (key == "createdAt" && value is Number) Timestamp(value.toLong(), 0) else value
            })
        }
    }
}

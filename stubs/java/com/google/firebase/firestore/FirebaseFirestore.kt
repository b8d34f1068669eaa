// Stands in for Cloud Firestore (`com.google.firebase:firebase-firestore`, not served): the members the
// app calls, with documents kept in memory for the life of the process. add() stores the data as a new
// document under a generated id; get() reads a collection back.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseFirestore private constructor() {
    private val collections = mutableMapOf<String, LinkedHashMap<String, Map<String, Any?>>>()

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath)

    internal fun documents(path: String) = synchronized(collections) { collections.getOrPut(path) { LinkedHashMap() } }

    companion object {
        private val defaultInstance by lazy { FirebaseFirestore() }

        @JvmStatic
        fun getInstance(): FirebaseFirestore = defaultInstance
    }
}

class CollectionReference internal constructor(private val firestore: FirebaseFirestore, val path: String) {
    fun add(data: Map<String, Any?>): Task<DocumentReference> {
        val id = UUID.randomUUID().toString().replace("-", "").take(20)
        val docs = firestore.documents(path)
        synchronized(docs) { docs[id] = LinkedHashMap(data) }
        return Tasks.forResult(DocumentReference(id, "$path/$id"))
    }

    fun get(): Task<QuerySnapshot> {
        val docs = firestore.documents(path)
        return Tasks.forResult(QuerySnapshot(synchronized(docs) { docs.map { (id, data) -> DocumentSnapshot(id, data) } }))
    }
}

class DocumentReference internal constructor(val id: String, val path: String)

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>)

class DocumentSnapshot internal constructor(val id: String, val data: Map<String, Any?>?)

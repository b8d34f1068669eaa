// Stands in for Cloud Storage for Firebase (`com.google.firebase:firebase-storage`, not served): the
// members the app calls. Objects are files in a local folder (`<files dir>/firebase-storage/<path>`)
// of the default FirebaseApp's context; an object's download URL is its file URI.
package com.google.firebase.storage

import android.content.Context
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.io.File

class FirebaseStorage private constructor(internal val context: Context) {
    internal val root = File(context.filesDir, "firebase-storage")

    val reference: StorageReference
        get() = StorageReference(this, "")

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseStorage = FirebaseStorage(FirebaseApp.getInstance().applicationContext)
    }
}

class StorageReference internal constructor(private val storage: FirebaseStorage, private val path: String) {
    private val file get() = File(storage.root, path)

    fun child(pathString: String) =
        StorageReference(storage, listOf(path, pathString.trim('/')).filter { it.isNotEmpty() }.joinToString("/"))

    fun putFile(uri: Uri): Task<UploadTask.TaskSnapshot> = upload {
        storage.context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
            ?: throw StorageException("Cannot read $uri")
    }

    fun putBytes(bytes: ByteArray): Task<UploadTask.TaskSnapshot> = upload { bytes }

    val downloadUrl: Task<Uri>
        get() = if (file.isFile) Tasks.forResult(Uri.fromFile(file))
        else Tasks.forException(StorageException("Object does not exist at location."))

    /**
     * In Firebase an upload runs in the background and its task completes later, but this stub
     * reads and writes the bytes on the calling thread, so the returned task has already succeeded
     * or failed.
     */
    private fun upload(bytes: () -> ByteArray): Task<UploadTask.TaskSnapshot> {
        val source = TaskCompletionSource<UploadTask.TaskSnapshot>()
        try {
            val data = bytes()
            file.parentFile?.mkdirs()
            file.writeBytes(data)
            source.setResult(UploadTask.TaskSnapshot(source.task, this))
        } catch (e: Exception) {
            source.setException(e)
        }
        return source.task
    }
}

class UploadTask private constructor() {
    class TaskSnapshot internal constructor(
        val task: Task<TaskSnapshot>,
        val storage: StorageReference,
    )
}

class StorageException(message: String) : Exception(message)

/*
 * Contract for browsing and changing a file store through FileObject values. The String overloads
 * turn the name into a Uri with toUri and delegate, so an implementation only has to supply the
 * Uri versions. The mutation methods have default bodies that return null, so a store that cannot
 * rename, copy, move or create needs no code for them.
 */
package net.fenriria.network

import android.net.Uri
import androidx.core.net.toUri
import net.fenriria.app.model.FileObject
import java.io.FileNotFoundException
import java.io.IOException

interface FileProvider {
    fun listFiles(fileObject: FileObject): List<FileObject>

    @Throws(IOException::class)
    fun connect()

    fun close()

    fun listFiles(fileUri: Uri): List<FileObject>

    fun listFiles(fileName: String): List<FileObject> = listFiles(fileName.toUri())

    fun listParentFiles(fileObject: FileObject): List<FileObject>

    fun deleteFile(fileObject: FileObject): Boolean

    fun parentFile(fileObject: FileObject): FileObject?

    fun listShares(): List<FileObject>

    fun getFileInFormation(fileUri: Uri): FileObject?

    fun getFileInFormation(fileName: String): FileObject? = getFileInFormation(fileName.toUri())

    /**
     * The result is typed Any?, so callers must know which concrete handle the implementation
     * returns and who closes it.
     */
    @Throws(FileNotFoundException::class)
    fun openFile(fileUri: Uri): Any?

    @Throws(FileNotFoundException::class)
    fun openFile(fileName: String): Any? = openFile(fileName.toUri())

    /**
     * A null result means the operation is unsupported or did not happen; otherwise the string is
     * the resulting location.
     */
    fun renameToNewName(
        source: FileObject,
        newName: String,
    ): String? = null

    @Throws(FileNotFoundException::class)
    fun copyIntoDirectory(
        source: FileObject,
        destinationDirectory: FileObject,
    ): String? = null

    @Throws(FileNotFoundException::class)
    fun moveIntoDirectory(
        source: FileObject,
        destinationDirectory: FileObject,
    ): String? = null

    fun createSubdirectory(
        parentDirectory: FileObject,
        name: String,
    ): FileObject? = null
}

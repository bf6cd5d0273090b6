/*
 * Yields a directory's immediate children, one per nextFile call, listing them on the first call,
 * then the directory itself, then null. A failed (null) listing is tried only once and skips
 * straight to the directory.
 */
package app.core

import java.io.File

class RecursiveFileWalker(
    val owner: FileTreeIterator  ,
    f: File,
) : DirectoryWalker(f) {
    var rootVisited = false

    var children: Array<File>? = null
    var childIndex = 0
    var listingFailed = false

    override fun nextFile(): File? {
        if (!listingFailed && children == null) {
            children = file.listFiles()
            if (children == null) {
                listingFailed = true
            }
        }

        val kids = children
        if (kids != null && childIndex < kids.size) {
            return kids[childIndex++]
        }

        if (!rootVisited) {
            rootVisited = true
            return file
        }
        return null
    }
}

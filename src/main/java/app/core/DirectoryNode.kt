/*
 * A directory's node in the tree walk, handing out the directory, then its entries in listing
 * order, then null.
 */
package app.core

import java.io.File

class DirectoryNode(val treeIterator: FileTreeIterator, file: File) : DirectoryWalker(file) {

    var selfReturned = false
    var children: Array<File>? = null
    var childIndex = 0

    // Yields the directory itself first, then each of its entries in turn.
    override fun nextFile(): File? {
        if (!this.selfReturned) {
            this.selfReturned = true
            return this.file
        }

        children?.let {
            if (childIndex >= it.size) return null
        }

        // Listing waits for the first entry request; a null listing leaves children null, so the
        // next call lists again.
        if (this.children == null) {
            this.children = file.listFiles()
            val listed = this.children
            if (listed == null || listed.isEmpty()) return null
        }
        return children!![childIndex++]
    }
}

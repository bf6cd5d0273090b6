package app.core

import files.FileUtils
import java.io.File

open class FileDeleter : FileUtils() {
    companion object {
        @JvmStatic
        public fun deleteRecursively(file: File) {
            val walk = FileTreeWalk(file)
            val iterator: AbstractIterator<File> = FileTreeIterator(walk)
            // Tracks whether every entry was removed; the result is not returned
            var allDeleted = true
            while (iterator.hasNext()) {
                val f = iterator.next()
                // A file already gone counts as deleted; delete runs first, so every entry is
                // tried even after a failure.
                allDeleted = (f.delete() || !f.exists()) && allDeleted
            }
        }
    }
}

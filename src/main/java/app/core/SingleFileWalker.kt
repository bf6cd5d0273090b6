package app.core

import java.io.File

/**
 * FileWalker that produces exactly one root entry (no children traversal).
 */
class SingleFileWalker(f: File) : FileNode(f) {
    var consumed = false
    /**
     * Returns file on the first call and null on every later call.
     */
    override fun nextFile(): File? {
        if (consumed) return null
        consumed = true
        return file
    }
}

/*
 * Base for tree-walk nodes: each keeps a file and yields files until null.
 */
package app.core

import java.io.File

abstract class FileNode(val file: File) {
    public abstract fun nextFile(): File?
}

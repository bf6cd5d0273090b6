package app.core

import java.io.File

/**
 * Walker state for a directory.
 */
abstract class DirectoryWalker(f: File) : FileNode(f)

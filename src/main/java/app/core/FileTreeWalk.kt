package app.core

import java.io.File

class FileTreeWalk public constructor(root: File) : Sequence<File> {
    public val maxDepth: Int
    // Order code; FileTreeIterator.createNode picks the node type from its ordinal
    public val order: Int
    public val root: File

    init {
        this.root = root
        // Fixed at construction, and maxDepth is unlimited, so every nested directory is
        // descended.
        this.order = 2
        this.maxDepth = Integer.MAX_VALUE
    }

    public override operator fun iterator(): Iterator<File> {
        return FileTreeIterator(this)
    }
}

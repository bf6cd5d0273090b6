/*
 * Walks a file tree depth-first over a stack of nodes, setting one file per computeNext call. The
 * root chooses the first node: a directory gets one from createNode, a plain file gets a
 * single-file node, and anything else ends the walk at once. Exhausted nodes are popped, and each
 * new subdirectory found below maxDepth gets its own node pushed.
 */
package app.core

import java.io.File
import java.util.ArrayDeque
import util.IntUtils

public class FileTreeIterator public constructor(val walk: FileTreeWalk) : AbstractIterator<File>() {
    val stack = ArrayDeque<FileNode>()

    init {
        val rootFile = walk.root
        if (rootFile.isDirectory) {
            this.stack.push(this.createNode(rootFile))
        } else if (rootFile.isFile) {
            this.stack.push(SingleFileWalker(rootFile))
        } else {
            this.done()
        }
    }

    protected override fun computeNext() {
        var nextInTree: File?

        while (true) {
            val topNode = this.stack.peek()
            if (topNode == null) {
                nextInTree = null
                break
            }

            nextInTree = topNode.nextFile()
            if (nextInTree == null) {
                this.stack.pop()
                continue
            }
            // A node's own file ends the loop instead of being pushed again, so each directory is
            // set before its entries.
            if (nextInTree == topNode.file || !nextInTree.isDirectory || this.stack.size >= this.walk.maxDepth) {
                break
            }

            this.stack.push(this.createNode(nextInTree))
        }

        if (nextInTree != null) {
            this.setNext(nextInTree)
        } else {
            this.done()
        }
    }

    fun createNode(file: File): DirectoryWalker {
        val ordinal = IntUtils.ordinal(this.walk.order)
        return when (ordinal) {
            0 -> DirectoryNode(this, file)
            1 -> RecursiveFileWalker(this, file)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

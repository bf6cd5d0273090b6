/*
 * Reads lines lazily: hasNext reads one line ahead into nextLine, and next hands it out and clears
 * it.
 */
package app.core

import java.util.NoSuchElementException

public class LineIterator public constructor(lines: LineIterable) : Iterator<String> {
    var nextLine: String? = null
    var done: Boolean = false
    val lines: LineIterable

    init {
        this.lines = lines
    }

    public override operator fun hasNext(): Boolean {
        if (this.nextLine == null && !this.done) {
            this.nextLine = this.lines.reader.readLine()
            // The end of input sets done, so later hasNext calls return false without reading
            // again.
            if (this.nextLine == null) {
                this.done = true
            }
        }

        return this.nextLine != null
    }

    public override operator fun next(): String {
        if (!this.hasNext()) {
            throw NoSuchElementException()
        } else {
            val answer = this.nextLine
            this.nextLine = null
            return answer!!
        }
    }
}

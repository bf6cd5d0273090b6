/*
 * Presents a BufferedReader as a line sequence; all its iterators read one shared reader.
 */
package app.core

import java.io.BufferedReader

public class LineIterable public constructor(reader: BufferedReader) : Sequence<String> {
    val reader: BufferedReader

    init {
        this.reader = reader
    }

    public override operator fun iterator(): Iterator<String> {
        return LineIterator(this)
    }
}

package com.sellerex.id.view

import android.text.Layout

/**
 * The last line is skipped. A line that does not end in a space or newline broke inside a word.
 */
internal fun Layout.anyLineHasInvalidBreak(): Boolean =
    (0 until lineCount - 1).any { lineIndex ->
        val endIndex = getLineEnd(lineIndex) - 1
        text[endIndex] != ' ' && text[endIndex] != '\n'
    }

/**
 * Returns 0 when there are no lines.
 */
internal fun Layout.getMaxLineWidth(): Float =
    (0 until lineCount)
        .map(this::getLineWidth)
        .maxOrNull() ?: 0f

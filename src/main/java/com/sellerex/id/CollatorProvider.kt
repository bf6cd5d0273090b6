package com.sellerex.id

import java.text.Collator

/** Creates a collator for the configured locale. */
internal class CollatorProvider(private val configuration: IdConfiguration) : () -> Collator {
    /**
     * A new collator is built on each call. SECONDARY strength counts accents but ignores case.
     */
    override fun invoke(): Collator {
        return Collator.getInstance(configuration.locale).apply {
            strength = Collator.SECONDARY
        }
    }
}

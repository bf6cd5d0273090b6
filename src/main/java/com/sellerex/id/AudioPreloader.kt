package com.sellerex.id

/**
 * Preloads audio assets when a context is available.
 */
class AudioPreloader : () -> Unit {
    companion object {
        @JvmField
        val preloader = AudioPreloader()
    }

    override fun invoke(): Unit {
        // Does nothing if the context was never set or has been collected.
        SupercellId.weakContext?.get()?.let {
            SupercellId.sharedServices.audioPlayer.preloadAssets(it)
        }
    }
}

/*
 * Plays short sound effects from a one-stream SoundPool, keyed by the Effect enum. preloadAssets
 * lists the audio cache directory and passes each file to preloadSound, which matches the file's
 * base name to an Effect and stores the pool's sound id. playAudioEffect plays only effects
 * already in that map, so loading has to come first. Reads and writes of soundIds and soundPool
 * are synchronized on the instance, and play and both preload methods return early when sound
 * effects are turned off in the configuration.
 */
package com.sellerex.id.audio

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import com.sellerex.id.SupercellId
import io.sentry.android.core.SentryLogcatAdapter
import app.nativebridge.StringLookup
import java.io.File

internal class AudioPlayer {

    companion object {
        init {
            StringLookup.register(AudioPlayer::class.java, 157)
        }
    }

    enum class Effect { // sfx
        Clan_Copy_To_Clipboard,
        Clan_Create,
        Copy_To_Clipboard,
        Delete_Clan,
        Disconnect,
        Error,
        Leave_Clan,
        Link_Reject,
        Link_Success,
        Login_Success,
        Notification,
        Other_Select,
        Profile_Copy_To_Clipboard,
        Registration_Go_Back,
        Registration_Success,
        Setting_Off,
        Setting_On,
        Setting_Update,
        Sign_Out,
        Time_Remaining,
        Title_Add,
        Tutorial_Bubble_Click,
        Upload_Profile_Image,
        Validation_Error,
        Validation_Success,
        // The screens' own effects (buttons, tabs, the new-game panel), after the engine's 25
        BUTTON_01,
        CANCEL_BUTTON_01,
        NEW_GAME,
        TAB_SWITCH;

        /**
         * The constant's own name is used, so a file must match it exactly and case-sensitively,
         * such as Setting_On plus an extension.
         */
        val fileName: String
            get() = name

        companion object {
            /**
             * Cached once, because values() builds a new array on each call.
             */
            private val values = Effect.values()

            /**
             * Indexes follow declaration order; an index outside 0 until size falls back to the
             * first effect instead of throwing, so with 29 effects both 29 and -1 give
             * Clan_Copy_To_Clipboard.
             */
            fun effectFromInt(i: Int): Effect {
                return if (i in 0 until values.size) {
                    values[i]
                } else {
                    SentryLogcatAdapter.d(StringLookup.get(5987), "${StringLookup.get(5985)}$i${StringLookup.get(5986)}")
                    values[0]
                }
            }
        }
    }

    /**
     * A var because clearing the cache swaps in a new pool.
     */
    private var soundPool: SoundPool = createSoundPool()
    /**
     * An effect with no entry was never loaded or failed to load, and playing it does nothing.
     */
    private val soundIds = LinkedHashMap<Effect, Int>()

    /**
     * With one stream, only one effect sounds at a time.
     */
    private fun createSoundPool() = SoundPool.Builder()
        .setMaxStreams(1)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_GAME)
                .build()
        ).build()

    fun clearAudioAssetsFromMemoryCache() = synchronized(this) {
        // The map is emptied along with the pool, so ids from the released pool are never passed
        // to the new one, which would number its sounds afresh.
        soundIds.clear()
        soundPool.release()
        // A released SoundPool can't be used again, so a new one takes its place.
        soundPool = createSoundPool()
    }

    fun playAudioEffect(effect: Effect) {
        if (!SupercellId.sharedServices.configuration.sfxEnabled) return

        synchronized(this) {
            val soundId = soundIds[effect] ?: return
            // Plays at a quarter volume on both channels, priority 1, no loop, at normal rate.
            soundPool.play(soundId, 0.25f, 0.25f, 1, 0, 1f)
        }
    }

    fun preloadAssets(context: Context) {
        if (!SupercellId.sharedServices.configuration.sfxEnabled) return

        val soundsDirectory = SupercellId.sharedServices.localAssets.audioAssetCache
            .getDir(context) ?: return
        if (!soundsDirectory.isDirectory) return

        // File.list() returns null on an I/O error, and then nothing is loaded.
        soundsDirectory.list()?.forEach { soundPath ->
            preloadSound(File(soundsDirectory, soundPath))
        }
    }

    fun preloadSound(file: File) {
        if (!SupercellId.sharedServices.configuration.sfxEnabled) return

        // Files whose base name matches no effect are ignored.
        val effect = Effect.values().firstOrNull {
            // compare the file name without its extension
            var name = file.name
            // Cuts at the last separator, so only the final extension is dropped; a name without
            // one is compared whole.
            val extensionIndex = name.lastIndexOf(StringLookup.get(3984))
            if (extensionIndex != -1) {
                name = name.substring(0, extensionIndex)
            }
            name == it.fileName
        } ?: return

        synchronized(this) {
            // The first file loaded for an effect wins, so a second file with the same base name
            // but another extension is skipped.
            if (soundIds[effect] == null) {
                val id = soundPool.load(file.absolutePath, 1)
                // SoundPool.load returns 0 on failure; no entry is stored, so a later file for the
                // same effect can still be loaded.
                if (id == 0) return  // failed loading
                soundIds[effect] = id
            }
        }
    }
}

/*
 * Plays a full-screen intro video over the activity as one screen transition and reports progress
 * through deferred values that the back stack can await. onCreate picks the first video for the
 * current orientation that loads. It builds a NewGameAnimationView aligned to the frame captured
 * from the constructor's view and wires the MediaPlayer callbacks and the view's own deferreds. On
 * success, on player error and when no video loads, these paths complete startTransition and
 * animationDone. transitionDone combines those paths with the animate-in and animate-out
 * callbacks, so it settles only once all three have settled. cancel fails the remaining deferreds,
 * and that runs the cleanup registered on transitionDone.
 */
package com.sellerex.id.ui.profile

import app.nativebridge.StringLookup
import android.media.MediaPlayer
import android.view.View
import android.view.ViewGroup
import com.sellerex.id.SupercellId
import com.sellerex.id.audio.AudioPlayer
import com.sellerex.id.ui.BackStack
import com.sellerex.id.ui.BaseFragment
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.game.GameFragment
import com.sellerex.id.ui.isLandscape
import com.sellerex.id.util.all
import com.sellerex.id.util.alwaysUi
import com.sellerex.id.util.failUi
import com.sellerex.id.util.getFrameOnScreen
import com.sellerex.id.util.removeFromParent
import com.sellerex.id.util.subscribeUiWith
import com.sellerex.id.util.successUi
import com.sellerex.id.util.successUiWith
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import java.io.FileNotFoundException
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException

/**
 * The view passed in is the anchor: its on-screen frame is read once here and later used to place
 * the overlay's ID logo, so a later move of that view does not move the logo. Only a weak
 * reference to the view is kept after construction.
 */
internal class NewGameTransitionCoordinator(
        val mainActivity: MainActivity,
        val game: String,
        view: View
) : BackStack.TransitionCoordinator {

    /**
     * Completed when the video finishes playing, when the player reports an error, or at once when
     * no video could be loaded. cancel fails it.
     */
    override val startTransition = CompletableDeferred<Unit>()

    /**
     * Completed by onAnimateInDone and onAnimateOutDone. They are private so that only those
     * callbacks and cancel can settle them.
     */
    private val animateInDone = CompletableDeferred<Unit>()
    private val animateOutDone = CompletableDeferred<Unit>()

    /**
     * Public, unlike the two deferreds above. It is completed by the overlay's animationComplete
     * subscription, by the player error listener, or by the path taken when no video loads.
     */
    val animationDone = CompletableDeferred<Unit>()

    /**
     * Built from the three deferreds by the all helper. The failUi and alwaysUi handlers
     * registered in onCreate hang off this value, so its failure drives cleanup.
     */
    override val transitionDone: Deferred<List<Unit>> = all(animateInDone, animateOutDone, animationDone)

    /**
     * True while transitionDone is neither completed nor failed, because Deferred.isActive stays
     * true until the deferred settles.
     */
    override val inProgress: Boolean
        get() = transitionDone.isActive

    private val anchorFrameOnScreen = view.getFrameOnScreen()
    /**
     * A weak reference, so the coordinator and its UI callbacks do not keep the anchor view alive.
     * If it has been collected, the visibility changes are simply skipped.
     */
    val weakAnchorView = WeakReference<View>(view)

    /**
     * completeExceptionally does nothing on a deferred that has already completed. So if, for
     * example, animateInDone has already finished, cancel fails only the other three, and
     * transitionDone still fails.
     */
    override fun cancel() {
        startTransition.completeExceptionally(CancellationException())
        animateInDone.completeExceptionally(CancellationException())
        animateOutDone.completeExceptionally(CancellationException())
        animationDone.completeExceptionally(CancellationException())
    }

    /**
     * A second call has no effect, because CompletableDeferred.complete only succeeds once.
     */
    override fun onAnimateInDone() {
        animateInDone.complete(Unit)
    }

    override fun onAnimateOutDone() {
        animateOutDone.complete(Unit)
    }

    /**
     * Builds and shows the overlay for the given fragments. It must run after construction,
     * because the frame and anchor used below come from the constructor.
     */
    override fun onCreate(fragments: List<BaseFragment>) {
        // One player per call. Every exit path below releases it: the skip path, the completion
        // listener, the error listener and the transitionDone failure handler.
        val player = MediaPlayer()
        val orientation = mainActivity.resources

        // Orientation is read from the activity's resources at this moment, so a rotation during
        // the animation does not switch lists.
        val videos = if (orientation.isLandscape) videosLandscape else videosPortrait

        // Use the first video whose local asset can be set as the data source.
        var instantVideoName: String? = null
        // Tries candidates in list order and stops at the first success. For example, if the first
        // name has no local asset, the second name is tried. If the second name's file exists and
        // is accepted, the third name is never touched.
        for (videoName in videos) {
            try {
                // A null asset is turned into an exception, so a missing file takes the same
                // logging, analytics and reset path as a setDataSource failure.
                val file = SupercellId.sharedServices.localAssets.instantVideo(videoName)
                        ?: throw FileNotFoundException(StringLookup.get(5522) + videoName + StringLookup.get(5523))
                player.setDataSource(file.path)
                instantVideoName = videoName
                break
            } catch (e: Exception) {
                SentryLogcatAdapter.e(StringLookup.get(5521), StringLookup.get(5524), e)
                SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(5525), StringLookup.get(5526), StringLookup.get(5527) + videoName + StringLookup.get(5528) + e.message)
                // MediaPlayer accepts setDataSource only in the Idle state, and reset returns it
                // there. Without this call, a failed attempt would leave the player unable to try
                // the next candidate.
                player.reset()
            }
        }

        if (instantVideoName == null) {
            // No video could be loaded, so the animation is skipped.
            SentryLogcatAdapter.d(StringLookup.get(5521), StringLookup.get(5529))
            SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(5530), StringLookup.get(5531), StringLookup.get(5532))
            // Completing both here means transitionDone then waits only on the animate-in and
            // animate-out callbacks.
            startTransition.complete(Unit)
            animationDone.complete(Unit)
            // Released because nothing else holds this player once the method returns early.
            player.release()
            return
        }

        val animationView = NewGameAnimationView(mainActivity, player, game)
        // Places the overlay's ID logo over the anchor's frame as captured at construction.
        animationView.setIdLogoFrameOnScreen(anchorFrameOnScreen)

        // Takes the first GameFragment among the fragments, or null if there is none. In that case
        // the logo handling below is skipped.
        val gameFragment = fragments.mapNotNull { it as? GameFragment }.firstOrNull()

        // Hides the real game logo while the overlay animates. The error path, the
        // animationComplete failure path and the transitionDone failure path set it back to 1,
        // while the success path leaves it for the fragment to handle.
        gameFragment?.gameLogoAlpha = 0f

        // When the fragment's logo frame resolves, it is passed to the overlay. A null frame is
        // ignored, so the overlay keeps whatever game-logo frame it already had.
        gameFragment
                ?.gameLogoFrameOnScreen
                ?.successUiWith(animationView) { view, gameLogoFrame ->
                    gameLogoFrame?.let { view.gameLogoFrameOnScreen = it }
                }

        // The player and overlay callbacks read the fragment through this weak reference, so they
        // do not keep it alive.
        val weakGameFragment = WeakReference(gameFragment)

        // On normal playback end, the overlay is told first and then the player is released. Only
        // startTransition is completed here; animationDone waits for the overlay's
        // animationComplete.
        player.setOnCompletionListener {
            animationView.onVideoComplete()
            player.release()
            startTransition.complete(Unit)
        }

        // Returning true marks the error as handled. Android then does not call the completion
        // listener, so startTransition and animationDone are completed here instead.
        player.setOnErrorListener { _, what, extra ->
            player.release()
            // Combines the two MediaPlayer codes, what and extra, into one log message.
            val errorCodeMsg = StringLookup.get(5504) + what + StringLookup.get(5505) + extra
            SentryLogcatAdapter.d(StringLookup.get(5506), errorCodeMsg)
            // The cause depends only on whether what is MEDIA_ERROR_SERVER_DIED. The reason maps
            // four known extra codes, and any other extra value falls to the default string.
            val cause = if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) StringLookup.get(5507) else StringLookup.get(5508)
            val internalErrorReason =
                    when (extra) {
                        MediaPlayer.MEDIA_ERROR_IO -> StringLookup.get(5511)
                        MediaPlayer.MEDIA_ERROR_MALFORMED -> StringLookup.get(5512)
                        MediaPlayer.MEDIA_ERROR_TIMED_OUT -> StringLookup.get(5510)
                        MediaPlayer.MEDIA_ERROR_UNSUPPORTED -> StringLookup.get(5513)
                        else -> StringLookup.get(5509)
                    }
            // The analytics label joins the cause, the reason and the name of the video that was
            // loaded.
            val label = cause + StringLookup.get(5514) + internalErrorReason + StringLookup.get(5515) + instantVideoName
            SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(5516), StringLookup.get(5517), label)

            // Shows the real game logo again, since the overlay is about to go away.
            weakGameFragment.get()?.gameLogoAlpha = 1.0f
            // The removal is queued on the overlay's message queue rather than done inside the
            // listener.
            animationView.post { animationView.removeFromParent() }
            // Completing both lets the transition finish once the animate-in and animate-out
            // callbacks arrive, even though the animation never played.
            startTransition.complete(Unit)
            animationDone.complete(Unit)
            true
        }

        // Hide the anchor view while the animation covers it.
        animationView
                .videoReady
                .successUi {
                    weakAnchorView.get()?.visibility = View.INVISIBLE
                }

        // Both branches complete animationDone. The failure branch first restores the game logo
        // and drops the overlay.
        animationView.animationComplete.subscribeUiWith(this,
                onSuccess = { _, _ ->
                    animationDone.complete(Unit)
                },
                onFailure = { _, _ ->
                    weakGameFragment.get()?.gameLogoAlpha = 1.0f
                    animationView.removeFromParent()
                    animationDone.complete(Unit)
                })

        // Runs only if transitionDone fails, for example after cancel. It frees the player,
        // restores the game logo and drops the overlay.
        transitionDone.failUi {
            player.release()

            weakGameFragment.get()?.gameLogoAlpha = 1.0f
            animationView.removeFromParent()
        }

        // Show the anchor view again once the transition has finished.
        transitionDone.alwaysUi { weakAnchorView.get()?.visibility = View.VISIBLE }

        // The overlay is added on top of the activity's content, filling it in both directions.
        // The listeners are attached before it becomes visible.
        mainActivity.addContentView(animationView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // The sound effect starts when the overlay is added, not when the video is ready.
        SupercellId.sharedServices.audioPlayer.playAudioEffect(AudioPlayer.Effect.NEW_GAME)
    }

    /**
     * Holds the candidate video names. The two lists are built once, when the companion is first
     * used.
     */
    companion object {

        /**
         * Three portrait candidates in the order onCreate tries them. Each name is a String made
         * from a character array returned by a builder for a computed integer key, then interned.
         */
        val videosPortrait = listOf(
                String(portraitVideoChars1(1144360236 - -542266911 - 44)).intern(),
                String(portraitVideoChars2(757466119 - 414055990 - 95)).intern(),
                String(portraitVideoChars3(1384962818 - 158850178 - 85)).intern())

        /**
         * Three landscape candidates, built and tried the same way as the portrait list.
         */
        val videosLandscape = listOf(String(landscapeVideoChars1((0x60e9edfe xor 0x1f426ffc) - 74)).intern(),
                String(landscapeVideoChars2(1784458857 - 420826057 - 128)).intern(),
                String(landscapeVideoChars3((94 - 1099153934) xor 0xf35708bc.toInt())).intern())

        /**
         * Fills a 31-character array. One slot comes from a constant XOR the key, and every other
         * slot is an already-filled slot XOR a small constant, so the assignment order must keep
         * each source slot set before it is read.
         */
        private fun landscapeVideoChars3(key: Int): CharArray {
            val cs = CharArray(31)
            cs[11] = (0x3685 xor key).toChar()
            cs[4] = (cs[11].code xor 6).toChar()
            cs[7] = (cs[11].code xor 8).toChar()
            cs[5] = (cs[7].code xor 0x3e).toChar()
            cs[20] = (cs[7].code xor 0x52).toChar()
            cs[2] = (cs[11].code xor 0xd).toChar()
            cs[14] = (cs[4].code xor 0x30).toChar()
            cs[10] = (cs[14].code xor 0x33).toChar()
            cs[30] = (cs[20].code xor 0x43).toChar()
            cs[8] = (cs[20].code xor 0x40).toChar()
            cs[13] = (cs[14].code xor 0x3a).toChar()
            cs[21] = (cs[5].code xor 0x6f).toChar()
            cs[19] = (cs[20].code xor 0x5f).toChar()
            cs[28] = (cs[21].code xor 3).toChar()
            cs[27] = (cs[10].code xor 0x42).toChar()
            cs[0] = (cs[11].code xor 0x1f).toChar()
            cs[3] = (cs[13].code xor 0).toChar()
            cs[18] = (cs[19].code xor 9).toChar()
            cs[24] = (cs[0].code xor 0x17).toChar()
            cs[15] = (cs[11].code xor 5).toChar()
            cs[29] = (cs[27].code xor 0x49).toChar()
            cs[16] = (cs[20].code xor 0x56).toChar()
            cs[6] = (cs[8].code xor 0x11).toChar()
            cs[22] = (cs[11].code xor 0x36).toChar()
            cs[23] = (cs[27].code xor 0x42).toChar()
            cs[26] = (cs[21].code xor 0x54).toChar()
            cs[17] = (cs[24].code xor 0x17).toChar()
            cs[1] = (cs[13].code xor 0xc).toChar()
            cs[12] = (cs[19].code xor 2).toChar()
            cs[9] = (cs[4].code xor 0xa).toChar()
            cs[25] = (cs[23].code xor 2).toChar()
            return cs
        }

        /**
         * Fills 27 characters the same way. The seed slot comes from the key, and each later slot
         * is derived from one set earlier, so reordering the lines would read unset slots.
         */
        private fun landscapeVideoChars2(key: Int): CharArray {
            val cs = CharArray(27)
            cs[10] = (0x627f xor key).toChar()
            cs[11] = (cs[10].code xor 0x33).toChar()
            cs[5] = (cs[11].code xor 0x33).toChar()
            cs[25] = (cs[10].code xor 0x38).toChar()
            cs[4] = (cs[10].code xor 0x30).toChar()
            cs[14] = (cs[5].code xor 0x3a).toChar()
            cs[26] = (cs[10].code xor 0x2f).toChar()
            cs[8] = (cs[10].code xor 0x36).toChar()
            cs[17] = (cs[8].code xor 0x58).toChar()
            cs[7] = (cs[14].code xor 4).toChar()
            cs[19] = (cs[14].code xor 9).toChar()
            cs[20] = (cs[26].code xor 0x11).toChar()
            cs[6] = (cs[17].code xor 0x5c).toChar()
            cs[2] = (cs[10].code xor 0x3b).toChar()
            cs[18] = (cs[8].code xor 0x36).toChar()
            cs[21] = (cs[8].code xor 7).toChar()
            cs[22] = (cs[10].code xor 0x3b).toChar()
            cs[13] = (cs[22].code xor 0x12).toChar()
            cs[9] = (cs[18].code xor 0x31).toChar()
            cs[0] = (cs[7].code xor 0x17).toChar()
            cs[23] = (cs[26].code xor 0x5e).toChar()
            cs[15] = (cs[6].code xor 1).toChar()
            cs[1] = (cs[13].code xor 0x1f).toChar()
            cs[12] = (cs[0].code xor 0x13).toChar()
            cs[24] = (cs[26].code xor 0x43).toChar()
            cs[3] = (cs[11].code xor 9).toChar()
            cs[16] = (cs[18].code xor 0x6c).toChar()
            return cs
        }

        /**
         * Fills 31 characters. The seed slot comes from a negative constant XOR the key, truncated
         * to a Char, and each later slot XORs an earlier one with a small constant.
         */
        private fun portraitVideoChars3(key: Int): CharArray {
            val cs = CharArray(31)
            cs[25] = (0xfffffe59.toInt() xor key).toChar()
            cs[9] = (cs[25].code xor 0x17).toChar()
            cs[8] = (cs[25].code xor 1).toChar()
            cs[23] = (cs[8].code xor 3).toChar()
            cs[6] = (cs[9].code xor 7).toChar()
            cs[4] = (cs[6].code xor 0xd).toChar()
            cs[30] = (cs[4].code xor 0x1f).toChar()
            cs[7] = (cs[25].code xor 0x13).toChar()
            cs[15] = (cs[23].code xor 0x1c).toChar()
            cs[22] = (cs[4].code xor 0x30).toChar()
            cs[10] = (cs[6].code xor 0xe).toChar()
            cs[11] = (cs[25].code xor 0x1b).toChar()
            cs[5] = (cs[11].code xor 0x36).toChar()
            cs[20] = (cs[7].code xor 0x52).toChar()
            cs[12] = (cs[25].code xor 0x1c).toChar()
            cs[28] = (cs[9].code xor 0x56).toChar()
            cs[16] = (cs[22].code xor 0x3a).toChar()
            cs[24] = (cs[30].code xor 0x1f).toChar()
            cs[27] = (cs[24].code xor 0x41).toChar()
            cs[2] = (cs[10].code xor 8).toChar()
            cs[26] = (cs[2].code xor 0x10).toChar()
            cs[21] = (cs[23].code xor 0x40).toChar()
            cs[1] = (cs[16].code xor 0xc).toChar()
            cs[14] = (cs[7].code xor 0x3e).toChar()
            cs[17] = (cs[28].code xor 0x45).toChar()
            cs[3] = (cs[4].code xor 0xa).toChar()
            cs[0] = (cs[22].code xor 0x29).toChar()
            cs[29] = (cs[3].code xor 2).toChar()
            cs[19] = (cs[22].code xor 0x33).toChar()
            cs[13] = (cs[14].code xor 0x3a).toChar()
            cs[18] = (cs[25].code xor 0x17).toChar()
            return cs
        }

        /**
         * Fills 27 characters. A zero XOR constant, as used for two slots, simply copies the
         * source character.
         */
        private fun landscapeVideoChars1(key: Int): CharArray {
            val cs = CharArray(27)
            cs[1] = (0xffff81d1.toInt() xor key).toChar()
            cs[4] = (cs[1].code xor 6).toChar()
            cs[8] = (cs[1].code xor 0).toChar()
            cs[5] = (cs[8].code xor 0x36).toChar()
            cs[7] = (cs[1].code xor 8).toChar()
            cs[10] = (cs[1].code xor 0x36).toChar()
            cs[21] = (cs[1].code xor 7).toChar()
            cs[9] = (cs[10].code xor 0x31).toChar()
            cs[26] = (cs[9].code xor 0x1e).toChar()
            cs[20] = (cs[8].code xor 8).toChar()
            cs[0] = (cs[9].code xor 0x18).toChar()
            cs[19] = (cs[7].code xor 0xd).toChar()
            cs[14] = (cs[7].code xor 4).toChar()
            cs[16] = (cs[20].code xor 0x55).toChar()
            cs[18] = (cs[0].code xor 0x29).toChar()
            cs[12] = (cs[26].code xor 0x15).toChar()
            cs[15] = (cs[9].code xor 2).toChar()
            cs[23] = (cs[10].code xor 0x71).toChar()
            cs[25] = (cs[5].code xor 0x38).toChar()
            cs[11] = (cs[23].code xor 0x42).toChar()
            cs[22] = (cs[21].code xor 0xa).toChar()
            cs[2] = (cs[15].code xor 8).toChar()
            cs[17] = (cs[8].code xor 0x59).toChar()
            cs[6] = (cs[19].code xor 1).toChar()
            cs[3] = (cs[12].code xor 0).toChar()
            cs[24] = (cs[11].code xor 0x5f).toChar()
            cs[13] = (cs[9].code xor 0x18).toChar()
            return cs
        }

        /**
         * Fills 27 characters from one seed slot set by the key. Each following line depends only
         * on slots assigned above it.
         */
        private fun portraitVideoChars1(key: Int): CharArray {
            val cs = CharArray(27)
            cs[23] = (0xffffe331.toInt() xor key).toChar()
            cs[14] = (cs[23].code xor 0x4b).toChar()
            cs[21] = (cs[23].code xor 0x5c).toChar()
            cs[10] = (cs[23].code xor 0x71).toChar()
            cs[0] = (cs[21].code xor 4).toChar()
            cs[19] = (cs[21].code xor 2).toChar()
            cs[6] = (cs[14].code xor 8).toChar()
            cs[22] = (cs[23].code xor 0x5a).toChar()
            cs[3] = (cs[23].code xor 0x4b).toChar()
            cs[7] = (cs[23].code xor 0x4f).toChar()
            cs[8] = (cs[7].code xor 8).toChar()
            cs[9] = (cs[3].code xor 0xb).toChar()
            cs[1] = (cs[7].code xor 8).toChar()
            cs[13] = (cs[10].code xor 0x29).toChar()
            cs[18] = (cs[22].code xor 0x2b).toChar()
            cs[4] = (cs[23].code xor 0x41).toChar()
            cs[2] = (cs[8].code xor 0xd).toChar()
            cs[16] = (cs[8].code xor 0x5d).toChar()
            cs[26] = (cs[9].code xor 0x1e).toChar()
            cs[25] = (cs[2].code xor 3).toChar()
            cs[20] = (cs[19].code xor 0x1f).toChar()
            cs[15] = (cs[4].code xor 3).toChar()
            cs[5] = (cs[9].code xor 0x31).toChar()
            cs[17] = (cs[15].code xor 0x5c).toChar()
            cs[24] = (cs[6].code xor 0x5e).toChar()
            cs[11] = (cs[6].code xor 1).toChar()
            cs[12] = (cs[8].code xor 0xc).toChar()
            return cs
        }

        /**
         * Fills 27 characters. The seed slot is a small constant XOR the key, and the other slots
         * chain from it, each through an earlier slot.
         */
        private fun portraitVideoChars2(key: Int): CharArray {
            val cs = CharArray(27)
            cs[5] = (0x52d xor key).toChar()
            cs[16] = (cs[5].code xor 0x6c).toChar()
            cs[11] = (cs[5].code xor 0x33).toChar()
            cs[4] = (cs[11].code xor 3).toChar()
            cs[1] = (cs[4].code xor 6).toChar()
            cs[22] = (cs[5].code xor 0x2b).toChar()
            cs[2] = (cs[16].code xor 0x57).toChar()
            cs[23] = (cs[1].code xor 0x47).toChar()
            cs[18] = (cs[22].code xor 0x2b).toChar()
            cs[9] = (cs[11].code xor 2).toChar()
            cs[17] = (cs[9].code xor 0x5f).toChar()
            cs[20] = (cs[17].code xor 0x5e).toChar()
            cs[7] = (cs[2].code xor 5).toChar()
            cs[24] = (cs[2].code xor 0x57).toChar()
            cs[14] = (cs[4].code xor 0xa).toChar()
            cs[6] = (cs[7].code xor 0xc).toChar()
            cs[3] = (cs[16].code xor 0x56).toChar()
            cs[13] = (cs[4].code xor 0x19).toChar()
            cs[15] = (cs[24].code xor 0x5f).toChar()
            cs[26] = (cs[15].code xor 0x1c).toChar()
            cs[25] = (cs[16].code xor 0x54).toChar()
            cs[21] = (cs[14].code xor 0x17).toChar()
            cs[10] = (cs[20].code xor 0x30).toChar()
            cs[8] = (cs[15].code xor 5).toChar()
            cs[0] = (cs[25].code xor 0x11).toChar()
            cs[12] = (cs[18].code xor 0x3a).toChar()
            cs[19] = (cs[18].code xor 0x2f).toChar()
            return cs
        }
    }
}

/*
 * Each method is a stateless static wrapper that passes its arguments unchanged to an Android
 * framework constructor or setter; no state is shared and no call order is needed, and two methods
 * have empty bodies.
 */
package androidx.work.impl.utils

import android.app.job.JobInfo
import android.media.MediaCodec
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.net.Uri
import android.view.WindowManager
import dalvik.system.DelegateLastClassLoader

/**
 * JvmStatic on each member lets Java callers invoke these as plain static methods on the class.
 */
object NetworkApi23ExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun createTriggerContentUri(uri: Uri?, flags: Int): JobInfo.TriggerContentUri {
        return JobInfo.TriggerContentUri(uri, flags)
    }

    @JvmStatic
    fun createCryptoPattern(blocksToEncrypt: Int, blocksToSkip: Int): MediaCodec.CryptoInfo.Pattern {
        // A pattern of (1, 9) means one encrypted block followed by nine clear blocks, repeating.
        return MediaCodec.CryptoInfo.Pattern(blocksToEncrypt, blocksToSkip)
    }

    @JvmStatic
    fun createPlaybackMetricsBuilder(): PlaybackMetrics.Builder {
        return PlaybackMetrics.Builder()
    }

    @JvmStatic
    fun createPlaybackStateEventBuilder(): PlaybackStateEvent.Builder {
        return PlaybackStateEvent.Builder()
    }

    @JvmStatic
    fun createDelegateLastClassLoader(dexPath: String?, parent: ClassLoader?): DelegateLastClassLoader {
        return DelegateLastClassLoader(dexPath, parent)
    }

    @JvmStatic
    fun noOp() {
    }

    @JvmStatic
    fun setLayoutInDisplayCutoutMode(layoutParams: WindowManager.LayoutParams, mode: Int) {
        layoutParams.layoutInDisplayCutoutMode = mode
    }

    @JvmStatic
    fun doNothing() {
    }
}

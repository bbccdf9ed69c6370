// Stand-in for com.yklib.radioplayer.RadioPlayerMgr, a private radio player library that no registry
// serves: plays a stream with android.media.MediaPlayer and reads the ICY now-playing titles on a
// second connection. States: 1 loading, 2 stopped, 3 playing. Every callback runs on the main thread.
package com.yklib.radioplayer

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import com.yklib.radioplayer.data.RadioConst
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class RadioPlayerMgr {
    interface OnRadioMgrListener {
        fun onErrorListener(num: Int, code: Int, subCode: Int, strMessage: String)
        fun onStateChanged(state: Int, seq: Int)
        fun onTitleChanged(strTitle: String?)
    }

    private val handler = Handler(Looper.getMainLooper())
    private var context: Context? = null
    private var player: MediaPlayer? = null
    private var listener: OnRadioMgrListener? = null
    private var state = STATE_STOPPED
    private var seq = 0
    private var url: String? = null
    private var playType = 0
    private var titleReader: TitleReader? = null

    fun Initialized(context: Context) {
        this.context = context.applicationContext
        player = MediaPlayer().apply {
            setOnPreparedListener { onPrepared(it) }
            setOnErrorListener { _, what, extra -> onPlayerError(what, extra); true }
            setOnCompletionListener { onPlayerError(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO) }
        }
    }

    fun setOnRadioMgrListener(l: OnRadioMgrListener?) {
        listener = l
    }

    fun getState(): Int = state

    fun getSeq(): Int = seq

    /** Prepares the stream asynchronously (state 1) and starts it once prepared (state 3). */
    fun play(url: String, playType: Int, seq: Int) {
        val mp = player ?: return
        stopTitles()
        mp.reset()
        this.url = url
        this.playType = playType
        this.seq = seq
        setState(STATE_LOADING)
        try {
            mp.setAudioAttributes(
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
            )
            context?.let { mp.setWakeMode(it, PowerManager.PARTIAL_WAKE_LOCK) }
            mp.setDataSource(url)
            mp.prepareAsync()
        } catch (e: Exception) {
            mp.reset()
            setState(STATE_STOPPED)
            report(0, 0, e.toString())
        }
    }

    fun stop() {
        stopTitles()
        player?.reset()
        if (state != STATE_STOPPED) setState(STATE_STOPPED)
    }

    fun setVolume(left: Float, right: Float) {
        player?.setVolume(left, right)
    }

    fun onDestroyed() {
        stopTitles()
        handler.removeCallbacksAndMessages(null)
        listener = null
        player?.release()
        player = null
        state = STATE_STOPPED
    }

    private fun onPrepared(mp: MediaPlayer) {
        mp.start()
        setState(STATE_PLAYING)
        url?.let { if (it.startsWith("http", ignoreCase = true)) titleReader = TitleReader(it).also { r -> r.start() } }
    }

    /** A stream that drops while playing is started again while AUTO_RECONNECT is on; otherwise it stops. */
    private fun onPlayerError(what: Int, extra: Int) {
        val lastUrl = url
        if (RadioConst.AUTO_RECONNECT && state == STATE_PLAYING && lastUrl != null) {
            play(lastUrl, playType, seq)
            return
        }
        stop()
        // The library reports an unreadable stream format under this exception name, which callers look for.
        val message = if (extra == MediaPlayer.MEDIA_ERROR_UNSUPPORTED || extra == MediaPlayer.MEDIA_ERROR_MALFORMED)
            "$UNRECOGNIZED_FORMAT MediaPlayer error $what/$extra" else "MediaPlayer error $what/$extra"
        report(seq, what, extra, message)
    }

    private fun setState(newState: Int) {
        state = newState
        val nSeq = seq
        handler.post { listener?.onStateChanged(newState, nSeq) }
    }

    private fun report(num: Int, code: Int, subCode: Int, message: String) {
        handler.post { listener?.onErrorListener(num, code, subCode, message) }
    }

    private fun report(code: Int, subCode: Int, message: String) = report(seq, code, subCode, message)

    private fun stopTitles() {
        titleReader?.cancel()
        titleReader = null
    }

    /** Reads the stream with "Icy-MetaData: 1" and reports each new StreamTitle until cancelled. */
    private inner class TitleReader(private val streamUrl: String) : Thread("radio-icy-title") {
        @Volatile
        private var cancelled = false
        @Volatile
        private var connection: HttpURLConnection? = null

        fun cancel() {
            cancelled = true
            connection?.disconnect()
        }

        override fun run() {
            var conn: HttpURLConnection? = null
            try {
                conn = URL(streamUrl).openConnection() as HttpURLConnection
                connection = conn
                if (cancelled) return
                conn.setRequestProperty("Icy-MetaData", "1")
                conn.connectTimeout = 15000
                conn.readTimeout = 30000
                val metaInt = conn.getHeaderField("icy-metaint")?.trim()?.toIntOrNull() ?: return
                if (metaInt <= 0) return
                val input = conn.inputStream.buffered()
                var last: String? = null
                while (!cancelled) {
                    skipFully(input, metaInt.toLong())
                    val length = input.read()
                    if (length < 0) return
                    if (length == 0) continue
                    val block = ByteArray(length * 16)
                    readFully(input, block)
                    val title = parseStreamTitle(String(block, Charsets.UTF_8))
                    if (title.isNullOrEmpty() || title == last) continue
                    last = title
                    handler.post { if (!cancelled) listener?.onTitleChanged(title) }
                }
            } catch (e: IOException) {
            } finally {
                conn?.disconnect()
            }
        }

        private fun skipFully(input: InputStream, count: Long) {
            var left = count
            while (left > 0) {
                val skipped = input.skip(left)
                if (skipped > 0) left -= skipped
                else if (input.read() < 0) throw IOException("end of stream") else left--
            }
        }

        private fun readFully(input: InputStream, buffer: ByteArray) {
            var off = 0
            while (off < buffer.size) {
                val n = input.read(buffer, off, buffer.size - off)
                if (n < 0) throw IOException("end of stream")
                off += n
            }
        }
    }

    private companion object {
        const val STATE_LOADING = 1
        const val STATE_STOPPED = 2
        const val STATE_PLAYING = 3
        const val UNRECOGNIZED_FORMAT = "com.google.android.exoplayer2.source.UnrecognizedInputFormatException:"

        /** The text of StreamTitle='...' in an ICY metadata block such as "StreamTitle='A - B';StreamUrl='';". */
        fun parseStreamTitle(meta: String): String? {
            val start = meta.indexOf("StreamTitle='")
            if (start < 0) return null
            val from = start + "StreamTitle='".length
            var end = meta.indexOf("';", from)
            if (end < 0) end = meta.lastIndexOf('\'')
            if (end < from) return null
            return meta.substring(from, end).trim()
        }
    }
}

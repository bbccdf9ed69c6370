package com.veldeto.country.at

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.veldeto.country.at.lib.BlockBtnTimer
import com.veldeto.country.at.lib.BlockTouchTimer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/**
 * Runs the app in Robolectric as Android would: the launcher activity from the manifest, the main
 * looper and the background work, and each activity that the app starts, one after another.
 */
object AppDriver {
    val app: android.app.Application get() = RuntimeEnvironment.getApplication()

    /** Before the app's first class is used: the stub server, Android's VM name, media info for any stream, fresh statics. */
    fun prepare() {
        StubServer.ensureStarted()
        // Retrofit hands its callbacks to the main thread only on Android, which it knows by this.
        System.setProperty("java.vm.name", "Dalvik")
        // A live stream never ends.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(Int.MAX_VALUE, 10) }
        // A new process: the app's debounce times (statics that outlive Robolectric's reset clock) start empty.
        for (c in listOf(BlockTouchTimer::class.java, BlockBtnTimer::class.java))
            c.getDeclaredField("m_nLastTime").apply { isAccessible = true }.setLong(null, 0)
        controllers.clear()
        crashes.clear()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e); e.printStackTrace() }
    }

    /** What the app's threads and coroutines threw and nothing caught (Android would end the app). */
    val crashes: MutableList<Throwable> = java.util.Collections.synchronizedList(ArrayList())

    /** Lets the main looper and the background threads run until [done] holds or [ms] pass. */
    fun runUntil(ms: Long = 20_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        val looper = shadowOf(Looper.getMainLooper())
        while (System.currentTimeMillis() < end) {
            // The due tasks, bounded: a task that re-posts itself with no delay (the splash's check
            // does) must not keep the clock from moving on.
            var n = 0
            while (!looper.isIdle && n++ < 500) looper.runOneTask()
            ShadowSystemClock.advanceBy(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(15)
        }
        return false
    }

    /** Starts the manifest's MAIN/LAUNCHER activity, with [extras] on its intent. */
    fun launch(extras: Intent.() -> Unit = {}): Activity {
        prepare()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.apply(extras)
        return open(intent)
    }

    private val controllers = HashMap<Activity, ActivityController<out Activity>>()

    fun open(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().also { controllers[it.get()] = it }.get()
    }

    /** Closes [act] as Android does when it goes: paused, stopped, destroyed. */
    fun destroy(act: Activity) {
        controllers.remove(act)!!.pause().stop().destroy()
    }

    /**
     * Runs until the app starts another of its own activities, then creates it; null when none
     * comes. An intent for another app is only reported through [others].
     */
    fun nextScreen(ms: Long = 20_000, others: (Intent) -> Unit = {}): Activity? {
        var next: Intent? = null
        runUntil(ms) {
            next = shadowOf(app).nextStartedActivity
            if (next != null && next!!.component?.packageName != app.packageName) { others(next!!); next = null }
            next != null
        }
        return next?.let { open(it) }
    }

    /** The texts a person sees: the activity's shown text views, then the open dialog's. */
    fun texts(act: Activity): List<String> {
        val out = ArrayList<String>()
        collect(act.window.decorView, out)
        latestDialog()?.window?.decorView?.let { collect(it, out) }
        return out
    }

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun collect(v: View, out: MutableList<String>) {
        if (!v.isShown) return
        if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }

    /** Saves what the activity shows as a PNG, where Robolectric's graphics can draw it. */
    fun savePng(act: Activity, file: File) = try {
        val root = act.window.decorView
        val bmp = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        file.parentFile.mkdirs()
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        true
    } catch (e: Throwable) {
        false
    }
}

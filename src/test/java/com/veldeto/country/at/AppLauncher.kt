package com.veldeto.country.at

import android.app.Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start command (see README): starts the stub server and the app from its launcher
 * activity, follows each screen it opens and prints it with its visible texts (and a PNG under
 * target/screens/). Not part of the test suite.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun start() {
        var act: Activity? = AppDriver.launch()
        var n = 0
        while (act != null) {
            AppDriver.runUntil(3_000) { false }
            val png = File("target/screens/${++n}-${act.javaClass.simpleName}.png")
            println("== screen $n: ${act.javaClass.simpleName}" + if (AppDriver.savePng(act, png)) " ($png)" else "")
            AppDriver.texts(act).forEach { println("   $it") }
            act = AppDriver.nextScreen(15_000) { println("== leaves the app: $it") }
        }
    }
}

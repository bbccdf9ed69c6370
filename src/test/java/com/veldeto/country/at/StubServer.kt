package com.veldeto.country.at

import java.io.File
import java.net.InetSocketAddress
import java.net.Socket

/**
 * Makes sure the stand-in server (stubs/server/server.py) listens on 127.0.0.1:PORT
 * (PORT = system property radio.stub.port, default 8088), starting it when nothing does, and points
 * the app at it through the system property radio.server.url. Call before AppConfig is first used.
 */
object StubServer {
    @Synchronized
    fun ensureStarted(): String {
        val port = System.getProperty("radio.stub.port") ?: "8088"
        if (!accepts(port.toInt())) {
            val base = File(System.getProperty("basedir") ?: System.getProperty("user.dir"))
            val log = File(base, "target/stub-server.log").apply { parentFile.mkdirs() }
            val proc = ProcessBuilder("python3", "stubs/server/server.py", "--port", port)
                .directory(base).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.appendTo(log)).start()
            Runtime.getRuntime().addShutdownHook(Thread { proc.destroy() })
            val end = System.currentTimeMillis() + 10_000
            while (!accepts(port.toInt())) {
                check(proc.isAlive && System.currentTimeMillis() < end) { "stub server did not start, see $log" }
                Thread.sleep(100)
            }
        }
        return "http://localhost:$port/".also { System.setProperty("radio.server.url", it) }
    }

    private fun accepts(port: Int): Boolean = try {
        Socket().use { it.connect(InetSocketAddress("127.0.0.1", port), 500) }
        true
    } catch (e: Exception) {
        false
    }
}

package com.welvotor.learngujaratigrammar

import android.os.Looper
import com.welvotor.learngujaratigrammar.features.data.DataModule
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.StubServer

/** What the app's tests share: the stub server, the app's server setting, the launch, and letting the app settle. */
abstract class AppTest {
    protected var server: StubServer? = null

    @After
    fun stopServer() {
        server?.stop()
        // Without this, the property would carry over into the next test's DataModule.
        System.clearProperty(DataModule.SERVER_URL_PROPERTY)
    }

    /** Lets the main looper run the posted work while background calls (server, database) finish. */
    protected open fun settle() = repeat(40) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(25)
    }

    /**
     * Starts the stub server unless one runs (with [serverUp] false none is started and the setting points at a
     * closed port), then launches the app.
     */
    protected fun launch(serverUp: Boolean = true): MainActivity {
        if (serverUp && server == null) server = StubServer.start(0)
        // Port 9 on localhost is expected to be closed, so server calls fail at once.
        System.setProperty(DataModule.SERVER_URL_PROPERTY, server?.baseUrl() ?: "http://127.0.0.1:9/")
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }
    }
}

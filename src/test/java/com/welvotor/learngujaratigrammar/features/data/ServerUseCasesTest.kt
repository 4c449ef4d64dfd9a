/*
 * Runs the app's server layer against a StubServer on a free loopback port. JUnit builds a new
 * instance for each test, so each test gets its own server and empty in-memory accounts.
 * dataModule hands the server's URL to DataModule through a JVM-wide system property, and tearDown
 * stops the server and clears that property so no later test inherits the URL. The tests cover a
 * tag and MCQ fetch that succeeds, a 404 seen both as ApiError and as ApiFailure, and a refused
 * connection.
 */
package com.welvotor.learngujaratigrammar.features.data

import android.app.Application
import app.network.result.ApiError
import app.network.result.ApiFailure
import app.network.result.ServerConnectError
import app.network.result.ServerRequestConnect
import com.welvotor.learngujaratigrammar.features.data.source.server.CommonCloudNao
import com.welvotor.learngujaratigrammar.features.domain.model.server.mcq.GetMcqsReqBody
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServerUseCasesTest {
    /**
     * Port 0 lets the OS choose a free port, so the test does not depend on a fixed one being
     * open.
     */
    private val server = StubServer.start(0)

    private fun dataModule(baseUrl: String): DataModule {
        // The URL reaches DataModule only through this property, and the property is global to the
        // JVM, which is why tearDown clears it.
        System.setProperty(DataModule.SERVER_URL_PROPERTY, baseUrl)
        return DataModule(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(DataModule.SERVER_URL_PROPERTY)
    }

    @Test
    fun tagsOfTheSubjectComeBackFromTheServer() = runBlocking {
        // Both calls build their own DataModule, yet reach the same server, because the property
        // still holds its URL.
        val tags = dataModule(server.baseUrl()).commonCloudUseCases.fetchTags(504).getOrThrow()
        assertEquals(listOf(11 to 23, 12 to 6, 13 to 5), tags.map { it.itemId to it.mcqCount })
        // Read as offset 20, limit 10, tag 11: tag 11 has 23 MCQs, so StubServer's subList stops
        // at the end of the list and returns MCQs 20 to 22, three in all.
        val page = dataModule(server.baseUrl()).commonCloudUseCases.fetchMcqs(20, 10, null, 11).getOrThrow()
        assertEquals(3, page.size)
    }

    @Test
    fun notFoundIsAnApiErrorWithItsCode() = runBlocking {
        val data = dataModule(server.baseUrl())
        // Calling the Retrofit interface directly shows the raw response type, before the use
        // cases turn it into a Result.
        val response = data.retrofit.create(CommonCloudNao::class.java).fetchMcqs(GetMcqsReqBody(offset = 0, limit = 10, tagId = 999))
        assertEquals(404, (response as ApiError).code)
        // If the call succeeds or fails some other way, this cast fails and so does the test.
        val failure = data.commonCloudUseCases.fetchMcqs(0, 10, null, 999).exceptionOrNull() as ApiFailure
        assertEquals(404, failure.response.errorCode)
    }

    @Test
    fun refusedConnectionIsAServerConnectError() = runBlocking {
        // The URL is read while the server still runs; after stop nothing listens on that port, so
        // the connection is refused.
        val url = server.baseUrl()
        server.stop()
        val data = dataModule(url)
        val response = data.retrofit.create(CommonCloudNao::class.java).fetchMcqs(GetMcqsReqBody(offset = 0, limit = 10))
        assertTrue(response is ServerConnectError)
        // assertSame requires the shared INSTANCE object itself, not just an equal failure.
        assertSame(ServerRequestConnect.INSTANCE, data.commonCloudUseCases.fetchTags(504).exceptionOrNull())
    }
}

package com.welvotor.learngujaratigrammar.features.data

import android.app.Application
import app.network.result.ApiError
import app.network.result.ApiFailure
import app.network.result.ServerConnectError
import app.network.result.ServerRequestConnect
import com.welvotor.learngujaratigrammar.features.data.source.server.CommonCloudNao
import com.welvotor.learngujaratigrammar.features.domain.model.server.mcq.GetMcqsReqBody
import com.welvotor.learngujaratigrammar.features.domain.model.server.tags.Tag
import com.welvotor.learngujaratigrammar.features.domain.utils.network_response.ErrorResponse
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServerUseCasesTest {
    private val server = MockWebServer().apply {
        // get-tags answers one tag per requested subject; every other endpoint is unknown (404).
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                if (request.path != "/get-tags") {
                    return MockResponse().setResponseCode(404).setBody("""{"error_code":404,"message":"no ${request.path}"}""")
                }
                val subject = Regex(""""subject":(\d+)""").find(body)!!.groupValues[1].toInt()
                return MockResponse().setBody("""{"data":[{"item_id":${subject * 10},"item_title":"Subject $subject","q_count":${subject % 100}}]}""")
            }
        }
    }

    private fun dataModule(baseUrl: String): DataModule {
        System.setProperty(DataModule.SERVER_URL_PROPERTY, baseUrl)
        return DataModule(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty(DataModule.SERVER_URL_PROPERTY)
    }

    @Test
    fun tagsOfTheSubjectComeBackFromTheServer() = runBlocking {
        val result = dataModule(server.url("/").toString()).commonCloudUseCases.fetchTags(504)
        assertEquals(listOf(Tag(itemId = 5040, itemTitle = "Subject 504", mcqCount = 4)), result.getOrThrow())
    }

    @Test
    fun notFoundIsAnApiErrorWithItsCode() = runBlocking {
        val data = dataModule(server.url("/").toString())
        val response = data.retrofit.create(CommonCloudNao::class.java).fetchMcqs(GetMcqsReqBody(offset = 0, limit = 10, tagId = 1))
        assertEquals(ApiError(ErrorResponse(404, "no /get-mcqs"), 404), response)
        val failure = data.commonCloudUseCases.fetchMcqs(0, 10, null, 1).exceptionOrNull() as ApiFailure
        assertEquals(404, failure.response.errorCode)
    }

    @Test
    fun refusedConnectionIsAServerConnectError() = runBlocking {
        server.start()
        val url = server.url("/").toString()
        server.shutdown()
        val data = dataModule(url)
        val response = data.retrofit.create(CommonCloudNao::class.java).fetchMcqs(GetMcqsReqBody(offset = 0, limit = 10))
        assertTrue(response is ServerConnectError)
        assertSame(ServerRequestConnect.INSTANCE, data.commonCloudUseCases.fetchTags(504).exceptionOrNull())
    }
}

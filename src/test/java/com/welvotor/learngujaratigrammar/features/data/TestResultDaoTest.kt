/*
 * Stores two finished-exam results through the DAO of the database that DataModule builds, then
 * checks paging and the totals that getStats derives. The result helper builds records that differ
 * only in title and finishing time. Each assertion can therefore compare whole records once the
 * expected id is copied in.
 */
package com.welvotor.learngujaratigrammar.features.data

import android.app.Application
import com.welvotor.learngujaratigrammar.features.domain.model.database.LiveTestResult
import com.welvotor.learngujaratigrammar.features.domain.model.database.LiveTestStats
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TestResultDaoTest {
    /**
     * Built without an id, so a record made here equals a stored row only after .copy(id = ...)
     * sets the id the database gave it.
     */
    private fun result(title: String, seconds: Int) = LiveTestResult(
        title = title, subTitle = null, name = "Nouns", finishTime = seconds, totalMcqs = 10,
        totalCorrectAttempts = 7, totalIncorrectAttempts = 2, totalOptionEAttempts = 1, dateAndTime = 1_700_000_000_000L
    )

    @Test
    fun storedResultsComeBackNewestFirstAndInTheStatistics() = runBlocking {
        val database = DataModule(RuntimeEnvironment.getApplication()).database
        val dao = database.getTestResultDao()
        // An empty database must report zero tests and zero hours rather than failing.
        assertEquals(LiveTestStats(totalTests = 0, totalHours = 0), dao.getStats())
        dao.insert(result("Exam Page #1", 3600))
        dao.insert(result("Exam Page #2", 5400))

        // Read as limit 1 at offset 0, this gives only the second insert (id 2). Both records
        // share dateAndTime, yet id 2 must still come first.
        assertEquals(listOf(result("Exam Page #2", 5400).copy(id = 2)), dao.getPage(1, 0))
        // Read as limit 10 at offset 1, this skips the newest row and leaves only id 1, though the
        // limit allows more.
        assertEquals(listOf(result("Exam Page #1", 3600).copy(id = 1)), dao.getPage(10, 1))
        // 9000 s stored: 2 exams, 2 whole hours.
        assertEquals(LiveTestStats(totalTests = 2, totalHours = 2), dao.getStats())
        database.close()
    }
}

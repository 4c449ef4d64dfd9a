/*
 * Drives the account screen of MainActivity under Robolectric against a StubServer. openAccount
 * navigates there and signIn feeds a fake sign-in result back to the activity. Each test then
 * checks the server through raw HTTP posts, the saved account_login preference, the shown texts
 * and the dialog text. openAccount must run before signIn, and every click and result is followed
 * by settle before anything is read.
 */
package com.welvotor.learngujaratigrammar

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.prefs.SharedPrefsHolder
import com.welvotor.learngujaratigrammar.features.data.DataModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StubServer
import java.net.HttpURLConnection
import java.net.URL

/** The account screen: Google sign-in result → server login or new account → saved profile; sign-out. */
@RunWith(RobolectricTestRunner::class)
class AccountTest : AppTest() {
    /**
     * Opens the preferences file the app uses, by the name in SharedPrefsHolder; the tests read
     * only its account_login key to tell whether an account was saved.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences(SharedPrefsHolder.PREFERENCES_NAME, Context.MODE_PRIVATE)

    private fun openAccount(): MainActivity {
        val activity = launch()
        activity.findViewById<View>(R.id.fragmentSettingsHome).performClick()
        settle()
        activity.findViewById<View>(R.id.btn_share_app).performClick()
        settle()
        return activity
    }

    /**
     * The click on card_btn_change_country starts the sign-in activity. Its intent is taken from
     * the shadow and answered with RESULT_OK and the extras as string extras. beforeResult runs
     * between the start and the answer, where a test can change the server.
     */
    private fun signIn(activity: MainActivity, extras: Map<String, String>, beforeResult: () -> Unit = {}) {
        activity.findViewById<View>(R.id.card_btn_change_country).performClick()
        settle()
        val started = shadowOf(activity).nextStartedActivity
        beforeResult()
        val result = Intent().apply { extras.forEach { (k, v) -> putExtra(k, v) } }
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, result)
        settle()
    }

    /**
     * Posts body to the stub server without reading the reply and returns only the HTTP status
     * code; server must be set, or the !! throws.
     */
    private fun post(endpoint: String, body: String): Int {
        val connection = URL(server!!.baseUrl() + endpoint).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(body.toByteArray()) }
        return connection.responseCode
    }

    /**
     * The tests expect 404 from this login while no account exists for the email, and 200 once one
     * has been created.
     */
    private fun serverLogin(email: String) = post("make-login-by-email", "{\"emailId\":\"$email\",\"appId\":60}")

    /**
     * Gathers the text of every TextView under the latest showing dialog, depth first, joined with
     * commas, and returns an empty string when no dialog is showing. An equality check against one
     * message therefore also requires that message to be the dialog's only text.
     */
    private fun sheetText(): String {
        val texts = ArrayList<CharSequence>()
        fun collect(view: View) {
            if (view is TextView) texts.add(view.text)
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { collect(it.window!!.decorView) }
        return texts.joinToString()
    }

    private fun text(activity: MainActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * The 404 before the sign-in and the 200 after it show that the screen itself created the
     * server account; the profile views then show the display name and the email.
     */
    @Test
    fun aSignInResultWithAnEmailCreatesTheAccountAndShowsTheSavedProfile() {
        val activity = openAccount()
        assertEquals(404, serverLogin("ravi@mail.example"))
        signIn(activity, mapOf("email" to "ravi@mail.example", "display_name" to "Ravi", "id" to "g1"))

        assertEquals(200, serverLogin("ravi@mail.example"))
        assertTrue(prefs.getString("account_login", null)!!.contains("ravi@mail.example"))
        assertEquals("Ravi", text(activity, R.id.tv_country_code))
        assertEquals("ravi@mail.example", text(activity, R.id.tv_country_name))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_country_name).visibility)
    }

    @Test
    fun aKnownEmailLogsInWithTheServersAccountInsteadOfCreatingOne() {
        // The account is created on the server before the screen opens, under a profile name
        // unlike the display name in the sign-in result, so the shown and saved name prove the
        // server's account was used.
        server = StubServer.start(0)
        assertEquals(200, post("create-account", "{\"emailId\":\"mira@mail.example\",\"authPlatform\":10,\"countryCode\":\"in\"," +
            "\"appPlatform\":10,\"appId\":60,\"userProfileName\":\"Mira S\",\"isProUser\":false,\"planId\":10," +
            "\"planActivationTime\":-1,\"planValidity\":0,\"freeTrialUsage\":false}"))
        val activity = openAccount()
        signIn(activity, mapOf("email" to "mira@mail.example", "display_name" to "Mira"))

        assertEquals("Mira S", text(activity, R.id.tv_country_code))
        assertTrue(prefs.getString("account_login", null)!!.contains("Mira S"))
        assertEquals(activity.getString(R.string.msg_login_success), sheetText())
    }

    @Test
    fun aSignInResultWithoutEmailShowsTheFailureMessageAndSavesNothing() {
        val activity = openAccount()
        signIn(activity, mapOf("display_name" to "No Mail"))
        assertEquals(activity.getString(R.string.msg_google_sign_in_failed), sheetText())
        assertNull(prefs.getString("account_login", null))
    }

    @Test
    fun aServerLoginThatFailsEndsTheLoadingAndShowsTheServersMessage() {
        val activity = openAccount()
        // stopServer runs after the sign-in activity has started but before its result arrives, so
        // the login request that follows the result cannot reach the server.
        signIn(activity, mapOf("email" to "ravi@mail.example", "display_name" to "Ravi")) { stopServer() }
        assertEquals(activity.getString(R.string.msg_server_unreachable), sheetText())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.card_btn_change_country).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progress_overlay).visibility)
        assertNull(prefs.getString("account_login", null))
    }

    @Test
    fun signingOutClearsTheSavedProfileAndShowsTheSignedOutState() {
        val activity = openAccount()
        signIn(activity, mapOf("email" to "ravi@mail.example", "display_name" to "Ravi"))
        // A second click on the same card while signed in signs out instead of starting a new
        // sign-in.
        activity.findViewById<View>(R.id.card_btn_change_country).performClick()
        settle()

        assertNull(prefs.getString("account_login", null))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_country_name).visibility)
        assertEquals(activity.getString(R.string.number_failed), text(activity, R.id.btn_text))
    }
}

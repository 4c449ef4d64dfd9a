/*
 * Tests the premium screen against a stub server that holds accounts, plans and purchases. Each
 * test seeds the server through post and signIn, which also stores the login in the app's shared
 * preferences. openPremium then launches MainActivity and walks to FragmentGetPremium, and the
 * tests check the panel in inner_green and the latest dialog's message. The class does not extend
 * AppTest, so it starts its own server and clears the server setting and the global
 * AppState.isPremium flag after each test. ConsumingStore stands in for the billing client when a
 * purchase is handed in.
 */
package com.welvotor.learngujaratigrammar

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.prefs.SharedPrefsHolder
import com.android.billingclient.api.*
import com.squareup.moshi.Moshi
import com.welvotor.learngujaratigrammar.features.data.DataModule
import com.welvotor.learngujaratigrammar.features.domain.model.server.accountlogin.AccountLogin
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentGetPremium
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import state.AppState

/** The premium screen: the plan panel for each account state, buying without a store, a handed-in purchase. */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    /**
     * Started on a free port when JUnit creates the test instance, which it does once per test
     * method; thePanelFollowsTheAccountState replaces it after a stop.
     */
    private var server = StubServer.start(0)
    /**
     * Fetched on each use from the app's named preferences file, the same one the app reads.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences(SharedPrefsHolder.PREFERENCES_NAME, Context.MODE_PRIVATE)
    /**
     * Milliseconds in a day, used to back-date plan activation times.
     */
    private val day = 86_400_000L

    @After
    fun tearDown() {
        // AppState.isPremium is global, so it is reset here; otherwise one test's premium state
        // would carry into the next.
        server.stop()
        System.clearProperty(DataModule.SERVER_URL_PROPERTY)
        AppState.isPremium = false
    }

    /**
     * Same as AppTest.settle: idles the main looper 40 times with 25 ms pauses so server calls can
     * return.
     */
    private fun settle() = repeat(40) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(25)
    }

    /**
     * POSTs body as JSON to an endpoint on the stub server and parses the reply. On a non-200
     * status it reads the error stream, so error replies such as a 404 still come back as a map.
     * Moshi's Any adapter reads JSON numbers as Double, which is why callers cast to Double.
     */
    private fun post(endpoint: String, body: Map<String, Any>): Map<*, *> {
        val adapter = Moshi.Builder().build().adapter(Any::class.java)
        val connection = URL(server.baseUrl() + endpoint).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(adapter.toJson(body).toByteArray()) }
        val stream = if (connection.responseCode == 200) connection.inputStream else connection.errorStream
        return adapter.fromJson(stream.bufferedReader().readText()) as Map<*, *>
    }

    /** Creates the account on the server (with a plan activated [planDaysAgo] days ago, if given) and saves its login in the app. */
    private fun signIn(planDaysAgo: Long? = null): Long {
        // Without planDaysAgo the account is free, with planId 10 and validity 0. With it the
        // account is paid, with planId 20, 365 days of validity and an activation time that many
        // days back.
        val paid = planDaysAgo != null
        // The e-mail embeds planDaysAgo, so calls with different values create different accounts.
        val account = post("create-account", mapOf("emailId" to "asha$planDaysAgo@mail.example", "authPlatform" to 10, "countryCode" to "in",
            "appPlatform" to 10, "appId" to 60, "userProfileName" to "Asha", "isProUser" to paid, "planId" to if (paid) 20 else 10,
            "planActivationTime" to System.currentTimeMillis() - (planDaysAgo ?: 0) * day, "planValidity" to if (paid) 365 else 0,
            "freeTrialUsage" to false))["data"] as Map<*, *>
        // The server's id arrives as a Double, so 3.0 becomes 3.
        val userId = (account["userId"] as Double).toLong()
        val login = AccountLogin(1, "asha@mail.example", userId, "Asha", 10, "in", 60, 1, 0L)
        // commit writes synchronously, so the login is stored before MainActivity launches.
        prefs.edit().putString("account_login", Moshi.Builder().build().adapter(AccountLogin::class.java).toJson(login)).commit()
        return userId
    }

    private fun openPremium(): FragmentGetPremium {
        // Sets the server setting before the launch.
        System.setProperty(DataModule.SERVER_URL_PROPERTY, server.baseUrl())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        // Taps the settings tab, then btn_open_source_license; the cast below asserts that this
        // lands on the premium screen.
        activity.findViewById<View>(R.id.fragmentSettingsHome).performClick()
        settle()
        activity.findViewById<View>(R.id.btn_open_source_license).performClick()
        settle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as FragmentGetPremium
    }

    /**
     * inner_green holds one panel at a time, and its first child is the current one.
     */
    private fun FragmentGetPremium.panel() = requireView().findViewById<FrameLayout>(R.id.inner_green).getChildAt(0)
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Null when no dialog has been shown or the dialog has no message view.
     */
    private fun message() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.dialog_message)?.text?.toString()

    @Test
    fun signedInWithAPlanOnTheServerShowsTheActivePanel() {
        // Activated 10 days ago with 365 days of validity, so 355 days remain.
        signIn(planDaysAgo = 10)
        val panel = openPremium().panel()
        assertNotNull(panel.findViewById<View>(R.id.plan_divider_top))
        assertEquals("Standard plan", panel.text(R.id.plan_title))
        assertEquals("355 days", panel.text(R.id.plan_expiry_text))
        assertTrue(AppState.isPremium)
    }

    @Test
    fun thePanelFollowsTheAccountState() {
        // Signed out: the not-signed-in message over the no-plan panel.
        var screen = openPremium()
        // Signed out, a dialog says so and the no-plan panel shows.
        assertEquals("You are not signed in.", message())
        assertEquals(R.id.no_plan_card, screen.panel().id)

        // Signed in, the server holds no plan: the no-plan panel, no message.
        ShadowDialog.reset()
        signIn()
        assertEquals(R.id.no_plan_card, openPremium().panel().id)
        assertNull(message())

        // A plan older than its validity: the expired panel, ads stay on.
        signIn(planDaysAgo = 400)
        screen = openPremium()
        assertNotNull(screen.panel().findViewById<View>(R.id.plan_renew_card))
        assertNull(screen.panel().findViewById<View>(R.id.plan_divider_top))
        assertEquals("0 days", screen.panel().text(R.id.plan_expiry_text))
        assertFalse(AppState.isPremium)

        // The server cannot be reached: the error panel; its retry fetches again.
        val port = server.port()
        server.stop()
        // Fires the plan fetch again directly while nothing listens on the port.
        screen.viewModel.handleEvent(app.event.FetchActivePlan.instance)
        settle()
        assertEquals("Retry", screen.panel().text(R.id.retry_button))
        // A new stub starts on the same port. signIn then saves a login for a ten-day-old plan, so
        // the retry shows 355 days.
        server = StubServer.start(port)
        signIn(planDaysAgo = 10)
        screen.panel().findViewById<View>(R.id.retry_button).performClick()
        settle()
        assertEquals("355 days", screen.panel().text(R.id.plan_expiry_text))
    }

    @Test
    fun buyingWithoutAStoreEndsUnpaidAndAHandedInPurchaseIsActivatedOnTheServer() {
        val userId = signIn()
        val screen = openPremium()
        // The test supplies no store, so buying ends in the store-unavailable message, and the
        // server holds no purchase and answers 404.
        screen.requireView().findViewById<View>(R.id.get_premium_button).performClick()
        settle()
        assertEquals("The store is not available.", message())
        assertFalse(AppState.isPremium)
        assertEquals(404, post("fetch-active-purchase", mapOf("userId" to userId))["error_code"].let { (it as Double).toInt() })

        // The store hands the app a bought purchase through the app's own listener.
        val store = ConsumingStore()
        // Swaps in ConsumingStore so the purchase path's consume call reaches the test.
        screen.viewModel.googlePlayBillingClient = store
        val purchase = Purchase("""{"orderId":"GPA.0001","productId":"premium_plan","purchaseState":1,"purchaseToken":"token-1"}""", "")
        // Calls the app's own purchase listener as the store would, with response code 0 (OK) and
        // the one purchase.
        screen.viewModel.googlePlayPurchaseUpdateListener.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(), listOf(purchase))
        settle()
        // Checks that the token was consumed, the server holds plan 20, the app stored it under
        // active_plan, and the panel shows the full 365 days.
        assertEquals("token-1", store.consumed)
        val active = post("fetch-active-purchase", mapOf("userId" to userId))["data"] as Map<*, *>
        assertEquals(20.0, active["plan_id"])
        assertTrue(prefs.getString("active_plan", null)!!.contains("20"))
        assertEquals("365 days", screen.panel().text(R.id.plan_expiry_text))
        assertTrue(AppState.isPremium)
    }

    /** The store's side of a consume (the only call the purchase path makes on it): it answers OK. */
    private class ConsumingStore : BillingClient() {
        /**
         * Token of the last consume; null until a consume is made.
         */
        var consumed: String? = null
        override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
            consumed = params.purchaseToken
            // Answers OK at once on the calling thread.
            listener.onConsumeResponse(BillingResult.newBuilder().setResponseCode(0).build(), params.purchaseToken)
        }
        /**
         * Reports itself as connected and ready.
         */
        override fun getConnectionState() = 2
        override fun isReady() = true
        override fun isFeatureSupported(p0: String) = TODO()
        override fun launchBillingFlow(p0: Activity, p1: BillingFlowParams) = TODO()
        override fun showAlternativeBillingOnlyInformationDialog(p0: Activity, p1: AlternativeBillingOnlyInformationDialogListener) = TODO()
        override fun showExternalOfferInformationDialog(p0: Activity, p1: ExternalOfferInformationDialogListener) = TODO()
        override fun showInAppMessages(p0: Activity, p1: InAppMessageParams, p2: InAppMessageResponseListener) = TODO()
        override fun acknowledgePurchase(p0: AcknowledgePurchaseParams, p1: AcknowledgePurchaseResponseListener) = TODO()
        override fun createAlternativeBillingOnlyReportingDetailsAsync(p0: AlternativeBillingOnlyReportingDetailsListener) = TODO()
        override fun createExternalOfferReportingDetailsAsync(p0: ExternalOfferReportingDetailsListener) = TODO()
        override fun endConnection() = TODO()
        override fun getBillingConfigAsync(p0: GetBillingConfigParams, p1: BillingConfigResponseListener) = TODO()
        override fun isAlternativeBillingOnlyAvailableAsync(p0: AlternativeBillingOnlyAvailabilityListener) = TODO()
        override fun isExternalOfferAvailableAsync(p0: ExternalOfferAvailabilityListener) = TODO()
        override fun queryProductDetailsAsync(p0: QueryProductDetailsParams, p1: ProductDetailsResponseListener) = TODO()
        override fun queryPurchaseHistoryAsync(p0: QueryPurchaseHistoryParams, p1: PurchaseHistoryResponseListener) = TODO()
        override fun queryPurchaseHistoryAsync(p0: String, p1: PurchaseHistoryResponseListener) = TODO()
        override fun queryPurchasesAsync(p0: QueryPurchasesParams, p1: PurchasesResponseListener) = TODO()
        override fun queryPurchasesAsync(p0: String, p1: PurchasesResponseListener) = TODO()
        override fun querySkuDetailsAsync(p0: SkuDetailsParams, p1: SkuDetailsResponseListener) = TODO()
        override fun startConnection(p0: BillingClientStateListener) = TODO()
    }
}

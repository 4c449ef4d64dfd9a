/*
 * Exercises the settings tab under Robolectric. The first test saves an account login in shared
 * preferences, opens the tab, and checks three things: the header texts, the external intents some
 * cards start, and the in-app destination each other card reaches. The second test toggles sound
 * and theme on the general settings screen, checks they land in preferences, then clears only the
 * in-memory state and relaunches to see them read back. The third test drives PreferenceStore
 * directly to pin the stored theme numbers and the sound default. AppState is process-wide, so
 * reset puts its theme and flag back after every test.
 */
package com.welvotor.learngujaratigrammar

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.squareup.moshi.Moshi
import app.prefs.PreferenceStore
import app.prefs.SharedPrefsHolder
import com.welvotor.learngujaratigrammar.features.data.DataModule
import com.welvotor.learngujaratigrammar.features.domain.model.server.accountlogin.AccountLogin
import com.welvotor.learngujaratigrammar.features.domain.model.sharedpref.PaymentInfo
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentGeneralAppSettings
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer
import state.AppState
import theme.DarkTheme
import theme.LightTheme
import theme.ThemeDarkObject
import theme.ThemeDefaultObject
import theme.ThemeLightObject

/** The settings tab (account header, cards and their intents or screens) and the general settings (sound, theme). */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTest() {
    /**
     * Opens the preferences file named by SharedPrefsHolder.PREFERENCES_NAME, the name the app's
     * SharedPrefsHolder also reads, so values written here are what the app sees at launch.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences(SharedPrefsHolder.PREFERENCES_NAME, Context.MODE_PRIVATE)

    @After
    fun reset() {
        // Without this, a dark theme left by the sound-and-theme test would still be applied when
        // the next test launches.
        AppState.applyThemeMode(LightTheme)
        AppState.flagEnabled = true
    }

    /**
     * Launches through the base helper, then clicks the bottom-navigation view whose id is the
     * settings home destination and waits for the navigation to finish.
     */
    private fun launchSettings(): MainActivity {
        val activity = launch()
        activity.findViewById<View>(R.id.fragmentSettingsHome).performClick()
        settle()
        return activity
    }

    /**
     * Fetched from the host fragment on each call, so it reflects the back stack after every tap
     * and back press.
     */
    private fun nav(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

    private fun tap(activity: MainActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        settle()
    }

    @Test
    fun settingsHomeShowsTheSavedAccountAndEachCardReachesItsIntentOrScreen() {
        // The profile name carries a space on each side, and the header is expected to show it
        // trimmed.
        val login = AccountLogin(1, "asha@mail.example", 7L, " Asha ", 1, "IN", 1, 1, 0L)
        // Serialized with a Moshi AccountLogin adapter and written with commit() before launch, so
        // the settings header finds a signed-in login on its first read.
        prefs.edit().putString("account_login", Moshi.Builder().build().adapter(AccountLogin::class.java).toJson(login)).commit()
        val activity = launchSettings()
        val started = shadowOf(activity)

        assertEquals("Asha", activity.findViewById<TextView>(R.id.account_name).text.toString())
        assertEquals("asha@mail.example", activity.findViewById<TextView>(R.id.account_email).text.toString())
        // With a login present, the signed-out view is hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.account_signed_out).visibility)

        tap(activity, R.id.btnPrivacyPolicy)
        // nextStartedActivity takes started intents in order, so each tap is matched with exactly
        // the intent it caused.
        started.nextStartedActivity.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("https://site.example/privacy-policy", it.dataString)
        }
        tap(activity, R.id.btnLanguage)
        assertEquals("https://play.google.com/store/apps/details?id=com.welvotor.learngujaratigrammar", started.nextStartedActivity.dataString)
        tap(activity, R.id.btn_rate_us)
        // This card starts a chooser; the share intent sits inside it as EXTRA_INTENT, and its
        // text must carry the app's package id.
        val share = started.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("id=com.welvotor.learngujaratigrammar"))

        // Each pair is a card id and the destination id it must reach, with the ids as they stand;
        // for example btn_version_info leads to fragmentFavorites.
        val screens = listOf(
            R.id.btnEmail to R.id.fragmentContactLoading, R.id.btnDisclaimer to R.id.fragmentAbout,
            R.id.btn_share_app to R.id.accountScreen, R.id.btn_more_apps to R.id.fragmentGeneralAppSettings,
            R.id.btn_open_source_license to R.id.fragmentGetPremium, R.id.btn_version_info to R.id.fragmentFavorites
        )
        for ((card, screen) in screens) {
            tap(activity, card)
            assertEquals(screen, nav(activity).currentDestination?.id)
            // The about screen holds its own card that starts a view intent, so it is checked
            // while that screen is open.
            if (screen == R.id.fragmentAbout) {
                tap(activity, R.id.cardAndroid)
                assertEquals("https://quiz-portal.example/", started.nextStartedActivity.dataString)
            }
            if (screen == R.id.fragmentFavorites) {
                assertTrue(activity.findViewById<TextView>(R.id.tvVersionNumber).text.contains("1.6.0"))
            }
            // Back must return to the settings home each time, so every card is tapped from the
            // same starting screen.
            activity.onBackPressedDispatcher.onBackPressed()
            settle()
            assertEquals(R.id.fragmentSettingsHome, nav(activity).currentDestination?.id)
        }
    }

    @Test
    fun generalSettingsSaveSoundAndThemeWhichSurviveARestart() {
        var activity = launchSettings()
        // Going by the assertions below, option_share_app turns sound off and option_system_theme
        // selects dark, on the screen btn_more_apps opens.
        tap(activity, R.id.btn_more_apps)
        tap(activity, R.id.option_share_app)
        tap(activity, R.id.option_system_theme)

        assertEquals(DarkTheme, AppState.ThemeProvider.value)
        // Dark is stored as 11 under "app_theme"; the 0 default only matters if nothing was
        // written.
        assertEquals(11, prefs.getInt("app_theme", 0))
        // The activity's root follows the theme, so the screens' dark-theme text stands on a dark page.
        assertEquals(activity.getColor(R.color.background_dark),
            (activity.findViewById<View>(R.id.main).background as android.graphics.drawable.ColorDrawable).color)
        // The saved sound setting and the in-memory flag both turn false.
        assertFalse(prefs.getBoolean("app_sound", true))
        assertFalse(AppState.flagEnabled)

        // A fresh start (theme and sound back at their defaults in memory) reads both back.
        AppState.applyThemeMode(LightTheme)
        // Preferences are left untouched, so the relaunch can only get dark and sound-off back
        // from what was saved.
        AppState.flagEnabled = true
        activity = launchSettings()
        assertEquals(DarkTheme, AppState.ThemeProvider.value)
        assertFalse(AppState.flagEnabled)
        tap(activity, R.id.btn_more_apps)
        // The host's primary navigation child is the screen on show, cast so its view model can be
        // read.
        val screen = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.primaryNavigationFragment as FragmentGeneralAppSettings
        assertEquals(ThemeDarkObject, screen.viewModel.state.value)
        assertEquals(false, screen.viewModel.flag.value)

        // option_rate_app selects light, stored as 10.
        tap(activity, R.id.option_rate_app)
        assertEquals(LightTheme, AppState.ThemeProvider.value)
        assertEquals(10, prefs.getInt("app_theme", 0))
    }

    @Test
    fun storedThemeNumbersAndSoundDefault() = runBlocking {
        val moshi = Moshi.Builder().build()
        // Built over the same preferences file, with Moshi adapters for PaymentInfo and
        // AccountLogin.
        val store = PreferenceStore(SharedPrefsHolder({ prefs }, moshi.adapter(PaymentInfo::class.java), moshi.adapter(AccountLogin::class.java)))
        // With nothing stored, the theme reads as the default object and sound as on.
        assertEquals(ThemeDefaultObject, store.getAppTheme().getOrThrow())
        assertTrue(store.getAppSound().getOrThrow())
        // A round trip for each setting: light is 10, dark is 11 and default is 0; default comes
        // last, so the key ends at 0.
        for ((setting, number) in listOf(ThemeLightObject to 10, ThemeDarkObject to 11, ThemeDefaultObject to 0)) {
            store.setAppTheme(setting)
            assertEquals(number, prefs.getInt("app_theme", -1))
            assertEquals(setting, store.getAppTheme().getOrThrow())
        }
        // An unknown number such as 12 reads back as the default theme instead of failing.
        prefs.edit().putInt("app_theme", 12).commit()
        assertEquals(ThemeDefaultObject, store.getAppTheme().getOrThrow())
    }
}

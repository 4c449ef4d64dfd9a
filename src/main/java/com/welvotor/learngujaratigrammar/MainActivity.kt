/*
 * Hosts the app's navigation graph behind a splash screen, and wires edge-to-edge insets, a bottom
 * navigation bar and app-wide LiveData from AppState into the window. onCreate first runs
 * injectOnCreate, which calls the framework onCreate and attaches Hilt's saved-state holder before
 * any view model is read. The splash stays up while SplashViewModel.isLoading is true. The
 * activity is its own Hilt component manager: componentManager lazily builds one
 * ActivityComponentManager under lock, and the context-available listener triggers component
 * creation once. The action bar is hidden on creation, on resume, on each destination change and
 * whenever needToUseImmediately becomes true.
 */
package com.welvotor.learngujaratigrammar

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import app.exam.result.MultiPurposeAction
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.SplashViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.divider.MaterialDivider
import com.google.firebase.analytics.FirebaseAnalytics
import config.ConfigurationUtils
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import state.AppState

class MainActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    /**
     * Built through defaultViewModelProviderFactory, so it goes through Hilt's activity factory;
     * it is first read inside the splash keep-on-screen condition.
     */
    private val viewModel: SplashViewModel by viewModels()
    /**
     * Set in injectOnCreate only when the Application is a GeneratedComponentManager, otherwise it
     * stays null and onDestroy skips the clear.
     */
    private var settingsViewModel : SavedStateHandleHolder? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Called only for configuration changes the activity handles without being recreated, so
        // ConfigurationUtils has to be refreshed here by hand.
        ConfigurationUtils.update(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first, because it performs the framework onCreate and prepares the saved-state
        // holder before viewModel is touched below.
        injectOnCreate(savedInstanceState)

        // Transparent scrims in both light and dark mode let content draw under the status bar;
        // the insets listener below pads it back.
        enableEdgeToEdge(
            statusBarStyle =  SystemBarStyle.auto(lightScrim = Color.TRANSPARENT, darkScrim = Color.TRANSPARENT),
        )

        // Installed before setContentView. The exit listener removes the splash view straight
        // away, with no exit animation.
        installSplashScreen().apply {
            setKeepOnScreenCondition { viewModel.isLoading.value }
            setOnExitAnimationListener { splashScreenView -> splashScreenView.remove() }
        }

        hideActionBar()
        setContentView(R.layout.activity_main)


        val content = findViewById<ConstraintLayout>(R.id.main)
        // Pads the root by the system bar insets, so a 24px status bar gives 24px of top padding;
        // the insets are returned unconsumed so children still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(content) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        val divider = findViewById<MaterialDivider>(R.id.divider_space)
        // Each theme change recolours the root, the divider and the bottom bar.
        AppState.ThemeProvider.observe(this, Observer(MultiPurposeAction(this, content, divider, 3)::invoke))


        // The cast throws if the fragment with id navHostFragment is not a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val navController = navHostFragment.navController

        val bottomNav = findViewById<BottomNavigationView>(R.id.bottomNavContainer)
        bottomNav.setupWithNavController(navController)
        // Leave the insets untouched so the bottom bar keeps its own padding
        bottomNav.setOnApplyWindowInsetsListener { _, insets -> insets }
        // Replaces the selection listener set by setupWithNavController; the Boolean from
        // onNavDestinationSelected decides whether the tapped item is shown as selected.
        bottomNav.setOnItemSelectedListener { item -> NavigationUI.onNavDestinationSelected(item, navController) }
        // The bottom bar is visible only on destinations whose id matches a menu item, so a screen
        // with no tab hides it; the action bar is hidden again on every change.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            bottomNav.visibility = if (bottomNav.menu.findItem(destination.id) != null) View.VISIBLE else View.GONE
            hideActionBar()
        }

        //Analytics Event
        val isLandscape = resources.getBoolean(R.bool.is_phone_landscape)

        // The analytics value is "horizontal" when the resource flag is true and "vertical"
        // otherwise.
        val screenOrientation = if (isLandscape) "horizontal" else "vertical"

        // Logs one learn_gujarati_grammar event per onCreate, recreations included, carrying the
        // app_orientation parameter.
        FirebaseAnalytics.getInstance(this).let { firebaseAnalytics ->
            val bundle = Bundle()
            bundle.putString("app_orientation", screenOrientation)
            firebaseAnalytics.logEvent("learn_gujarati_grammar", bundle)
        }


        // Mirrors the flag onto the window and onto both views; a null value counts as off.
        AppState.doKeepOnScreen.observe(this) { keepOn ->
            if (keepOn == true) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
            content.keepScreenOn = keepOn == true
            divider.keepScreenOn = keepOn == true
        }

        // Only true acts here; false or null leaves the action bar as it is.
        AppState.needToUseImmediately.observe(this) { useNow ->
            if (useNow == true) {
                hideActionBar()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the holder attached in injectOnCreate; the call is skipped when none was
        // attached.
        settingsViewModel?.clear()
    }

    override fun onResume() {
        super.onResume()
        hideActionBar()
    }

    /**
     * Hides both the AppCompat and the framework action bar. The isShowing checks make a missing
     * or already hidden bar a no-op, and any exception is swallowed so every caller can use it at
     * any lifecycle point.
     */
    private fun hideActionBar() {
        // Try to hide support action bar first
        try {
            if (supportActionBar?.isShowing == true) {
                supportActionBar?.hide()
            }
        } catch (e: Exception) {
            // Fail silently
        }

        // Try to hide framework action bar
        try {
            if (actionBar?.isShowing == true) {
                actionBar?.hide()
            }
        } catch (e: Exception) {
            // Fail silently
        }
    }

    /**
     * Lock object for the lazy creation in componentManager.
     */
    private val lock = Any()
    /**
     * Keeps the context-available listener from building the component more than once.
     */
    private var injected = false

    init {
        // Inject once, as soon as a context is available
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                generatedComponent()
            }
        }
    }

    /**
     * Runs the framework onCreate. Then, when the Application hosts a Hilt component, it fetches
     * this activity's SavedStateHandleHolder and gives it the default creation extras if it
     * reports isInvalid.
     */
    fun injectOnCreate(savedInstanceState : android.os.Bundle?){
        super.onCreate(savedInstanceState)
        if(application is GeneratedComponentManager<*>){
            settingsViewModel = componentManager().savedStateHandleHolder.apply {
                if (isInvalid) {
                    setExtras(defaultViewModelCreationExtras)
                }
            }
        }
    }

    /**
     * Volatile so the unlocked null check in componentManager sees a manager published by another
     * thread.
     */
    @Volatile
    private var componentManager : ActivityComponentManager? = null

    /**
     * Wraps the default factory in Hilt's activity factory, so viewModels() can create
     * Hilt-injected view models and falls back to the default factory for the rest.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    }

    override fun generatedComponent(): Any? = componentManager().generatedComponent()

    /**
     * Double-checked creation: the outer null test skips the lock once the manager is set, and the
     * inner test stops two threads from each creating one. Both branches yield a non-null manager,
     * so the !! does not throw.
     */
    private fun componentManager(): ActivityComponentManager = when {
        ((componentManager == null))  -> synchronized(lock) {
            when {
                (componentManager == null) -> ActivityComponentManager(this).run { this }.also { componentManager = it }
                else -> componentManager
            }
        }
        else -> componentManager
    }!!
}

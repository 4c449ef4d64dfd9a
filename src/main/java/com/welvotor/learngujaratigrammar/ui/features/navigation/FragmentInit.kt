/*
 * Shows the start screen as a Hilt-injected fragment. It uses the same context wrapper, lazily
 * built component and attach checks as the premium fragment, so injection and view-model creation
 * share one component. onViewCreated finds the sponsor card, the explore-now button with its text,
 * and a progress indicator. It binds the view model's loading and error streams to the indicator
 * and the button, then registers a UI event listener and requests an internet check. Theme changes
 * from AppState.ThemeProvider go to one binder that receives the card, the button, the button text
 * and the indicator.
 */
package com.welvotor.learngujaratigrammar.ui.features.navigation

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.ui.events.UiEventListener
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import app.event.CheckInternetConnection
import app.event.SetUiEventListenerEvent
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.internal.Preconditions
import result.FragmentInitInjector
import app.exam.result.ForwardingObserver
import app.exam.result.StateBinder
import router.NavigationBar
import state.AppState
import app.ui.ClickAction
import app.ui.helpers.SwitchFunction
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.flags.FragmentGetContextFix
import com.welvotor.learngujaratigrammar.R
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.InitViewModel
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView

class FragmentInit : Fragment(), GeneratedComponentManager<Any> {

    var componentManager: ContextWrapper? = null
    var disableGetContextFix = false
    /**
     * The field is volatile and assigned only inside the synchronized block, so a thread that
     * skips the lock still sees a completely constructed manager.
     */
    @Volatile
    var generatedComponentManager: FragmentComponentManager? = null
    val componentManagerLock = Any()

    override fun generatedComponent(): Any? {
        if (generatedComponentManager == null) {
            // The second null check inside the lock keeps two racing callers from creating
            // separate managers. Both callers then get their component from the same manager.
            synchronized(componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = FragmentComponentManager(this)
                }
            }
        }
        return generatedComponentManager!!.generatedComponent()
    }

    fun initComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // With no base context this returns null, unless the flag set during the first
        // initComponentManager call was true. In that case the wrapper from the first attach is
        // returned instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initComponentManager()
        return componentManager
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )

    /**
     * Shared by both onAttach overloads, so the component is cast to the injector only on the
     * first attach.
     */
    var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentManager()
        if (!injected) {
            injected = true
            // The generated component has to implement this fragment's injector.
            (generatedComponent() as FragmentInitInjector)
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentManager
        // If a wrapper already exists from an earlier attach, its activity has to match the one
        // passed in. Otherwise checkState stops with the message below.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(
                contextWrapper
            ) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initComponentManager()
        if (!injected) {
            injected = true
            // The generated component has to implement this fragment's injector.
            (generatedComponent() as FragmentInitInjector)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_init, container, false)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this cloned inflater get the Hilt wrapper as their context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    override fun onResume() {
        super.onResume()
        // The host must be an AppCompatActivity or the cast throws. The navigation bar is hidden
        // on every resume.
        val currentActivity = requireActivity() as AppCompatActivity
        NavigationBar.setNavigationBarVisible(currentActivity, false)
    }

    val viewModel: InitViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is the inflater's wrapped context, and it is passed on to the bottom sheet, the
        // listener and the theme binder.
        val currentContext = view.context
        val materialCardSonsor =
            view.findViewById<MaterialCardView>(R.id.sonsor_card)
        val exploreNowCard =
            view.findViewById<MaterialCardView>(R.id.button_explore_now)
        // The button text is looked up inside the card, because common_button_text is a shared
        // child id.
        val exploreNowText =
            exploreNowCard.findViewById<MaterialTextView>(R.id.common_button_text)
        val progressBar =
            view.findViewById<CircularProgressIndicator>(R.id.progress_bar)

        val bottomSheet = BottomSheetDialog(currentContext)

        exploreNowCard.setOnClickListener(ClickAction(this, 21))

        val loginViewModel: InitViewModel = viewModel

        // Both observers are tied to viewLifecycleOwner, so they stop with the view. The loading
        // stream drives the progress indicator and the error stream drives the explore-now card.
        loginViewModel.loading.observe(
            this.viewLifecycleOwner,
            ForwardingObserver(SwitchFunction(progressBar, 5), 5)
        )
        loginViewModel.error.observe(
            this.viewLifecycleOwner,
            ForwardingObserver(SwitchFunction(exploreNowCard, 6), 5)
        )
        val r = this
        // The listener is sent before CheckInternetConnection, and it holds the fragment, its
        // context, the bottom sheet and the view model.
        loginViewModel.handleEvent(
            SetUiEventListenerEvent(UiEventListener(r, currentContext, bottomSheet, loginViewModel, 5))
        )
        loginViewModel.handleEvent(CheckInternetConnection.instance)

        // One StateBinder receives every view whose look follows the theme, so a theme change
        // restyles them together.
        AppState.ThemeProvider.observe(
            viewLifecycleOwner, ForwardingObserver(
                StateBinder(
                    materialCardSonsor,
                    currentContext,
                    exploreNowCard, exploreNowText, progressBar
                ), 5
            )
        )
    }
}

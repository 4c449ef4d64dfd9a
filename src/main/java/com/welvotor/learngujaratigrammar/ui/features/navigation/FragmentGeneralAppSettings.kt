/*
 * Shows the general settings screen as five option cards, each set up by an OptionCardBinder with
 * a label, an icon and a SettingsEventAction. That action holds this fragment and an index from 0
 * to 4 that identifies the option. PreferenceViewModel exposes two LiveData values. The theme and
 * system-theme cards are driven from flag through a CallbackHandler, and the font-size, rate and
 * share cards are driven from state through a MultiPurposeAction. Both observers are attached
 * before FetchSettingsEvent asks the view model for the current settings. A ToolbarColorAction
 * restyles the whole screen on every theme change.
 */
package com.welvotor.learngujaratigrammar.ui.features.navigation

import answer.options.OptionCardBinder

import app.exam.result.SettingsEventAction
import app.exam.result.MultiPurposeAction
import app.exam.result.ToolbarColorAction
import app.exam.result.CallbackHandler

import router.NavigationBar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import com.welvotor.learngujaratigrammar.R
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.PreferenceViewModel
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

import dagger.hilt.android.AndroidEntryPoint

import app.event.FetchSettingsEvent

import state.AppState

@AndroidEntryPoint
class FragmentGeneralAppSettings : Fragment() {

    /**
     * The view model is built by the activity-level Hilt factory from the override below, but it
     * is still scoped to this fragment.
     */
    val viewModel: PreferenceViewModel by viewModels()

    /**
     * @AndroidEntryPoint has no code generator here: view models come from the app's component
     * through the activity's Hilt factory (the same factory Hilt gives a fragment).
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(requireActivity(), super.defaultViewModelProviderFactory)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_general_app_settings, container, false)
    }

    override fun onResume() {
        super.onResume()
        val activity = requireActivity() as AppCompatActivity
        // Hides the activity's navigation bar on every resume, as the other screens in this
        // package also do.
        NavigationBar.setNavigationBarVisible(activity, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = view.context

        val toolbar = view.findViewById<MaterialToolbar>(R.id.toolbar)
        toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        val sectionTitle1 = view.findViewById<MaterialTextView>(R.id.section_title_1)
        val sectionTitle2 = view.findViewById<MaterialTextView>(R.id.section_title_2)

        // Indices 0–4 on the SettingsEventAction instances tell the shared action type which card
        // was tapped.
        val optionTheme = OptionCardBinder(
            view.findViewById<MaterialCardView>(R.id.option_theme),
            R.string.option_theme,
            R.drawable.ic_theme,
            SettingsEventAction(this@FragmentGeneralAppSettings, 0)
        )

        val optionSystemTheme = OptionCardBinder(
            view.findViewById<MaterialCardView>(R.id.option_system_theme),
            R.string.option_system_theme,
            R.drawable.ic_smartphone,
            SettingsEventAction(this@FragmentGeneralAppSettings, 1)
        )
        val cardFontSize = OptionCardBinder(
            view.findViewById<MaterialCardView>(R.id.option_font_size),
            R.string.option_font_size,
            R.drawable.ic_font_size,
            SettingsEventAction(this@FragmentGeneralAppSettings, 2)
        )

        val cardRateApp = OptionCardBinder(
            view.findViewById<MaterialCardView>(R.id.option_rate_app),
            R.string.option_rate_app,
            R.drawable.ic_rate_app,
            SettingsEventAction(this@FragmentGeneralAppSettings, 3)
        )

        val cardshareApp = OptionCardBinder(
            view.findViewById<MaterialCardView>(R.id.option_share_app),
            R.string.option_share_app,
            R.drawable.ic_share_app,
            SettingsEventAction(this@FragmentGeneralAppSettings, 4)
        )

        // The same CallbackHandler updates both theme-related cards from one flag value.
        viewModel.flag.observe(
            viewLifecycleOwner,
            Observer(CallbackHandler(1, optionTheme, optionSystemTheme)::invoke)
        )

        // A single MultiPurposeAction updates the three remaining cards from the state value.
        viewModel.state.observe(
            viewLifecycleOwner,
            Observer(MultiPurposeAction(cardFontSize, cardRateApp, cardshareApp, 0)::invoke)
        )
        // Issued after both observers are registered, so the fetched values reach the cards.
        // LiveData would also replay an earlier value to a newly added observer.
        viewModel.handleEvent(FetchSettingsEvent.instance)
        // The toolbar, both section titles and all five cards are recoloured together whenever the
        // theme value changes.
        AppState.ThemeProvider.observe(
            viewLifecycleOwner,
            Observer(
                ToolbarColorAction(
                    toolbar, context, sectionTitle1, sectionTitle2,
                    optionTheme, optionSystemTheme, cardFontSize, cardRateApp,
                    cardshareApp
                )::invoke
            )
        )


    }


}

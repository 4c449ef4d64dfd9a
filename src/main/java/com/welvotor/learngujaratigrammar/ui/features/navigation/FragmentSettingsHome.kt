/*
 * Builds the settings screen by wrapping each settings card in a CardLayoutHelper that pairs the
 * card with a title string, an icon and a click action. onCreateView only inflates the layout, and
 * onViewCreated then finds every card by id, so each id used there must exist in
 * fragment_settings_home. Loading values from the view model go to a CallbackHandler that holds
 * the account card holder. A FetchEvent is sent only after that observer is attached. The theme
 * observer gets the toolbar, the holder and all nine card helpers, so every themed view passes
 * through one updater.
 */
package com.welvotor.learngujaratigrammar.ui.features.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import cards.CardLayoutHelper
import com.welvotor.learngujaratigrammar.R
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.SettingsHomeViewModel
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import dagger.hilt.android.AndroidEntryPoint
import app.event.FetchEvent
import app.exam.result.SettingsNavigationAction
import app.exam.result.ActionDispatcher
import app.exam.result.CallbackHandler
import app.exam.result.ForwardingObserver
import app.exam.result.ShareAction
import app.exam.result.ThemeUpdater
import holders.AccountCardHolder
import router.NavigationBar
import state.AppState

@AndroidEntryPoint
class FragmentSettingsHome : Fragment() {

    /**
     * Created lazily on first access in onViewCreated through the factory below, and stored in
     * this fragment's own ViewModelStore, so it outlives view recreation and configuration
     * changes.
     */
    val viewModel :SettingsHomeViewModel by viewModels()

    /**
     * @AndroidEntryPoint has no code generator here: view models come from the app's component
     * through the activity's Hilt factory (the same factory Hilt gives a fragment).
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(requireActivity(), super.defaultViewModelProviderFactory)

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself; attaching here too would throw when it is added a second time.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_settings_home, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not once, so the bar is shown again whenever this fragment returns
        // to the foreground; the cast throws ClassCastException if the host is not an
        // AppCompatActivity.
        NavigationBar.setNavigationBarVisible(requireActivity() as AppCompatActivity, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = view.context

        val toolbar: MaterialToolbar = view.findViewById(R.id.toolbar)

        // The card with id divider is wrapped as the account card, and this one holder instance
        // goes to both the loading callback and the theme updater.
        val viewHolder = AccountCardHolder(view.findViewById<MaterialCardView>(R.id.divider))

        // ActionDispatcher cards get distinct selectors 0 to 5 with this fragment, while language
        // and rateUs use ShareAction with the view context, selectors 1 and 2.
        val privacyPolicy = CardLayoutHelper(view.findViewById<MaterialCardView>(R.id.btnPrivacyPolicy), R.string.privacy_policy, R.drawable.ic_shield, ActionDispatcher(this, 0))

        val email = CardLayoutHelper(view.findViewById<MaterialCardView>(R.id.btnEmail), R.string.contact_email, R.drawable.ic_mail, ActionDispatcher(this, 1))

        val disclaimer = CardLayoutHelper(view.findViewById<MaterialCardView>(R.id.btnDisclaimer), R.string.disclaimer_title, R.drawable.ic_description, ActionDispatcher(this, 2))

        val language = CardLayoutHelper(view.findViewById<MaterialCardView>(R.id.btnLanguage), R.string.config_language, R.drawable.ic_translate, ShareAction(context, 1))

        val rateUs = CardLayoutHelper(view.findViewById<MaterialCardView>(R.id.btn_rate_us), R.string.rate_us, R.drawable.ic_star, ShareAction(context, 2))

        val shareApp = CardLayoutHelper(view.findViewById<MaterialCardView>(R.id.btn_share_app), R.string.share_app_settings, R.drawable.ic_share, ActionDispatcher(this, 3))

        val moreApps = CardLayoutHelper(view.findViewById<MaterialCardView>(R.id.btn_more_apps), R.string.more_apps, R.drawable.ic_download, ActionDispatcher(this, 4))

        val openSourceLicense = CardLayoutHelper(view.findViewById<MaterialCardView>(R.id.btn_open_source_license), R.string.open_source_licenses, R.drawable.ic_license, ActionDispatcher(this, 5))

        // Only this card uses SettingsNavigationAction.
        val versionName = CardLayoutHelper(view.findViewById<MaterialCardView>(R.id.btn_version_info), R.string.app_version, R.drawable.ic_game, SettingsNavigationAction(this, 2))
        // Set after construction, and only on the version card.
        versionName.marked = true


        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and a
        // recreated view does not stack a second one.
        viewModel.loading.observe(viewLifecycleOwner, ForwardingObserver(CallbackHandler(2, viewHolder, this), 8))


        // Sent on each onViewCreated, so a recreated view fetches again, and the loading observer
        // is already attached.
        viewModel.handleEvent(FetchEvent.instance)

        // The same ForwardingObserver selector 8 as the loading observer, here wrapping a
        // ThemeUpdater that receives the context and every view set up above.
        AppState.ThemeProvider.observe(
            viewLifecycleOwner,
            ForwardingObserver(
                ThemeUpdater(
                    toolbar, context, viewHolder, privacyPolicy, email, disclaimer, language,
                    rateUs, shareApp, moreApps, openSourceLicense, versionName
                ),
                8
            )
        )
    }


}

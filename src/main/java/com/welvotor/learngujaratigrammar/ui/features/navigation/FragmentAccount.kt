/*
 * Shows the country chosen for the account. The fragment reads the network country from the
 * telephony service and passes it to AccountScreenViewModel as a SetCountryCode event. It then
 * binds the view model's errorMessage, inputText, isLoading and isEnabled LiveData to the text
 * views, the change-country card and the progress indicator. Only after these observers are
 * attached does it register a UI event listener and send a fetch event. The theme observer
 * receives every looked-up view and runs on each theme change.
 */
package com.welvotor.learngujaratigrammar.ui.features.navigation

import app.ui.listeners.ScreenListener
import android.content.Context
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.exam.result.AccountClickListener
import app.exam.result.CallbackHandler
import app.exam.result.ForwardingObserver
import app.exam.result.ScreenStateBinder
import app.exam.result.TextBinder
import app.exam.result.ThemeUpdater
import callbacks.ResultCallback
import com.welvotor.learngujaratigrammar.R
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.InitViewModel
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.AccountScreenViewModel
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import app.event.FetchAction
import app.event.SetCountryCode
import app.event.AccountSetUiEventListener
import router.NavigationBar
import state.AppState
import java.util.Locale

@AndroidEntryPoint
class FragmentAccount : Fragment() {

    /**
     * Created lazily on first access, with this fragment as its owner and the factory below as its
     * source, so the same instance outlives configuration changes.
     */
    val viewModel: AccountScreenViewModel by viewModels()

    /**
     * @AndroidEntryPoint has no code generator here: view models come from the app's component
     * through the activity's Hilt factory (the same factory Hilt gives a fragment).
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(requireActivity(), super.defaultViewModelProviderFactory)
    /**
     * Registered in a field initializer, which runs while the fragment is constructed, before it
     * reaches STARTED, as registerForActivityResult requires; any result is passed to
     * ResultCallback.
     */
    @JvmField val signInLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(this, 1))

    override fun onResume() {
        super.onResume()
        NavigationBar.setNavigationBarVisible(requireActivity() as AppCompatActivity, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_account, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = view.context

        val toolbar = view.findViewById<MaterialToolbar>(R.id.toolbar)
        val cardMain = view.findViewById<MaterialCardView>(R.id.card_country_main)
        val iconFlag = view.findViewById<ImageView>(R.id.icon_country_flag)
        val tvCode = view.findViewById<MaterialTextView>(R.id.tv_country_code)
        val tvName = view.findViewById<MaterialTextView>(R.id.tv_country_name)
        val cardSecondary = view.findViewById<MaterialCardView>(R.id.card_country_secondary)
        val tvSecondaryName = view.findViewById<MaterialTextView>(R.id.tv_secondary_country_name)
        val cardButton = view.findViewById<MaterialCardView>(R.id.card_btn_change_country)
        // Searched inside cardButton rather than the whole view, so btn_text resolves to the label
        // of this card.
        val tvButtonText = cardButton.findViewById<MaterialTextView>(R.id.btn_text)
        val countryProgress = view.findViewById<CircularProgressIndicator>(R.id.progress_overlay)

        toolbar.setNavigationOnClickListener(AccountClickListener(this, 0))
        cardButton.setOnClickListener(AccountClickListener(this, 1))

        // Falls back to "us" when the network country is unknown or unavailable
        val countryCode = try {
            // A null service makes this cast throw, which lands in the catch below.
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Locale.ROOT keeps the lowercasing independent of the device language, so a reported
            // "IN" always becomes "in".
            telephonyManager.networkCountryIso
                ?.lowercase(Locale.ROOT)
                ?.takeIf { it.isNotEmpty() }
                ?: "us"
        } catch (e: Exception) {
            e.printStackTrace()
            "us"
        }

        // Dispatched ahead of FetchAction further down, so the country code event comes first in
        // order.
        viewModel.handleEvent(SetCountryCode(countryCode))

        // Every observer here uses viewLifecycleOwner, so it detaches when this view is destroyed
        // and is added again if the view is recreated while the view model lives on.
        viewModel.errorMessage.observe(viewLifecycleOwner, ForwardingObserver(TextBinder(tvCode, 0), 0))

        viewModel.inputText.observe(viewLifecycleOwner, ForwardingObserver(TextBinder(tvName, 1), 0))

        // isLoading is given both main text views, the button card, its label and the secondary
        // name, so one change of that value can reach each of them.
        viewModel.isLoading.observe(
            viewLifecycleOwner,
            ForwardingObserver(ScreenStateBinder(tvCode, tvName, cardButton, context, tvButtonText, tvSecondaryName), 0)
        )
        viewModel.isEnabled.observe(viewLifecycleOwner, ForwardingObserver(CallbackHandler(0, cardButton, countryProgress), 0))

        // Registered before FetchAction is sent, so the listener is already in place when the
        // fetch is handled.
        viewModel.handleEvent(AccountSetUiEventListener(ScreenListener(this, context, 16, false)))
        viewModel.handleEvent(FetchAction.instance)

        AppState.ThemeProvider.observe(viewLifecycleOwner, ForwardingObserver(ThemeUpdater(toolbar, context, cardMain, tvCode, tvName,
            iconFlag, cardSecondary, tvSecondaryName, cardButton, this, tvButtonText, countryProgress), 0))
    }

}

/*
 * Shows the premium purchase screen as a Hilt-injected fragment. The fields and the attach,
 * context and inflater overrides keep one context wrapper and one lazily built component per
 * fragment instance. Injection and the Hilt view-model factory both draw on that component. Once
 * the layout is inflated, onViewCreated looks up the toolbar, cards, texts, progress indicator and
 * ad container, wires the click listeners, and sends the view model a fixed sequence of events. It
 * then forwards theme changes from AppState.ThemeProvider to a single updater that holds every
 * styled view.
 */
package com.welvotor.learngujaratigrammar.ui.features.navigation

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import ads.BannerStrip
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import app.event.EnterCountryCode
import app.event.EnterPlanPurchasePrice
import app.event.FetchActivePlan
import app.event.SetUiEventCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.internal.Preconditions
import result.FragmentGetPremiumInjector
import app.exam.result.ObserverAdapter
import app.exam.result.ForwardingObserver
import app.exam.result.PremiumClickListener
import app.exam.result.PurchaseClickListener
import app.exam.result.ThemeColorUpdater
import router.NavigationBar
import state.AppState
import app.ui.helpers.PremiumScreenViews
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.flags.FragmentGetContextFix
import com.welvotor.learngujaratigrammar.R
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.PremiumViewModel
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView

class FragmentGetPremium : Fragment(), GeneratedComponentManager<Any> {

    /**
     * Built on the first attach by initComponentManager and returned by getContext from then on.
     * It stays null before that.
     */
    var componentManager: ContextWrapper? = null
    var disableGetContextFix = false
    /**
     * The field is volatile and written only under componentManagerLock, so the unlocked null
     * check in generatedComponent sees a fully published manager from any thread.
     */
    @Volatile
    var generatedComponentManager: FragmentComponentManager? = null
    val componentManagerLock = Any()

    /**
     * This is double-checked locking. The outer check skips the lock once the manager exists, and
     * the inner check stops two threads that both saw null from each creating a manager.
     */
    override fun generatedComponent(): Any? {
        if (generatedComponentManager == null) {
            synchronized(componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = FragmentComponentManager(this)
                }
            }
        }
        return generatedComponentManager!!.generatedComponent()
    }

    fun initComponentManager() {
        // This block runs only once, so later attaches keep the first wrapper. onAttach(Activity)
        // compares that wrapper with the new activity.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // Before attach or after detach, the base context is null, and this returns null unless
        // the flag was read as true. The flag is assigned only together with componentManager, so
        // in that branch the wrapper already exists and initComponentManager does nothing.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initComponentManager()
        return componentManager
    }

    /**
     * Hilt's factory wraps the fragment's default factory, so viewModels() below builds view
     * models through the injected component. The getter is evaluated on every access.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )

    /**
     * Both onAttach overloads set this before casting, so the component is checked at most once
     * per fragment instance even when both overloads run.
     */
    var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentManager()
        if (!injected) {
            injected = true
            // The generated component has to implement this fragment's injector.
            (generatedComponent() as FragmentGetPremiumInjector)
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentManager
        // A wrapper left from an earlier attach must belong to this same activity. Otherwise
        // checkState fails with the message below before anything is re-initialised.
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
            (generatedComponent() as FragmentGetPremiumInjector)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_premium, container, false)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // The inflater is cloned with a Hilt wrapper, so views inflated through it, including in
        // onCreateView, carry the fragment's wrapped context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    override fun onResume() {
        super.onResume()
        // The cast throws ClassCastException if the host is not an AppCompatActivity. The
        // navigation bar is hidden again on every resume.
        val currentActivity = requireActivity() as AppCompatActivity
        NavigationBar.setNavigationBarVisible(currentActivity, false)
    }

    /**
     * The view model is created lazily on its first read in onViewCreated, through
     * defaultViewModelProviderFactory, and is scoped to this fragment.
     */
    val viewModel: PremiumViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val currentContext = view.context

        val topAppBar = view.findViewById<MaterialToolbar>(R.id.topAppBar)
        topAppBar.setNavigationOnClickListener(PremiumClickListener(this, 0))
        val adWrapper = view.findViewById<LinearLayoutCompat>(R.id.adWrapper)
        val adRequest = BannerStrip(adWrapper, R.string.ad_unit_id_topic_quiz_one)
        val cardGreen = view.findViewById<MaterialCardView>(R.id.card_green)
        val innerGreen = view.findViewById<FrameLayout>(R.id.inner_green)
        val cardWhite = view.findViewById<MaterialCardView>(R.id.card_white)
        val premiumCaption = view.findViewById<MaterialTextView>(R.id.premium_caption)
        val getPremiumCaption = view.findViewById<MaterialTextView>(R.id.get_premium_caption)
        val getPremiumButton = view.findViewById<MaterialCardView>(R.id.get_premium_button)
        // Each of the three button cards holds a child with the id common_button_text. Searching
        // inside the card, not the root, picks the text belonging to that card.
        val getPremiumText =
            getPremiumButton.findViewById<MaterialTextView>(R.id.common_button_text)
        val progressBar =
            view.findViewById<CircularProgressIndicator>(R.id.progress_bar)
        val planPriceButton = view.findViewById<MaterialCardView>(R.id.plan_price)
        val planPriceText = planPriceButton.findViewById<MaterialTextView>(R.id.common_button_text)
        val giftCardButton = view.findViewById<MaterialCardView>(R.id.gift_card_price)

        val giftCardText = giftCardButton.findViewById<MaterialTextView>(R.id.common_button_text)
        val interestText = view.findViewById<MaterialTextView>(R.id.interest_text)

        val bottomSheet = BottomSheetDialog(currentContext)
        // The network country code is lowercased, and null, empty or any exception falls back to
        // "us". For example, a network ISO of "IN" yields "in", while an empty ISO yields "us".
        val locale = try {
            val telephonyManager =
                currentContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val countryCode = telephonyManager.networkCountryIso
            if (countryCode != null) {
                countryCode.lowercase().ifEmpty { "us" }
            } else "us"
        } catch (e: Exception) {
            e.printStackTrace()
            "us"
        }
        // Both purchase cards share one listener type and are told apart by the last argument: 0
        // for the plan price card and 1 for the gift card.
        planPriceButton.setOnClickListener(PurchaseClickListener(this, currentContext, 0))
        giftCardButton.setOnClickListener(PurchaseClickListener(this, currentContext, 1))
        getPremiumButton.setOnClickListener(PremiumClickListener(this, 1))

        val vm = viewModel

        // The events go out in this order: the country code computed above, the plan price, the
        // callback wrapping the views it will drive, and finally the active plan fetch.
        vm.handleEvent(EnterCountryCode(locale))
        vm.handleEvent(EnterPlanPurchasePrice())
        val premiumScreenViews =
            PremiumScreenViews(this, currentContext, bottomSheet, innerGreen, progressBar, getPremiumButton)
        vm.handleEvent(SetUiEventCallback(premiumScreenViews))
        vm.handleEvent(FetchActivePlan.instance)

        // The observer is bound to viewLifecycleOwner, so it follows the view rather than the
        // fragment. The banner strip created above is styled along with the cards and texts.
        AppState.ThemeProvider.observe(
            viewLifecycleOwner,
            ForwardingObserver(
                ThemeColorUpdater(
                    topAppBar,
                    currentContext,
                    adRequest,
                    cardGreen,
                    cardWhite,
                    premiumCaption,
                    getPremiumCaption,
                    getPremiumButton,
                    getPremiumText,
                    planPriceButton,
                    planPriceText,
                    giftCardButton,
                    giftCardText,
                    interestText,
                    progressBar
                ), 2
            )
        )
    }
}

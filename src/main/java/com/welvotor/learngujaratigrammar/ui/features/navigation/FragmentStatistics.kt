/*
 * Builds the statistics screen: a banner strip, four outer cards with titles, two of them holding
 * a nested second card, and click listeners on the last two cards. Loading state from
 * TestResultViewModel is passed to a MultiPurposeAction together with the two nested titles, and
 * the result value goes to a CallbackHandler that holds the banner strip. A ViewModelJob is
 * launched through BackgroundWork only after both observers are attached. Theme changes go to a
 * ThemeColorUpdater that receives the toolbar, the banner strip and every card and title.
 */
package com.welvotor.learngujaratigrammar.ui.features.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import ads.BannerStrip
import com.welvotor.learngujaratigrammar.R
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.TestResultViewModel
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import app.exam.result.CallbackHandler
import app.exam.result.MultiPurposeAction
import app.exam.result.ForwardingObserver
import app.exam.result.StatisticsClickListener
import app.exam.result.ThemeColorUpdater
import router.NavigationBar
import common.BackgroundWork
import state.AppState
import work.ViewModelJob

@AndroidEntryPoint
class FragmentStatistics : Fragment() {

    /**
     * Lazily created in this fragment's ViewModelStore through the factory below, so it survives
     * view recreation.
     */
    val viewModel : TestResultViewModel by viewModels()

    /**
     * @AndroidEntryPoint has no code generator here: view models come from the app's component
     * through the activity's Hilt factory (the same factory Hilt gives a fragment).
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(requireActivity(), super.defaultViewModelProviderFactory)

    /**
     * The view is not attached here; the fragment manager adds it to the container.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_statistics, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Re-applied on every resume so the bar is visible each time this screen returns; the cast
        // fails if the host is not an AppCompatActivity.
        NavigationBar.setNavigationBarVisible(requireActivity() as AppCompatActivity, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = view.context

        // --- Toolbar ---
        val toolbar: MaterialToolbar = view.findViewById(R.id.toolbar)

        val adView: LinearLayoutCompat = view.findViewById(R.id.adView)
        // Built once per view so the same strip instance reaches both the result callback and the
        // theme updater.
        val adRequest = BannerStrip(adView, 2131951934)


        // cardOne and cardTwo reuse the inner ids tvTitleOne, cardSecondOne and tvSecondTitleOne,
        // so each inner lookup searches only its own outer card; searching from view would return
        // the first match for both.
        val card1: MaterialCardView = view.findViewById(R.id.cardOne)
        val card1Title: MaterialTextView = card1.findViewById(R.id.tvTitleOne)
        // The second card is nested inside the first, so it is looked up from card1, and its title
        // from card2.
        val card2: MaterialCardView = card1.findViewById(R.id.cardSecondOne)
        val card2Title: MaterialTextView = card2.findViewById(R.id.tvSecondTitleOne)

        val card3: MaterialCardView = view.findViewById(R.id.cardTwo)
        val card3Title: MaterialTextView = card3.findViewById(R.id.tvTitleOne)
        val card4: MaterialCardView = card3.findViewById(R.id.cardSecondOne)
        val card4Title: MaterialTextView = card4.findViewById(R.id.tvSecondTitleOne)

        val card5: MaterialCardView = view.findViewById(R.id.cardThree)
        // Looked up by a raw numeric id, scoped to card5; card6 repeats the same id within its own
        // subtree.
        val card5Title: MaterialTextView = card5.findViewById(2131296403)

        val card6: MaterialCardView = view.findViewById(R.id.cardFour)
        val card6Title: MaterialTextView = card6.findViewById(2131296403)


        // Only cards five and six are clickable, told apart by selectors 0 and 1 on the same
        // listener class with this fragment.
        card5.setOnClickListener(StatisticsClickListener(this, 0))

        card6.setOnClickListener(StatisticsClickListener(this, 1))
        // ---------------- VIEWMODEL OBSERVERS ----------------

        viewModel.isLoading.observe(
            viewLifecycleOwner,
            ForwardingObserver(MultiPurposeAction(card2Title, viewModel, card4Title, 2), 9)
        )

        // Passes the banner strip and context to the handler, so each result value can reach the
        // ad view.
        viewModel.result.observe(viewLifecycleOwner, ForwardingObserver(CallbackHandler(3, adRequest, context), 9))

        // Started after both observers are registered, and again every time the view is recreated.
        BackgroundWork.launch(viewModel, ViewModelJob(viewModel, null, 4))

        // ---------------- THEME MODE ----------------

        AppState.ThemeProvider.observe(
            viewLifecycleOwner,
            ForwardingObserver(
                ThemeColorUpdater(
                    toolbar, context, adRequest,
                    card1, card1Title, card2, card2Title,
                    card3, card3Title, card4, card4Title,
                    card5, card5Title, card6, card6Title
                ),
                9
            )
        )
    }

}

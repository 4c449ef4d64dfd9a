/*
 * Shows a list of multiple-choice questions for reading, in a RecyclerView with swipe-to-refresh,
 * backed by CloudViewModel. It checks the same tag, exam, page and title arguments as the live
 * exam and leaves when they are incomplete. The fetch event is sent only when the view model holds
 * no items, so a recreated view reuses the list it already loaded. On each view creation the view
 * model gets a new UI event listener bound to the new adapter, and isLoading drives the refresh
 * spinner. The companion decides on exit between showing the interstitial and navigating up.
 */
package com.welvotor.learngujaratigrammar.ui.features.navigation

import app.exam.result.BackPressedCallback
import app.exam.result.ResultsUiUpdater
import app.exam.result.ShowAnswerCardAction
import app.exam.result.MultiPurposeAction
import app.exam.result.ForwardingObserver
import app.exam.result.RefreshingConsumer
import app.exam.result.ViewModelAction
import app.quiz.card.CardAdapter
import adcallbacks.AdLoadListener
import ads.AdConfig
import app.ads.InterstitialAdLoader
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.ClickAction
import com.welvotor.learngujaratigrammar.R
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.CloudViewModel
import com.google.android.material.appbar.MaterialToolbar
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.material.bottomsheet.BottomSheetDialog
import router.NavigationBar
import app.event.EnterFetchConfigData
import app.event.SetUiEventListener
import callbacks.FragmentCallback
import adstates.AdLoadedState
import placements.McqReadPlacement
import callbacks.ResultCallback
import app.ui.helpers.SwitchFunction
import app.ui.helpers.SwitchSupplier
import state.AppState
import utils.ViewUtils

@AndroidEntryPoint
class FragmentMcqRead : Fragment(R.layout.layout_mcq_read) {
    val viewModel: CloudViewModel by viewModels()

    /**
     * @AndroidEntryPoint has no code generator here: view models come from the app's component
     * through the activity's Hilt factory (the same factory Hilt gives a fragment).
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(requireActivity(), super.defaultViewModelProviderFactory)
    /**
     * This field is private but still reachable from the companion, which is the only code here
     * that shows the ad.
     */
    private val interstitialAdLoader = InterstitialAdLoader("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")

    override fun onResume() {
        super.onResume()
        NavigationBar.setNavigationBarVisible(requireActivity() as AppCompatActivity, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val context = view.context
        val toolbar =
        view.findViewById<MaterialToolbar>(R.id.article_toolbar)
        toolbar.setNavigationOnClickListener(ClickAction(this, 22))
        val tagId = arguments?.getInt("tag_id", -1) ?: -1
        val examId = arguments?.getInt("exam_id", -1) ?: -1
        val pageOffset = arguments?.getInt("page_offset", -1) ?: -1
        val subTitle = arguments?.getString("sub_title", null)
        val title = arguments?.getString("title", null)
        val examTime = arguments?.getString("exam_title", null)
        // && binds tighter than ||. The screen leaves when all three strings are null, when
        // pageOffset is -1, or when both tagId and examId are -1. Having one id is enough.
        if ((examTime == null && subTitle == null && title == null) || pageOffset == -1 || tagId == -1 && examId == -1) {
            findNavController().navigateUp()
            return
        }

        (requireActivity() as AppCompatActivity).onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressedCallback(this, 1)
        )

        // The title prefers exam_title and falls back to title, and it may be null if only
        // sub_title was given.
        toolbar.title = examTime ?: title
        val bottomSheet = BottomSheetDialog(context)
        val swipeRefreshLayout: SwipeRefreshLayout = view.findViewById(R.id.mcqSwipeRefresh)
        val recyclerView: RecyclerView = view.findViewById(R.id.mcqRead_recyclerview)
        // The adapter starts with an empty list. The answer action captures all three title
        // arguments and the page offset so it can use them later.
        val adapter = CardAdapter(
            ArrayList<Any>(),
            MultiPurposeAction(context, bottomSheet, this, 1),
            ShowAnswerCardAction(context, bottomSheet, subTitle, title, examTime, pageOffset, this),
            SwitchSupplier(this, 6),
            SwitchFunction(context, 8)
        )
        recyclerView.adapter = adapter
        swipeRefreshLayout.setOnRefreshListener(ResultCallback(this, 4))
        // The fetch is skipped when items already exist, for example after returning from another
        // screen, which avoids reloading the list.
        if (viewModel.items.isEmpty())
            viewModel.handleEvent(
                EnterFetchConfigData(tagId, examId, pageOffset)
            )
        viewModel.isLoading.observe(viewLifecycleOwner, ForwardingObserver(RefreshingConsumer(swipeRefreshLayout, 2), 7))
        // The listener is registered again on every view creation, so the view model's events
        // reach the adapter that is currently on screen rather than an old one.
        viewModel.handleEvent(
            SetUiEventListener(app.ui.events.UiEventListener(adapter, viewModel, context, bottomSheet, 6))
        )

        // Items are checked again after the fetch event, and the action runs only if the list is
        // still empty at that point.
        if (viewModel.items.isEmpty())
            ViewUtils.runWithContext(context, ViewModelAction(viewModel, 0))
        // The theme observer gets the toolbar and the adapter, so both are recoloured together.
        AppState.ThemeProvider.observe(
            viewLifecycleOwner,
            ForwardingObserver(ResultsUiUpdater(toolbar, context, adapter, this, 2), 7)
        )

        // The interstitial is loaded only for non-premium users when McqReadPlacement is enabled.
        if (!AppState.isPremium && AdConfig.placements.contains(McqReadPlacement)) {
            interstitialAdLoader.load(context, AdLoadListener(5))
            interstitialAdLoader.listener = FragmentCallback(this, 7)
        }
    }

    companion object {
        /** Back press (BackPressedCallback kind 1) leaves the same way as the toolbar's back. */
        @JvmStatic
        fun hostFragment(read: FragmentMcqRead) = exitWithAd(read)

        @JvmStatic
        fun exitWithAd(read: FragmentMcqRead){
            with(read.interstitialAdLoader){
                // The ad is shown only when the loader is in AdLoadedState, holds an ad, and the
                // list is not empty. If any of these fails, the fragment simply navigates up, so
                // an empty screen never leads to an ad.
                if( state == AdLoadedState &&  interstitialAd != null && read.viewModel.items.isNotEmpty()) {
                    val activity = read.requireActivity()
                    show(activity)
                }else read.findNavController().navigateUp()

            }

        }

    }

}

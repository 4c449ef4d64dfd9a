/*
 * Runs a timed multiple-choice exam screen. It reads the tag, exam, page and title arguments and
 * leaves at once when they are incomplete. Otherwise it builds five screen helpers that share the
 * toolbar, the adFrameLayout container and one bottom sheet. The view model's LiveData (current
 * question, timer text, progress text and screen state) is forwarded to those helpers, and a theme
 * observer recolours all of them together. The view model is configured before the observers
 * attach and before StartExam is sent. The companion builds the themed bottom-sheet card used by
 * the back and result actions.
 */
package com.welvotor.learngujaratigrammar.ui.features.navigation

import app.exam.result.DismissSheetAction
import app.exam.result.ExamBackCallback
import app.exam.result.ActionDispatcher
import app.exam.result.ExamToolbarBinder
import app.exam.result.LiveExamAction
import app.exam.result.MultiPurposeAction
import app.exam.result.ForwardingObserver
import app.exam.result.ResultAdAction
import app.exam.result.ResultCardHandler
import app.exam.result.ResultsUiUpdater
import app.exam.result.ScreenStateBinder
import adcallbacks.AdLoadListener
import ads.AdConfig
import app.ads.InterstitialAdLoader
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import androidx.navigation.fragment.findNavController
import callbacks.FragmentCallback
import app.ui.ClickAction
import com.welvotor.learngujaratigrammar.R
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.TestViewModel
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.material.bottomsheet.BottomSheetDialog
import router.NavigationBar
import app.event.SetExamConfig
import app.event.SetSubject
import app.event.StartExam
import answer.options.ItemClickListener
import placements.LiveExamPlacement
import app.ui.helpers.SwitchFunction
import app.ui.helpers.ExamLoadingScreen
import app.ui.helpers.ExamQuestionsScreen
import screens.ExamErrorPanel
import app.ui.helpers.ImageUrlBinder
import app.ui.helpers.ExamSummaryScreen
import state.AppState
import utils.ViewUtils
import dialogs.SheetDialogs
import theme.ColorTokens

/** The exam card reads the palette (AppState.colors) under this name. */
private val AppState.palette: ColorTokens
    get() = colors

@AndroidEntryPoint
class FragmentMcqLiveExam : Fragment(R.layout.layout_mcq_live_exam) {
    /**
     * Created by viewModels(), which uses the defaultViewModelProviderFactory override below. It
     * is public so the companion can read examFinished when it builds the card.
     */
    val viewModel: TestViewModel by viewModels()

    /**
     * @AndroidEntryPoint has no code generator here: view models come from the app's component
     * through the activity's Hilt factory (the same factory Hilt gives a fragment).
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(requireActivity(), super.defaultViewModelProviderFactory)
    @JvmField val interstitialAdLoader = InterstitialAdLoader("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not just the first, so the navigation bar is hidden again
        // whenever the user comes back to this screen.
        NavigationBar.setNavigationBarVisible(requireActivity() as AppCompatActivity, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = view.context
        val toolbarView: MaterialToolbar = view.findViewById(R.id.article_toolbar)
        // The toolbar, the back callback, the screen helpers and the companion card all share this
        // one sheet, so each of them shows and dismisses the same dialog.
        val bottomSheet = BottomSheetDialog(context)
        toolbarView.setNavigationOnClickListener(ItemClickListener(context, this, bottomSheet, 11))
        // A missing key or missing arguments both give -1, which is the "absent" marker the check
        // below tests for.
        val tagId = arguments?.getInt("tag_id", -1) ?: -1
        val examId = arguments?.getInt("exam_id", -1) ?: -1
        val pageOffset = arguments?.getInt("page_offset", -1) ?: -1
        var subTitle = arguments?.getString("sub_title", null)
        val title = arguments?.getString("title", null)
        val examTime = arguments?.getString("exam_title", null)
        // && binds tighter than ||, so the fragment leaves when all three strings are null, when
        // pageOffset is missing, or when both ids are missing. For example, tagId 5, examId -1,
        // pageOffset 0 and a title passes, while tagId -1 with examId -1 leaves.
        if ((examTime == null && subTitle == null && title == null) || pageOffset == -1  || tagId == -1 && examId == -1) {
            findNavController().navigateUp()
            return
        }
        // Every screen helper draws into this one container, so at any moment only the screen
        // picked by the screen state occupies it.
        val adFrameLayout: FrameLayout = view.findViewById(R.id.adFrameLayout)
        // Unlike the other screens, the loading screen is filled by property assignment. Its
        // layout is inflated with attachToRoot false, so it is not added to the container until
        // the screen adds it.
        val loadingScreen = ExamLoadingScreen(0)
        loadingScreen.context = context
        loadingScreen.toolbar = toolbarView
        loadingScreen.container = adFrameLayout
        val loadingView = LayoutInflater.from(context).inflate(2131492984, adFrameLayout, false)
        loadingScreen.contentView = loadingView
        loadingScreen.progressIndicator = loadingView.findViewById<CircularProgressIndicator>(2131296788)
        val screenStateHelper = ExamErrorPanel(context, toolbarView, adFrameLayout, LiveExamAction(this, 1))
        val questionsScreen = ExamQuestionsScreen(
            context,
            toolbarView,
            adFrameLayout,
            ResultAdAction(context, this, bottomSheet),
            LiveExamAction(this, 2),
            SwitchFunction(this, 7)
        )
        val adScreen = screens.DetailedResultScreen(
            context,
            toolbarView,
            adFrameLayout,
            ResultCardHandler(context, bottomSheet, this, 2),
            LiveExamAction(this, 0)
        )
        val summaryScreen = ExamSummaryScreen(
            context,
            toolbarView,
            adFrameLayout,
            ResultAdAction(context, bottomSheet, this),
            ResultCardHandler(context, this, bottomSheet)
        )

        (requireActivity() as AppCompatActivity).onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            ExamBackCallback(context, this, bottomSheet)
        )
        // The config events are sent only while pageIndex is still -1. A view model that already
        // has a page, for example after the view is recreated, keeps its configuration and
        // progress.
        viewModel.run {
            if (pageIndex == -1) {
                onEvent(
                    SetExamConfig(tagId, examId, pageOffset)
                )

                // The subject falls back from subTitle to the exam_title argument and then to "".
                // For example, with subTitle null and exam_title "Test 3", the subject is "Test
                // 3". A null title becomes "".
                onEvent(
                    SetSubject(subTitle ?: examTime ?: "", title ?: "")
                )
            }
            // All observers use viewLifecycleOwner, so they are removed when the view is destroyed
            // and attached again to fresh helpers on the next onViewCreated.
            currentMcq.observe(
                viewLifecycleOwner,
                ForwardingObserver(ResultsUiUpdater(questionsScreen, context, bottomSheet, this@FragmentMcqLiveExam, 1), 6)
            )
            timerText.observe(viewLifecycleOwner, ForwardingObserver(ImageUrlBinder(questionsScreen, 4), 6))
            progressText.observe(viewLifecycleOwner, ForwardingObserver(ImageUrlBinder(questionsScreen, 5), 6))
            // The screen state decides which of the five helpers is shown, so the binder receives
            // all of them along with the context.
            screenState.observe(
                viewLifecycleOwner,
                ForwardingObserver(
                    ScreenStateBinder(loadingScreen, adScreen, summaryScreen, screenStateHelper, questionsScreen, context),
                    6
                )
            )

            // StartExam is sent only when the exam is not finished, so a recreated view does not
            // start a finished exam again.
            if (!examFinished) onEvent(StartExam.instance)
        }

        val toolbarBinder = ExamToolbarBinder(
            toolbarView,
            context,
            this,
            questionsScreen,
            summaryScreen,
            screenStateHelper,
            loadingScreen,
            adScreen
        )
        // Theme changes go to one binder that holds the toolbar and every screen helper, so the
        // whole exam UI is recoloured together.
        AppState.ThemeProvider.observe(viewLifecycleOwner, ForwardingObserver(toolbarBinder, 6))

        // The interstitial is loaded only for non-premium users and only when the live-exam
        // placement is listed in AdConfig.placements.
        if (!AppState.isPremium && AdConfig.placements.contains(LiveExamPlacement)) {
            interstitialAdLoader.load(context, AdLoadListener(5))
            interstitialAdLoader.listener = FragmentCallback(this, 6)
        }

    }

    companion object {
        /** The name the Java callers (back press, result actions) use. */
        @JvmStatic
        fun buildExamCard(context: Context, exam: FragmentMcqLiveExam, bottomSheet: BottomSheetDialog) =
            setExamCardState(context, exam, bottomSheet)

        /**
         * The header label is chosen from examFinished each time the card is built, so after the
         * exam ends the same card shows view_result instead of exam. The colours are read from
         * AppState.palette on every call, so the card follows the current theme.
         */
        fun setExamCardState(
            context: Context,
            exam: FragmentMcqLiveExam,
            bottomSheet: BottomSheetDialog
        ) {
            val examCardText =
                if (exam.viewModel.examFinished) R.string.view_result else R.string.exam
            // Both click actions are bound to the shared bottom sheet, and the exam action is also
            // bound to this fragment.
            val examAction = ActionDispatcher(0, bottomSheet, exam)
            val dismissAction = DismissSheetAction(bottomSheet, 1)
            // Inflated with a null parent because the view is handed to the bottom sheet for display,
            // not attached to this layout.
            val view = LayoutInflater.from(context).inflate(2131492923, null, false)
            val headerCard: MaterialCardView = view.findViewById(2131296764)
            val headerText: TextView = view.findViewById<MaterialTextView>(2131296944)
            val examCard: MaterialCardView = view.findViewById(2131297004)
            // Both cards use the same child id for their label, so each label is looked up inside
            // its own card rather than in the whole view.
            val examCardLabel: TextView = examCard.findViewById<MaterialTextView>(2131296403)
            val dismissCard: MaterialCardView = view.findViewById(2131296718)
            val dismissCardLabel: TextView = dismissCard.findViewById<MaterialTextView>(2131296403)
            examCard.setOnClickListener(ClickAction(examAction, 4))
            dismissCard.setOnClickListener(ClickAction(dismissAction, 5))
            headerText.setText(examCardText)
            // The palette holds colour resource ids, which context.getColor turns into colour
            // values for each card and text.
            headerCard.setCardBackgroundColor(context.getColor(AppState.palette.headerCardColor))
            headerText.setTextColor(context.getColor(AppState.palette.headerTextColor))
            examCard.setCardBackgroundColor(context.getColor(AppState.palette.primaryCardColor))
            examCardLabel.setTextColor(context.getColor(AppState.palette.primaryTextColor))
            dismissCard.setCardBackgroundColor(context.getColor(AppState.palette.secondaryCardColor))
            dismissCardLabel.setTextColor(context.getColor(AppState.palette.secondaryTextColor))
            // The card view is handed to the shared sheet only after its listeners, text and
            // colours are all set.
            SheetDialogs.showDialog(bottomSheet, view)
        }
    }
}

/*
 * Shows a swipe-to-refresh list of tags whose adapter starts empty and is connected to the view
 * model through events. The toolbar navigation click, the refresh gesture and adapter clicks each
 * go to a small action object built with this fragment and a selector. The busy flag drives the
 * refresh spinner. The view model first gets a subject-id event and then a UiEventListener that
 * holds the bottom sheet and the adapter. A load through LoadingFlagAction runs only when the view
 * model holds no items yet.
 */
package com.welvotor.learngujaratigrammar.ui.features.navigation

import app.ui.ClickAction
import app.ui.TagsAdapter
import app.ui.events.UiEventListener
import callbacks.ResultCallback
import app.exam.result.CallbackHandler
import app.exam.result.LoadingFlagAction
import app.exam.result.ForwardingObserver
import app.exam.result.RefreshingConsumer
import app.exam.result.ResultsUiUpdater
import utils.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import router.NavigationBar
import state.AppState
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvotor.learngujaratigrammar.R
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.LearnViewModel
import com.google.android.material.appbar.MaterialToolbar
import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.ArrayList
import app.event.EnterSubjectId
import app.event.SetUiEventListenerAction

@AndroidEntryPoint
class FragmentTags : Fragment() {

    /**
     * Stored in this fragment's own ViewModelStore, so items loaded earlier are still there when
     * the view is recreated.
     */
    val viewModel: LearnViewModel by viewModels()

    /**
     * @AndroidEntryPoint has no code generator here: view models come from the app's component
     * through the activity's Hilt factory (the same factory Hilt gives a fragment).
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(requireActivity(), super.defaultViewModelProviderFactory)

    /**
     * Returns the inflated view unattached; the fragment manager adds it to the container.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_tags, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume; the cast throws if the host activity is not an AppCompatActivity.
        NavigationBar.setNavigationBarVisible(requireActivity() as AppCompatActivity, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = view.context

        // --- Toolbar ---
        val toolbarLesson: MaterialToolbar = view.findViewById(R.id.toolbar)
        // Selector 23 picks the behaviour of this ClickAction.
        toolbarLesson.setNavigationOnClickListener(ClickAction(this, 23))

        // One dialog per view creation, handed only to the UiEventListener below.
        val bottomSheet= BottomSheetDialog(context)

        // --- RecyclerView ---
        val refreshLayoutExam: SwipeRefreshLayout = view.findViewById(R.id.refreshLayoutTags)
        val recyclerViewExam: RecyclerView = view.findViewById(R.id.rcTags)

        // Starts with an empty mutable list, and the CallbackHandler with selector 4 receives the
        // context and this fragment.
        val tagAdapter = TagsAdapter(ArrayList<Any>(), CallbackHandler(4, context, this))

        recyclerViewExam.adapter = tagAdapter
        // The refresh gesture goes to ResultCallback with selector 5, while the spinner state
        // comes from the isBusy observer below.
        refreshLayoutExam.setOnRefreshListener(ResultCallback(this, 5))

        // RefreshingConsumer receives each busy value together with the refresh layout.
        viewModel.isBusy.observe(viewLifecycleOwner, ForwardingObserver(RefreshingConsumer(refreshLayoutExam, 3), 10))


        // Sent on every onViewCreated, before the listener is attached.
        viewModel.handleEvent(EnterSubjectId())


        // The listener is registered after the subject event, so events from the first load reach
        // the adapter and the bottom sheet.
        viewModel.handleEvent(SetUiEventListenerAction(UiEventListener(context, bottomSheet, tagAdapter, this, 7)))

        // A view recreated while the view model still has items skips this load, for example after
        // returning from the back stack; with an empty list the LoadingFlagAction runs through
        // ViewUtils.runWithContext.
        if (viewModel.items.isEmpty()) {

            ViewUtils.runWithContext(context, LoadingFlagAction(viewModel, 0))

        }


        // ---------- ThemeMode ----------


        AppState.ThemeProvider.observe(
            viewLifecycleOwner,
            ForwardingObserver(ResultsUiUpdater(toolbarLesson, context, tagAdapter, this, 3), 10)
        )
    }
}

/*
 * Shows the list of items for one tag and loads them through ItemListViewModel. The tag id, two
 * titles and an MCQ count come from the navigation arguments, and they are passed to the view
 * model as events before the first refresh is requested. The view model's items back a
 * TagsAdapter; its isLoading LiveData drives the swipe-refresh spinner and its hasMore LiveData
 * drives the adapter. Item clicks go to a PageClickHandler that shares one BottomSheetDialog.
 * Theme changes from AppState.ThemeProvider are applied by a ScreenStateBinder over the toolbar,
 * card, subtitle, banner and adapter.
 */
package com.welvotor.learngujaratigrammar.ui.features.navigation

import app.exam.result.ScreenStateBinder
import app.exam.result.PageClickHandler
import router.NavigationBar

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
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.welvotor.learngujaratigrammar.R
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.ItemListViewModel
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

import dagger.hilt.android.AndroidEntryPoint

import app.event.EnterMcqsCount
import app.event.EnterTagId
import app.event.ChoosePageRefresh

import app.ui.TagsAdapter
import app.ui.SpacingDecoration
import ads.BannerStrip
import com.google.android.material.bottomsheet.BottomSheetDialog
import state.AppState

@AndroidEntryPoint
class FragmentChoosePage : Fragment() {

    /**
     * Created lazily on first access and scoped to this fragment, but built by the factory
     * returned from the override below.
     */
    private val viewModel: ItemListViewModel by viewModels()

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
        // attachToRoot is false because the Fragment attaches the returned view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_choose_page, container, false)
    }

    override fun onResume() {
        super.onResume()
        val activity = requireActivity() as AppCompatActivity
        // Runs on every resume, so the bar is hidden again after returning from a screen that
        // showed it.
        NavigationBar.setNavigationBarVisible(activity, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // -1 marks a missing value: getInt returns it when the key is absent, and the elvis
        // operator covers a null arguments bundle.
        val tagId = arguments?.getInt("param_tag_id", -1) ?: -1
        val tagTitle = arguments?.getString("param_subject_title", null)
        val subTitle = arguments?.getString("param_tag_title", null)
        val tagMcqCount = arguments?.getInt("params_tag_mcq_count", -1) ?: -1
        // If any of the four values is missing, the user is sent back to the previous destination.
        if (tagId == -1 || subTitle == null || tagMcqCount == -1 || tagTitle == null) {
            findNavController().popBackStack()
        }
        val context = view.context
        val toolbar = view.findViewById<MaterialToolbar>(R.id.toolbar)
        toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        toolbar.title = subTitle
        val cardView = view.findViewById<MaterialCardView>(R.id.card_primary)
        val chipSubTitle = view.findViewById<MaterialTextView>(R.id.sub_title)
        val adContainerFrame = view.findViewById<LinearLayoutCompat>(R.id.ad_banner)
        // Kept in a local so the theme binder at the end can restyle the banner.
        val bannerAd = BannerStrip(adContainerFrame, R.string.banner_mcq_choose_page)
        tagTitle?.let {
            chipSubTitle.text = it
        }
        // One dialog instance is shared by the click handler for every item in the list.
        val bottomSheet = BottomSheetDialog(context)

        val swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerList)
        // The adapter is handed the view model's items collection directly, not a LiveData of it.
        val adapter =
            TagsAdapter(viewModel.items, PageClickHandler(tagId, subTitle, tagTitle, context, bottomSheet, this))
        // A span count of 1 makes the grid a single-column list.
        recyclerView.layoutManager = GridLayoutManager(context, 1)
        recyclerView.adapter = adapter
        val spacingDecoration = SpacingDecoration()
        // getDimensionPixelSize converts the dimension resource to whole pixels for the
        // decoration.
        spacingDecoration.spacing = context.resources.getDimensionPixelSize(R.dimen.card_padding_small)
        recyclerView.addItemDecoration(spacingDecoration)
        swipeRefreshLayout.setOnRefreshListener {
            viewModel.handleEvent(ChoosePageRefresh.instance)
        }
        // Sent before the initial refresh below, so the count and tag id reach the view model
        // before that load is requested.
        viewModel.handleEvent(EnterMcqsCount(tagMcqCount))
        viewModel.handleEvent(EnterTagId(tagId))

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        viewModel.isLoading.observe(viewLifecycleOwner) { isRefreshing ->
            swipeRefreshLayout.isRefreshing = isRefreshing
        }
        // Loads only when the list is empty. When the view is rebuilt and the surviving view model
        // already holds items, no new load is requested.
        if (viewModel.items.isEmpty()) viewModel.handleEvent(ChoosePageRefresh.instance)

        viewModel.hasMore.observe(viewLifecycleOwner) { hasMore ->
            adapter.setHasMore(hasMore)
        }

        AppState.ThemeProvider.observe(
            viewLifecycleOwner,
            Observer(
                ScreenStateBinder(
                    toolbar, context, cardView, chipSubTitle, bannerAd, adapter
                )::invoke
            )
        )

    }
}

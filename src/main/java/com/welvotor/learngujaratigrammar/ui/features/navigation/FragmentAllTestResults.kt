/*
 * Lists saved test results page by page. A ResultsAdapter backs the RecyclerView, and
 * TestListViewModel is asked for the next page when the list is scrolled to its bottom. The first
 * load starts after a short delay, and only when the view model holds no results yet.
 * Swipe-to-refresh and back presses go to callbacks bound to this fragment, and isLoading drives
 * the refresh spinner. A listener wrapping the adapter is registered with the view model, and
 * theme changes restyle the toolbar and adapter.
 */
package com.welvotor.learngujaratigrammar.ui.features.navigation

import app.ui.ClickAction
import app.results.adapter.ResultsAdapter
import app.ui.listeners.ScreenListener
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.exam.result.BackPressedCallback
import app.exam.result.ForwardingObserver
import app.exam.result.RefreshingConsumer
import app.exam.result.ResultsUiUpdater
import callbacks.ResultCallback
import com.welvotor.learngujaratigrammar.R
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.TestListViewModel
import com.google.android.material.appbar.MaterialToolbar
import dagger.hilt.android.AndroidEntryPoint
import androidx.recyclerview.widget.DividerItemDecoration
import app.event.FetchNext
import app.event.ResultsListSetListener
import app.ui.helpers.SwitchSupplier
import router.NavigationBar
import state.AppState
import threading.RunnableWrapper
import java.lang.ref.WeakReference

@AndroidEntryPoint
class FragmentAllTestResults : Fragment() {

    val viewModel: TestListViewModel by viewModels()

    /**
     * @AndroidEntryPoint has no code generator here: view models come from the app's component
     * through the activity's Hilt factory (the same factory Hilt gives a fragment).
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(requireActivity(), super.defaultViewModelProviderFactory)

    override fun onResume() {
        super.onResume()
        NavigationBar.setNavigationBarVisible(requireActivity() as AppCompatActivity, false)
    }
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_all_test_results, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        
        val activity = requireActivity() as AppCompatActivity
        // Because it is tied to viewLifecycleOwner, the back callback is only active while the
        // view is at least STARTED and is removed when the view is destroyed.
        activity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressedCallback(this, 0)
        )
        
        val context = WeakReference(view.context).get() ?: view.context

        val toolbar = view.findViewById<MaterialToolbar>(R.id.topAppBar)
        val swipeLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        val rvResults = view.findViewById<RecyclerView>(R.id.rv_all_test_results)


        val adapter = ResultsAdapter()
        rvResults.adapter = adapter
        // Draws a divider line between rows of this vertical list.
        rvResults.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        // The next page loads as the list reaches its end (the view model skips it while a load runs or after the last page).
        rvResults.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the last row is fully shown, so every
                // scroll event at the bottom sends FetchNext. The emptiness check keeps it from
                // firing before the first page exists.
                if (viewModel.pagedResults.isNotEmpty() && !recyclerView.canScrollVertically(1)) viewModel.handleEvent(FetchNext.instance)
            }
        })

        toolbar.setNavigationOnClickListener(ClickAction(this, 16))
        swipeLayout.setOnRefreshListener(ResultCallback(this, 2))

        viewModel.isLoading.observe(viewLifecycleOwner, ForwardingObserver(RefreshingConsumer(swipeLayout, 0), 1))
        
        // Nothing loaded yet: start loading after a short delay
        if (viewModel.pagedResults.isEmpty()) {
            // Only built when the list is empty, so returning to a view whose view model already
            // holds pages skips the delayed reload.
            val loadResults = SwitchSupplier(this, 4)
            // Posted to the main looper, so the load runs on the UI thread 500 ms later, after the
            // rest of onViewCreated has finished setting up the listener and theme observer.
            Handler(Looper.getMainLooper()).postDelayed(RunnableWrapper(loadResults, 9), 500L)
        }

        viewModel.handleEvent(ResultsListSetListener(ScreenListener(adapter, this, 17, false)))

        AppState.ThemeProvider.observe(viewLifecycleOwner, ForwardingObserver(ResultsUiUpdater(toolbar, context, adapter, this, 0), 1))
    }
}

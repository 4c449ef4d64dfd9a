package screens;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;

import answer.options.ExamItemAdapter;
import app.exam.result.LiveExamAction;
import app.exam.result.ResultCardHandler;
import app.ui.helpers.SwitchFunction;
import app.ui.helpers.SwitchSupplier;

/**
 * The detailed-result panel of the live exam: a list of the answered questions (ExamItemAdapter,
 * {@link #body}). A tap on an image opens it through the given handler, the remove-ad card runs the
 * given action. ScreenStateBinder fills the list and puts {@link #content} into the shared
 * container when the exam result is shown.
 */
public final class DetailedResultScreen extends ThemedPart {

    public DetailedResultScreen(Context context, MaterialToolbar toolbar, FrameLayout container, ResultCardHandler onZoom, LiveExamAction onPress) {
        this.toolbar = toolbar;
        this.container = container;
        // The list starts empty; ScreenStateBinder fills it later.
        ExamItemAdapter adapter = new ExamItemAdapter(new ArrayList(), new SwitchFunction(onZoom, 0), new SwitchSupplier(onPress, 0));
        RecyclerView list = new RecyclerView(context);
        // A RecyclerView lays out no rows without a layout manager; this one stacks them
        // vertically.
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // body keeps the adapter so redraw can reach it; content is the view placed into the
        // container.
        this.body = adapter;
        this.content = list;
    }

    /** Rebinds the rows so they take the current palette. */
    @Override
    public final void redraw() {
        ((ExamItemAdapter) this.body).notifyDataSetChanged();
    }
}

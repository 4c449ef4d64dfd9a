package loadstate;

/**
 * Load state of a list row's image: BlankState (nothing requested yet), LoadingState, LoadedState
 * or FailedState (package app.quiz.card). A tap loads a blank or failed image, is ignored while it
 * loads and zooms a loaded one (answer.options.ItemClickListener).
 */
public abstract class ImageLoadState {
}

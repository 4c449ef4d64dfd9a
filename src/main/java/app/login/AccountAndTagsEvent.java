package app.login;

/**
 * Base of the events AccountScreenViewModel.handleEvent and LearnViewModel.handleEvent take (sign-in,
 * profile and country events of the account screen; EnterSubjectId, RefreshAction and
 * SetUiEventListenerAction of the tag list).
 */
public abstract class AccountAndTagsEvent {
}

package com.welvotor.learngujaratigrammar;

/**
 * Base of the settings-home events SupportViewModel.onEvent takes (FetchEvent,
 * OpenPrivacyPolicyAction) and of the message styles a message sheet is drawn in
 * (core.AccentMessageType, AlertMessageType, NoticeMessageType).
 */
public abstract class ScreenMessage {
}

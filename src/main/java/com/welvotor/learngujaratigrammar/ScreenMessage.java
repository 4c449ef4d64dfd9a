package com.welvotor.learngujaratigrammar;

/**
 * Base of the settings-home events SettingsHomeViewModel.onEvent takes (FetchEvent,
 * OpenPrivacyPolicyAction) and of the message styles a message sheet is drawn in
 * (core.AccentMessageType, AlertMessageType, NoticeMessageType).
 */
public abstract class ScreenMessage {
}

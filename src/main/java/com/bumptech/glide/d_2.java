package com.bumptech.glide;

/**
 * Base of the settings-home events SupportViewModel.onEvent takes (FetchEvent,
 * OpenPrivacyPolicyAction) and of the message styles a message sheet is drawn in
 * (core.AccentMessageType, AlertMessageType, NoticeMessageType). An app class: R8 had placed it,
 * with unrelated helpers, in this package.
 */
public abstract class d_2 {
}

package core

import com.welvotor.learngujaratigrammar.ScreenMessage

/**
 * The styles a message sheet is drawn in: the colour of its strip is the accent, alert or notice
 * colour of AppState.colors.
 */
data object AccentMessageType : ScreenMessage()

/**
 * One instance per style, like the others. Its strip takes the alert colour.
 */
data object AlertMessageType : ScreenMessage()

data object NoticeMessageType : ScreenMessage()

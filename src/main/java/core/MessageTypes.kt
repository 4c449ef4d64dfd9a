package core

import com.bumptech.glide.d_2

/**
 * The styles a message sheet is drawn in: the colour of its strip is the accent, alert or notice
 * colour of AppState.colors.
 */
data object AccentMessageType : d_2()

data object AlertMessageType : d_2()

data object NoticeMessageType : d_2()

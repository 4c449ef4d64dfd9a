package extensions

import android.content.Context
import android.media.RingtoneManager
import state.AppState

/**
 * What the exam screen does once the detailed result is shown: a short notification sound when
 * the app's sound setting is on.
 */
object NotificationSoundPlayer {
    /** soundRes -1 plays the device's default notification sound; respectSetting false plays it whatever the setting. */
    fun perform(context: Context, soundRes: Int, respectSetting: Boolean) {
        // Returns before any sound is resolved, so a disabled setting plays nothing.
        if (respectSetting && !AppState.flagEnabled) return
        val uri = if (soundRes == -1) RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        else android.net.Uri.parse("android.resource://" + context.packageName + "/" + soundRes)
        // getRingtone may return null for a uri it cannot play. Then nothing sounds.
        RingtoneManager.getRingtone(context, uri)?.play()
    }
}

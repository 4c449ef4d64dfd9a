package com.welvotor.learngujaratigrammar.features.domain.utils

/**
 * Outcome of a billing step shown on the premium screen: still in progress, or a message (a string
 * resource id; null means the default message).
 */
sealed class TaskResponse {
    /**
     * A plain class: every ShowProgress is a new object compared by identity, so test it by type.
     */
    class ShowProgress : TaskResponse()

    data class ShowMessage(@JvmField val messageResId: Int?) : TaskResponse()
}

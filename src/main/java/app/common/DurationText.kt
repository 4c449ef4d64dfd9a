package app.common

/** Time spent in an exam as text: seconds as "HH:MM:SS" (the exam timer and the result lists). */
object DurationText {
    /**
     * 3725 gives "01:02:05". Hours never wrap, so 360000 gives "100:00:00".
     */
    @JvmStatic
    fun scoreText(seconds: Int): String =
        "%02d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60)
}

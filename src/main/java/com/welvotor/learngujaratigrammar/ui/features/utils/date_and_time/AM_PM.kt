/*
 * A sealed type holding one string value; @Keep stops code shrinkers from removing it.
 */
package com.welvotor.learngujaratigrammar.ui.features.utils.date_and_time

import androidx.annotation.Keep

@Keep
sealed class AM_PM(val value: String)

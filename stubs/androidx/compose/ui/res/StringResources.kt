// Stand-in for Android Compose's stringResource(id), which no desktop jar has: reads the texts of
// io.intercom.android.sdk.R.string.
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import io.intercom.android.sdk.R

/**
 * An id missing from texts throws NoSuchElementException here; Android throws
 * Resources.NotFoundException.
 */
@Composable
@ReadOnlyComposable
fun stringResource(id: Int): String = R.string.texts.getValue(id)

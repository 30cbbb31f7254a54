/*
 * Previews ValidationErrorComponent with an error that wraps a string resource, drawn in the
 * Material error color on a Pixel C-sized device frame.
 */
package io.intercom.android.sdk.survey.ui.components.validation

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import io.intercom.android.sdk.R
import io.intercom.android.sdk.survey.ValidationError

@Preview(device = Devices.PIXEL_C)
@Composable
private fun ValidationErrorComponentContent() {

    // No theme wraps this call, so MaterialTheme.colors.error resolves to the default Material
    // palette's error color.
    ValidationErrorComponent(
        error = ValidationError.ValidationStringError(R.string.intercom_inbox_error_state_title),
        color = MaterialTheme.colors.error
    )
}

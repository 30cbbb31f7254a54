// Stand-in for the Intercom SDK's validation error line (AAR only).
package io.intercom.android.sdk.survey.ui.components.validation

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import io.intercom.android.sdk.survey.ValidationError

@Composable
fun ValidationErrorComponent(error: ValidationError, color: Color) {
    when (error) {
        is ValidationError.ValidationStringError -> Text(stringResource(error.message), color = color)
    }
}

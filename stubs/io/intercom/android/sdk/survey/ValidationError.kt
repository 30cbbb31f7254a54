// Stand-in for the Intercom SDK's survey validation errors (AAR only).
package io.intercom.android.sdk.survey

sealed interface ValidationError {
    data class ValidationStringError(val message: Int) : ValidationError
}

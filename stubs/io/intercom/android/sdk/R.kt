// Stand-in for the Intercom SDK's generated R class (its resources come only in an AAR): the
// string ids that the previews use, each with a plain text.
package io.intercom.android.sdk

object R {
    @Suppress("ClassName")
    object string {
        /**
         * Ids 1 to 5 here; a library's generated R holds real resource ids, in fields that are not
         * constants.
         */
        const val intercom_cancel = 1
        const val intercom_file_max_limit = 2
        const val intercom_inbox_error_state_title = 3
        const val intercom_message_state_sending = 4
        const val intercom_upload_failed = 5

        internal val texts = mapOf(
            intercom_cancel to "Cancel",
            intercom_file_max_limit to "You have reached the file limit",
            intercom_inbox_error_state_title to "Something went wrong",
            intercom_message_state_sending to "Sending...",
            intercom_upload_failed to "Upload failed",
        )
    }
}

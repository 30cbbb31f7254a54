// Stand-in for the Intercom SDK's team presence state (AAR only): plain data.
package io.intercom.android.sdk.views.holder

import io.intercom.android.sdk.models.Avatar

data class TeamPresenceState(val avatars: List<Avatar>, val subtitle: String, val body: String)

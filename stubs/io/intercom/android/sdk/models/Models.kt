// Stand-in for the Intercom SDK's Avatar and Part models (AAR only): plain data.
package io.intercom.android.sdk.models

import io.intercom.android.sdk.blocks.lib.models.Block

class Avatar private constructor(val imageUrl: String, val initials: String) {
    companion object {
        @JvmStatic
        fun create(imageUrl: String, initials: String) = Avatar(imageUrl, initials)
    }
}

class Part private constructor(val participantIsAdmin: Boolean, val blocks: List<Block>) {
    class Builder {
        private var participantIsAdmin = false
        private var blocks = emptyList<Block>()

        fun withParticipantIsAdmin(participantIsAdmin: Boolean) = apply { this.participantIsAdmin = participantIsAdmin }

        fun withBlocks(blocks: List<Block>) = apply { this.blocks = blocks }

        fun build() = Part(participantIsAdmin, blocks)
    }
}

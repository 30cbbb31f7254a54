// Stand-in for the Intercom SDK's block render data (AAR only).
package io.intercom.android.sdk.survey.block

import io.intercom.android.sdk.blocks.lib.models.Block

data class BlockRenderData(val block: Block)

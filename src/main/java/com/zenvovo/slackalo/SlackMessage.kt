/*
 * Renders a message as a single "blocks" entry holding each block's map, kept in insertion order.
 */
package com.zenvovo.slackalo

class SlackMessage : SlackBlockKitMap {
    val blocks = SlackBlocks(mutableListOf())
    override fun asSlackBlockKitMap(): Map<String, Any> = mapOf(
        "blocks" to blocks.blocks.map { it.asSlackBlockKitMap() }
    )
}

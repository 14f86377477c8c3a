/*
 * Holds a mutable block list; with this as receiver, +block appends in order.
 */
package com.zenvovo.slackalo

data class SlackBlocks(val blocks: MutableList<SlackBlock>) {
    operator fun SlackBlock.unaryPlus() = blocks.add(this)
}

/*
 * Shared contract: each implementer renders itself as a string-keyed map that mirrors Block Kit
 * JSON.
 */
package com.zenvovo.slackalo

interface SlackBlockKitMap {
    fun asSlackBlockKitMap(): Map<String, Any>
}

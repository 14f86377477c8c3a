package com.zenvovo.slackalo

/**
 * WebHook Client is an interface responsible to send the message through the network.
 */
interface WebHookClient<T> {
    /**
     * Sends a [SlackMessage] to the [slackWebHookUrl] and returns the call result.
     */
    fun sendWebHook(slackWebHookUrl: String, slackMessage: SlackMessage): T
}

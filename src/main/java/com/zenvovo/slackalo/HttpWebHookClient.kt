package com.zenvovo.slackalo

import com.google.gson.Gson
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/**
 * Posts the message as Block Kit JSON; any answer, 2xx or not, is returned as it came.
 */
class HttpWebHookClient : WebHookClient<HttpResponse<String>> {
    override fun sendWebHook(slackWebHookUrl: String, slackMessage: SlackMessage): HttpResponse<String> {
        val request = HttpRequest.newBuilder(URI.create(slackWebHookUrl))
            .header("Content-Type", "application/json")
            .POST(HttpRequest.BodyPublishers.ofString(Gson().toJson(slackMessage.asSlackBlockKitMap())))
            .build()
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString())
    }
}

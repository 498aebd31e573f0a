package app.responses

import app.http.ThrottleFilter
import app.http.call.wrapWithContent
import app.http.context.ResponseHandlerContext
import app.http.isBodyFullyRead
import app.http.plugin.FilteringPlugin
import app.http.response.HttpResponseBuilder
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.split
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext

internal suspend fun FilteringPlugin.pipelineStage(
    filter: ThrottleFilter?,
    delegate: suspend (HttpResponseBuilder) -> Unit,
    context: HttpResponseBuilderContext,
    response: HttpResponseBuilder
) {
    // A null filter accepts every call; a rejected call returns without proceeding the pipeline
    // here.
    if (filter != null && !filter(response.call)) {
        return
    }

    // A body that has been fully read is handed to the delegate as it is.
    if (isBodyFullyRead(response)) {
        // Uses the ResponseHandlerContext element when present, otherwise runs in the current
        // context unchanged.
        withContext(coroutineContext[ResponseHandlerContext] ?: EmptyCoroutineContext) {
            guardedRunTask(delegate, response)
        }
        // Proceeds with the same response even if the delegate failed, since its Result is
        // ignored.
        context.pipeline.proceed(response)
        return
    }

    // Split the body: the delegate reads one copy, the pipeline proceeds with the other.
    val (rawResponseChannel, responseChannel) = response.content.split(response)
    val proceedResponse = response.call.wrapWithContent { responseChannel }.response
    val sideResponse = response.call.wrapWithContent { rawResponseChannel }.response

    // Launched in the client scope, so the side read neither blocks nor is cancelled by this
    // pipeline stage.
    client.launch(coroutineContext[ResponseHandlerContext] ?: EmptyCoroutineContext) {
        readTimeoutTask(delegate, sideResponse)
    }
    context.pipeline.proceed(proceedResponse)
}

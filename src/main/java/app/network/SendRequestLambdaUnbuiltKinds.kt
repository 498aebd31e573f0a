package app.network

/*
 * First-commit lines that were taken out of SendRequestLambda with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// SendRequestLambda.kt, first-commit line 3
import app.collections.CollectionUtils
// SendRequestLambda.kt, first-commit line 22
import io.ktor.utils.io.ByteReadChannel
// SendRequestLambda.kt, first-commit lines 140-180
}

private suspend fun SendRequestLambda(
    transformContext: ResponseTransformContext,
    response: CallResponse,
    body: ByteReadChannel,
    bodyType: BodyType,
    registrations: ArrayList<*>,
    ignoredTypes: Set<*>
): Any? {
    // Without a Content-Type the response is not converted and null is returned.
    val contentType = HttpMessages.contentType(response) ?: return null
    val headers = ResponseCalls.requestOf(response).headers()
    val defaultCharset = DefaultCharsets.DEFAULT
    // First charset from Accept-Charset, by quality, that is "*" or supported here
    var availableCharset: Charset? = null
    // Entries are tried in quality order; the first that is "*" or supported by this runtime wins,
    // and unsupported names are skipped.
    for (entry in CollectionUtils.sortedWith(HeaderParsing.parseHeaderValues(headers.get("Accept-Charset")), CharsetQualityComparator())) {
        val name = entry.value
        if (name == "*") {
            // A wildcard accepts anything, so the default charset is used.
            availableCharset = defaultCharset
            break
        }
        if (Charset.isSupported(name)) {
            availableCharset = Charset.forName(name)
            break
        }
    }
    val url = ResponseCalls.requestOf(response).url()
    // If no Accept-Charset entry matched, or the header is absent, the default charset is used.
    return FeedbackSender.convertResponse(
        ignoredTypes,
        registrations,
        url,
        bodyType,
        body,
        contentType,
        availableCharset ?: defaultCharset
    )

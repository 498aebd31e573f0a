/*
 * Runs one report send through the repository's authProtocol for the given offset and limit,
 * handing it a ReportSender built over these ids and details.
 */
package app.zennonix.stats

import org.json.JSONArray

internal class ReportSendJob(
    private val service: StatsRepository,
    private val offset: Int,
    private val limit: Int,
    private val exceptionList: ArrayList<Int>,
    private val exceptionDetails: JSONArray,
) {

    suspend operator fun invoke() =
        service.authProtocol.executeRequest(offset, limit, ReportSender(service, exceptionList, exceptionDetails)::invoke)
}

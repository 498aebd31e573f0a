package audit.events

import app.api.ApiResultKt
import app.session.ArmAuditData
import app.session.ArmAuditDataSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * The JSON format of the audit logs: the SDK's lenient instance that ignores unknown keys, and the
 * serializer of one audit record.
 */
object ArmJson {
    val json: Json
        get() = ApiResultKt.json

    @Suppress("UNCHECKED_CAST")
    val auditData: KSerializer<ArmAuditData>
        get() = ArmAuditDataSerializer.instance as KSerializer<ArmAuditData>
}

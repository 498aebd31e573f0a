package app.session

import audit.sender.AuditLogSender
import org.koin.dsl.module

/**
 * The audit sender, made anew for each session from that session's state (see
 * SdkSession.startSession): it posts to the state's ARM URL under its client id.
 */
val sessionModule = module {
    factory { (state: ArmAuditState) -> AuditLogSender(state.armUrl, state.clientId) }
}

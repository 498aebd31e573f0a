/*
 * Holds the single SDK session and gives Java callers static access to its state. startSession
 * must run first: it makes sure Koin is running, saves the state in memory and as JSON under
 * "arm_config", adds one to the "AppSession" counter and resolves the AuditLogSender that
 * sendRequest and checkAuthorization later use. Each of those two calls holds its own mutex, so
 * dispatches run one at a time and authorization checks run one at a time, but the two kinds can
 * overlap.
 */
package app.session

import app.auth.flow.BooleanFlagSetter
import app.core.coreModule
import app.dispatch2.FunctionDispatcher
import app.result.ErrorCode
import app.result.ErrorResponse
import app.result.SuccessResponse
import app.authtoken.AppSerializers
import audit.sender.AuditLogSender
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import telemetry.ConfigRepository
import vault.http.httpModule

object SdkSession {
    private val initMutex = Mutex()
    private val sessionMutex = Mutex()
    private var initialized = false
    private var instance: ArmAuditState? = null
    private lateinit var armUtil: AuditLogSender

    // The session state stored by startSession; Koin's parameter builder reads it from Java.
    @JvmStatic
    fun sessionState(): ArmAuditState? = instance

    /**
     * Starts Koin with the core, http and session modules plus the caller's modules, and runs
     * onsuccess on the KoinApplication before the modules are added. If Koin is already running it
     * returns true and adds none of these modules.
     */
    @JvmStatic
    fun initKoin(
        koinModules: List<Module>, onsuccess: (KoinApplication.() -> Unit)?
    ): Boolean {
        val koin = GlobalContext.getOrNull()
        val modules = mutableListOf<Module>().apply {
            add(coreModule)
            add(httpModule)
            add(sessionModule)
        }
        if (koin == null) return try {
            startKoin {
                onsuccess?.invoke(this)
                this.modules(modules + koinModules)
            }
            true
        } catch (e: Exception) {
            false
        }
        return true
    }

    /**
     * Returns whatever runThresholdCheck returns on success, or an ErrorResponse with
     * SDK_NOT_INITIALIZED if Koin fails to start or any step throws.
     */
    suspend fun startSession(armAuditState: ArmAuditState, src: List<Module>): Any {
        return try {
            val success = initKoin(src, null)
            if (!success) return ErrorResponse(ErrorCode.SDK_NOT_INITIALIZED)
            instance = armAuditState
            ConfigRepository.putString(
                "arm_config",
                AppSerializers.json.encodeToString(ArmAuditState.Companion.serializer(), armAuditState)
            )
            // A missing counter counts as 0, so the first session stores 1.
            val session = ConfigRepository.getLong("AppSession") ?: 0L
            ConfigRepository.putLong(
                "AppSession", session + 1L
            )
            // parametersOf hands the new state to the AuditLogSender definition.
            val arm = GlobalContext.get().get<AuditLogSender> { parametersOf(armAuditState) }
            armUtil = arm
            initialized = true
            arm.runThresholdCheck()

        } catch (e: Exception) {
            ErrorResponse(ErrorCode.SDK_NOT_INITIALIZED)
        }
    }

    suspend fun sendRequest(params: HashMap<String, String>, callback: FunctionDispatcher) {
        sessionMutex.withLock {
            val resp = armUtil.dispatch(
                HashMap(params),
                false
            )
            // The callback runs only on failure and receives the response's error code.
            if (resp !is SuccessResponse) callback(resp.error)
        }
    }

    suspend fun checkAuthorization(
        info: ArmEventsConfig,
        theme: HashMap<String, String>,
        fields: BooleanFlagSetter?
    ) {
        initMutex.withLock {
            val countResult = armUtil.checkThresholds()
            // Any result that is not a success, including a failed check, counts as false.
            val countStatus = if (countResult is SuccessResponse) countResult.value as Boolean else false
            if (initialized) {
                val resp = armUtil.processEvent(info, HashMap(theme))
                if (resp !is SuccessResponse) {
                    val code = resp.error
                    // An invalid OAuth token is not reported here
                    if (code == ErrorCode.INVALID_OAUTH_TOKEN) return@withLock
                }
            }
            // The count status is reported once the lock work is done
            fields?.invoke(countStatus)
        }
    }
}

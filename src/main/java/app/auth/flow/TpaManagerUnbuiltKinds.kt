package app.auth.flow

/*
 * First-commit lines that were taken out of TpaManager with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// TpaManager.kt, first-commit lines 26-27
import app.task.UserHeaderCallback
import app.util.Base64Encoder
// TpaManager.kt, first-commit lines 42-44
import app.security.DbUtilCallback
import app.security.DeleteTpaCallback
import app.security.PassphraseUserCallback
// TpaManager.kt, first-commit lines 527-544
        if (!isNetworkAvailable(context))
            listener.onFailure(context.getString(R.string.no_network))
        else {
            try {
                AnalyticsEventLogger.logEvent("TPA_GET_CALL-V3_TPA_PAGE", null)
                Analytics.trackEvent("TPA_GET_CALL-V3_TPA_PAGE")
            } catch (e: Exception) {
                ZennonixNonFatals.record(e, null)
                e.printStackTrace()
                Analytics.logError(details = "kotlin.Unit", message = e.message)
            }

            GlobalScope.launch(Dispatchers.IO) {
                fetchUserData(
                    userzuid,
                    context,
                    TpaPageCallback(
                        this@TpaManager, context, userzuid, authToken,
// TpaManager.kt, first-commit lines 546-549
                    )
                )
            }
        }
// TpaManager.kt, first-commit lines 634-648
        ) = suspendCoroutine<Any?> { continuation ->
            val listener = ContinuationCallback(continuation, 5)
            val tpaManager = TpaManager()
            if (!tpaManager.isNetworkAvailable(context))
                // When an auth token is supplied, the failure message is empty.
                listener.onFailure(if (authToken == null) context.getString(R.string.no_network) else "")
            else if (queuedServiceId == null) {
                if (!LannoVoDbHelper.hasSyncPermission(zuid)) { // If user doesn't have sync permission
                    listener.onSuccess()
                } else {
                    postTpaData(context, buildTotpGroupJson(zuid), listener, zuid)
                }
            } else {
                if (!LannoVoDbHelper.hasSyncPermission(zuid)) { // If user doesn't have sync permission
                    tpaManager.fetchTpaPage(
// TpaManager.kt, first-commit lines 650-673
                        userzuid = zuid, authToken = authToken
                    )
                } else {
                    val database = LannoVoDbHelper.database!!
                    if (database.groupModifiedDao().getModifiedGroupId(zuid) == null &&
                        database.tpaModifiedDao().getModifiedTpaId(zuid) == null
                    ) { // No pending local changes
                        deleteTpas(
                            context,
                            ResponseCallbackAdapter(tpaManager, context, zuid, queuedServiceId, listener, 2),
                            zuid
                        )
                    } else {
                        val payload = buildTotpGroupJson(zuid)
                        postTpaData(
                            context,
                            payload,
                            ResponseCallbackAdapter(tpaManager, context, zuid, queuedServiceId, listener, 6),
                            zuid
                        )
                    }
                }
            }
        }
// TpaManager.kt, first-commit lines 680-879
            val groups = ArrayList<String>()
            for (grp in LannoVoDbHelper.getGroupIds(zuid)) {
                val database = LannoVoDbHelper.database!!
                if (database.groupModifiedDao().getGroupModified(grp) != null ||
                    database.tpaModifiedDao().getTpaModified(grp) != null
                ) groups.add(grp)
            }
            val payload = JsonObject()
            val totpGroupAll = JsonArray()
            var isHead: Boolean
            val currentGroup = LannoVoDbHelper.getHeadGroup(zuid)
            val headGroup = currentGroup?.uniqueId
            val firstGroup = groups.firstOrNull() ?: return payload
            // is_head can only go on the first included group, and only if it is the stored head
            // group. isHead is cleared after the first processed group.
            isHead = headGroup == firstGroup
            for (group in groups) {
                val queuedTPAGroup = LannoVoDbHelper.getHeadSecret(group)
                val database = LannoVoDbHelper.database!!
                val groupModified = database.groupDao().getGroupWithModified(group)
                if (groupModified != null) {
                    val groupObject = groupModified.group
                    val totpGroup = JsonObject()
                    totpGroup.addProperty("group_id", groupObject.groupId)

                    if (isHead) {
                        totpGroup.addProperty(
                            "is_head",
                            true
                        )
                    }
                    val groupDate = JsonObject()
                    val groupModifiedTime = groupModified.modified

                    if (groupModifiedTime != null) {
                        totpGroup.addProperty("state", groupModifiedTime.state)
                        val createdTime = groupModifiedTime.createdTime

                        // A nonzero createdTime marks a new entry, so every field is sent.
                        // Otherwise only fields whose change time is nonzero are sent, each with
                        // its time.
                        if (createdTime != 0L) {
                            totpGroup.addProperty("group_name", groupObject.groupName)
                            totpGroup.addProperty("next_id", groupObject.nextId)
                            groupDate.addProperty(
                                "created_time",
                                createdTime
                            )
                            totpGroup.add("group_details", groupDate)
                        } else {
                            if (groupModifiedTime.groupNameTime != 0L) {
                                totpGroup.addProperty("group_name", groupObject.groupName)
                                groupDate.addProperty(
                                    "group_name_time",
                                    groupModifiedTime.groupNameTime
                                )
                            }

                            if (groupModifiedTime.nextIdTime != 0L) {
                                totpGroup.addProperty("next_id", groupObject.nextId)
                                groupDate.addProperty("next_id_time", groupModifiedTime.nextIdTime)
                            }
                            totpGroup.add("group_details", groupDate)
                        }
                    } else if (isHead)
                        totpGroup.add("group_details", groupDate)
                    val listObject = JsonArray()
                    val tpas = database.secretDao().getSecretsWithModified(group)
                    for (tpa in tpas) {
                        val timestamp = System.currentTimeMillis()
                        val tpaSecret = tpa.secret
                        // A secret with no modification record is sent as an "edit" stamped now
                        // for name, label, next id and logo.
                        val currentHash = tpa.modified
                            ?: TpaModified(
                                appId = tpaSecret.appId,
                                state = "edit",
                                groupId = tpaSecret.groupId,
                                appNameTime = timestamp,
                                labelTime = timestamp,
                                nextIdTime = timestamp,
                                appLogoTime = timestamp,
                                zuid = tpaSecret.zuid
                            )
                        val isCurrentDefault = (queuedTPAGroup?.appId == tpaSecret.appId)
                        val selectedObject = JsonObject()
                        val tpaObject = JsonObject()
                        selectedObject.addProperty("app_id", tpaSecret.appId)
                        selectedObject.addProperty("state", currentHash.state)
                        if (isCurrentDefault)
                            selectedObject.addProperty("is_head", true)
                        if (currentHash.createdTime != 0L) {
                            selectedObject.addProperty("app_name", tpaSecret.appName)
                            selectedObject.addProperty(
                                "app_logo",
                                tpaSecret.appLogo
                            )
                            selectedObject.addProperty(
                                "durations",
                                (tpaSecret.durations) * 1000
                            )
                            selectedObject.addProperty("label", tpaSecret.label)
                            val user = LannoVoDbHelper.getUser(tpaSecret.zuid)
                            val secretJson = JSONObject()
                            secretJson.put("secret", tpaSecret.totpSecret)
                            val b64Encoded = secretJson.toString()
                            // The secret is wrapped as {"secret":...} and AES-encrypted with the
                            // user's Base64-decoded encryptionKey before upload.
                            val decoded = Base64.decode(user?.encryptionKey, Base64.NO_WRAP)
                            val km = SecretKeySpec(decoded, "AES")
                            selectedObject.addProperty(
                                "app_secret",
                                AesCrypto.encrypt(b64Encoded, km)
                            )
                            selectedObject.addProperty("next_id", tpaSecret.nextId)
                            tpaObject.addProperty(
                                "created_time",
                                currentHash.createdTime
                            )
                            tpaObject.addProperty("app_logo_name", tpaSecret.appLogoName)
                            tpaObject.addProperty("algorithm", tpaSecret.algorithm)
                            tpaObject.addProperty("digits", tpaSecret.digits)
                            selectedObject.add("app_details", tpaObject)
                        } else {
                            if (currentHash.appNameTime != 0L) {
                                selectedObject.addProperty(
                                    "app_name",
                                    tpaSecret.appName
                                )
                                tpaObject.addProperty(
                                    "app_name_time",
                                    currentHash.appNameTime
                                )
                            }
                            if (currentHash.labelTime != 0L) {
                                selectedObject.addProperty("label", tpaSecret.label)
                                tpaObject.addProperty("label_time", currentHash.labelTime)
                            }
                            if (currentHash.nextIdTime != 0L) {
                                selectedObject.addProperty("next_id", tpaSecret.nextId)
                                tpaObject.addProperty("next_id_time", currentHash.nextIdTime)
                            }
                            if (currentHash.appLogoTime != 0L) {
                                tpaObject.addProperty(
                                    "app_logo_time",
                                    currentHash.appLogoTime
                                )
                                tpaObject.addProperty("app_logo_name", tpaSecret.appLogoName)
                                selectedObject.addProperty("app_logo", tpaSecret.appLogo)
                            }
                            if (currentHash.appSecretTime != 0L) {
                                val user = LannoVoDbHelper.getUser(tpaSecret.zuid)
                                val secretJson = JSONObject()
                                tpaObject.addProperty(
                                    "app_secret_time",
                                    currentHash.appSecretTime
                                )
                                secretJson.put("secret", tpaSecret.totpSecret)
                                val base64Encoded = secretJson.toString()
                                val decoded = Base64.decode(user?.encryptionKey, Base64.NO_WRAP)
                                val km = SecretKeySpec(decoded, "AES")
                                selectedObject.addProperty(
                                    "app_secret",
                                    AesCrypto.encrypt(base64Encoded, km)
                                )
                            }
                            if (currentHash.durationsTime != 0L) {
                                selectedObject.addProperty(
                                    "durations",
                                    tpaSecret.durations * 1000
                                )
                                tpaObject.addProperty(
                                    "durations_time",
                                    currentHash.durationsTime
                                )
                            }
                            if (currentHash.algorithmChanged) {
                                tpaObject.addProperty(
                                    "algorithm",
                                    tpaSecret.algorithm
                                )
                                tpaObject.addProperty("digits", tpaSecret.digits)
                            }
                            selectedObject.add("app_details", tpaObject)
                        }
                        listObject.add(selectedObject)
                    }
                    // The "totpsecrets" key is left out when the group has no secrets.
                    if (listObject.size() > 0) {
                        totpGroup.add("totpsecrets", listObject)
                    }
                    isHead = false
                    totpGroupAll.add(totpGroup)
                }
            }
            payload.add("totpgroup_all", totpGroupAll)
            val rawJson = JsonObject()
            rawJson.add("totpgroup", payload)
            return rawJson
        }

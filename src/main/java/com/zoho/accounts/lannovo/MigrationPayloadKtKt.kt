/*
 * Provides the top-level entry points for the MigrationPayload DSL, gathered under the Java facade
 * class MigrationPayloadKtKt. One function builds a message from an empty builder. Two copy
 * functions start from toBuilder() of an existing message, so fields the block does not touch
 * carry over and the source message stays unchanged.
 */
@file:kotlin.jvm.JvmName("MigrationPayloadKtKt")

package com.zoho.accounts.lannovo

public inline fun migrationPayload(block: com.zoho.accounts.lannovo.MigrationPayloadKt.Dsl.() -> kotlin.Unit): com.zoho.accounts.lannovo.GoogleAuthProto.MigrationPayload =
  com.zoho.accounts.lannovo.MigrationPayloadKt.Dsl._create(com.zoho.accounts.lannovo.GoogleAuthProto.MigrationPayload.newBuilder()).apply { block() }._build()

/**
 * toBuilder() seeds the Dsl with this message's fields, including its otpParameters list. Adding
 * entries therefore appends after the existing ones.
 */
public inline fun com.zoho.accounts.lannovo.GoogleAuthProto.MigrationPayload.copy(block: com.zoho.accounts.lannovo.MigrationPayloadKt.Dsl.() -> kotlin.Unit): com.zoho.accounts.lannovo.GoogleAuthProto.MigrationPayload =
  com.zoho.accounts.lannovo.MigrationPayloadKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Works the same as the outer copy, but for a single OtpParameters entry.
 */
public inline fun com.zoho.accounts.lannovo.GoogleAuthProto.MigrationPayload.OtpParameters.copy(block: com.zoho.accounts.lannovo.MigrationPayloadKt.OtpParametersKt.Dsl.() -> kotlin.Unit): com.zoho.accounts.lannovo.GoogleAuthProto.MigrationPayload.OtpParameters =
  com.zoho.accounts.lannovo.MigrationPayloadKt.OtpParametersKt.Dsl._create(this.toBuilder()).apply { block() }._build()

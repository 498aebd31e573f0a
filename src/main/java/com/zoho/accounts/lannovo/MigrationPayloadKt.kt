/*
 * Provides a Kotlin builder DSL over the protobuf builders for MigrationPayload and its nested
 * OtpParameters message. Each Dsl wraps one mutable builder, and every property or helper reads or
 * writes that builder directly, with no copy held in the Dsl. Entry functions follow a fixed
 * order: _create wraps a builder, the caller's block mutates it, and _build produces the immutable
 * message. The repeated otpParameters field is exposed as a DslList whose mutating extensions are
 * typed on OtpParametersProxy, so they apply only to that field.
 */
package com.zoho.accounts.lannovo

public object MigrationPayloadKt {
  /**
   * Starts from a fresh OtpParameters builder, so any field the block leaves untouched keeps the
   * builder's default value in the built message.
   */
  public inline fun otpParameters(block: com.zoho.accounts.lannovo.MigrationPayloadKt.OtpParametersKt.Dsl.() -> kotlin.Unit): com.zoho.accounts.lannovo.GoogleAuthProto.MigrationPayload.OtpParameters =
    com.zoho.accounts.lannovo.MigrationPayloadKt.OtpParametersKt.Dsl._create(com.zoho.accounts.lannovo.GoogleAuthProto.MigrationPayload.OtpParameters.newBuilder()).apply { block() }._build()

  /**
   * The constructor is private, so an instance only comes from _create. The block therefore always
   * works on the builder chosen by the entry function.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.zoho.accounts.lannovo.GoogleAuthProto.MigrationPayload.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline entry functions call this internal factory from
       * inlined call sites. JvmSynthetic hides it from Java callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.zoho.accounts.lannovo.GoogleAuthProto.MigrationPayload.Builder): Dsl = Dsl(builder)
    }

    // Builds from whatever state the builder holds when the block returns. Changes made inside the
    // block are all applied before this call.
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.zoho.accounts.lannovo.GoogleAuthProto.MigrationPayload = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class OtpParametersProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

     // Each read wraps the builder's current list in a new DslList. The proxy type parameter makes
     // the add, set and clear extensions below resolve only for this field.
     public val otpParameters: com.google.protobuf.kotlin.DslList<com.zoho.accounts.lannovo.GoogleAuthProto.MigrationPayload.OtpParameters, OtpParametersProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getOtpParametersList()
      )
    /**
     * @param value The otpParameters to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addOtpParameters")
    public fun com.google.protobuf.kotlin.DslList<com.zoho.accounts.lannovo.GoogleAuthProto.MigrationPayload.OtpParameters, OtpParametersProxy>.add(value: com.zoho.accounts.lannovo.GoogleAuthProto.MigrationPayload.OtpParameters) {
      // Appends the element to the end of the repeated field.
      _builder.addOtpParameters(value)
    }
    /**
     * @param value The otpParameters to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignOtpParameters")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.zoho.accounts.lannovo.GoogleAuthProto.MigrationPayload.OtpParameters, OtpParametersProxy>.plusAssign(value: com.zoho.accounts.lannovo.GoogleAuthProto.MigrationPayload.OtpParameters) {
      // The += operator routes through add, so the operator form and the named call change the
      // builder in the same way.
      add(value)
    }
    /**
     * @param values The otpParameters to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllOtpParameters")
    public fun com.google.protobuf.kotlin.DslList<com.zoho.accounts.lannovo.GoogleAuthProto.MigrationPayload.OtpParameters, OtpParametersProxy>.addAll(values: kotlin.collections.Iterable<com.zoho.accounts.lannovo.GoogleAuthProto.MigrationPayload.OtpParameters>) {
      // Appends every element of the iterable in iteration order. An empty iterable leaves the
      // list unchanged.
      _builder.addAllOtpParameters(values)
    }
    /**
     * @param values The otpParameters to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllOtpParameters")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.zoho.accounts.lannovo.GoogleAuthProto.MigrationPayload.OtpParameters, OtpParametersProxy>.plusAssign(values: kotlin.collections.Iterable<com.zoho.accounts.lannovo.GoogleAuthProto.MigrationPayload.OtpParameters>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The otpParameters to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setOtpParameters")
    public operator fun com.google.protobuf.kotlin.DslList<com.zoho.accounts.lannovo.GoogleAuthProto.MigrationPayload.OtpParameters, OtpParametersProxy>.set(index: kotlin.Int, value: com.zoho.accounts.lannovo.GoogleAuthProto.MigrationPayload.OtpParameters) {
      // Replaces an existing entry and does not grow the list. The index must be below the current
      // size, for example 0 or 1 when two entries have been added.
      _builder.setOtpParameters(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearOtpParameters")
    public fun com.google.protobuf.kotlin.DslList<com.zoho.accounts.lannovo.GoogleAuthProto.MigrationPayload.OtpParameters, OtpParametersProxy>.clear() {
      // Removes all entries, so later add calls start again from index 0.
      _builder.clearOtpParameters()
    }


    // Reads and writes go straight to the builder, so a value set earlier in the same block is
    // what a later read returns.
    public var version: kotlin.Int
      @JvmName("getVersion")
      get() = _builder.getVersion()
      @JvmName("setVersion")
      set(value) {
        _builder.setVersion(value)
      }
    // Resets the field to the builder's default value rather than to any value it held before.
    public fun clearVersion() {
      _builder.clearVersion()
    }

    // Same pass-through pattern as version, backed by the builder's batchSize field.
    public var batchSize: kotlin.Int
      @JvmName("getBatchSize")
      get() = _builder.getBatchSize()
      @JvmName("setBatchSize")
      set(value) {
        _builder.setBatchSize(value)
      }
    public fun clearBatchSize() {
      _builder.clearBatchSize()
    }

    // Same pass-through pattern, backed by the builder's batchIndex field.
    public var batchIndex: kotlin.Int
      @JvmName("getBatchIndex")
      get() = _builder.getBatchIndex()
      @JvmName("setBatchIndex")
      set(value) {
        _builder.setBatchIndex(value)
      }
    public fun clearBatchIndex() {
      _builder.clearBatchIndex()
    }

    // Same pass-through pattern, backed by the builder's batchId field.
    public var batchId: kotlin.Int
      @JvmName("getBatchId")
      get() = _builder.getBatchId()
      @JvmName("setBatchId")
      set(value) {
        _builder.setBatchId(value)
      }
    public fun clearBatchId() {
      _builder.clearBatchId()
    }
  }
  /**
   * Groups the Dsl for the nested OtpParameters message, keeping it apart from the outer Dsl.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  public object OtpParametersKt {
    /**
     * Mirrors the outer Dsl: it has a private constructor, is created through _create, and its
     * fields write straight into the OtpParameters builder.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.zoho.accounts.lannovo.GoogleAuthProto.MigrationPayload.OtpParameters.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.zoho.accounts.lannovo.GoogleAuthProto.MigrationPayload.OtpParameters.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.zoho.accounts.lannovo.GoogleAuthProto.MigrationPayload.OtpParameters = _builder.build()

      /**
       * The ByteString is handed to the builder as given. Its content is not inspected here.
       */
      public var secret: com.google.protobuf.ByteString
        @JvmName("getSecret")
        get() = _builder.getSecret()
        @JvmName("setSecret")
        set(value) {
          _builder.setSecret(value)
        }
      public fun clearSecret() {
        _builder.clearSecret()
      }

      public var name: kotlin.String
        @JvmName("getName")
        get() = _builder.getName()
        @JvmName("setName")
        set(value) {
          _builder.setName(value)
        }
      public fun clearName() {
        _builder.clearName()
      }

      public var issuer: kotlin.String
        @JvmName("getIssuer")
        get() = _builder.getIssuer()
        @JvmName("setIssuer")
        set(value) {
          _builder.setIssuer(value)
        }
      public fun clearIssuer() {
        _builder.clearIssuer()
      }

      /**
       * The enum types of these fields come from GoogleAuthProto. The setter stores whichever
       * constant the caller passes.
       */
      public var algorithm: com.zoho.accounts.lannovo.GoogleAuthProto.MigrationPayload.Algorithm
        @JvmName("getAlgorithm")
        get() = _builder.getAlgorithm()
        @JvmName("setAlgorithm")
        set(value) {
          _builder.setAlgorithm(value)
        }
      public fun clearAlgorithm() {
        _builder.clearAlgorithm()
      }

      public var digits: com.zoho.accounts.lannovo.GoogleAuthProto.MigrationPayload.DigitCount
        @JvmName("getDigits")
        get() = _builder.getDigits()
        @JvmName("setDigits")
        set(value) {
          _builder.setDigits(value)
        }
      public fun clearDigits() {
        _builder.clearDigits()
      }

      public var type: com.zoho.accounts.lannovo.GoogleAuthProto.MigrationPayload.OtpType
        @JvmName("getType")
        get() = _builder.getType()
        @JvmName("setType")
        set(value) {
          _builder.setType(value)
        }
      public fun clearType() {
        _builder.clearType()
      }

      /**
       * Declared as Long, unlike the other numeric fields, which are Int.
       */
      public var counter: kotlin.Long
        @JvmName("getCounter")
        get() = _builder.getCounter()
        @JvmName("setCounter")
        set(value) {
          _builder.setCounter(value)
        }
      public fun clearCounter() {
        _builder.clearCounter()
      }
    }
  }
}

/*
 * Turns a raw ApiData response into a typed HttpResponse and unwraps it again. parseResponse
 * checks the success flag and the body, returns the raw body for a String serializer, and
 * otherwise hands the text to decodeJson. The ParseResult it gets back becomes a SuccessResult or
 * an ErrorResult, with the same ApiData attached either way. requireApiData and requireResult then
 * pull values out of either variant and throw IllegalStateException when an error carries nothing
 * usable.
 */
package app.api;

import app.result.ErrorCode;
import app.result.ErrorResponse;
import app.result.ParseResult;
import app.result.SuccessResponse;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.Unit;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.json.JsonObject;

public abstract class ApiResultKt {

    /**
     * Shared Json instance used for typed decoding; it ignores unknown keys and is lenient.
     */
    public static final Json json = JsonKt.Json(Json.Default, builder -> { builder.setIgnoreUnknownKeys(true); builder.setLenient(true); return Unit.INSTANCE; });

    /**
     * A success always carries ApiData. An error returns its ApiData when one is present, so
     * callers can still inspect a failed response, and throws only when none was attached.
     */
    public static final ApiData requireApiData(HttpResponse httpResponse) {
        if (httpResponse instanceof SuccessResult) {
            return ((SuccessResult) httpResponse).apiData;
        }
        if (!(httpResponse instanceof ErrorResult)) throw new NoWhenBranchMatchedException();
        ErrorResult errorResult = (ErrorResult) httpResponse;
        ApiData apiData = errorResult.apiData;
        if (apiData != null) return apiData;
        // The message is a space plus the code name, e.g. MISSING_BODY gives " MISSING_BODY", and
        // the stored exception becomes the cause.
        throw new IllegalStateException((" " + errorResult.error.name()), errorResult.exception);
    }

    /**
     * Checks run in a fixed order: unsuccessful call, then missing body, then the raw-string
     * shortcut, then JSON decoding, and the first check that fails decides the error code. Null
     * arguments throw before the try block, but any Exception after that becomes
     * UNKNOWN_EXCEPTION, so bad input gives a result instead of a throw.
     */
    public static final HttpResponse parseResponse(kotlinx.serialization.KSerializer serializationStrategy, ApiData apiData) {
        String str;
        ParseResult parseResult;
        Intrinsics.checkNotNullParameter(serializationStrategy, "serializer");
        Intrinsics.checkNotNullParameter(apiData, "apiData");
        try {
            if (!apiData.successful) return new ErrorResult(ErrorCode.API_NOT_SUCCESSFUL, null, apiData);
            str = apiData.body;
            if (str == null) return new ErrorResult(ErrorCode.MISSING_BODY, null, apiData);
            // a string result is the raw body, no JSON decoding needed
            if (serializationStrategy.equals(StringSerializer.INSTANCE)) return new SuccessResult(str, apiData);
            parseResult = decodeJson(serializationStrategy, str);
            if (parseResult instanceof SuccessResponse) {
                return new SuccessResult(((SuccessResponse) parseResult).result, apiData);
            }
            if (!(parseResult instanceof ErrorResponse)) {
                throw new NoWhenBranchMatchedException();
            }
            // Keeps the decoder's error code and cause, so callers can see why parsing failed.
            return new ErrorResult(((ErrorResponse) parseResult).error, ((ErrorResponse) parseResult).exception, apiData);
        } catch (Exception e) {
            return new ErrorResult(ErrorCode.UNKNOWN_EXCEPTION, e, apiData);
        }
    }

    /**
     * Parses in two stages: Json.Default turns the text into a JsonElement tree, then the
     * configured json instance converts that tree to the target type.
     */
    public static final ParseResult decodeJson(kotlinx.serialization.KSerializer serializationStrategy, String str) {
        Intrinsics.checkNotNullParameter(serializationStrategy, "serializer");
        Intrinsics.checkNotNullParameter(str, "jsonString");
        try {
            JsonElement jsonElement = (JsonElement) Json.Default.decodeFromString(JsonElementSerializer.INSTANCE, str);
            Object obj;
            // A top-level string, number, boolean or null is neither an object nor an array, so it
            // gives JSON_FORMATTING_EXCEPTION with no cause.
            if (!(jsonElement instanceof JsonObject)) {
                // a top-level array is decoded as a list of the given type
                if (!(jsonElement instanceof JsonArray)) return new ErrorResponse(ErrorCode.JSON_FORMATTING_EXCEPTION, null, 6);
                obj = ApiResultKt.json.decodeFromJsonElement(BuiltinSerializersKt.ListSerializer(serializationStrategy), jsonElement);
            } else {
                obj = ApiResultKt.json.decodeFromJsonElement(serializationStrategy, jsonElement);
            }
            return new SuccessResponse(obj);
        } catch (Exception exc) {
            // Malformed text, or a shape the serializer rejects, ends up here.
            return new ErrorResponse(ErrorCode.UNKNOWN_EXCEPTION, exc, 4);
        }
    }

    /**
     * Unlike requireApiData, this throws for any ErrorResult, even one carrying ApiData. A success
     * returns its result, which may be null.
     */
    public static final Object requireResult(HttpResponse httpResponse) {
        if (httpResponse instanceof SuccessResult) {
            return ((SuccessResult) httpResponse).result;
        }
        if (httpResponse instanceof ErrorResult) {
            ErrorResult errorResult = (ErrorResult) httpResponse;
            throw new IllegalStateException((" " + errorResult.error.name()), errorResult.exception);
        }
        throw new NoWhenBranchMatchedException();
    }
}

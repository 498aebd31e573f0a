package app.api;

/**
 * The outcome of an SDK request: a SuccessResult with the parsed body or an ErrorResult with the
 * error code; both keep the request's ApiData.
 */
public abstract class HttpResponse {
}

package vault.access

/**
 * The area of one geo-range: a circle around a center point (CircleGeoRangeValue) or a polygon of
 * coordinates (PolygonGeoRangeValue). Gson reads and writes it through GsonUtil's adapter.
 */
abstract class GeoRangeValue

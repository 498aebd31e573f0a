/*
 * Configures Gson to read the loosely typed JSON the vault model receives, where numbers, flags,
 * collections and maps may arrive as strings, and to write values back in those shapes.
 * createBuilder is the base configuration: lenient value adapters, code-based enum adapters, and
 * serialization limited to fields marked with Expose. createFullGson adds the collection, map,
 * DBSecure and user-role adapters on top of that base. Many adapters parse or format their inner
 * value with a new Gson from createBuilder or createFullGson, so each such read or write builds a
 * fresh Gson instance.
 */
package com.zoho.sdk.vault.util;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zoho.sdk.vault.db.FileInfo;
import com.zoho.sdk.vault.db.HistoricValue;
import com.zoho.sdk.vault.db.SecretType;
import com.zoho.sdk.vault.db.User;
import com.zoho.sdk.vault.model.AccessLevel;
import com.zoho.sdk.vault.model.AuditScope;
import com.zoho.sdk.vault.model.Base64Encoded;
import com.zoho.sdk.vault.model.CSVString;
import com.zoho.sdk.vault.model.Classification;
import com.zoho.sdk.vault.model.Coordinate;
import com.zoho.sdk.vault.model.CustomColumnEntry;
import com.zoho.sdk.vault.model.CustomData;
import com.zoho.sdk.vault.model.DBSecure;
import com.zoho.sdk.vault.model.FieldType;
import com.zoho.sdk.vault.model.FileData;
import com.zoho.sdk.vault.model.GeoRangeType;
import com.zoho.sdk.vault.model.PolicyUsage;
import com.zoho.sdk.vault.model.RequestStatus;
import com.zoho.sdk.vault.model.SecretDataField;
import com.zoho.sdk.vault.model.SecureData;
import com.zoho.sdk.vault.model.SharingDirection;
import com.zoho.sdk.vault.model.SharingLevel;
import com.zoho.sdk.vault.model.TimeInHours;
import com.zoho.sdk.vault.model.TimeInMinutes;
import com.zoho.sdk.vault.model.TimeInSeconds;
import com.zoho.sdk.vault.model.UserRole;
import com.zoho.sdk.vault.model.ZVaultPlan;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import vault.access.KeyType;
import vault.access.CircleGeoRangeValue;
import vault.access.GeoRangeValue;
import vault.access.PolygonGeoRangeValue;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * A helper class to register all the adapters. Each adapter has a separate enclosed class
 */
public abstract class GsonUtil {

    /**
     * Registers the collection, map, DBSecure and user role adapters.
     */
    public static GsonBuilder registerAll( GsonBuilder gsonBuilder) {

        // Each helper registers adapters for different exact types, so the order of these four
        // calls does not decide which adapter Gson picks for a field.
        GsonUtil.registerCollectionAdapters(gsonBuilder);

        GsonUtil.registerMapAdapters(gsonBuilder);

        GsonUtil.registerDBSecureAdapter(gsonBuilder);

        GsonUtil.registerUserRolesAdapter(gsonBuilder);


        // The same builder that came in is returned, so callers can keep chaining builder calls or
        // call create on it.
        return gsonBuilder;
    }

    /**
     * The base configuration that the nested parses in this class use.
     * excludeFieldsWithoutExposeAnnotation makes Gson's reflective adapter skip every field
     * without the Expose annotation, on both read and write.
     */
    public static GsonBuilder createBuilder(){
        GsonBuilder gsonBuilder = new GsonBuilder();
        GsonUtil.registerValueAdapters(gsonBuilder);
        GsonUtil.registerEnumAdapters(gsonBuilder);
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        return gsonBuilder;
    }

    /**
     * Base Gson only: collections, maps and role sets that arrive as strings are not unpacked by
     * this instance.
     */
    public static Gson createGson(){
        return GsonUtil.createBuilder().create();
    }

    /**
     * createBuilder runs first, then registerAll adds the string-tolerant collection, map,
     * DBSecure and role adapters to the same builder.
     */
    public static Gson createFullGson(){
        GsonBuilder gsonBuilder = GsonUtil.createBuilder();
        registerAll(gsonBuilder);
        return gsonBuilder.create();
    }

/**
 * Gson looks up an adapter by exact type, so Long and long, Integer and int, and Boolean and
 * boolean are each registered separately; registering only the boxed class would leave primitive
 * fields on Gson's default handling.
 */
private static GsonBuilder registerValueAdapters(GsonBuilder gsonBuilder) {


        // The two Base64 adapters are registered under the parameterized Base64Encoded types that
        // each adapter reports, so each one applies only to its own element type.
        EncodedBitmapAdapter decBitmapAdapter  = new EncodedBitmapAdapter();

        EncodedStringAdapter decStrAdapter = new EncodedStringAdapter();

    return gsonBuilder
            .registerTypeAdapter(Long.class, new LongTypeAdapter()  )
            .registerTypeAdapter(long.class, new LongTypeAdapter() )

            .registerTypeAdapter(Integer.class, new IntTypeAdapter()  )
            .registerTypeAdapter(int.class, new IntTypeAdapter() )

            .registerTypeAdapter(Boolean.class, new BooleanAdapter()  )
            .registerTypeAdapter(boolean.class, new BooleanAdapter()  )

            .registerTypeAdapter(CSVString.class, new CommaSeparatedValuesAdapter())
            .registerTypeAdapter(CustomData.class, new CustomColumnsAdapter())

            .registerTypeAdapter(TimeInHours.class, new TimeInHoursAdapter())
            .registerTypeAdapter(TimeInMinutes.class, new TimeInMinutesAdapter())
            .registerTypeAdapter(TimeInSeconds.class, new TimeInSecondsAdapter())

            .registerTypeAdapter(SecureData.class, new SecureValueAdapter())

            .registerTypeAdapter(GeoRangeValue.class, new GeoRangeValueTypeAdapter())

            .registerTypeAdapter(decBitmapAdapter.getEncodedBitmapType(), decBitmapAdapter)
            .registerTypeAdapter(decStrAdapter.getEncodedStringType(), decStrAdapter);
}

    /**
     * These adapters replace Gson's default name-based enum handling with the codes each type
     * provides; the null, empty and unknown input cases differ per adapter below.
     */
    private static GsonBuilder registerEnumAdapters(GsonBuilder gsonBuilder) {

        return gsonBuilder
                .registerTypeAdapter(Classification.class, new ClassificationAdapter())
                .registerTypeAdapter(SharingDirection.class, new SharingDirectionAdapter())

                .registerTypeAdapter(AccessLevel.class, new AccessLevelAdapter())
                .registerTypeAdapter(SharingLevel.class, new SharingLevelAdapter())

                .registerTypeAdapter(ZVaultPlan.class, new ZVaultPlanAdapter())
                .registerTypeAdapter(PolicyUsage.class, new PolicyUsageAdapter())
                .registerTypeAdapter(FieldType.class, new FieldTypeAdapter())

                .registerTypeAdapter(AuditScope.class, new AuditScopeTypeAdapter())
                .registerTypeAdapter(RequestStatus.class, new RequestStatusAdapter())
                .registerTypeAdapter(GeoRangeType.class, new GeoRangeTypeAdapter());
    }
    /**
     * Registers adapters for the SecretType, User and SecureData maps, which may arrive as JSON strings
     */
    private static GsonBuilder registerMapAdapters(GsonBuilder gsonBuilder) {

        // The anonymous subclass supplies the concrete map type; because registration matches
        // types exactly, only fields declared as HashMap<Long, SecretType> use this adapter.
        HashMapAsStringDeserializer<Long, SecretType> secretTypeMapAdapter = new HashMapAsStringDeserializer<Long, SecretType>() {
            @Override
            public Type getMapType() {
                // An anonymous TypeToken subclass keeps the generic arguments, which erasure would
                // otherwise drop at runtime.
                return new TypeToken<HashMap<Long, SecretType>>() {
                }.getType();
            }
        };

        // Same pattern as above for maps from String keys to User values.
        HashMapAsStringDeserializer<String, User> userMapAdapter = new HashMapAsStringDeserializer<String, User>() {
            @Override
            public Type getMapType() {
                return new TypeToken<HashMap<String, User>>() {
                }.getType();
            }
        };


        // Each adapter is registered under the type it reports, so the registration key and the
        // type the adapter parses into come from the same method.
        return gsonBuilder
                .registerTypeAdapter(userMapAdapter.getMapType(), userMapAdapter)
                .registerTypeAdapter(secretTypeMapAdapter.getMapType(), secretTypeMapAdapter)
                .registerTypeAdapter(SecretHashMapAdapter.getSecretMapType(), new SecretHashMapAdapter());
    }

    /**
     * GSON deserializers for Set<FileInfo>, List<SecretDataField>, List<FileData> and ArrayList<HistoricValue>
     */
    private static GsonBuilder registerCollectionAdapters(GsonBuilder gsonBuilder) {

        // Registered under HashSet<FileInfo>; because matching is exact, it is used for fields
        // declared with that type.
        SetAsStringDeserializer<FileInfo> fileInfoSetAdapter = new SetAsStringDeserializer<FileInfo>() {
            @Override
            public Type getSetType() {
                return new TypeToken<HashSet<FileInfo>>() {
                }.getType();
            }
        };

        // The list adapters follow the same pattern, each keyed by the type that getListType
        // returns.
        JsonArrayAsStringDeserializer<SecretDataField> secretDataFieldJsonArrayAdapter = new JsonArrayAsStringDeserializer<SecretDataField>() {
            @Override
            public Type getListType() {
                return new TypeToken<List<SecretDataField>>() {
                }.getType();
            }
        };

        JsonArrayAsStringDeserializer<FileData> fileDataJsonArrayAdapter = new JsonArrayAsStringDeserializer<FileData>() {
            @Override
            public Type getListType() {
                return new TypeToken<List<FileData>>() {
                }.getType();
            }
        };

        // The registration key and the parse target both come from getListType, so this adapter
        // handles ArrayList<HistoricValue> fields.
        JsonArrayAsStringDeserializer<FileData> historicValueJsonArrayAdapter = new JsonArrayAsStringDeserializer<FileData>() {
            @Override
            public Type getListType() {
                return new TypeToken<ArrayList<HistoricValue>>() {
                }.getType();
            }
        };

        // The four adapters are chained on the one builder and the builder is returned for further
        // chaining.
        return gsonBuilder.registerTypeAdapter(fileInfoSetAdapter.getSetType(), fileInfoSetAdapter)
                .registerTypeAdapter(secretDataFieldJsonArrayAdapter.getListType(), secretDataFieldJsonArrayAdapter)
                .registerTypeAdapter(fileDataJsonArrayAdapter.getListType(), fileDataJsonArrayAdapter)
                .registerTypeAdapter(historicValueJsonArrayAdapter.getListType(), historicValueJsonArrayAdapter);

    }

    /**
     * Roles are keyed by HashSet<UserRole>, the exact type getRoleSetType reports.
     */
    private static GsonBuilder registerUserRolesAdapter(GsonBuilder gsonBuilder) {
        UserRolesAsCSVAdapter userRolesAdapter = new UserRolesAsCSVAdapter();
        gsonBuilder.registerTypeAdapter(userRolesAdapter.getRoleSetType(), userRolesAdapter);
        return gsonBuilder;
    }


    /**
     * Deserializes a set given either as a JSON array or as a JSON string
     *
     * @param <T>
     */
    public static abstract class SetAsStringDeserializer<T> implements JsonDeserializer<Set<T>> {

        /**
         * Subclasses return the concrete set type; deserialize uses it both for the array form and
         * for the string form.
         */
        public abstract Type getSetType();

        @Override
        public Set<T> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // The base Gson from createBuilder does not contain this deserializer, so parsing with
            // it instead of the context does not call back into this method for the same type.
            if (json.isJsonArray()) {
                return createBuilder().create().fromJson(json, getSetType());
            }
            // In the string form the text itself is a JSON array, for example the string
            // "[{...}]", which is parsed a second time into the set.
            String str = json.getAsString();
            if (!TextUtils.isEmpty(str))
                return createBuilder().create().fromJson(str, getSetType());
            // An empty string yields a new empty set rather than null.
            return new HashSet<T>();
        }
    }



    /**
     * Deserializes a list given either as a JSON array or as a string holding a JSON array; an
     * empty string yields a new empty ArrayList.
     */
    public static abstract class JsonArrayAsStringDeserializer<T> implements JsonDeserializer<List<T>> {

        public abstract Type getListType();

        @Override
        public List<T> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            if (json.isJsonArray()) {
                return createBuilder().create().fromJson(json, getListType());
            }
            String str = json.getAsString();
            if (!TextUtils.isEmpty(str))
                return  createBuilder().create().fromJson(str, getListType());

            return new ArrayList<T>();
        }
    }

    /**
     * Deserializes an object given either as a JSON object or as a string holding one; for an
     * empty string, getDefaultValue decides the result.
     */
    public static abstract class ObjectAsStringDeserializer<T> implements JsonDeserializer<T> {

        public abstract Type getObjectType();

        public abstract T getDefaultValue();

        @Override
        public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            if (json.isJsonObject()) {
                return GsonUtil.createBuilder().create().fromJson(json, getObjectType());
            }
            String str = json.getAsString();
            if (!TextUtils.isEmpty(str))
                return GsonUtil.createBuilder().create().fromJson(str, getObjectType());


            return getDefaultValue();
        }
    }

    /**
     * Custom deserializer for SecureData field
     */
    static class SecureValueAdapter extends TypeAdapter<SecureData> {
        @Override
        public void write(JsonWriter out, SecureData value) throws IOException {
            this.writeSecureData(out, value);
        }

        @Override
        public SecureData read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            } else if (in.peek() == JsonToken.STRING) {
                String stringValue = in.nextString();
                if (stringValue == null)
                    return null;
                return new SecureData(stringValue, KeyType.PASSPHRASE_BASED_KEY);
            }

            return null;
        }

        /**
         * Writes only the latest encrypted data string; a null SecureData makes out.value receive
         * a null string, which JsonWriter writes as JSON null.
         */
        public void writeSecureData(JsonWriter out, SecureData secureData) throws IOException {
            String secrId = null;
            if (secureData != null) {
                secrId = secureData.getLatestDataEncrypted();
            }
            out.value(secrId);
        }
    }

    /**
     * Reads and writes geo ranges in two object shapes: a polygon as
     * {"coordinates":[[lat,lng],...]} and a circle as {"center_point":[lat,lng],"radius":r}.
     */
    static class GeoRangeValueTypeAdapter extends TypeAdapter<GeoRangeValue> {
        @Override
        public void write(JsonWriter out, GeoRangeValue value) throws IOException {
            this.writeGeoRangeValue(out, value);
        }

        @Override
        public GeoRangeValue read(JsonReader in) throws IOException {

            // JSON null is consumed and gives null; any other value is expected to be an object,
            // and beginObject throws on anything else.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            } else {

                in.beginObject();
                // An empty object {} takes the else branch, is closed, and gives null.
                if (in.peek() == JsonToken.NAME) {
                    // -1.0 marks a radius not yet seen. For
                    // {"center_point":[12.5,77.5],"radius":500} the loop sets center to (12.5,
                    // 77.5) and radius to 500, and a circle is built after the loop; an input
                    // radius of exactly -1.0 is treated as missing.
                    double radius = -1.0;
                    Coordinate center = null;
                    List<Coordinate> coordinates = new ArrayList<Coordinate>();
                    while(in.hasNext()) {
                        String name = in.nextName();
                        switch(name) {
                            case "coordinates":
                                in.beginArray();
                                while(in.hasNext()) {
                                    // Each element of the coordinates array is one two-number
                                    // array read by readCoordinate.
                                    coordinates.add(this.readCoordinate(in));
                                }
                                in.endArray();
                                // The polygon is returned at once, so endObject here expects no
                                // further members after coordinates in the object.
                                in.endObject();
                                return new PolygonGeoRangeValue(new ArrayList<Coordinate>(coordinates));
                            case "center_point":
                                center=this.readCoordinate(in);
                                break;
                            case "radius":
                                radius=in.nextDouble();
                                break;
                            // An unknown member is skipped so the rest of the object is still read.
                            default:
                                in.skipValue();
                                break;
                        }
                    }

                    // Reached when no coordinates member was found; a circle needs both a center
                    // and a radius, otherwise null is returned.
                    in.endObject();
                    if (center != null && radius != -1.0) {
                        return new CircleGeoRangeValue(center, radius);
                    }
                } else {
                    in.endObject();
                }
                return null;
            }
        }

        /**
         * Expects exactly [latitude, longitude] in that order; an array with extra elements makes
         * endArray throw.
         */
        private Coordinate readCoordinate(JsonReader in) throws IOException{

            in.beginArray();
            double latitude = in.nextDouble();
            double longitude = in.nextDouble();
            in.endArray();
            return new Coordinate(latitude, longitude);
        }

        /**
         * Writes the same [latitude, longitude] order that readCoordinate reads.
         */
        private void writeCoordinate(JsonWriter out, Coordinate coordinate) throws IOException {

            out.beginArray();
            out.value(coordinate.getLatitude());
            out.value(coordinate.getLongitude());
            out.endArray();
        }

        /**
         * Null writes JSON null; a polygon writes its coordinates; a circle writes center_point
         * then radius; any other subtype writes an empty object, which read turns back into null.
         */
        public void writeGeoRangeValue(JsonWriter out, GeoRangeValue geoRangeValue) throws IOException {

            if (geoRangeValue == null) {
                out.nullValue();
            } else {
                out.beginObject();
                if (geoRangeValue instanceof PolygonGeoRangeValue) {
                    PolygonGeoRangeValue range = (PolygonGeoRangeValue)geoRangeValue;
                    out.name("coordinates");
                    out.beginArray();
                    for (Coordinate coordinate : range.getCoordinates()) {
                        this.writeCoordinate(out, coordinate);
                    }
                    out.endArray();
                } else if (geoRangeValue instanceof CircleGeoRangeValue) {
                    CircleGeoRangeValue range = (CircleGeoRangeValue)geoRangeValue;
                    out.name("center_point");
                    this.writeCoordinate(out, range.getCenterPoint());
                    out.name("radius");
                    out.value(range.getRadius());
                }

                out.endObject();
            }
        }
    }




    /**
     * Custom deserializer for variables to TimeInHours field
     */
    static class TimeInHoursAdapter implements JsonDeserializer<TimeInHours> {
        @Override
        public TimeInHours deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            // Any primitive is read as text and parsed as a whole number: 24 or "24" gives 24
            // hours, while 24.0 yields the text "24.0", which fails to parse and gives null, as do
            // true and "abc". Objects and arrays also give null.
            if (json.isJsonPrimitive()) {
                String stringValue = json.getAsString();
                try {
                    return new TimeInHours(Long.parseLong(stringValue));
                } catch (NumberFormatException e) {
                    return null;
                }

            }

            return null;
        }
    }

    /**
     * Custom deserializer for variables to TimeInMinutes field
     */
    static class TimeInMinutesAdapter implements JsonDeserializer<TimeInMinutes> {
        @Override
        public TimeInMinutes deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            // Same rule as TimeInHoursAdapter: only primitives whose text parses as a long give a
            // value, everything else gives null.
            if (json.isJsonPrimitive()) {
                String stringValue = json.getAsString();
                try {
                    return new TimeInMinutes(Long.parseLong(stringValue));
                } catch (NumberFormatException e) {
                    return null;
                }
            }

            return null;
        }
    }

    /**
     * Custom deserializer for variables to TimeInSeconds field
     */
    static class TimeInSecondsAdapter implements JsonDeserializer<TimeInSeconds> {
        @Override
        public TimeInSeconds deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            // Same rule again, for seconds: "90" gives 90, "1.5" gives null.
            if (json.isJsonPrimitive()) {
                String stringValue = json.getAsString();
                try {
                    return new TimeInSeconds(Long.parseLong(stringValue));
                } catch (NumberFormatException e) {
                    return null;
                }
            }

            return null;
        }
    }

    /**
     * Custom adapter for a set of user roles stored as comma separated codes
     */

    static class UserRolesAsCSVAdapter extends TypeAdapter<HashSet<UserRole>> {
        @Override
        public void write(JsonWriter out, HashSet<UserRole> value) throws IOException {
            this.writeCsv(out, value);
        }

        @Override
        public HashSet<UserRole> read(JsonReader in) throws IOException {

            // JSON null gives an empty set instead of null, so callers of this adapter get a set
            // for null input.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return new HashSet<>();
            } else if (in.peek() == JsonToken.STRING) {
                String value = in.nextString();
                // For "a,b" each piece is looked up with getUserRole and codes it does not
                // recognize are dropped. Pieces are not trimmed, so "a, b" looks up " b" with its
                // leading space. An empty string gives an empty set.
                if (!TextUtils.isEmpty(value)) {
                    HashSet<UserRole> roles = new HashSet<>();
                    for (String role : value.split(",")) {
                        UserRole userRole = UserRole.getUserRole(role);
                        if (userRole != null)
                            roles.add(userRole);
                    }
                    return roles;
                }
                return new HashSet<>();
            } else {

                // Any other token, such as an array, is parsed by the base Gson, which has no
                // adapter for HashSet<UserRole>, so this adapter is not entered again.
                Type hashSetType = new TypeToken<HashSet<UserRole>>() {
                }.getType();

               return GsonUtil.createBuilder().create().fromJson(in, hashSetType);
            }

        }

        /**
         * The type under which registerUserRolesAdapter registers this adapter.
         */
        public Type getRoleSetType() {
            return new TypeToken<HashSet<UserRole>>() {
            }.getType();
        }

        /**
         * Expects a non-null set. Writes the role codes joined with commas, the same form read
         * splits, and an empty set writes the empty string. A HashSet has no fixed order, so the
         * order of codes in the output is not stable.
         */
        public void writeCsv(JsonWriter out, HashSet<UserRole> value) throws IOException {
            List<String> codes = new ArrayList<>();
            for (UserRole userRole : value) {
                codes.add(userRole.getCode());
            }
            out.value(TextUtils.join(",", codes));
        }
    }

    static class IntTypeAdapter extends TypeAdapter<Number> {
        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            this.writeNumber(out, value);
        }

        @Override
        public Number read(JsonReader in) throws IOException {

            // Registered for both Integer and int; JSON null is consumed and gives null.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            } else {
                // A JSON boolean maps to 1 for true and 0 for false.
                if (in.peek() == JsonToken.BOOLEAN) { //if boolean return 1,0
                    boolean bool = in.nextBoolean();
                    if (bool)
                        return 1;
                    return 0;
                }
                try {
                    // nextString also accepts number tokens and returns their literal text, so 42
                    // and "42" both give 42. The strings "true" and "false" map to 1 and 0, and ""
                    // or "null" in any case gives null.
                    String stringValue = in.nextString();
                    if (!"".equals(stringValue) && !"null".equalsIgnoreCase(stringValue)) {
                        if ("true".equals(stringValue))
                            return 1;
                        if ("false".equals(stringValue))
                            return 0;
                        // Text that is not an int, such as "3.5" or "2147483648", which is larger
                        // than Integer.MAX_VALUE, throws NumberFormatException, and this is
                        // rethrown below as JsonParseException.
                        return Integer.parseInt(stringValue);
                    }
                    return null;
                } catch (NumberFormatException e) {
                    throw new JsonParseException(e);
                }
            }
        }

        /**
         * Numbers are written through unchanged, and JsonWriter writes a null Number as JSON null.
         */
        public void writeNumber(JsonWriter out, Number value) throws IOException {
            out.value(value);
        }
    }

    static class LongTypeAdapter extends TypeAdapter<Number> {
        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            this.writeNumber(out, value);
        }

        @Override
        public Number read(JsonReader in) throws IOException {

            // Registered for both Long and long; JSON null is consumed and gives null.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            } else {
                try {
                    // Numbers and numeric strings both go through nextString, so 7 and "7" give
                    // 7L, and "" or "null" gives null. Unlike IntTypeAdapter there is no boolean
                    // branch, and nextString fails on a boolean token.
                    String stringValue = in.nextString();
                    if (!"".equals(stringValue) && !"null".equalsIgnoreCase(stringValue))
                        return Long.parseLong(stringValue);
                    return null;
                } catch (NumberFormatException e) {
                    throw new JsonParseException(e);
                }
            }
        }

        public void writeNumber(JsonWriter out, Number value) throws IOException {
            out.value(value);
        }
    }

    static class BooleanAdapter extends TypeAdapter<Boolean> {
        @Override
        public void write(JsonWriter out, Boolean value) throws IOException {
            this.writeBoolean(out, value);
        }

        @Override
        public Boolean read(JsonReader in) throws IOException {

            // Accepts four token kinds: null gives null, a boolean is returned as is, a string
            // goes through parseFlag, and a number compares against 1.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            } else if (in.peek() == JsonToken.BOOLEAN) {
                return in.nextBoolean();
            } else if (in.peek() == JsonToken.STRING) {
                try {
                    String stringValue = in.nextString();
                    // An empty string gives null rather than false, so a blank flag stays unset.
                    if ("".equals(stringValue))
                        return null;

                    return parseFlag(stringValue);
                } catch (NumberFormatException e) {
                    throw new JsonParseException(e);
                }
            } else if (in.peek() == JsonToken.NUMBER) {
                // Only the number 1 gives true; 0 and every other int give false.
                int value = in.nextInt();
                if (value == 1)
                    return true;
                else if (value == 0)
                    return false;
                else
                    return false;
            }
            // Objects and arrays reach nextBoolean, which throws IllegalStateException for those
            // tokens.
            return in.nextBoolean();
        }

        /**
         * JsonWriter writes a null Boolean as JSON null.
         */
        public void writeBoolean(JsonWriter out, Boolean value) throws IOException {
            out.value(value);
        }

        /**
         * "true" in any case, "success", "enabled" and "yes" in any case, and exactly "1" give
         * true. Every other string, including "0", "no" and "TRUE " with a trailing space, gives
         * false.
         */
        private Boolean parseFlag(String value) {
            if (value == null) {
                return null;
            } else {
                return Boolean.parseBoolean(value) || "success".equalsIgnoreCase(value) || "enabled".equalsIgnoreCase(value) || "yes".equalsIgnoreCase(value) || "1".equals(value);
            }
        }
    }

    /**
     * Custom adapter for CSVString fields, read from and written as comma separated values
     */
    static class CommaSeparatedValuesAdapter extends TypeAdapter<CSVString> {
        @Override
        public void write(JsonWriter out, CSVString value) throws IOException {
            this.writeCsvValue(out, value);
        }

        @Override
        public CSVString read(JsonReader in) throws IOException {
            // JSON null is consumed and gives null; any other token is read as text, so nextString
            // throws for objects and arrays.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            } else {
                String string = in.nextString();
                // An empty string gives null instead of an empty CSVString.
                if(TextUtils.isEmpty(string)) {
                    return null;
                }
                return CSVString.fromString(string);
            }
        }

        /**
         * The value is written as its toString text, and a null value writes JSON null.
         */
        public void writeCsvValue(JsonWriter out, CSVString value) throws IOException {
            // define output object
            String outObject = null;
            if (value != null)
                outObject = value.toString();
            out.value(outObject); // Write
        }
    }

    /**
     * Stores custom columns as Base64 of their JSON form. read decodes the string and parses it
     * into CustomColumnEntry with the full Gson; write builds that entry and encodes it.
     */
    static class CustomColumnsAdapter extends TypeAdapter<CustomData> {
        @Override
        public void write(JsonWriter out, CustomData value) throws IOException {
            this.writeCustomData(out, value);
        }

        @Override
        public CustomData read(JsonReader in) throws IOException {
            // JSON null is consumed and gives null, and tokens other than strings also give null.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            if (in.peek() == JsonToken.STRING) {
                String input = in.nextString();
                // Base64.DEFAULT decoding accepts input with or without line breaks; input that is
                // not valid Base64 throws IllegalArgumentException.
                byte[] decodedBytes = Base64.decode(input.getBytes(), Base64.DEFAULT);
                String decodedString = new String(decodedBytes);
                // An empty input decodes to the empty string, for which Gson's fromJson returns
                // null, so the null check below returns null.
                CustomColumnEntry customDataEntity = GsonUtil.createFullGson().fromJson(decodedString, CustomColumnEntry.class);
                if (customDataEntity == null)
                    return null;
                return new CustomData(customDataEntity.getCustomColumns());
            }
            return null;
        }

        /**
         * A null value writes JSON null; otherwise the fields are wrapped in CustomColumnEntry and
         * serialized with the full Gson, the same Gson read uses.
         */
        public void writeCustomData(JsonWriter out, CustomData value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            CustomColumnEntry customDataEntity = new CustomColumnEntry(value.getFields());
            String jsonValue = GsonUtil.createFullGson().toJson(customDataEntity, CustomColumnEntry.class);
            // NO_WRAP keeps the Base64 output on one line, without the line breaks that DEFAULT
            // encoding inserts.
            out.value(Base64.encodeToString(jsonValue.getBytes(), Base64.NO_WRAP));
        }
    }

    /**
     * Deserializes a Base64Encoded value without decoding it: the raw string is kept as the
     * encoded value and the decoded value is left null.
     */
    private static abstract class Base64Decoder<T> implements JsonDeserializer<Base64Encoded<T>> {


        @Override
        public Base64Encoded<T> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            // Any primitive is kept as its text, so a number keeps its digits as the encoded
            // string; objects and arrays give null.
            if (json.isJsonPrimitive()) {
                String jsonString = json.getAsString();
                return new Base64Encoded<T>(jsonString, null);
            }
            return null;
        }

    }


    static class EncodedBitmapAdapter extends Base64Decoder<Bitmap> {

        /**
         * The exact parameterized type under which registerValueAdapters registers this adapter.
         */
        public Type getEncodedBitmapType() {
            return new TypeToken<Base64Encoded<Bitmap>>() {
            }.getType();
        }

    }


    static class EncodedStringAdapter extends Base64Decoder<String> {
        /**
         * The exact parameterized type under which registerValueAdapters registers this adapter.
         */
        public Type getEncodedStringType() {
            return new TypeToken<Base64Encoded<String>>() {
            }.getType();
        }

    }

    /**
     * Reads and writes values that are stored as Base64 encoded JSON
     * @param <T>
     */
    private static abstract class Base64TypeAdapter<T> extends TypeAdapter<Base64Encoded<T>> {

        /**
         * Base64 text is decoded and the bytes are turned into a String with the platform default
         * charset.
         */
        private String decodeBase64(String value){
            byte[] bytes = Base64.decode(value, Base64.DEFAULT);
            return new String(bytes);
        }

        /**
         * Base64.DEFAULT encoding inserts line breaks into long output, unlike the NO_WRAP
         * encoding that CustomColumnsAdapter writes.
         */
        private String encodeBase64(String value){
            byte[] bytes = Base64.encode(value.getBytes(), Base64.DEFAULT);
            return new String(bytes);
        }

        @Override
        public void write(JsonWriter out, Base64Encoded<T> value) throws IOException {
            this.writeEncoded(out, value);
        }

        @Override
        public Base64Encoded<T> read(JsonReader in) throws IOException {

            // Only a string token is handled: it is decoded, parsed as JSON into the type from
            // getEncodedType with the full Gson, and both the original string and the parsed value
            // are kept.
            if (in.peek() == JsonToken.STRING) {
                String jsonString = in.nextString();
                String decoded = decodeBase64(jsonString);
                T value = GsonUtil.createFullGson().fromJson(decoded, getEncodedType());
                return new Base64Encoded<>(jsonString, value);
            }
            return null;
        }

        /**
         * A null wrapper writes JSON null.
         */
        public void writeEncoded(JsonWriter out, Base64Encoded<T> encoded) throws IOException {
            if (encoded == null) {
                out.nullValue();
                return;
            }
            if (encoded.getValue() == null) {
                out.value(encoded.getEncodedValue());
            }

            // The value is serialized to JSON with the full Gson and the JSON text is
            // Base64-encoded, the inverse of read.
            String jsonValue = GsonUtil.createFullGson().toJson(encoded.getValue(), getEncodedType());
            out.value(encodeBase64(jsonValue));
        }

        /**
         * Subclasses return the type that the decoded JSON is parsed into and that the value is
         * serialized from.
         */
        public abstract Type getEncodedType();
    }

    /**
     * Maps of secrets travel as one JSON string holding an object of key to encrypted string.
     */
    static class SecretHashMapAdapter extends TypeAdapter<HashMap<String, SecureData>> {

        @Override
        public void write(JsonWriter out, HashMap<String, SecureData> value) throws IOException {
            writeSecretMap(out, value);
        }

        @Override
        public HashMap<String, SecureData> read(JsonReader in) throws IOException {

            // In the string form, the base Gson parses the inner object, and its
            // SecureValueAdapter turns each string value into SecureData. An empty string gives an
            // empty map.
            if (in.peek() == JsonToken.STRING) {
                String jsonString = in.nextString();
                if (!TextUtils.isEmpty(jsonString)) {

                    return GsonUtil.createBuilder().create().fromJson(jsonString, getSecretMapType());
                }
                return new HashMap<String, SecureData>();
            }
            // A map given directly as a JSON object is read from the same reader with the base
            // Gson, which has no adapter for this map type.
            return   GsonUtil.createBuilder().create().fromJson(in, getSecretMapType());

        }


        /**
         * Static so that registerMapAdapters can use the type before an adapter instance exists,
         * and read uses the same type.
         */
        public static Type getSecretMapType() {
            return new TypeToken<HashMap<String, SecureData>>() {}.getType();
        }



        /**
         * Expects a non-null map with non-null values. Each value is reduced to its latest
         * encrypted string, and the map is written as a quoted JSON string, so {a: x} is written
         * as "{\"a\":\"x\"}".
         */
        public void writeSecretMap(JsonWriter out, HashMap<String, SecureData> value) throws IOException {
            HashMap<String, String> map = new HashMap<>();
            for(String key : value.keySet()){
                map.put(key, value.get(key).getLatestDataEncrypted()) ;
            }

            out.value(  GsonUtil.createBuilder().create().toJson(map));
        }

    }


    /**
     * Reads a map given as a JSON object or as a string holding one, and always writes it back in
     * the string form.
     */
    private static abstract class HashMapAsStringDeserializer<K, V> extends TypeAdapter<HashMap<K, V>> {

        @Override
        public void write(JsonWriter out, HashMap<K, V> value) throws IOException {
            writeMap(out, value);
        }


        @Override
        public HashMap<K, V> read(JsonReader in) throws IOException {

            // A non-empty string is parsed as JSON text into the map type; an empty string gives a
            // new empty map.
            if (in.peek() == JsonToken.STRING) {
                String jsonString = in.nextString();
                if (!TextUtils.isEmpty(jsonString)) {

                    return GsonUtil.createBuilder().create().fromJson(jsonString, getMapType());
                }
                return new HashMap<>();
            }
            // Any other token is parsed from the reader with the base Gson, which lacks this
            // adapter, so read is not entered again.
            return   GsonUtil.createBuilder().create().fromJson(in, getMapType());

        }

        /**
         * Subclasses return the concrete map type, used both for registration and for parsing.
         */
        public abstract Type getMapType();

        /**
         * Gson's toJson turns a null map into the text null, so a null map is written as the
         * string "null", which read parses back to null.
         */
        public void writeMap(JsonWriter out, HashMap<K, V> value) throws IOException {
            out.value(  GsonUtil.createBuilder().create().toJson(value));
        }
    }

    /**
     * Reads the plain value and wraps it in a DBSecure; writes the wrapped value as a JSON string.
     * @param <T>
     */
    private static abstract class DBSecureTypeAdapter<T> extends TypeAdapter<DBSecure<T>> {

        @Override
        public void write(JsonWriter out, DBSecure<T> value) throws IOException {
            this.writeSecure(out, value);
        }

        @Override
        public DBSecure<T> read(JsonReader in)  {
            Object plainValue = GsonUtil.createFullGson().fromJson(in, getPlainType());
            if (plainValue == null)
                return null;

            // The cast is unchecked; it relies on getPlainType matching T.
            return new DBSecure<T>((T) plainValue);

        }

        /**
         * A missing wrapper or a null inner value writes JSON null. Otherwise the value is first
         * serialized to JSON with the base Gson and that text is written as a string, so the
         * String abc is written as "\"abc\"".
         */
        public void writeSecure(JsonWriter out, DBSecure<T> secure) throws IOException {
            if (secure == null || secure.getValue() == null)
                out.nullValue();
            else {
                T value = secure.getValue();
                out.value(createBuilder().create().toJson(value));
            }
        }

        /**
         * The type of the unwrapped value that read parses.
         */
        public abstract Type getPlainType();

        /**
         * The wrapper type under which registerDBSecureAdapter registers this adapter.
         */
        public abstract Type getSecureType();
    }

    /**
     * Only DBSecure<String> gets an adapter here.
     */
    private static GsonBuilder registerDBSecureAdapter(GsonBuilder gsonBuilder) {
        DBSecureTypeAdapter<String> stringDBSecureTypeAdapter = new DBSecureTypeAdapter<String>(){

            @Override
            public Type getPlainType() {
                return new TypeToken<String>(){}.getType();
            }

            @Override
            public Type getSecureType() {
                return new TypeToken<DBSecure<String>>(){}.getType();
            }
        };

        return gsonBuilder.registerTypeAdapter(stringDBSecureTypeAdapter.getSecureType(), stringDBSecureTypeAdapter);
    }


    static class ClassificationAdapter extends TypeAdapter<Classification> {
        @Override
        public void write(JsonWriter out, Classification value) throws IOException {
            this.writeClassification(out, value);
        }

        @Override
        public Classification read(JsonReader in) throws IOException {

            // nextString accepts strings and numbers; a JSON null token makes it throw
            // IllegalStateException.
            String code = in.nextString();
            // Both an empty code and a code getFromCode does not recognize give PERSONAL, so
            // reading never yields null.
            if(TextUtils.isEmpty(code))
                return Classification.PERSONAL;

            Classification classification = Classification.getFromCode(code);
            if(classification == null)
                return Classification.PERSONAL;
            return classification;
        }

        /**
         * Writes the code that read looks up with getFromCode.
         */
        public void writeClassification(JsonWriter out, Classification value) throws IOException {
            out.value(value.getCode());
        }
    }


    static class SharingDirectionAdapter extends TypeAdapter<SharingDirection> {
        @Override
        public void write(JsonWriter out, SharingDirection value) throws IOException {
            this.writeSharingDirection(out, value);
        }

        @Override
        public SharingDirection read(JsonReader in) throws IOException {

            // Null, empty, unknown codes and any token other than a string all give UNSHARED.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return SharingDirection.UNSHARED;
            } else if (in.peek() == JsonToken.STRING) {
                String code = in.nextString();
                if(TextUtils.isEmpty(code))
                    return SharingDirection.UNSHARED;

                SharingDirection direction = SharingDirection.getFromCode(code);
                if(direction == null)
                    return SharingDirection.UNSHARED;
                return direction;
            }
            return SharingDirection.UNSHARED;
        }

        /**
         * UNSHARED is written as JSON null, which read maps back to UNSHARED, so that value
         * survives a write and a read.
         */
        public void writeSharingDirection(JsonWriter out, SharingDirection value) throws IOException {

            String code = null;
            if(value != SharingDirection.UNSHARED)
                code = value.getCode();

            out.value(code);
        }
    }

    static class AccessLevelAdapter extends TypeAdapter<AccessLevel> {
        @Override
        public void write(JsonWriter out, AccessLevel value) throws IOException {
            this.writeAccessLevel(out, value);
        }

        @Override
        public AccessLevel read(JsonReader in) throws IOException {

            // JSON null gives MANAGE, while tokens that are neither null, number nor string give
            // NOT_ASSIGNED.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return AccessLevel.MANAGE;
            } else if (in.peek() == JsonToken.NUMBER) {
                // A number is resolved with getFromCode, and its result is returned as is.
                return AccessLevel.getFromCode(in.nextInt());
            } else if (in.peek() == JsonToken.STRING) {
                // A string must match a constant name exactly; valueOf throws
                // IllegalArgumentException for any other text.
                return AccessLevel.valueOf(in.nextString());
            }

            return AccessLevel.NOT_ASSIGNED;
        }

        /**
         * Always writes the code, so a level read from its name is written back as its code.
         */
        public void writeAccessLevel(JsonWriter out, AccessLevel value) throws IOException {
            out.value(value.getCode());
        }
    }

    static class SharingLevelAdapter extends TypeAdapter<SharingLevel> {
        @Override
        public void write(JsonWriter out, SharingLevel value) throws IOException {
            this.writeSharingLevel(out, value);
        }

        @Override
        public SharingLevel read(JsonReader in) throws IOException {

            // JSON null and unsupported tokens give NOT_ASSIGNED; numbers go through getFromCode
            // and strings through valueOf, which throws on unknown names.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return SharingLevel.NOT_ASSIGNED;
            } else if (in.peek() == JsonToken.NUMBER) {
                return SharingLevel.getFromCode(in.nextInt());
            } else if (in.peek() == JsonToken.STRING) {
                return SharingLevel.valueOf(in.nextString());
            }
            return SharingLevel.NOT_ASSIGNED;
        }

        /**
         * Writes the code that the number branch of read resolves.
         */
        public void writeSharingLevel(JsonWriter out, SharingLevel value) throws IOException {
            out.value(value.getCode());
        }
    }

    static class ZVaultPlanAdapter extends TypeAdapter<ZVaultPlan> {
        @Override
        public void write(JsonWriter out, ZVaultPlan value) throws IOException {
            this.writePlan(out, value);
        }

        @Override
        public ZVaultPlan read(JsonReader in) throws IOException {

            // JSON null and unsupported tokens give UNKNOWN_PLAN.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return ZVaultPlan.UNKNOWN_PLAN;
            } else if (in.peek() == JsonToken.NUMBER) {
                return ZVaultPlan.getPlanType(in.nextInt());
            } else if (in.peek() == JsonToken.STRING) {
                // A string must hold an int, so "3" resolves like 3, while "pro" throws
                // NumberFormatException.
                return ZVaultPlan.getPlanType(Integer.parseInt(in.nextString()));
            }
            return ZVaultPlan.UNKNOWN_PLAN;
        }

        /**
         * Writes the numeric id, the form the number branch of read accepts.
         */
        public void writePlan(JsonWriter out, ZVaultPlan value) throws IOException {
            out.value(value.getId());
        }
    }


    static class PolicyUsageAdapter extends TypeAdapter<PolicyUsage> {
        @Override
        public void write(JsonWriter out, PolicyUsage value) throws IOException {
            this.writePolicyUsage(out, value);
        }

        @Override
        public PolicyUsage read(JsonReader in) throws IOException {

            // nextInt accepts a number or a string holding an int, such as 2 or "2"; null and
            // other tokens make it throw.
            int code = in.nextInt();
            return PolicyUsage.getByCode(code);
        }

        /**
         * Writes the code that getByCode resolves on read.
         */
        public void writePolicyUsage(JsonWriter out, PolicyUsage value) throws IOException {
            out.value(value.getCode());
        }
    }


    static class FieldTypeAdapter extends TypeAdapter<FieldType> {
        @Override
        public void write(JsonWriter out, FieldType value) throws IOException {
            this.writeFieldType(out, value);
        }

        @Override
        public FieldType read(JsonReader in) throws IOException {

            // The code is read as text, so numbers are accepted too, and a code that getFromCode
            // does not recognize gives TEXT.
            FieldType fieldType = FieldType.Companion.getFromCode(in.nextString());
            if(fieldType == null)
                return FieldType.TEXT;
            return fieldType;

        }

        /**
         * Writes the code that read passes to getFromCode.
         */
        public void writeFieldType(JsonWriter out, FieldType value) throws IOException {
            out.value(value.getCode());
        }
    }


    static class AuditScopeTypeAdapter extends TypeAdapter<AuditScope> {
        @Override
        public void write(JsonWriter out, AuditScope value) throws IOException {
            this.writeAuditScope(out, value);
        }

        @Override
        public AuditScope read(JsonReader in) throws IOException {

            // nextInt accepts 3 or "3"; a JSON null makes it throw IllegalStateException.
            int code = in.nextInt();
            return AuditScope.Companion.getFromCode(code);
        }

        /**
         * Writes the code that getFromCode resolves on read.
         */
        public void writeAuditScope(JsonWriter out, AuditScope value) throws IOException {
            out.value(value.getCode());
        }
    }

    static class RequestStatusAdapter extends TypeAdapter<RequestStatus> {
        @Override
        public void write(JsonWriter out, RequestStatus value) throws IOException {
            this.writeRequestStatus(out, value);
        }

        @Override
        public RequestStatus read(JsonReader in) throws IOException {
            // JSON null and every token other than a number give NO_REQUEST.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return RequestStatus.NO_REQUEST;
            } else if (in.peek() == JsonToken.NUMBER) {
                return RequestStatus.getFromCode(in.nextInt());
            }
            return RequestStatus.NO_REQUEST;

        }

        /**
         * Writes the code that the number branch of read resolves.
         */
        public void writeRequestStatus(JsonWriter out, RequestStatus value) throws IOException {
            out.value(value.getCode());
        }
    }

    static class GeoRangeTypeAdapter extends TypeAdapter<GeoRangeType> {
        @Override
        public void write(JsonWriter out, GeoRangeType value) throws IOException {
            this.writeGeoRangeType(out, value);
        }

        @Override
        public GeoRangeType read(JsonReader in) throws IOException {


            // The code is read as text and whatever getFromCode returns is passed on; a JSON null
            // token makes nextString throw.
            return GeoRangeType.getFromCode(in.nextString());

        }

        /**
         * Writes the code that read passes to getFromCode.
         */
        public void writeGeoRangeType(JsonWriter out, GeoRangeType value) throws IOException {
            out.value(value.getCode());
        }
    }


}

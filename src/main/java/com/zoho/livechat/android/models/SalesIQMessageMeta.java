/*
 * Turns a message's meta table (a Hashtable of nested tables, lists and plain values) into typed
 * objects: an input card, a display card, card data, a suggestion list and a hand-off flag. The
 * constructor builds each nested inner-class object from its own sub-table. getMessageType then
 * picks an integer type from whichever card is present, and toString rebuilds a table through the
 * toHashtable chain before handing it to HttpDataWraper.getString. InputValidation, reached
 * through the display card, checks user text against the card's format rule.
 */
package com.zoho.livechat.android.models;

import android.util.Patterns;

import com.zoho.livechat.android.utils.CustomPatterns;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.wms.common.HttpDataWraper;

import java.util.ArrayList;
import java.util.Hashtable;

@SuppressWarnings("unchecked")
public class SalesIQMessageMeta {

    private InputCard inputCard;
    private DisplayCard displayCard;
    private CardData cardData;
    private ArrayList suggestions;
    private boolean hand_off;

    /**
     * The table must be non-null. For input_card and display_card, having the key is enough to
     * cast its value to Hashtable. card_data is treated differently below: an instanceof test
     * means a missing or non-table value just leaves cardData null.
     */
    public SalesIQMessageMeta(Hashtable hashtable)
    {
        if(hashtable.containsKey("input_card")) {
            this.inputCard = new SalesIQMessageMeta.InputCard((Hashtable) hashtable.get("input_card"));
        }
        if(hashtable.containsKey("display_card")) {
            this.displayCard = new SalesIQMessageMeta.DisplayCard((Hashtable) hashtable.get("display_card"));
        }
        // A missing key leaves suggestions null, and toHashtable then leaves the key out.
        this.suggestions =  (ArrayList) hashtable.get("suggestions");
        // The value is unboxed by a cast, so it must be a Boolean; without the key the flag stays
        // false.
        if(hashtable.containsKey("hand_off"))
            this.hand_off = (boolean) hashtable.get("hand_off");

        if(hashtable.get("card_data") instanceof Hashtable) {
            this.cardData = new SalesIQMessageMeta.CardData((Hashtable) hashtable.get("card_data"));
        }
    }

    public SalesIQMessageMeta.InputCard getInputCard() {
        return inputCard;
    }

    public SalesIQMessageMeta.DisplayCard getDisplayCard() {
        return displayCard;
    }

    public ArrayList getSuggestions()
    {
        return this.suggestions;
    }

    public CardData getCardData() {
        return cardData;
    }

    public boolean isHandOff()
    {
        return this.hand_off;
    }

    // Maps the card type to its message view type; falls back to the given type
    public int getMessageType(int messageType){
        // Priority runs as input card with a type, then display card, then card data. A recognised
        // input type ends the search. An unrecognised one returns messageType right away, so input
        // type "text" alongside a "links" display card gives messageType, not 10. An input card
        // with a null type falls through to the display card branch.
        if(inputCard!=null && inputCard.getType()!=null) {
            // Matching ignores case, so "Select" and "SELECT" both give 9.
            if("select".equalsIgnoreCase(inputCard.getType())) {
                return 9;
            } else if("multiple-select".equalsIgnoreCase(inputCard.getType())) {
                return 13;
            } else if("happiness-rating".equalsIgnoreCase(inputCard.getType())) {
                return 11;
            } else if("like".equalsIgnoreCase(inputCard.getType())) {
                return 12;
            } else if("calendar".equalsIgnoreCase(inputCard.getType())) {
                return 14;
            } else if("timeslots".equalsIgnoreCase(inputCard.getType())) {
                return 17;
            } else if("date-timeslots".equalsIgnoreCase(inputCard.getType())) {
                return 18;
            } else if("range-calendar".equalsIgnoreCase(inputCard.getType())) {
                return 16;
            } else if("slider".equalsIgnoreCase(inputCard.getType())) {
                return 20;
            } else if("range-slider".equalsIgnoreCase(inputCard.getType())) {
                return 21;
            } else if("star-rating".equalsIgnoreCase(inputCard.getType())) {
                return 15;
            } else if("location".equalsIgnoreCase(inputCard.getType())) {
                return 19;
            }
        } else if(displayCard!=null) {
            // A display card's type outranks its image. The image counts only when type is null:
            // type "links" plus an image gives 10, while an unknown type plus an image returns
            // messageType.
            if(displayCard.getType()!=null) {
                if("links".equalsIgnoreCase(displayCard.getType())) {
                    return 10;
                } else if("articles".equalsIgnoreCase(displayCard.getType())) {
                    return 22;
                }
            } else if(displayCard.getImage() != null) {
                return 8;
            }
        } else if(cardData != null && cardData.getType().equals("location")) {
            return 24;
        }
        return messageType;
    }

    @Override
    public String toString() {
        // Because toHashtable always writes hand_off, a meta built without that key prints with
        // hand_off set to false.
        return HttpDataWraper.getString(this.toHashtable());
    }

    /**
     * Null parts are left out, and each card adds its own table through its toHashtable, so the
     * output has the same keys the constructor reads.
     */
    private Hashtable toHashtable()
    {
        Hashtable arguments = new Hashtable();
        if(inputCard != null)
            arguments.put("input_card", inputCard.toHashtable());
        if(displayCard != null)
            arguments.put("display_card", displayCard.toHashtable());
        if(cardData != null)
            arguments.put("card_data", cardData.toHashtable());
        if(suggestions != null)
            arguments.put("suggestions", suggestions);
        arguments.put("hand_off", hand_off);

        return arguments;
    }

    /**
     * Holds the settings of one input card. Which fields matter depends on type, for example slots
     * for timeslots or lat and lng for location. Fields are set only in the constructor.
     */
    public class InputCard {
        private String type;
        private ArrayList options;
        private int level;
        private int max_selection;
        private boolean time;
        private boolean tz;
        private String from;
        private String to;
        private String format;
        private String timeformat;
        private ArrayList timeSlots;
        private Hashtable dateSlots;
        private ArrayList values;
        private String label;
        private boolean skippable;
        private String radius;
        private String latitude;
        private String longitude;

        /**
         * level, max_selection, time and skippable are cast directly, so their values must be
         * Integer or Boolean when the key exists. tz is instead converted by
         * LiveChatUtil.getBoolean. Missing keys leave 0, false or null.
         */
        public InputCard(Hashtable hashtable) {
            this.type = (String) hashtable.get("type");
            this.options = (ArrayList) hashtable.get("options");
            if(hashtable.containsKey("level"))
                this.level = (int) hashtable.get("level");
            if(hashtable.containsKey("max_selection"))
                this.max_selection = (int) hashtable.get("max_selection");
            if(hashtable.containsKey("time"))
                this.time = (boolean) hashtable.get("time");
            if(hashtable.containsKey("tz"))
                this.tz = LiveChatUtil.getBoolean(hashtable.get("tz"));
            this.to = (String) hashtable.get("to");
            this.from = (String) hashtable.get("from");
            this.format = (String) hashtable.get("format");
            this.timeformat = (String) hashtable.get("timeformat");
            // slots is read by its runtime type: a list fills timeSlots and a table fills
            // dateSlots. Any other value, or none, leaves both null, so at most one of them is
            // ever set.
            Object result = hashtable.get("slots");
            if(result instanceof ArrayList) {
                this.timeSlots = (ArrayList) result;
            } else if (result instanceof Hashtable) {
                this.dateSlots = (Hashtable) result;
            }
            this.values = (ArrayList) hashtable.get("values");
            this.label = (String) hashtable.get("label");
            if(hashtable.containsKey("skippable"))
                this.skippable = (boolean) hashtable.get("skippable");
            this.radius = (String) hashtable.get("radius");
            // The keys lat and lng are stored as latitude and longitude, and toHashtable writes
            // them back under the short keys.
            this.latitude= (String) hashtable.get("lat");
            this.longitude = (String) hashtable.get("lng");
        }

        public ArrayList getOptions() {
            return options;
        }

        public String getType() {
            return type;
        }

        public int getLevel() {
            return level;
        }

        public int getMaxSelection()
        {
            return this.max_selection;
        }

        public boolean isTime() {
            return time;
        }

        public boolean isTz() {
            return tz;
        }

        public String getFrom() {
            return from;
        }

        public String getTo() {
            return to;
        }

        public String getFormat() { return format; }

        public String getTimeformat() {
            return timeformat;
        }

        public ArrayList getTimeSlots() {
            return timeSlots;
        }

        public Hashtable getDateSlots() {
            return dateSlots;
        }

        public ArrayList getValues() {
            return values;
        }

        public String getLabel() {
            return label;
        }

        public boolean isSkippable() {
            return skippable;
        }

        public String getRadius() {
            return radius;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        Hashtable toHashtable()
        {
            Hashtable arguments = new Hashtable();
            if(type != null)
                arguments.put("type",type);
            if(options != null)
                arguments.put("options", options);

            // A level of 0 is treated as absent, so an explicit 0 in the input does not come back
            // out; max_selection below works the same way.
            if(this.level != 0)
                arguments.put("level", level);

            if(this.max_selection != 0)
                arguments.put("max_selection", max_selection);

            // time and tz are always written, even when the input had neither key.
            arguments.put("time", time);
            arguments.put("tz", tz);

            if(from != null)
                arguments.put("from", from);

            if(to != null)
                arguments.put("to", to);

            if(format != null) {
                arguments.put("format", format);
            }

            if(timeformat != null)
                arguments.put("timeformat", timeformat);

            // Only one of timeSlots and dateSlots can be non-null, so the two puts never both
            // write "slots".
            if(timeSlots != null)
                arguments.put("slots", timeSlots);

            if(dateSlots != null)
                arguments.put("slots", dateSlots);

            if(values != null)
                arguments.put("values", values);

            if(label != null)
                arguments.put("label", label);

            arguments.put("skippable", skippable);

            if(radius != null)
                arguments.put("radius", radius);

            if(latitude != null)
                arguments.put("lat", latitude);

            if(longitude != null)
                arguments.put("lng", longitude);

            return arguments;
        }

        @Override
        public String toString() {
            return HttpDataWraper.getString(this.toHashtable());
        }
    }

    /**
     * Holds a display card's image, type, links, description, articles and an optional validation
     * rule. The constructor is package-private and is called from the outer constructor.
     */
    public class DisplayCard {
        private String image;
        private String type;
        private ArrayList links;
        private String description;
        private ArrayList articles;
        private SalesIQMessageMeta.InputValidation validate;

        DisplayCard(Hashtable hashtable) {
            this.image = (String) hashtable.get("image");
            this.type = (String) hashtable.get("type");
            this.links = (ArrayList) hashtable.get("links");
            this.description = (String) hashtable.get("description");
            this.articles = (ArrayList) hashtable.get("articles");
            // A present validate key must hold a table. It becomes an InputValidation that callers
            // get through getValidate.
            if(hashtable.containsKey("validate")) this.validate = new SalesIQMessageMeta.InputValidation((Hashtable) hashtable.get("validate"));
        }

        public String getImage() {
            return image;
        }

        public String getType() {
            return type;
        }

        public ArrayList getLinks() {
            return links;
        }

        public String getDescription() {
            return description;
        }

        public ArrayList getArticles() {
            return articles;
        }

        public SalesIQMessageMeta.InputValidation getValidate() {
            return validate;
        }

        /**
         * Written keys match the ones the constructor reads, and validate is nested as its own
         * table.
         */
        public Hashtable toHashtable() {
            Hashtable arguments = new Hashtable();
            if(this.image != null)
                arguments.put("image", image);
            if(this.type != null)
                arguments.put("type", type);
            if(this.links != null)
                arguments.put("links", links);
            if(this.description != null)
                arguments.put("description", description);
            if(this.articles != null)
                arguments.put("articles", articles);
            if(this.validate != null)
                arguments.put("validate", validate.toHashtable());

            return arguments;
        }
    }

    /**
     * Keeps a type string and a raw value object. getMessageType uses the type, and the value is
     * passed on unchanged.
     */
    public class CardData {
        private String type;
        private Object value;

        public CardData(Hashtable hashtable) {
            // type goes through LiveChatUtil.getString rather than a cast, while value keeps
            // whatever object the table held.
            this.type = LiveChatUtil.getString(hashtable.get("type"));
            this.value = hashtable.get("value");
        }

        public String getType() {
            return type;
        }

        public Object getValue() {
            return value;
        }

        private Hashtable toHashtable()
        {
            Hashtable arguments = new Hashtable();
            if(this.type != null)
                arguments.put("type", type);
            if(this.value != null)
                arguments.put("value", value);

            return arguments;
        }
    }

    /**
     * Pairs a format rule with the error text meant for when input fails it.
     */
    public class InputValidation {
        private String format;
        private String error;

        public InputValidation(Hashtable hashtable) {
            this.format = (String) hashtable.get("format");
            this.error = (String) hashtable.get("error");
        }

        public String getError() {
            return error;
        }

        public String getFormat() {
            return format;
        }

        /**
         * format must be non-null, since each branch calls format.equals. The named formats email,
         * phoneno, number and website test the trimmed input. The numeric and string length rules
         * below use the input as given.
         */
        public boolean validate(String input) {
            if(format.equals("email"))
                return Patterns.EMAIL_ADDRESS.matcher(input.trim()).matches();
            else if(format.equals("phoneno"))
                return Patterns.PHONE.matcher(input.trim()).matches();
            else if(format.equals("number"))
                return LiveChatUtil.isNumeric(input.trim());
            else if(format.equals("website"))
                return Patterns.WEB_URL.matcher(input.trim()).matches();
            else {
                CustomPatterns pattern = new CustomPatterns(CustomPatterns.NUMBER_N);
                // When format matches the NUMBER_N pattern, group 1 holds a length range. For
                // "3-5", min is 3 and max is 5, so "1234" passes as numeric with length 4, while
                // "12" and "12a4" fail.
                if(pattern.matches(format)) {
                    String minMax = pattern.getGroup(1);
                    int min = 0;
                    int max = 0;
                    // Without a dash the single value is only the maximum and min stays 0: group
                    // "10" allows numeric input from length 0 to 10.
                    if (minMax.contains("-")) {
                        String[] array = minMax.split("-");
                        min = LiveChatUtil.getInteger(array[0].trim());
                        max = LiveChatUtil.getInteger(array[1].trim());
                    } else
                        max = LiveChatUtil.getInteger(minMax);
                    // Both length bounds are inclusive.
                    return LiveChatUtil.isNumeric(input) && input.length() >= min && input.length() <= max;
                }
                pattern = new CustomPatterns(CustomPatterns.STRING_N);
                // Same range parsing for the STRING_N pattern, but there is no numeric check, so
                // only the length is tested.
                if(pattern.matches(format)) {
                    String minMax = pattern.getGroup(1);
                    int min = 0;
                    int max = 0;
                    if (minMax.contains("-")) {
                        String[] array = minMax.split("-");
                        min = LiveChatUtil.getInteger(array[0].trim());
                        max = LiveChatUtil.getInteger(array[1].trim());
                    } else
                        max = LiveChatUtil.getInteger(minMax);
                    return input.length() >= min && input.length() <= max;
                }
                // A format that matches no rule accepts any input.
                return true;
            }
        }

        /**
         * Only non-null parts are written, mirroring the two keys the constructor reads.
         */
        private Hashtable toHashtable()
        {
            Hashtable arguments = new Hashtable();
            if(this.format != null)
                arguments.put("format", format);
            if(this.error != null)
                arguments.put("error", error);

            return arguments;
        }
    }
}

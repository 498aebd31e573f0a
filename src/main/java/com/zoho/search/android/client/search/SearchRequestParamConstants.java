package com.zoho.search.android.client.search;

/**
 * Class which holds the constants for Search query API request parameters.
 */
final class SearchRequestParamConstants {

    /**
     * The constant SERVICES_LIST.
     */
    public static final String SERVICES_LIST = "services_list=";
    /**
     * The constant FILTERS.
     */
    public static final String FILTERS = "filters=";
    /**
     * The constant NUMBER_OF_RESULTS_REQ.
     */
    public static final String NUMBER_OF_RESULTS_REQ = "no_of_results=";
    /**
     * The constant START_INDEX.
     */
    public static final String START_INDEX = "start=";
    /**
     * The constant QUERY_PARAM.
     */
    public static final String QUERY_PARAM = "query=";
    /**
     * The constant SORT_CRITERIA.
     */
    public static final String SORT_CRITERIA = "sort_criteria=";

    /**
     * The constant SETTINGS_DATA.
     */
    public static final String SETTINGS_DATA = "usd=";
    /**
     * The constant START_SET.
     */
    public static final String START_SET = "startSet=";
    /**
     * The constant SEARCH_TYPE.
     */
    public static final String SEARCH_TYPE = "search_type=";
    /**
     * The constant PORTALS_LIST.
     */
    public static final String PORTALS_LIST = "accounts_list=";
    /**
     * The constant MENTIONED_USER_ZUID.
     */
    public static final String MENTIONED_USER_ZUID = "men_user_zuid=";
    /**
     * The constant IS_SCROLL.
     */
    public static final String IS_SCROLL = "is_scroll=";

    /**
     * The type Wiki call out api params.
     */
    public final class WikiCallOutAPIParams {

        /**
         * The constant WIKI_CATEGORY_ID.
         */
        public static final String WIKI_CATEGORY_ID = "wikiCatId=";

        /**
         * The constant WIKI_ID.
         */
        public static final String WIKI_ID = "wikiId=";

        /**
         * The constant DOC_ID.
         */
        public static final String DOC_ID = "docId=";

        /**
         * The constant SEARCH_TYPE.
         */
        public static final String SEARCH_TYPE = "searchType=";

        /**
         * The constant TYPE.
         */
        public static final String TYPE = "type=";
    }
}

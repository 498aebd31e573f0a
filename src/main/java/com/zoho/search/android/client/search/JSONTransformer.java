/*
 * Reshapes a search response JSON into one object keyed by the requested service names, grouping
 * the results of multi-portal services by portal id. The constructor parses the response, unwraps
 * a top-level "results" object when present and records its keys, and removes "all" from the
 * service set. Both transform methods read this shared state: one handles a full response keyed by
 * service or service_portal, the other a single event carrying service_name and search_result.
 */
package com.zoho.search.android.client.search;

import com.zoho.search.android.client.util.ZSClientUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONTransformer {
    private JSONObject results;
    private List<String> keys = new ArrayList<>();
    private Set<String> servicesSearched;

    public JSONTransformer(String response, Set<String> servicesSearched) {
        try {
            results = new JSONObject(response);
            // Without a "results" wrapper the whole parsed object is kept, which is the shape
            // transformToMultiPortalSSE reads; keys then stay empty.
            if (results.has("results")) {
                results = results.optJSONObject("results");
                keys = getKeys(results);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.servicesSearched = servicesSearched;
        // The set passed in is kept rather than copied, so removing "all" also changes the
        // caller's set.
        if (servicesSearched.contains("all")) {
            this.servicesSearched.remove("all");
        }
    }

    public static List getKeys(JSONObject json) {
        List<String> keys = new ArrayList<>();
        Iterator iterator = json.keys();
        while (iterator.hasNext()) {
             keys.add((String) iterator.next());
        }
        return keys;
    }

    /**
     * Checks prefixes in the order written and returns the first match, so "mails_2" gives
     * "mails"; a key that matches none gives null.
     */
    public static String getServiceName(String resultsKey) {
        if (resultsKey.startsWith("mails")) {
            return "mails";
        } else if (resultsKey.startsWith("connect")) {
            return "connect";
        } else if (resultsKey.startsWith("support")) {
            return "support";
        } else if (resultsKey.startsWith("wiki")) {
            return "wiki";
        } else if (resultsKey.startsWith("reports")) {
            return "reports";
        } else if (resultsKey.startsWith("books")) {
            return "books";
        } else if (resultsKey.startsWith("invoice")) {
            return "invoice";
        } else if (resultsKey.startsWith("connector")) {
            return "connector";
        } else {
            return null;
        }
    }

    public JSONObject transformToMultiPortal() {
        JSONObject returnObject = new JSONObject();

        try {
            // A JSONException from any put or getJSONObject ends the whole loop, so services after
            // the failing one are missing from the returned object.
            for (String service : servicesSearched) {
                if (ZSClientUtil.isMultiPortalEnabledService(service)) {
                    JSONObject multiPortalResults = new JSONObject();
                    JSONObject serviceResults = new JSONObject();
                    boolean containsService = false;
                    for (String key : keys) {
                        // An exact key match depends on whether SearchResponseJSONParser finds a
                        // portal id in its results. With no id the results are copied as they are;
                        // with an id they are filed under that id.
                        if (key.equals(service)) {
                            String portalId = SearchResponseJSONParser.getPortalId(service, results.optJSONObject(key));
                            if (portalId == null) {
                                returnObject.put(service, results.getJSONObject(key));
                            } else {
                                containsService = true;
                                multiPortalResults.put(portalId, results.optJSONObject(key));
                            }
                        } else {
                            if (key.contains("_")) {
                                String[] resultsKeys = key.split("_");
                                // For example, "books_77" splits into ["books", "77"] and is filed
                                // under portal id "77". "books_" splits into just ["books"],
                                // because trailing empty strings are dropped, so it is copied as
                                // it is.
                                if (resultsKeys.length > 0 && service.equals(resultsKeys[0])) {
                                    if (resultsKeys.length <= 1) {
                                        returnObject.put(service, results.getJSONObject(key));
                                    } else {
                                        containsService = true;
                                        multiPortalResults.put(resultsKeys[1], results.optJSONObject(key));
                                    }
                                }
                            }
                        }
                    }
                    // When any portal entry was found, the wrapped {"multiPortalResults": {...}}
                    // object is put last and replaces any entry written directly for the same
                    // service earlier in the loop.
                    if (containsService) {
                        serviceResults.put("multiPortalResults", multiPortalResults);
                        returnObject.put(service, serviceResults);
                    }
                } else {
                    if (keys.contains(service)) {
                        returnObject.put(service, results.optJSONObject(service));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return returnObject;
    }

    public JSONObject transformToMultiPortalSSE() {
        // optString gives an empty string rather than null when service_name is absent, so no
        // non-empty service name can match below.
        String serviceName = results.optString("service_name");
        JSONObject returnObject = new JSONObject();

        try {
            for (String service : servicesSearched) {
                if (ZSClientUtil.isMultiPortalEnabledService(service)) {
                    JSONObject multiPortalResults = new JSONObject();
                    boolean containsService = false;

                    // A service matches when service_name begins with it, and the single
                    // search_result is filed under its portal id. Unlike transformToMultiPortal,
                    // there is no multiPortalResults wrapper, and nothing is written when no
                    // portal id is found.
                    if (serviceName != null && serviceName.startsWith(service)) {
                        String portalId = SearchResponseJSONParser.getPortalId(service, results.optJSONObject("search_result"));
                        if (portalId != null) {
                            containsService = true;
                            multiPortalResults.put(portalId, results.optJSONObject("search_result"));
                        }
                    }

                    if (containsService) {
                        returnObject.put(service, multiPortalResults);
                    }
                } else {
                    if (serviceName.contains(service)) {
                        returnObject.put(service, results.optJSONObject("search_result"));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return returnObject;
    }
}

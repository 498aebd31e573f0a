/*
 * Decides whether a URL string points at one of a fixed list of hosts. It parses the string with
 * java.net.URL and compares only the host name, ignoring case, against each entry.
 */
package com.zoho.searchsdk.imageviewer.util;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * This class is used for validating URLS
 */
public class URLValidator {
    private static List<String> validURLs;

    /**
     * Entries are whole host names, so a.contacts.sample.example matches none of them, because the
     * comparison is over the entire string.
     */
    private final static String[] TRUSTED_URLS = {
            "contacts.sample.example",
            "contacts.sample-cn.example",
            "contacts.sample-eu.example",
            "contacts.sample-in.example",

            "connect.sample.example",
            "connect.sample-cn.example",
            "connect.sample-eu.example",
            "connect.sample-in.example",

            "people.sample.example",
            "people.sample-cn.example",
            "people.sample-eu.example",
            "people.sample-in.example",

            "zmail.sample-cn.example",
            "zmail.sample.example",
            "zmail.sample-eu.example",
            "zmail.sample-in.example",

            "mail.sample.example",
            "mail.sample-cn.example",
            "mail.sample-eu.example",
            "mail.sample-in.example"
    };

    /**
     * @param fileUrl is the url that has to be validated
     * @return true if the host of the url is one of the trusted hosts
     */
    public static boolean isTrustedURL(String fileUrl) {
        boolean flag=false;
        try {
            String host=new URL(fileUrl).getHost();
            if(TRUSTED_URLS.length>0){
                for(int i=0;i<TRUSTED_URLS.length;i++){
                    if(host.equalsIgnoreCase(TRUSTED_URLS[i])){
                        flag=true;
                        // Stops at the first match, since one hit is enough to return true.
                        break;
                    }
                }
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return flag;
    }
}

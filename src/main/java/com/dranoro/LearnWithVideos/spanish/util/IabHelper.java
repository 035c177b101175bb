package com.dranoro.LearnWithVideos.spanish.util;

/**
 * In-app billing helper. Only the description of a billing response code is kept here, which
 * IabResult uses to build its messages.
 */
public class IabHelper {

    /**
     * Indexed by the store's response codes 0 to 8.
     */
    private static final String[] RESPONSE_DESCRIPTIONS = {
            "OK",
            "User canceled",
            "Service unavailable",
            "Billing unavailable",
            "Item unavailable",
            "Developer error",
            "Error",
            "Item already owned",
            "Item not owned"
    };

    /**
     * Any code outside 0 to 8 gets a generic text with its number, e.g. "Unknown response code 12".
     */
    public static String getResponseDesc(int code) {
        if (code < 0 || code >= RESPONSE_DESCRIPTIONS.length) {
            return "Unknown response code " + code;
        }
        return RESPONSE_DESCRIPTIONS[code];
    }
}

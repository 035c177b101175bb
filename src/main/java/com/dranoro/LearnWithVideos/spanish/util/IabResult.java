/*
 * Pairs a numeric response code with a message. Code 0 is success, and every other value is a
 * failure.
 */
package com.dranoro.LearnWithVideos.spanish.util;

public class IabResult {
    int mResponse;
    String mMessage;
    public IabResult(int response, String message) {
        mResponse = response;
        // A null or blank message is replaced by IabHelper's description of the code. Otherwise
        // that description is appended, so "timeout" becomes "timeout (response: <description>)".
        if (message == null || message.trim().length() == 0) {
            mMessage = IabHelper.getResponseDesc(response);
        }
        else {
            mMessage = message + " (response: " + IabHelper.getResponseDesc(response) + ")";
        }
    }
    public String getMessage() { return mMessage; }

    public int getResponse() { return mResponse; }

    public boolean isFailure() {
        return !isSuccess();
    }

    public boolean isSuccess() {
        return mResponse == 0;
    }

    public String toString() {
        return "IabResult: " + getMessage();
    }


}

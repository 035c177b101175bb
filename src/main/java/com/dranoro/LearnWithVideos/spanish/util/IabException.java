/*
 * Checked exception that carries an IabResult and uses that result's message as its own. The int
 * and message constructors build the result first, and getResult returns it to callers.
 */
package com.dranoro.LearnWithVideos.spanish.util;

public class IabException extends Exception {
    IabResult mResult;

    public IabException(IabResult r) {
        this(r, null);
    }
    public IabException(int response, String message) {
        this(new IabResult(response, message));
    }

    public IabException(IabResult r, Exception cause) {
        super(r.getMessage(), cause);
        mResult = r;
    }

    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }



    public IabResult getResult() { return mResult; }
}

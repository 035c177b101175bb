/*
 * Fire-and-forget HTTP GET reporting. Each instance creates its own Volley queue and reads the
 * logDomain string resource. Both send methods append the given path to that domain, tag the
 * request, and ignore both success and error responses. cancel drops every pending request
 * carrying that tag on this instance's queue.
 */
package com.dranoro.LearnWithVideos.spanish.service;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dranoro.LearnWithVideos.spanish.R;

public class SyncData {
    private RequestQueue queue;
    private String logDomain="";
    private Context context;
    private  Object tagUpdate="tagUpdate";
    public  SyncData(Context c)
    {

        this.context=c;
        // Every SyncData gets a fresh queue, so cancel only affects requests sent through this
        // same instance.
        this.queue=Volley.newRequestQueue(this.context);
        this.logDomain = this.context.getResources().getString(R.string.logDomain);

    }
    public void cancel() {

        this.queue.cancelAll(tagUpdate);
    }
    public void log(String sUrl) {
        try {
            String url = this.logDomain + sUrl;
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });

            stringRequest.setTag(tagUpdate);
            queue.add(stringRequest);

        } catch (Exception e) {
        }
    }
    public void sendError(String sUrl) {
        try {
            // For example, a path "abc" becomes logDomain followed directly by "abc", with no
            // separator added.
            String url = this.logDomain + sUrl;
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });

            stringRequest.setTag(tagUpdate);
            queue.add(stringRequest);

        } catch (Exception e) {
        }
    }
}

/*
 * Helpers that the app's screens call: stripping quotes from text, turning JSON into lists,
 * checking the network, sending error reports through SyncData, sharing the store link and showing
 * ads. The ad methods read the load_ads string resource and the store row with id 1 from BStore.
 * Free users, whose paid value is not "true", get a banner or, every few calls, an interstitial.
 * The interstitial counter in that row is written back after each call. Closing an interstitial
 * clears ads_InterstitialAd, which callers read through isAds_InterstitialAd, and exceptions
 * inside the ad methods are swallowed.
 */
package com.dranoro.LearnWithVideos.spanish.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dranoro.LearnWithVideos.spanish.BLL.BStore;
import com.dranoro.LearnWithVideos.spanish.DTO.listdetail;
import com.dranoro.LearnWithVideos.spanish.DTO.store;
import com.dranoro.LearnWithVideos.spanish.DTO.videodetail;
import com.dranoro.LearnWithVideos.spanish.Data.model.Listdetail;
import com.dranoro.LearnWithVideos.spanish.Data.model.Videodetail;
import com.dranoro.LearnWithVideos.spanish.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class QText {
    public Context context=null;
    /**
     * Starts true and is set to false only by the interstitial listeners' onAdClosed.
     */
    private boolean ads_InterstitialAd =true;
    public boolean adShowed=false;

    /**
     * Returns null unchanged. Otherwise double quotes become spaces and single quotes are removed,
     * so `it's "ok"` becomes `its  ok `.
     */
    public String XoaKitu( String str){
        if(str==null){
            return str;
        } else {
            str = str.replace('"' , ' ');
            str = str.replace("'" , "");
        }
        return  str;
    }


    /**
     * The TypeToken keeps the element type that erasure would lose. Gson builds an ArrayList for a
     * List type, so returning it as an ArrayList holds.
     */
    public ArrayList<listdetail> _parseText2Objects_listdetail(String s_json)  {

        return new Gson().fromJson(s_json, new TypeToken<List<listdetail>>() {}.getType());
    }
    public ArrayList<videodetail> _parseText2Objects_videodetail(String s_json)  {

        // Uses the same TypeToken approach as the listdetail parser above, here for videodetail
        // elements.
        return new Gson().fromJson(s_json, new TypeToken<List<videodetail>>() {}.getType());
    }


    public boolean isAds_InterstitialAd() {
        return ads_InterstitialAd;
    }


    /**
     * Returns false when there is no active network at all, and true while a connection is up or
     * still being set up.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }
    public ArrayList<Listdetail> parseText2Objects_listdetail(String text)
    {
        ArrayList<Listdetail> list_listdetails=new ArrayList<>();
        // A malformed array is caught and printed, and the list created above is returned either
        // way.
        try {
            JSONArray jsonArray = new JSONArray(text);
            int iLen = jsonArray.length();
            if(iLen>0){
                for(int idx =0; idx<iLen; idx++){
                    jsonArray.getJSONObject(idx);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list_listdetails;
    }

    public ArrayList<Videodetail> parseText2Objects_videodetail(String text)
    {
        ArrayList<Videodetail> list_videodetails=new ArrayList<>();
        // As in the listdetail version, a JSONException is printed and the list made above is
        // still returned.
        try {
            JSONArray jsonArray = new JSONArray(text);
            int iLen = jsonArray.length();
            if(iLen>0){
                for(int idx =0; idx<iLen; idx++){
                    jsonArray.getJSONObject(idx);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list_videodetails;
    }
    /**
     * Sends the video's ID as the path appended to SyncData's log domain, then tells the user by a
     * long toast.
     */
    public void report(Context context,Videodetail vd) {
        String stt=vd.getVideoID();
        SyncData syncData = new SyncData(context);
        syncData.sendError(stt);
        Toast.makeText(context, "Thanks for Report!!! Please back to List videos", Toast.LENGTH_LONG).show();

    }
    /**
     * Identical to sendError: the given path is sent as a GET request and the response is ignored.
     */
    public void report(Context context,String url_report_error) {
        SyncData syncData = new SyncData(context);
        syncData.sendError(url_report_error);

    }
    public void sendError(Context context,String url_report_error) {
        SyncData syncData = new SyncData(context);
        syncData.sendError(url_report_error);

    }
    public void setAds_InterstitialAd(boolean ads_InterstitialAd) {
        this.ads_InterstitialAd = ads_InterstitialAd;
    }
    /**
     * Opens a share chooser with a Play Store link built from this app's package name, so it
     * points at whichever package is running.
     */
    public void shareforFriend(Context context)
    {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // Lets the launched activity be cleared when the task is reset from the launcher.
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

        // Add data to the intent, the receiving app will decide
        // what to do with it.
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Share this App for friend");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        context.startActivity(Intent.createChooser(sendIntent, "Share link!"));
    }
    /**
     * Loads a banner into the view R.id.adView only when load_ads is "true" and the stored user is
     * not paid. The context must be an Activity; any other context fails the cast and is silently
     * ignored.
     */
    public void showAds(Context context) {
        try {
            String _loadads = context.getResources().getString(R.string.load_ads);
            if (_loadads.equals("true")) {
                BStore bhistory=new BStore(context);
                store s = bhistory.getByid(1);
                String paidgoogle = s.getPaid();
                if(!paidgoogle.equals("true")) {
                    //is Free user
                   AdView adView = (AdView) ((Activity)context).findViewById(R.id.adView);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.loadAd(adRequest);
                }

            }
        } catch (Exception e){

        }
    }

    /**
     * Counter rule: a stored count below 3 is incremented with no ad, and 3 resets to 0 and shows
     * one. Starting from "0", the calls store 1, 2, 3 and then 0 with an ad, so a free user sees
     * one every fourth call.
     */
    public void showAds_InterstitialAd_next(final Context context) {
        try {
            String _loadads = context.getResources().getString(R.string.load_ads);
            if (_loadads.equals("true")) {
                boolean adShowed = false;
                    BStore bhistory = new BStore(context);
                    store s = bhistory.getByid(1);
                    String paidgoogle = s.getPaid();
                    String countads = s.getCountads();
                    // A non-numeric countads throws here and is swallowed, so nothing is saved and
                    // no ad is shown.
                    int t = Integer.parseInt(countads.trim());
                    if (t < 3) {
                        t++;
                        adShowed = false;
                    } else {
                        t = 0;
                        adShowed = true;
                    }

                    if(!paidgoogle.equals("true")) {
                        //is Free user
                        if (adShowed == true) {
                            final InterstitialAd interstitialAd = new InterstitialAd(context);
                            interstitialAd.setAdUnitId(context.getString(R.string.interstitialAd_full_screen));
                            // The ad is shown from onAdLoaded rather than at once, because it
                            // cannot be displayed until loading completes.
                            interstitialAd.loadAd(new AdRequest.Builder().build());

                            interstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                    ads_InterstitialAd =false;
                                }



                                @Override
                                public void onAdLoaded() {

                                    if (interstitialAd.isLoaded()) {
                                        interstitialAd.show();
                                    }
                                }
                            });
                        }
                    }
                    // The counter is saved for paid users as well, so it keeps cycling regardless
                    // of paid status.
                    s.setCountads(t + "");
                    bhistory.update(s);
                }
        } catch (Exception e) {

        }
    }

    /**
     * Same flow as showAds_InterstitialAd_next, but with a threshold of 1. Stored counts then
     * alternate 0, 1, 0, and the ad shows on each call that finds 1, which is every second call.
     */
    public void showAds_InterstitialAd(final Context context) {

        try {
            String _loadads = context.getResources().getString(R.string.load_ads);
            if (_loadads.equals("true")) {
                boolean adShowed=false;

                    BStore bhistory=new BStore(context);
                    store s=bhistory.getByid(1);
                    String paidgoogle=s.getPaid();
                    String countads=s.getCountads();
                    int t=Integer.parseInt(countads.trim());
                    if(t<1)
                    {
                        t++;
                        adShowed=false;
                    }
                    else
                    {
                        t=0;
                        adShowed=true;
                    }

                    if(!paidgoogle.equals("true")) {
                        //is Free user
                    if(adShowed == true )
                    {
                        final InterstitialAd interstitialAd = new InterstitialAd(context);
                        interstitialAd.setAdUnitId(context.getString(R.string.interstitialAd_full_screen));
                        interstitialAd.loadAd(new AdRequest.Builder().build());

                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                ads_InterstitialAd=false;
                            }

                            @Override
                            public void onAdLoaded() {

                                if (interstitialAd.isLoaded()) {
                                    interstitialAd.show();
                                }
                            }
                        });
                    }
                    }
                    s.setCountads(t+"");
                    bhistory.update(s);
            }

        } catch (Exception e) {

        }
    }
}

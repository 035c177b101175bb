/*
 * Retrofit interface for the videos of a list, by file path or k query. It also has two calls that
 * send a k string to index.php or to the host root and expect a String reply.
 */
package com.dranoro.LearnWithVideos.spanish.Data.remote;

import com.dranoro.LearnWithVideos.spanish.Data.model.Videodetail;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ServiceVideodetail {

    /**
     * Example: k = 7 requests /file-videoDetail-getByGetFromList-7.json.
     */
    @GET("/file-videoDetail-getByGetFromList-{k}.json")
    Call<List<Videodetail>> getByListDetail(@Path("k") String k);

    @GET("/index.php?t=videodetail")
    Call<List<Videodetail>> getByListDetail_(@Query("k") String k);

    @GET("/index.php")
    Call<String> sendLog(@Query("k") String k);

    @GET("/")
    Call<String> sendError(@Query("k") String k);
}

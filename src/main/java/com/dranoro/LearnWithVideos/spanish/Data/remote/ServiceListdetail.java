/*
 * Retrofit interface that fetches a category's list details, either through index.php with a k
 * query or from a per-category JSON file.
 */
package com.dranoro.LearnWithVideos.spanish.Data.remote;

import com.dranoro.LearnWithVideos.spanish.Data.model.Listdetail;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ServiceListdetail {

    @GET("/index.php?t=listDetail")
    Call<List<Listdetail>> getListdetailByCategory2(@Query("k") String k);

    /**
     * k is inserted URL-encoded into the file name, so k = 12 requests
     * /file-listDetail-getByCategoryIDWithCount-12.json.
     */
    @GET("/file-listDetail-getByCategoryIDWithCount-{k}.json")
    Call<List<Listdetail>> getListdetailByCategory(@Path("k") String k);

}

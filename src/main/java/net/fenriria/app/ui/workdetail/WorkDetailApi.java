/*
 * Retrofit service that reads one work by id: the work itself, other works by its author, and its
 * external resources. It also has a POST that refreshes those resources and a call that looks up a
 * proxy URL for a single resource. Each call suspends and returns a Response wrapping a
 * HubTranslateApiEnvelope.
 */
package net.fenriria.app.ui.workdetail;

import kotlin.coroutines.Continuation;

import net.fenriria.app.ui.reader.translate.HubTranslateApiEnvelope;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import app.workdetail.AuthorWorksListDto;
import app.workdetail.WorkDetailDto;
import app.workdetail.WorkExternalResourcesDto;

public interface WorkDetailApi {
    /**
     * The refresh flag is sent as the query value true or false on each GET that takes it.
     */
    @GET("v1/works/{workId}/author-works")
    Object getAuthorWorks(@Path("workId") String workId, @Query("refresh") boolean refresh, Continuation<? super Response<HubTranslateApiEnvelope<AuthorWorksListDto>>> continuation);

    @GET("v1/works/{workId}/external-resources")
    Object getExternalResources(@Path("workId") String workId, @Query("refresh") boolean refresh, Continuation<? super Response<HubTranslateApiEnvelope<WorkExternalResourcesDto>>> continuation);

    /**
     * Retrofit drops any of sourceUrl, category or provider that is null and URL-encodes the ones
     * that remain.
     */
    @GET("v1/works/{workId}/resource-proxy")
    Object getResourceProxyUrl(@Path("workId") String workId, @Query("sourceUrl") String sourceUrl, @Query("category") String category, @Query("provider") String provider, Continuation<? super Response<HubTranslateApiEnvelope<Object>>> continuation);

    @GET("v1/works/{workId}")
    Object getWorkDetail(@Path("workId") String workId, @Query("refresh") boolean refresh, Continuation<? super Response<HubTranslateApiEnvelope<WorkDetailDto>>> continuation);

    @POST("v1/works/{workId}/external-resources/refresh")
    Object refreshExternalResources(@Path("workId") String workId, Continuation<? super Response<HubTranslateApiEnvelope<WorkExternalResourcesDto>>> continuation);
}

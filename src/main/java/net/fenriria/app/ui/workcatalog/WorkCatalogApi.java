/*
 * Retrofit service for the work catalog: lookup and URL resolution, manual submissions, per-work
 * feedback, and favorites (list, bulk sync, PUT to add or update, DELETE to remove). Each method
 * is the Java form of a Kotlin suspend function, taking a Continuation. Each returns a Retrofit
 * Response, so callers can check the HTTP status before unwrapping the HubTranslateApiEnvelope
 * body.
 */
package net.fenriria.app.ui.workcatalog;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import net.fenriria.app.ui.reader.translate.HubTranslateApiEnvelope;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import app.work.WorkFavoriteDto;
import app.work.WorkFavoriteSyncRequestDto;
import app.work.WorkFavoriteUpsertRequestDto;
import app.work.WorkFeedbackRequestDto;
import app.work.WorkFeedbackResponseDto;
import app.work.WorkLookupRequestDto;
import app.work.WorkLookupResponseDto;
import app.work.WorkLookupSelectionRequestDto;
import app.work.WorkManualSubmissionRequestDto;
import app.work.WorkManualSubmissionResponseDto;
import app.work.WorkResolveUrlRequestDto;
import app.work.WorkResolveUrlResponseDto;

public interface WorkCatalogApi {
    /**
     * The envelope payload is typed Object, so the caller interprets the data; syncFavorites
     * returns the same untyped form.
     */
    @GET("v1/works/favorites")
    Object listFavorites(Continuation<? super Response<HubTranslateApiEnvelope<Object>>> continuation);

    @POST("v1/works/lookup")
    Object lookupWorks(@Body WorkLookupRequestDto workLookupRequestDto, Continuation<? super Response<HubTranslateApiEnvelope<WorkLookupResponseDto>>> continuation);

    /**
     * Records which lookup result was chosen; the payload is Unit, so only success or failure is
     * reported.
     */
    @POST("v1/works/lookup/selection")
    Object recordLookupSelection(@Body WorkLookupSelectionRequestDto workLookupSelectionRequestDto, Continuation<? super Response<HubTranslateApiEnvelope<Unit>>> continuation);

    /**
     * Retrofit URL-encodes workId by default before placing it in the path; removeFavorite and
     * upsertFavorite address the same resource path.
     */
    @DELETE("v1/works/favorites/{workId}")
    Object removeFavorite(@Path("workId") String workId, Continuation<? super Response<HubTranslateApiEnvelope<Unit>>> continuation);

    @POST("v1/works/resolve-url")
    Object resolveWorkUrl(@Body WorkResolveUrlRequestDto workResolveUrlRequestDto, Continuation<? super Response<HubTranslateApiEnvelope<WorkResolveUrlResponseDto>>> continuation);

    @POST("v1/works/submissions/manual")
    Object submitManualSubmission(@Body WorkManualSubmissionRequestDto workManualSubmissionRequestDto, Continuation<? super Response<HubTranslateApiEnvelope<WorkManualSubmissionResponseDto>>> continuation);

    /**
     * This endpoint and upsertFavorite are the two that take both a path id and a request body.
     */
    @POST("v1/works/{workId}/feedback")
    Object submitWorkFeedback(@Path("workId") String workId, @Body WorkFeedbackRequestDto workFeedbackRequestDto, Continuation<? super Response<HubTranslateApiEnvelope<WorkFeedbackResponseDto>>> continuation);

    @POST("v1/works/favorites/sync")
    Object syncFavorites(@Body WorkFavoriteSyncRequestDto workFavoriteSyncRequestDto, Continuation<? super Response<HubTranslateApiEnvelope<Object>>> continuation);

    @PUT("v1/works/favorites/{workId}")
    Object upsertFavorite(@Path("workId") String workId, @Body WorkFavoriteUpsertRequestDto workFavoriteUpsertRequestDto, Continuation<? super Response<HubTranslateApiEnvelope<WorkFavoriteDto>>> continuation);
}

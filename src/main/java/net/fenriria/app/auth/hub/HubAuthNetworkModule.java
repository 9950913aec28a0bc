/*
 * Builds the hub networking stack in order: an HTTP client derived from a shared base client, then
 * a Retrofit on that client with a fixed base URL and Gson, then API interfaces created from a
 * Retrofit. Given the Retrofit built here, those APIs share the bearer interceptor, timeouts and
 * base URL. It also binds the HubAuthTokenStore interface to HubAuthTokenStoreImpl, the store the
 * interceptor reads.
 */
package net.fenriria.app.auth.hub;

import com.google.gson.Gson;

import io.Retrofit;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import converter.GsonConverterFactory;

import net.fenriria.app.ui.reader.translate.ComicTranslateApi;
import net.fenriria.app.ui.subscription.model.HubSubscriptionBalanceApi;
import net.fenriria.app.ui.subscription.model.HubSubscriptionCommodityApi;
import net.fenriria.app.ui.subscription.model.HubSubscriptionPaymentApi;
import net.fenriria.app.ui.workcatalog.WorkCatalogApi;
import net.fenriria.app.ui.workdetail.WorkDetailApi;

import builder.RetrofitBuilder;

import app.text.StringChecks;

import http3.HttpClient;
import http3.HttpClientBuilder;

import app.inject.IntentUtils;

import app.text.StringUtils;

public final class HubAuthNetworkModule {
  public static final int $stable = 0;

  public static final HubAuthNetworkModule INSTANCE = new HubAuthNetworkModule();

  private HubAuthNetworkModule() {}

  @HubOkHttpClient
  public final HttpClient provideHubOkHttpClient(
      final HttpClient baseClient,
      final HubAuthBearerInterceptor bearer) {
    // newBuilder keeps the base client's settings, and the interceptor and timeouts are added only
    // to this copy, leaving the base client unchanged.
    HttpClientBuilder bld = baseClient.newBuilder();
    bld.interceptors.add(bearer);
    TimeUnit du = TimeUnit.SECONDS;
    bld.connectTimeout(30L, du);
    // Reads may take up to 180 seconds, while connecting and writing each fail after 30.
    bld.readTimeout(180L, du);
    bld.writeTimeout(30L, du);
    return new HttpClient(bld);
  }

  public final Retrofit provideHubRetrofit(
      @HubOkHttpClient final HttpClient client) {
    int i = IntentUtils.vipSkuCount;
    String u = "https://api.hub.example/";
    // Retrofit rejects a base URL without a trailing slash, so one is appended when missing;
    // whitespace is trimmed first so the check sees the real last character.
    String baseUrl = StringUtils.trim(u).toString();
    if (!StringChecks.endsWith(baseUrl, "/", false)) {
      baseUrl = baseUrl + "/";
    }
    RetrofitBuilder bld = new RetrofitBuilder(4);
    bld.baseUrl(baseUrl);
    bld.client = client;
    Gson gson = new Gson();
    GsonConverterFactory converterFactory = new GsonConverterFactory(gson);
    ((ArrayList) bld.converterFactories).add(converterFactory);
    return bld.build();
  }

  public final HubAuthApiService provideHubAuthApiService(
      final Retrofit retrofit) {
    // retrofit.create builds a proxy implementing the interface from its annotations; the API
    // providers below repeat this for each interface.
    Object create = retrofit.create(HubAuthApiService.class);
    return (HubAuthApiService)create;
  }

  public final HubAuthSubscriptionApi provideHubAuthSubscriptionApi(
      final Retrofit retrofit) {
    Object create = retrofit.create(HubAuthSubscriptionApi.class);
    return (HubAuthSubscriptionApi)create;
  }

  public final HubSubscriptionCommodityApi provideHubSubscriptionCommodityApi(
      final Retrofit retrofit) {
    Object create = retrofit.create(HubSubscriptionCommodityApi.class);
    return (HubSubscriptionCommodityApi)create;
  }

  public final HubSubscriptionBalanceApi provideHubSubscriptionBalanceApi(
      final Retrofit retrofit) {
    Object create = retrofit.create(HubSubscriptionBalanceApi.class);
    return (HubSubscriptionBalanceApi)create;
  }

  public final HubSubscriptionPaymentApi provideHubSubscriptionPaymentApi(
      final Retrofit retrofit) {
    Object create = retrofit.create(HubSubscriptionPaymentApi.class);
    return (HubSubscriptionPaymentApi)create;
  }

  public final ComicTranslateApi provideComicTranslateApi(
      final Retrofit retrofit) {
    Object create = retrofit.create(ComicTranslateApi.class);
    return (ComicTranslateApi)create;
  }

  public final WorkCatalogApi provideWorkCatalogApi(
      final Retrofit retrofit) {
    Object create = retrofit.create(WorkCatalogApi.class);
    return (WorkCatalogApi)create;
  }

  public final WorkDetailApi provideWorkDetailApi(
      final Retrofit retrofit) {
    Object create = retrofit.create(WorkDetailApi.class);
    return (WorkDetailApi)create;
  }

  /**
   * Returns the implementation unchanged, so injection sites asking for HubAuthTokenStore get
   * HubAuthTokenStoreImpl.
   */
  public final HubAuthTokenStore provideHubAuthTokenStoreBinding(
      final HubAuthTokenStoreImpl impl) {
    return impl;
  }
}

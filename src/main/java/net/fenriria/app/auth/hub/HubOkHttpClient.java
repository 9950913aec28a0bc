package net.fenriria.app.auth.hub;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** 标记 Hub 使用的 OkHttp 客户端。 */
@Retention(RetentionPolicy.CLASS)
public @interface HubOkHttpClient {
}

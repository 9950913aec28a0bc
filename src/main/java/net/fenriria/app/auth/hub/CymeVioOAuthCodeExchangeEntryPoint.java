/*
 * Hilt entry point on the singleton component, letting code outside injection fetch the
 * application-wide CymeVioOAuthCodeExchange.
 */
package net.fenriria.app.auth.hub;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** 从 Application 单例组件获取百度换票。 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface CymeVioOAuthCodeExchangeEntryPoint {
  CymeVioOAuthCodeExchange cymeVioOAuthCodeExchange();
}

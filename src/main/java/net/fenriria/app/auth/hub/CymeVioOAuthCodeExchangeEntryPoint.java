package net.fenriria.app.auth.hub;

/** 从 Application 单例组件获取百度换票。 */
public interface CymeVioOAuthCodeExchangeEntryPoint {
  /**
   * Resolved from the application-level component, so callers get the app-wide instance.
   */
  CymeVioOAuthCodeExchange cymeVioOAuthCodeExchange();
}

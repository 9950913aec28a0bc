/*
 * Declares read and write access to a hub access token and the active hub account's local id, plus
 * clear().
 */
package net.fenriria.app.auth.hub;

public interface HubAuthTokenStore {

    String getAccessToken();

    void setAccessToken(String token);

    Long getActiveHubAccountLocalId();

    void setActiveHubAccountLocalId(Long id);

    void clear();
}

/*
 * Declares one accessor, hubAvatarImageLoader, that hands out an Easing instance.
 */
package net.fenriria.app.auth.hub;

import anim.Easing;

public interface HubAvatarImageLoaderEntryPoint {
  Easing hubAvatarImageLoader();
}

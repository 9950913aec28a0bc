/*
 * Abstract type with no members that gathers five interfaces, including both callbacks, under one
 * base.
 */
package app.inject;

import app.di.ComponentMarker;
import app.di.ComponentOwner;

import component.ComponentTag;

public abstract class ViewModelFactoryBase implements ComponentMarker, ComponentOwner, ComponentTag, HubCallback, ViewModelCallback {
}

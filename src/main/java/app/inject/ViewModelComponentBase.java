/*
 * Abstract type with no members of its own that combines the retained-component, factory, registry
 * and tag interfaces into one base.
 */
package app.inject;

import app.viewmodel.ComponentFactory;
import app.viewmodel.ComponentRegistry;

import component.ComponentTag;

import retained.RetainedComponent;

public abstract class ViewModelComponentBase implements RetainedComponent, ComponentFactory, ComponentRegistry, ComponentTag {
}

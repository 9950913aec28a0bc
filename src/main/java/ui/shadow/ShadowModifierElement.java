/*
 * Describes a shadow modifier by its shape and shadow provider. g creates a ShadowModifierNode
 * from them. h copies both into an existing node and then passes the node to m_2.m. equals and
 * hashCode use the same two fields, so two elements with equal shape and provider are
 * interchangeable.
 */
package ui.shadow;

import a2.o_2;

import a3.e1_2;
import a3.m_2;

import jj.l_2;

import app.database.query.h1_2;

public final class ShadowModifierElement extends e1_2 {
	public final h1_2 shape;
	public final ij.a_2 shadowProvider;

	public ShadowModifierElement(final h1_2 shape, final ij.a_2 shadowProvider) {
		this.shape = shape;
		this.shadowProvider = shadowProvider;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ShadowModifierElement)) {
			return false;
		}
		final ShadowModifierElement other = (ShadowModifierElement) obj;
		final h1_2 shape = other.shape;

		if (!l_2.a(this.shape, shape)) {
			return false;
		}
		return l_2.a(shadowProvider, other.shadowProvider);
	}

	public final o_2 g() {
		return new ShadowModifierNode(shape, shadowProvider);
	}

	public final void h(final o_2 other) {

		final ShadowModifierNode node = (ShadowModifierNode) other;
		l_2.e(node, "node");
		// Both fields are overwritten unconditionally, even when they are unchanged, before m_2.m
		// receives the node.
		node.shape = shape;
		node.shadowProvider = shadowProvider;
		m_2.m(node);
	}

	public final int hashCode() {
		return this.shadowProvider.hashCode() + this.shape.hashCode() * 31;
	}
}

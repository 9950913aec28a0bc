/*
 * Final subclass of OrderSummary that adds no fields or methods.
 */
package ui.base;

import crashreport.event.OrderSummary;

public final class DefaultBase extends OrderSummary {
}

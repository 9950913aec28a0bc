/*
 * Holds one purchase record, with its state, acknowledgement and renewal flags, order and token
 * strings, purchase time, product strings and consumable flag, as an immutable value object.
 * equals, hashCode and toString each cover all sixteen fields in declaration order, so a new field
 * needs adding to all three and to the full constructor.
 */
package net.fenriria.app.database;

import format.FormatKt;

import jj.l_2;

import support.DataClassKt;

import text.StringBuilderKt;

public final class Subscription
{
	public final int primaryKey;

	public final int purchaseState;

	public final String developerPayload;

	public final boolean isAcknowledged;

	public final boolean isAutoRenewing;

	public final String orderId;

	public final String orderOriginalJson;

	public final String packageName;

	public final long purchaseTime;

	public final String purchaseToken;

	public final String signature;

	public final String sku;

	public final String iconUrl;

	public final String skuOriginalJson;

	public final String type;

	public final boolean isConsumable;

	/**
	 * Returns false at the first differing field, comparing primitives with == and strings through
	 * l_2.a. Every field is final, so the result for a given pair of objects never changes.
	 */
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		// instanceof is false for null, so a null argument returns false.
		if (!(obj instanceof Subscription))
			return false;
		Subscription subscription = (Subscription) obj;
		if (this.primaryKey != subscription.primaryKey)
			return false;
		if (this.purchaseState != subscription.purchaseState)
			return false;
		if (!l_2.a(this.developerPayload, subscription.developerPayload))
			return false;
		if (this.isAcknowledged != subscription.isAcknowledged)
			return false;
		if (this.isAutoRenewing != subscription.isAutoRenewing)
			return false;
		if (!l_2.a(this.orderId, subscription.orderId))
			return false;
		if (!l_2.a(this.orderOriginalJson, subscription.orderOriginalJson))
			return false;
		if (!l_2.a(this.packageName, subscription.packageName))
			return false;
		if (this.purchaseTime != subscription.purchaseTime)
			return false;
		if (!l_2.a(this.purchaseToken, subscription.purchaseToken))
			return false;
		if (!l_2.a(this.signature, subscription.signature))
			return false;
		if (!l_2.a(this.sku, subscription.sku))
			return false;
		if (!l_2.a(this.iconUrl, subscription.iconUrl))
			return false;
		if (!l_2.a(this.skuOriginalJson, subscription.skuOriginalJson))
			return false;
		if (!l_2.a(this.type, subscription.type))
			return false;
		if (this.isConsumable != subscription.isConsumable)
			return false;
		return true;
	}

	/**
	 * Starts with a helper that writes both int fields with their labels, then appends the
	 * remaining fields. Labels and values are passed in the same sequence as the declared fields.
	 */
	public String toString() {
		StringBuilder stringBuilder = DataClassKt.newBuilderWithInts(this.primaryKey, this.purchaseState,
				"Subscription(primaryKey=", ", purchaseState=", ", developerPayload=");
		stringBuilder.append(this.developerPayload);
		stringBuilder.append(", isAcknowledged=");
		stringBuilder.append(this.isAcknowledged);
		stringBuilder.append(", isAutoRenewing=");
		stringBuilder.append(this.isAutoRenewing);
		stringBuilder.append(", orderId=");
		stringBuilder.append(this.orderId);
		stringBuilder.append(", orderOriginalJson=");
		StringBuilderKt.appendAll(stringBuilder, this.orderOriginalJson, ", packageName=", this.packageName,
				", purchaseTime=");
		stringBuilder.append(this.purchaseTime);
		stringBuilder.append(", purchaseToken=");
		stringBuilder.append(this.purchaseToken);
		StringBuilderKt.appendAll(stringBuilder, ", signature=", this.signature, ", sku=", this.sku);
		StringBuilderKt.appendAll(stringBuilder, ", iconUrl=", this.iconUrl, ", skuOriginalJson=", this.skuOriginalJson);
		// isConsumable is the last field written, followed by the closing parenthesis.
		return stringBuilder.append(", type=").append(this.type).append(", isConsumable=").append(this.isConsumable)
				.append(")").toString();
	}

	/**
	 * Default record: both ints and purchaseTime are 0, all ten strings are empty and all three
	 * booleans are false, so no field is null.
	 */
	public Subscription()
	{
		this(0, 0, "", false, false, "", "", "", 0L, "", "", "", "", "", "", false);
	}

	/**
	 * Stores each argument unchanged; null strings are accepted and kept.
	 */
	public Subscription(int primaryKey,
			int purchaseState,
			String developerPayload,
			boolean isAcknowledged,
			boolean isAutoRenewing,
			String orderId,
			String orderOriginalJson,
			String packageName,
			long purchaseTime,
			String purchaseToken,
			String signature,
			String sku,
			String iconUrl,
			String skuOriginalJson,
			String type,
			boolean isConsumable)
	{
		this.primaryKey = primaryKey;
		this.purchaseState = purchaseState;
		this.developerPayload = developerPayload;
		this.isAcknowledged = isAcknowledged;
		this.isAutoRenewing = isAutoRenewing;
		this.orderId = orderId;
		this.orderOriginalJson = orderOriginalJson;
		this.packageName = packageName;
		this.purchaseTime = purchaseTime;
		this.purchaseToken = purchaseToken;
		this.signature = signature;
		this.sku = sku;
		this.iconUrl = iconUrl;
		this.skuOriginalJson = skuOriginalJson;
		this.type = type;
		this.isConsumable = isConsumable;
	}

	/**
	 * Starts from primaryKey's hash times 31 and then folds purchaseState. Each field through type
	 * follows, each step with multiplier 31. isConsumable's hash is added last without
	 * multiplying. For the default record, the first step is Integer.hashCode(0) * 31 = 0.
	 */
	@Override
	public int hashCode() {
		return Boolean.hashCode(this.isConsumable) + FormatKt.hashString(FormatKt.hashString(FormatKt.hashString(FormatKt.hashString(FormatKt.hashString(FormatKt.hashString(DataClassKt.hashLong(FormatKt.hashString(FormatKt.hashString(FormatKt.hashString(DataClassKt.hashBoolean(DataClassKt.hashBoolean(FormatKt.hashString(FormatKt.hashInt(this.purchaseState, Integer.hashCode(this.primaryKey) * 31, 31), 31, this.developerPayload), 31, this.isAcknowledged), 31, this.isAutoRenewing), 31, this.orderId), 31, this.orderOriginalJson), 31, this.packageName), 31, this.purchaseTime), 31, this.purchaseToken), 31, this.signature), 31, this.sku), 31, this.iconUrl), 31, this.skuOriginalJson), 31, this.type);
	}
}

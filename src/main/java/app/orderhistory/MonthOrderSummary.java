/*
 * Immutable value holder for one month's totals: three string amounts and an int order count.
 * Equality, hashing and text all use the same four fields, so two summaries built from the same
 * values compare equal and print alike.
 */
package app.orderhistory;

import strings.StringBuilders;

import format.FormatKt;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ComposerHelper;

public final class MonthOrderSummary {
    public final String monthSpendYuan;

    public final int orderCount;

    public final String memberSpendYuan;

    public final String quotaSpendYuan;

    public MonthOrderSummary(String monthSpendYuan, int orderCount, String memberSpendYuan, String quotaSpendYuan) {
        this.monthSpendYuan = monthSpendYuan;
        this.orderCount = orderCount;
        this.memberSpendYuan = memberSpendYuan;
        this.quotaSpendYuan = quotaSpendYuan;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MonthOrderSummary)) {
            return false;
        }
        MonthOrderSummary monthOrderSummary = (MonthOrderSummary) other;
        // The strings are compared with Intrinsics.areEqual, which accepts null on either side,
        // and the count with ==; any single mismatch returns false.
        if (!Intrinsics.areEqual(this.monthSpendYuan, monthOrderSummary.monthSpendYuan) || this.orderCount != monthOrderSummary.orderCount || !Intrinsics.areEqual(this.memberSpendYuan, monthOrderSummary.memberSpendYuan) || !Intrinsics.areEqual(this.quotaSpendYuan, monthOrderSummary.quotaSpendYuan)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from monthSpendYuan's hash times 31, folds in orderCount and then memberSpendYuan
        // through the FormatKt helpers with multiplier 31, and finally adds quotaSpendYuan's hash.
        return this.quotaSpendYuan.hashCode() + FormatKt.hashString(FormatKt.hashInt(this.orderCount, this.monthSpendYuan.hashCode() * 31, 31), 31, this.memberSpendYuan);
    }

    @Override
    public final String toString() {
        // Produces text of the form MonthOrderSummary(monthSpendYuan=…, orderCount=…,
        // memberSpendYuan=…, quotaSpendYuan=…). ComposerHelper builds the first part and
        // StringBuilders appends the rest.
        return StringBuilders.appendFour(ComposerHelper.buildSummaryString(this.orderCount, "MonthOrderSummary(monthSpendYuan=", this.monthSpendYuan, ", orderCount=", ", memberSpendYuan="), this.memberSpendYuan, ", quotaSpendYuan=", this.quotaSpendYuan, ")");
    }
}

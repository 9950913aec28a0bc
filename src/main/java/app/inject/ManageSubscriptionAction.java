/*
 * Coroutine body that opens the Play Store subscription management page. It reads the view model's
 * current purchase info and, when a SKU is known, builds a deep link with that SKU and this app's
 * package. It then starts a VIEW intent for the link.
 */
package app.inject;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import net.fenriria.app.billing.DataWrappers;

public final class ManageSubscriptionAction extends SuspendLambda implements Function2 {

    public final ReaderViewModel viewModel;

    public final Context context;

    public ManageSubscriptionAction(ReaderViewModel viewModel, Context context, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create copies the captured view model and context into a fresh instance bound to the new
        // continuation, so each launch runs on its own object.
        return new ManageSubscriptionAction(this.viewModel, this.context, continuation);
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        ManageSubscriptionAction action =
                (ManageSubscriptionAction) this.create((CoroutineScope) value, (Continuation) value1);
        Unit unit = Unit.INSTANCE;
        // The body contains no suspension point, so invoke runs it to completion synchronously and
        // returns Unit.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.e_2.C(result);
        // A null purchase, or one whose SKU is null, falls back to the plain subscriptions page
        // with no query.
        DataWrappers.PurchaseInfo purchase = (DataWrappers.PurchaseInfo) this.viewModel.purchaseInfo.getValue();
        String sku = null;
        if (purchase != null) {
            sku = purchase.getSku();
        }
        Context context = this.context;
        String packageName = context.getPackageName();
        String url;
        if (sku == null) {
            url = "https://play.google.com/store/account/subscriptions";
        } else {
            // For example, sku "net.fenriria.app.vip.month" gives
            // "...subscriptions?sku=net.fenriria.app.vip.month&package=" followed by the package
            // name; both values are inserted without encoding.
            url = String.format("https://play.google.com/store/account/subscriptions?sku=%s&package=%s",
                    Arrays.copyOf(new Object[]{sku, packageName}, 2));
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}

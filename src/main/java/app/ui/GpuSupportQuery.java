/*
 * Combines several small suspend lambdas into one class, chosen by variant. Variants 0 to 6 have
 * their own branches, and any other value runs the default branch, which create rebuilds as
 * variant 7. invoke builds a fresh instance through create, which stores the argument in receiver,
 * and then runs invokeSuspend on it directly; no branch suspends. Most variants test a state value
 * and return a boxed Boolean. Two hand a settings key to the receiver, variant 0 resets a reader's
 * progress, and variant 2 calls native code for GPU support and logs the outcome.
 */
package app.ui;

import android.util.Log;

import app.compose.AppStage;
import app.gpu.GpuSupport;
import app.launch.LaunchState;
import app.reader.share.SettingsReader;
import datastore.core.StoreState;
import datastore.core.StoreValue;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import net.fenriria.app.auth.hub.HubSessionState;
import net.fenriria.app.waifu2x.Waifu2xNcnnNative;

public final class GpuSupportQuery extends SuspendLambda implements Function2 {
  /**
   * Holds the lambda's argument. It is set only on the instances that create returns, which are
   * the ones invokeSuspend runs on.
   */
  public Object receiver;

  // Selects which of the merged suspend lambdas this instance runs.
  public final int variant;

  /**
   * An arity of 2 matches Function2: the argument plus the completion continuation.
   */
  public GpuSupportQuery(int arity, int variant, Continuation completion) {
    super(arity, completion);
    this.variant = variant;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    // Each branch copies this instance's variant number into the new one, so any variant outside 0
    // to 6 comes back as 7.
    GpuSupportQuery query;
    switch (this.variant) {
      default:
        query = new GpuSupportQuery(2, 7, completion);
        query.receiver = value;
        return query;
      case 6:
        query = new GpuSupportQuery(2, 6, completion);
        query.receiver = value;
        return query;
      case 5:
        query = new GpuSupportQuery(2, 5, completion);
        query.receiver = value;
        return query;
      case 4:
        query = new GpuSupportQuery(2, 4, completion);
        query.receiver = value;
        return query;
      case 3:
        query = new GpuSupportQuery(2, 3, completion);
        query.receiver = value;
        return query;
      case 2:
        query = new GpuSupportQuery(2, 2, completion);
        query.receiver = value;
        return query;
      case 1:
        query = new GpuSupportQuery(2, 1, completion);
        query.receiver = value;
        return query;
      case 0:
    } 
    query = new GpuSupportQuery(2, 0, completion);
    query.receiver = value;
    return query;
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    GpuSupportQuery query;
    switch (this.variant) {
      default:
        query = (GpuSupportQuery)create((LaunchState)value, (Continuation)completion);
        return query.invokeSuspend(Unit.INSTANCE);
      case 6:
        query = (GpuSupportQuery)create((s5.a_2)value, (Continuation)completion);
        query.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
      case 5:
        query = (GpuSupportQuery)create((s5.a_2)value, (Continuation)completion);
        query.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
      case 4:
        query = (GpuSupportQuery)create((StoreState)value, (Continuation)completion);
        return query.invokeSuspend(Unit.INSTANCE);
      case 3:
        query = (GpuSupportQuery)create((HubSessionState)value, (Continuation)completion);
        return query.invokeSuspend(Unit.INSTANCE);
      case 2:
        query = (GpuSupportQuery)create((CoroutineScope)value, (Continuation)completion);
        return query.invokeSuspend(Unit.INSTANCE);
      case 1:
        return ((GpuSupportQuery)create((AppStage)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      case 0:
    } 
    query = (GpuSupportQuery)create((ReaderState)value, (Continuation)completion);
    query.invokeSuspend(Unit.INSTANCE);
    return Unit.INSTANCE;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    label45:
    {
      String tag = "Waifu2xGpuSupport";
      switch (this.variant) {
        default:
          // None of the branches suspend, so each body runs straight through to its return.
          IntrinsicsKt.getCOROUTINE_SUSPENDED();
          com.bumptech.glide.e_2.C(result);
          // Returns true for any LaunchState other than START, including null, because the test
          // compares references.
          if ((LaunchState)this.receiver != LaunchState.START) {
            return Boxing.boxBoolean(true);
          }
          return Boxing.boxBoolean(false);
        case 6:
          IntrinsicsKt.getCOROUTINE_SUSPENDED();
          com.bumptech.glide.e_2.C(result);
          ((s5.a_2)this.receiver).e(SettingsReader.FLAG_KEY, Boolean.TRUE);
          return Unit.INSTANCE;
        case 5:
          IntrinsicsKt.getCOROUTINE_SUSPENDED();
          com.bumptech.glide.e_2.C(result);
          ((s5.a_2)this.receiver).d(SettingsReader.CLEARED_KEY);
          return Unit.INSTANCE;
        case 4:
          IntrinsicsKt.getCOROUTINE_SUSPENDED();
          com.bumptech.glide.e_2.C(result);
          // Returns true unless the state is a StoreValue; a null state also gives true.
          if (!((StoreState)this.receiver instanceof StoreValue)) {
            return Boxing.boxBoolean(true);
          }
          return Boxing.boxBoolean(false);
        case 3:
          IntrinsicsKt.getCOROUTINE_SUSPENDED();
          com.bumptech.glide.e_2.C(result);
          // Returns true for every session state except Loading.
          if (!((HubSessionState)this.receiver instanceof HubSessionState.Loading)) {
            return Boxing.boxBoolean(true);
          }
          return Boxing.boxBoolean(false);
        case 2:
          IntrinsicsKt.getCOROUTINE_SUSPENDED();
          com.bumptech.glide.e_2.C(result);
          Object support;
          // Any Throwable from the native call is caught and handed to e_2.k, whose return value
          // takes the place of the result.
          try {
            support = Waifu2xNcnnNative.INSTANCE.getGpuSupport();
          } catch (Throwable error) {
            support = com.bumptech.glide.e_2.k(error);
          } 
          // When support is a ui.k, the branch breaks out of label45 and invokeSuspend returns
          // null rather than throwing. Otherwise the result is logged at info level and returned
          // as is.
          boolean failed = support instanceof ui.k;
          Throwable failure = ui.l_2.a(support);
          if (!failed)
            Log.i(tag, "queryWaifu2xGpuSupport result=" + (GpuSupport)support); 
          // The warning is logged whenever ui.l_2.a yields a Throwable, separately from the failed
          // test above.
          if (failure != null)
            Log.w(tag, "queryWaifu2xGpuSupport failed", failure); 
          if (failed)
            break label45; 
          return support;
        case 1:
          IntrinsicsKt.getCOROUTINE_SUSPENDED();
          com.bumptech.glide.e_2.C(result);
          // Returns true only for ShutDown.
          if ((AppStage)this.receiver == AppStage.ShutDown)
            return Boxing.boxBoolean(true);
          return Boxing.boxBoolean(false);
        case 0:
          break;
      } 
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      com.bumptech.glide.e_2.C(result);
      ((ReaderState)this.receiver).setProgress(0.0F);
      return Unit.INSTANCE;
    } 
    return null;
  }
}

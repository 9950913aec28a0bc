/*
 * Resumes WorkLookupViewModel.queryCatalog. invokeSuspend stores the resume value, sets the sign
 * bit of label, and calls queryCatalog again with null for all seven other arguments and itself as
 * continuation. It passes COROUTINE_SUSPENDED through and wraps any other outcome in Result.
 */
package app.work;

import aj.ContinuationImpl;

import ui.Result;

import zi.CoroutineSingletons;

public final class ResultContinuation2 extends ContinuationImpl {
   public final WorkLookupViewModel owner;
   public int label;
   public Object result;

   public ResultContinuation2(WorkLookupViewModel owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.owner.queryCatalog(null, null, null, null, null, null, null, this);
      return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
   }
}

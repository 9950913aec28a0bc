/*
 * Resumes WorkCatalogRepository.loadBook. invokeSuspend stores the value it is resumed with, sets
 * the sign bit of label, and calls loadBook again with a null argument and itself. It returns
 * COROUTINE_SUSPENDED unchanged and wraps any other outcome in Result.
 */
package app.work;

import aj.ContinuationImpl;

import ui.Result;

import zi.CoroutineSingletons;

public final class LookupContinuation2 extends ContinuationImpl {
   public final WorkCatalogRepository owner;
   public int label;
   public Object result;

   public LookupContinuation2(WorkCatalogRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.owner.loadBook(null, this);
      return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
   }
}

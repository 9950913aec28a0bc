/*
 * A no-argument callback that, when invoked, passes its stored context, text and work detail to
 * WorkDetailScreenKt.shareWorkDetail and returns Unit.a; the constructor only stores the four
 * values.
 */
package app.workdetail;

import android.content.Context;

import app.function.Function0;

import ui.Unit;

public final class WorkActionRunnable implements Function0 {
   public final int $r8$classId;
   public final WorkDetailDto $content;
   public final Context $context;
   public final String $text;

   public WorkActionRunnable(WorkDetailDto content, Context context, String text, int classId) {
      this.$r8$classId = classId;
      this.$content = content;
      this.$context = context;
      this.$text = text;
   }

   @Override
   public final Object invoke() {
      // Case 0 and every other id make the same call with the same arguments, so the classId value
      // does not change the outcome.
      switch (this.$r8$classId) {
         case 0:
            WorkDetailScreenKt.shareWorkDetail(this.$context, this.$text, this.$content);
            break;
         default:
            WorkDetailScreenKt.shareWorkDetail(this.$context, this.$text, this.$content);
      }

      return Unit.a;
   }
}

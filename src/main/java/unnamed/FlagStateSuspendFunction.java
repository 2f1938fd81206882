/*
 * Combines a boolean and three strings into a WhipSettings value. invoke makes a new instance for
 * each call, copies the arguments into its fields and runs invokeSuspend at once. So the result
 * comes back directly and the call never suspends.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;

/**
 * The five type parameters are the four inputs plus the continuation, and the result type.
 */
public final class FlagStateSuspendFunction extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
   public boolean flag;
   public String value1;
   public String value2;
   public String value3;

   public FlagStateSuspendFunction(int arity, Continuation continuation) {
      super(arity, continuation);
   }

   @Override
   public final Object invoke(Object flag, Object value1, Object value2, Object value3, Object continuation) {
      // A new instance per call keeps the fields of concurrent calls apart; 5 is the arity passed
      // to the base class.
      FlagStateSuspendFunction function = new FlagStateSuspendFunction(5, (Continuation) continuation);
      function.flag = ((Boolean) flag).booleanValue();
      function.value1 = (String) value1;
      function.value2 = (String) value2;
      function.value3 = (String) value3;
      // Unit is passed as the result, so the failure check in invokeSuspend finds nothing to
      // throw.
      return function.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      boolean flag = this.flag;
      String value1 = this.value1;
      String value2 = this.value2;
      String value3 = this.value3;
      // Throws only if the result passed in is a failure; the fields are read into locals before
      // the check.
      ResultKt.throwOnFailure(result);
      return new WhipSettings(flag, value1, value2, value3);
   }
}

// Stands in for Kotlin's Result.exceptionOrNull, whose JVM name (exceptionOrNull-impl) Java cannot call.
package u4;

import kotlin.Result;

public final class f_2 {
  /** The failure's exception when value is a failed Result, else null. */
  public static Throwable a(Object value) {
    return value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
  }
}

// Stands in for Kotlin's Result.exceptionOrNull, whose JVM name (exceptionOrNull-impl) Java cannot call.
package results;

import kotlin.Result;

public final class Results {
  /** The failure's exception when value is a failed Result, else null. */
  public static Throwable exceptionOrNull(Object value) {
    return value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
  }
}

package app.reflect

import java.lang.reflect.Method

object ThrowableReflection {
  @JvmField
  val addSuppressedMethod: Method?

  init {
    val methods = Throwable::class.java.methods

    // The result of this lookup is not kept
    methods.firstOrNull { it.name == "getSuppressed" }

    // First addSuppressed overload taking exactly one Throwable
    addSuppressedMethod = methods.firstOrNull {
      it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
    }
  }
}

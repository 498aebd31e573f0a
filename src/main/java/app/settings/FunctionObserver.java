/*
 * Adapts a Kotlin Function1 into a LiveData Observer, with onChanged forwarding each value to the
 * wrapped function. Through FunctionAdapter it exposes that function, and equals and hashCode are
 * both defined on it. Two wrappers around equal functions are therefore treated as one observer by
 * any code that compares observers. The kind field selects a switch branch, but every branch in
 * each method does the same thing, so kind has no effect on behavior.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.Function;

public final /* synthetic */ class FunctionObserver implements androidx.lifecycle.Observer, FunctionAdapter {
  /**
   * The wrapped callback. A null here makes hashCode and onChanged throw NullPointerException.
   * equals throws too, once the other object passes its type checks.
   */
  public final /* synthetic */ Function1 function;
  /**
   * Only stored and switched on; no branch differs by it, so wrappers with different kinds but the
   * same function are equal.
   */
  public final /* synthetic */ int kind;

  public /* synthetic */ FunctionObserver(Function1 function, int kind) {
    this.kind = kind;
    this.function = function;
  }

  @Override
  public final boolean equals(Object other) {
    switch (this.kind) {
    case 0: {
      // Both type checks must pass; an object that is an Observer but not FunctionAdapter, or the reverse, is
      // never equal, and null fails both checks.
      boolean isObserver = other instanceof androidx.lifecycle.Observer;
      Function1 function = this.function;
      if (isObserver && other instanceof FunctionAdapter) {
        // For example, new FunctionObserver(f, 0).equals(new FunctionObserver(f, 5)) is true,
        // because both delegates are f.
        return function.equals(((FunctionAdapter) other).getFunctionDelegate());
      }
      return false;
    }
    case 1: {
      boolean isObserver = other instanceof androidx.lifecycle.Observer;
      Function1 function = this.function;
      if (isObserver && other instanceof FunctionAdapter) {
        return function.equals(((FunctionAdapter) other).getFunctionDelegate());
      }
      return false;
    }
    case 2: {
      boolean isObserver = other instanceof androidx.lifecycle.Observer;
      Function1 function = this.function;
      if (isObserver && other instanceof FunctionAdapter) {
        return function.equals(((FunctionAdapter) other).getFunctionDelegate());
      }
      return false;
    }
    case 3: {
      boolean isObserver = other instanceof androidx.lifecycle.Observer;
      Function1 function = this.function;
      if (isObserver && other instanceof FunctionAdapter) {
        return function.equals(((FunctionAdapter) other).getFunctionDelegate());
      }
      return false;
    }
    case 4: {
      boolean isObserver = other instanceof androidx.lifecycle.Observer;
      Function1 function = this.function;
      if (isObserver && other instanceof FunctionAdapter) {
        return function.equals(((FunctionAdapter) other).getFunctionDelegate());
      }
      return false;
    }
    case 5: {
      boolean isObserver = other instanceof androidx.lifecycle.Observer;
      Function1 function = this.function;
      if (isObserver && other instanceof FunctionAdapter) {
        return function.equals(((FunctionAdapter) other).getFunctionDelegate());
      }
      return false;
    }
    case 6: {
      boolean isObserver = other instanceof androidx.lifecycle.Observer;
      Function1 function = this.function;
      if (isObserver && other instanceof FunctionAdapter) {
        return function.equals(((FunctionAdapter) other).getFunctionDelegate());
      }
      return false;
    }
    case 7: {
      boolean isObserver = other instanceof androidx.lifecycle.Observer;
      Function1 function = this.function;
      if (isObserver && other instanceof FunctionAdapter) {
        return function.equals(((FunctionAdapter) other).getFunctionDelegate());
      }
      return false;
    }
    case 8: {
      boolean isObserver = other instanceof androidx.lifecycle.Observer;
      Function1 function = this.function;
      if (isObserver && other instanceof FunctionAdapter) {
        return function.equals(((FunctionAdapter) other).getFunctionDelegate());
      }
      return false;
    }
    case 9: {
      boolean isObserver = other instanceof androidx.lifecycle.Observer;
      Function1 function = this.function;
      // A nested form of the same test: both instanceof checks must hold, otherwise the result is
      // false.
      if (isObserver) {
        if (other instanceof FunctionAdapter) {
          return function.equals(((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
      }
      return false;
    }
    default: {
      boolean isObserver = other instanceof androidx.lifecycle.Observer;
      Function1 function = this.function;
      if (isObserver) {
        if (other instanceof FunctionAdapter) {
          return function.equals(((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
      }
      return false;
    }
    }
  }

  @Override
  public final Function getFunctionDelegate() {
    switch (this.kind) {
    case 0:
      return this.function;
    case 1:
      return this.function;
    case 2:
      return this.function;
    case 3:
      return this.function;
    case 4:
      return this.function;
    case 5:
      return this.function;
    case 6:
      return this.function;
    case 7:
      return this.function;
    case 8:
      return this.function;
    case 9:
      return this.function;
    default:
      return this.function;
    }
  }

  @Override
  public final int hashCode() {
    switch (this.kind) {
    case 0:
      return this.function.hashCode();
    case 1:
      return this.function.hashCode();
    case 2:
      return this.function.hashCode();
    case 3:
      return this.function.hashCode();
    case 4:
      return this.function.hashCode();
    case 5:
      return this.function.hashCode();
    case 6:
      return this.function.hashCode();
    case 7:
      return this.function.hashCode();
    case 8:
      return this.function.hashCode();
    case 9:
      return this.function.hashCode();
    default:
      return this.function.hashCode();
    }
  }

  @Override
  public final void onChanged(Object obj) {
    switch (this.kind) {
    case 0:
      this.function.invoke(obj);
      return;
    case 1:
      this.function.invoke(obj);
      return;
    case 2:
      this.function.invoke(obj);
      return;
    case 3:
      this.function.invoke(obj);
      return;
    case 4:
      this.function.invoke(obj);
      return;
    case 5:
      this.function.invoke(obj);
      return;
    case 6:
      this.function.invoke(obj);
      return;
    case 7:
      this.function.invoke(obj);
      return;
    case 8:
      this.function.invoke(obj);
      return;
    case 9:
      this.function.invoke(obj);
      return;
    default:
      this.function.invoke(obj);
      return;
    }
  }
}

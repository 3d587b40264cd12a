/*
 * Wraps a Kotlin one-argument function so it can be registered as a LiveData Observer. onChanged
 * forwards each emitted value to the function. equals and hashCode both go by the wrapped function
 * alone, so two adapters around the same function compare equal and hash alike. The kind number is
 * stored, but every switch branch does the same thing, so no behavior differs between kinds.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class ObserverFunctionAdapter implements Observer, kotlin.jvm.internal.FunctionAdapter {

    /**
     * Set from the constructor and read by each switch; no value, whether 0, negative or above 19,
     * changes what the adapter does.
     */
    public final int kind;
    /**
     * Final and set once; a null here makes hashCode and onChanged throw NullPointerException,
     * while equals still works through Intrinsics.areEqual.
     */
    public final kotlin.jvm.functions.Function1 function;

    public ObserverFunctionAdapter(int i, kotlin.jvm.functions.Function1 unaryFunction) {
        this.kind = i;
        // Every case, and default for 0 and for values outside 1 to 19, stores the same function.
        switch (i) {
            case 1:
                this.function = unaryFunction;
                return;
            case 2:
                this.function = unaryFunction;
                return;
            case 3:
                this.function = unaryFunction;
                return;
            case 4:
                this.function = unaryFunction;
                return;
            case 5:
                this.function = unaryFunction;
                return;
            case 6:
                this.function = unaryFunction;
                return;
            case 7:
                this.function = unaryFunction;
                return;
            case 8:
                this.function = unaryFunction;
                return;
            case 9:
                this.function = unaryFunction;
                return;
            case 10:
                this.function = unaryFunction;
                return;
            case 11:
                this.function = unaryFunction;
                return;
            case 12:
                this.function = unaryFunction;
                return;
            case 13:
                this.function = unaryFunction;
                return;
            case 14:
                this.function = unaryFunction;
                return;
            case 15:
                this.function = unaryFunction;
                return;
            case 16:
                this.function = unaryFunction;
                return;
            case 17:
                this.function = unaryFunction;
                return;
            case 18:
                this.function = unaryFunction;
                return;
            case 19:
                this.function = unaryFunction;
                return;
            default:
                this.function = unaryFunction;
                return;
        }
    }

    /**
     * The other object must implement both Observer and FunctionAdapter; a plain Observer compares
     * unequal even if it calls the same function.
     */
    @Override
    public final boolean equals(Object other) {
        // Cases 0 to 18 break out to the identical check after the switch, and default repeats it
        // inline, so every kind reaches the same comparison.
        switch (this.kind) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            case 6:
                break;
            case 7:
                break;
            case 8:
                break;
            case 9:
                break;
            case 10:
                break;
            case 11:
                break;
            case 12:
                break;
            case 13:
                break;
            case 14:
                break;
            case 15:
                break;
            case 16:
                break;
            case 17:
                break;
            case 18:
                break;
            default:
                // other may be any Observer wrapping a function, such as a Kotlin SAM wrapper.
                if (!(other instanceof Observer) || !(other instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    return false;
                }
                // The result is whatever Intrinsics.areEqual returns for the two wrapped functions. Kind
                // plays no part.
                return Intrinsics.areEqual(this.function, ((kotlin.jvm.internal.FunctionAdapter) other).getFunctionDelegate());
        }
        if (!(other instanceof Observer) || !(other instanceof kotlin.jvm.internal.FunctionAdapter)) {
            return false;
        }
        // Intrinsics.areEqual is true when both functions are null, or when this function's equals
        // accepts the other's delegate; two adapters built around one function instance, say with
        // kinds 3 and 12, compare equal.
        return Intrinsics.areEqual(this.function, ((kotlin.jvm.internal.FunctionAdapter) other).getFunctionDelegate());
    }

    /**
     * Exposes the wrapped function so another adapter's equals can compare against it.
     */
    @Override
    public final kotlin.Function getFunctionDelegate() {
        return this.function;
    }

    /**
     * Every kind returns the function's own hash, consistent with equals, which compares only the
     * functions, so equal adapters hash alike.
     */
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
            case 10:
                return this.function.hashCode();
            case 11:
                return this.function.hashCode();
            case 12:
                return this.function.hashCode();
            case 13:
                return this.function.hashCode();
            case 14:
                return this.function.hashCode();
            case 15:
                return this.function.hashCode();
            case 16:
                return this.function.hashCode();
            case 17:
                return this.function.hashCode();
            case 18:
                return this.function.hashCode();
            default:
                return this.function.hashCode();
        }
    }

    /**
     * Passes the emitted value straight to the function for every kind and drops its result; any
     * exception from the function reaches whoever called onChanged.
     */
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
            case 10:
                this.function.invoke(obj);
                return;
            case 11:
                this.function.invoke(obj);
                return;
            case 12:
                this.function.invoke(obj);
                return;
            case 13:
                this.function.invoke(obj);
                return;
            case 14:
                this.function.invoke(obj);
                return;
            case 15:
                this.function.invoke(obj);
                return;
            case 16:
                this.function.invoke(obj);
                return;
            case 17:
                this.function.invoke(obj);
                return;
            case 18:
                this.function.invoke(obj);
                return;
            default:
                this.function.invoke(obj);
                return;
        }
    }
}

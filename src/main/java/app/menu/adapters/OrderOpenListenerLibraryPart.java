// Library code that the shrinker folded into OrderOpenListener.java, taken out of it (the file compiles against the
// libraries' public API instead); kept here as it was, out of the build. First commit lines 12, 19-21, 69-81: merged-lambda kinds 1 (coroutine context elements folded into an array) and default (pair equality), with their imports.
import jvm.IntHolder;
import app.coroutines.context.Checks;
import runtime.ContextElement;
import runtime.ContextPart;
            // first is the target array and second the running index. Each call stores one element
            // and advances the index, so the array needs room for every element.
            case 1: {
                // Collects each element into the array at the running index
                ContextElement element = (ContextElement) o2;
                ((ContextPart[]) this.first)[((IntHolder) this.second).value++] = element;
                return unit;
            }
            // Any other kind returns a Boolean that is true only when both arguments equal the
            // stored pair.
            default: {
                return Checks.areEqual(o1, this.first) && Checks.areEqual(o2, this.second);
            }

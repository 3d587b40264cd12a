// Library code that the shrinker folded into ClickActionLambda.java, taken out of it (the file compiles against the
// libraries' public API instead); kept here as it was, out of the build. First commit lines 18, 21-24, 26, 29-35, 37, 222-275: merged-lambda kinds 10 (tab mediator), 11 (scheduler post) and default (kotlinx.coroutines flow SafeCollector context check), with their imports.
import flows.CheckedCollector;
import jobs.ChildLink;
import jobs.CoroutineJob;
import jobs.JobBase;
import jobs.JobKey;
import mediators.RecyclerTabMediator;
import runnables.IndexedRunnable;
import app.coroutines.context.Checks;
import app.coroutines.context.Element;
import app.coroutines.context.Key;
import scheduling.Scheduler;
import scopes.ScopedCoroutine;
import tabs.TabEntry;
import java.util.List;
            case 10:
                ((Number) obj2).intValue();
                Checks.requireParameter((TabEntry) obj, "<anonymous parameter 0>");
                ((RecyclerTabMediator) this.target).handled = true;
                return result;
            case 11:
                String str = (String) obj;
                Integer num = (Integer) obj2;
                List list = (List) this.target;
                // The work runs later through the scheduler, not inside this call.
                Scheduler.post(new IndexedRunnable(23, num, list));
                return result;
            default:
                // Running count of elements already checked. Returning Integer.MIN_VALUE marks a
                // mismatch with the collector's context.
                int intValue = ((Number) obj).intValue();
                Element element = (Element) obj2;
                Key key = element.getKey();
                Element contextElement = ((CheckedCollector) this.target).collectContext.get(key);
                // For the job element, the emitting job has to be the collector's job, or
                // reachable from it through scoped coroutines only.
                if (key == JobKey.INSTANCE) {
                    CoroutineJob collectJob = (CoroutineJob) contextElement;
                    CoroutineJob emitterJob = (CoroutineJob) element;
                    // Walk up from the emitting job through scoped coroutines until the collector's job is reached
                    while (true) {
                        CoroutineJob parentJob = null;
                        if (emitterJob == null) {
                            emitterJob = null;
                            break;
                        }
                        // Scoped coroutines are looked through. The walk stops at the collector's
                        // job or at the first job that is not scoped.
                        if (emitterJob == collectJob || !(emitterJob instanceof ScopedCoroutine)) {
                            break;
                        }
                        JobBase jobBase = (JobBase) emitterJob;
                        ChildLink childLink = (ChildLink) JobBase.PARENT_HANDLE.get(jobBase);
                        if (childLink != null) {
                            parentJob = childLink.getParent();
                        }
                        emitterJob = parentJob;
                    }
                    // Emitting from any other coroutine is rejected, because the collector does
                    // not accept concurrent emissions.
                    if (emitterJob != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emitterJob + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // A missing collector job does not add to the count.
                    return collectJob != null ? intValue + 1 : intValue;
                }
                // Every other element must be the very same instance found in the collector's
                // context.
                return element != contextElement ? Integer.MIN_VALUE : intValue + 1;

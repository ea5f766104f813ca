/*
 * Wraps Android's MeasurementManager in suspend-style calls that take a Continuation.
 * getMeasurementStatus, registerSource and registerTrigger each wrap the intercepted continuation
 * in a CancellableCall. Each then passes the platform a new CallbackExecutor plus a
 * ContinuationReceiver bound to that call, and returns call.getResult(). That result is either
 * CoroutineState.COROUTINE_SUSPENDED, meaning the answer arrives later through the continuation,
 * or a value that is already available. The two register methods replace an immediate result with
 * UnitValue.INSTANCE, while getMeasurementStatus returns its result unchanged.
 */
package measurement;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import com.google.android.gms.internal.ads.mm0;

import coroutines.CancellableCall;
import interception.Interception;
import receivers.ContinuationReceiver;
import runtime.Checks;
import suspend.Continuation;
import suspendstate.CoroutineState;
import util.UnitValue;

public final class MeasurementClient {

    public final MeasurementManager measurementManager;

    /* Creates [MeasurementClient]. */
    public MeasurementClient(Context context) {
        // getSystemService can return null when the service is not present on the device, so the
        // result is checked before it is stored.
        MeasurementManager manager = (MeasurementManager)context.getSystemService(MeasurementManager.class);
        Checks.checkExpressionNotNull(manager, "context.getSystemService\u2026:class.java\n            )");
        measurementManager = manager;
    }

    public Object registerWebSource(WebSourceRequest request, Continuation continuation) {
        CancellableCall call = new CancellableCall(1, Interception.intercepted(continuation));
        call.initCancellability();
        mm0.p();
        throw null;
    }

    public Object getMeasurementStatus(Continuation continuation) {
        CancellableCall call = new CancellableCall(1, Interception.intercepted(continuation));
        call.initCancellability();
        // The receiver completes the wrapped call when the platform reports the status, which
        // resumes the waiting caller.
        measurementManager.getMeasurementApiStatus(new CallbackExecutor(), new ContinuationReceiver(call));
        Object s = call.getResult();
        return s;
    }

    public Object registerSource(Uri uri, InputEvent inputEvent, Continuation continuation) {
        CancellableCall call = new CancellableCall(1, Interception.intercepted(continuation));
        call.initCancellability();
        measurementManager.registerSource(uri, inputEvent, new CallbackExecutor(), new ContinuationReceiver(call));
        Object s = call.getResult();
        // The identity check against the suspension marker tells a pending call apart from one
        // that has already finished.
        if (s == CoroutineState.COROUTINE_SUSPENDED) {
            return s;
        }
        // Registration yields no value, so a call that has already finished reports
        // UnitValue.INSTANCE.
        return UnitValue.INSTANCE;
    }

    public Object registerTrigger(Uri uri, Continuation continuation) {
        CancellableCall call = new CancellableCall(1, Interception.intercepted(continuation));
        call.initCancellability();
        measurementManager.registerTrigger(uri, new CallbackExecutor(), new ContinuationReceiver(call));
        Object s = call.getResult();
        if (s == CoroutineState.COROUTINE_SUSPENDED) {
            return s;
        }
        return UnitValue.INSTANCE;
    }

    public Object registerAppRegistration(AppRegistrationRequest request, Continuation continuation) {
        CancellableCall call = new CancellableCall(1, Interception.intercepted(continuation));
        call.initCancellability();
        mm0.z();
        throw null;
    }

    public Object deleteRegistrations(DeletionRequest request, Continuation continuation) {
        CancellableCall call = new CancellableCall(1, Interception.intercepted(continuation));
        call.initCancellability();
        mm0.A();
        throw null;
    }
}

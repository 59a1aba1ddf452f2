package app.datastore.okio;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for datastore-core-okio's OkioReadScope, as far as the code re-enters it: {@code readData} is the
 * static body of its suspend readData() (LoadContinuation resumes it). datastore-core-okio is not on the
 * build's class path (datastore 1.0.0 has no okio storage), so there is nothing to hand on to.
 */
public class OkioReadScope {
    public static Object readData(OkioReadScope scope, Continuation<?> completion) {
        throw new UnsupportedOperationException("OkioReadScope.readData: datastore-core-okio is not on the class path");
    }
}

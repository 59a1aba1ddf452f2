package app.datastore.okio;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for datastore-core-okio's OkioWriteScope (an OkioReadScope), as far as the code re-enters it:
 * {@code writeData} is its suspend writeData(value) (DataStoreContinuation resumes it with a null value).
 * datastore-core-okio is not on the build's class path, so there is nothing to hand on to.
 */
public class OkioWriteScope extends OkioReadScope {
    public Object writeData(Object value, Continuation<?> completion) {
        throw new UnsupportedOperationException("OkioWriteScope.writeData: datastore-core-okio is not on the class path");
    }
}

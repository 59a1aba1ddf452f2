package app.datastore.okio;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for datastore-core-okio's OkioStorageConnection, as far as the code re-enters it: {@code readScope} is
 * its suspend readScope(block) (WriteContinuation resumes it), {@code writeScope} its suspend writeScope(block)
 * (ReadContinuation resumes it), each with a null block on resumption. datastore-core-okio is not on the
 * build's class path, so there is nothing to hand on to.
 */
public class OkioStorageConnection {
    public Object readScope(Object block, Continuation<?> completion) {
        throw new UnsupportedOperationException("OkioStorageConnection.readScope: datastore-core-okio is not on the class path");
    }

    public Object writeScope(Object block, Continuation<?> completion) {
        throw new UnsupportedOperationException("OkioStorageConnection.writeScope: datastore-core-okio is not on the class path");
    }
}

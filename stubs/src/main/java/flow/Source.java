package flow;

import kotlinx.coroutines.flow.Flow;

/** Adapter: kotlinx.coroutines.flow.Flow under the name the code uses (the flows made by Flows are Sources). */
public interface Source extends Flow<Object> {
}

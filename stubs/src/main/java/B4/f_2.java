package B4;

import kotlinx.coroutines.flow.Flow;

/** Adapter: kotlinx.coroutines.flow.Flow under the name the code uses (the flows made by V_2 are f_2). */
public interface f_2 extends Flow<Object> {
}

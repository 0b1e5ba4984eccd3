/*
 * Function type taking five Object arguments and returning an Object.
 */
package unnamed;

import kotlin.Function;

public interface Invokable5 extends Function {
	Object invoke(Object p1, Object p2, Object composer, Object p4, Object changed);
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS", "SEALED_INHERITOR_IN_DIFFERENT_MODULE", "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE")

package unnamed

import androidx.compose.runtime.changelist.Operation
import androidx.compose.runtime.changelist.OperationArgContainer

/** OperationArgContainer.getObject for Java (its parameter is a value class). */
object OperationArgs {
    @JvmStatic
    fun getObject(args: OperationArgContainer, index: Int): Any? = args.getObject(Operation.ObjectParameter<Any?>(index))
}

/** Operation's constructor for Java subclasses (Kotlin emits it only as a synthetic one). */
abstract class OperationBase(ints: Int, objects: Int) : Operation(ints, objects)

/*
 * Declares a reflective member wrapper whose call takes one argument per entry of part(), and
 * CallableChecks.verifyArgs rejects argument arrays whose size differs from arity().
 */
package app.callable

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Member
import java.lang.reflect.Type

interface Callable<M : Member> {

	object CallableChecks {

		fun <M : Member> verifyArgs(callable: Callable<out M>, args: Array<out Any?>) {
			if (callable.arity() == args.size)
				return

			// For example, a callable with two parameter types given three arguments fails here
			// before any reflective call is made.
			throw IllegalArgumentException("Callable expects ${callable.arity()} arguments, but ${args.size} were provided.")
		}
	}

	@Throws(IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
	fun call(args: Array<out Any?>): Any?

	fun part(): List<Type>

	/** The number of arguments that call takes: one per entry of part(). */
	fun arity(): Int = part().size

	fun member(): M

	fun returnType(): Type
}

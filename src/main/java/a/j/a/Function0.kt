/*
 * Declares a generic function type that takes no arguments and returns R.
 */
package a.j.a

import a.Function

interface Function0<out R>: Function<R> {
    public operator fun invoke(): R
}

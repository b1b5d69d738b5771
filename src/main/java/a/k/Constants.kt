/*
 * Holds precomputed double constants: ln 2, the gap between doubles at 1.0, its square and fourth
 * roots, and their reciprocals.
 */
package a.k

import a.j.JvmField

internal object Constants {
  @JvmField
  val LN2: Double = Math.log(2.0)

  @JvmField
  val epsilon: Double = Math.ulp(1.0)

  @JvmField
  val taylor_2_bound: Double = Math.sqrt(epsilon)

  @JvmField
  val taylor_n_bound: Double = Math.sqrt(taylor_2_bound)

  @JvmField
  val upper_taylor_2_bound: Double = 1 / taylor_2_bound

  @JvmField
  val upper_taylor_n_bound: Double = 1 / taylor_n_bound
}

/*
 * Defines a two-case enum whose fabric RW instance is derived automatically for serialization.
 */
package strider.step

import fabric.rw.RW

enum TriggerMode derives RW:
  case Continue, Branch

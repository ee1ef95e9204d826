/*
 * Two-case enumeration, All or Any, with a fabric RW derived for serialization.
 */
package strider.step

import fabric.rw.RW

enum JoinMode derives RW:
  case All, Any

/*
 * Enumerates five variable value kinds, with a derived fabric RW for reading and writing them.
 */
package strider

import fabric.rw._

enum VariableType derives RW {
  case Text, Number, Boolean, Json, List
}

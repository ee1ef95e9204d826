/*
 * Checks that VariableType, JoinMode and TriggerMode encode each case as a string of its toString
 * and decode it back, and that an unknown TriggerMode name fails with a fixed message.
 */
package strider

import fabric.Str
import fabric.rw.*
import org.junit.Assert.*
import org.junit.Test
import strider.step.{JoinMode, TriggerMode}

class EnumRWTest:
  /**
   * This relies on toString giving the name the RW writes, so a renamed or overridden toString
   * fails here.
   */
  private def roundTrips[T](values: Array[T])(using rw: RW[T]): Unit =
    for v <- values do
      assertEquals(Str(v.toString), rw.read(v))
      assertEquals(v, rw.write(Str(v.toString)))

  @Test def everyCaseRoundTrips(): Unit =
    roundTrips(VariableType.values)
    roundTrips(JoinMode.values)
    roundTrips(TriggerMode.values)

  @Test def unknownNameIsRejected(): Unit =
    val e = assertThrows(classOf[RWException], () => summon[RW[TriggerMode]].write(Str("Pause")))
    assertEquals("Unknown enumeration value: Pause", e.getMessage)

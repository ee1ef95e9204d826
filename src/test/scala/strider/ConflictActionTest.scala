/*
 * Checks the RW for ConflictAction: each case encodes to a string of its own name and decodes
 * back, an all-caps spelling still decodes, unknown names and non-strings fail with fixed
 * messages, and the definition is a polymorphic type named strider.ConflictAction.
 */
package strider

import fabric.{Null, Str}
import fabric.define.{DefType, Definition}
import fabric.rw.*
import org.junit.Assert.*
import org.junit.Test

import scala.collection.immutable.VectorMap

class ConflictActionTest:
  private val rw = summon[RW[ConflictAction]]
  /**
   * This must stay in the same order as ConflictAction.values, because the lists are compared
   * position by position.
   */
  private val names = List("Stop", "Restart", "ApplyRemaining")

  @Test def everyCaseRoundTripsUnderItsOwnName(): Unit =
    // Here read turns a case into Json and write turns Json into a case, the reverse of what the
    // names suggest.
    assertEquals(names.map(Str(_)), ConflictAction.values.toList.map(rw.read))
    for c <- ConflictAction.values do assertEquals(c, rw.write(rw.read(c)))

  @Test def legacySpellingsAndErrors(): Unit =
    assertEquals(ConflictAction.ApplyRemaining, rw.write(Str("APPLYREMAINING")))
    assertEquals("Unknown enumeration value: Pause", assertThrows(classOf[RWException], () => rw.write(Str("Pause"))).getMessage)
    assertTrue(assertThrows(classOf[RWException], () => rw.write(Null)).getMessage.startsWith("Expected string for enumeration"))

  @Test def definitionListsEveryCase(): Unit =
    val expected = Definition(DefType.Poly(VectorMap.from(names.map(_ -> Definition(DefType.Null)))), Some("strider.ConflictAction"))
    assertEquals(expected, rw.definition)

/*
 * Encodes the three-case enum as a Json string holding its simplified class name, and decodes such
 * strings back to cases through a fabric RW. Decoding tries the exact name first, then a
 * case-insensitive match on the last dotted segment. It throws RWException on unknown, ambiguous
 * or non-string input.
 */
package strider

import fabric.Str
import fabric.define.{DefType, Definition}
import fabric.rw.*

import scala.collection.immutable.VectorMap

enum ConflictAction:
  case Stop, Restart, ApplyRemaining

object ConflictAction:
  given RW[ConflictAction] = new RW[ConflictAction]:
    private val instanceToName = ConflictAction.values.toList.map(i => i -> Definition.simpleClassName(RW.cleanClassName(i.toString))).toMap
    // Reverse of instanceToName, used for the exact-name decoding that write tries first.
    private val nameToInstance = instanceToName.map(_.swap)
    // Index the cases by the lowercased last dotted segment of their names, for legacy reads.
    private val legacyLeafIndex: Map[String, List[ConflictAction]] = instanceToName.toList
      .groupBy { case (_, sn) => sn.split('.').lastOption.getOrElse(sn).toLowerCase }
      .view.mapValues(_.map(_._1)).toMap

    // One leaf match decodes, several matches throw rather than pick one, and no match yields None
    // so that write reports the value as unknown.
    private def legacyLookup(name: String): Option[ConflictAction] = legacyLeafIndex.get(name.toLowerCase) match
      case Some(single :: Nil) => Some(single)
      case Some(many) if many.size > 1 =>
        throw RWException(s"Ambiguous legacy enumeration value '$name' — matches ${many.size} cases: [${many.map(instanceToName).mkString(", ")}]. Migrate the stored records to the new wire form.")
      case _ => None

    override def read(value: ConflictAction): fabric.Json = Str(instanceToName.getOrElse(value, value.toString))
    override def write(json: fabric.Json): ConflictAction = json match
      case Str(name, _) =>
        nameToInstance.get(name)
          .orElse(legacyLookup(name))
          .getOrElse(throw RWException(s"Unknown enumeration value: $name"))
      case json => throw RWException(s"Expected string for enumeration, got: $json")
    // Declares each encoded name as a Poly variant with a Null payload.
    override def definition: Definition = Definition(DefType.Poly(values = instanceToName.values.toList.map(n => n -> Definition(DefType.Null)).to(VectorMap)), className = Some("strider.ConflictAction"))

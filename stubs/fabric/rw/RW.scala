// Stand-in for fabric, which no registry here serves: only the members called here.
package fabric.rw

import fabric.{Json, Str}
import fabric.define.{DefType, Definition}

import scala.collection.immutable.VectorMap
import scala.compiletime.{constValueTuple, summonAll}
import scala.deriving.Mirror

class RWException(message: String) extends RuntimeException(message)

trait RW[T]:
  def read(value: T): Json
  def write(json: Json): T
  def definition: Definition

object RW:
  def cleanClassName(name: String): String = name.replaceAll("\\$+", ".").stripSuffix(".")

  // Enums of plain cases: each case is written and read as its own name.
  inline def derived[T](using m: Mirror.SumOf[T]): RW[T] = enumRW(
    constValueTuple[m.MirroredElemLabels].productIterator.map(_.toString).toList,
    summonAll[Tuple.Map[m.MirroredElemTypes, ValueOf]].productIterator.map(_.asInstanceOf[ValueOf[T]].value).toList)

  private def enumRW[T](names: List[String], values: List[T]): RW[T] = new RW[T]:
    private val cases = names.zip(values).toMap
    def read(value: T): Json = Str(names(values.indexOf(value)))
    def write(json: Json): T = json match
      case Str(name, _) => cases.getOrElse(name, throw RWException(s"Unknown enumeration value: $name"))
      case json => throw RWException(s"Expected string for enumeration, got: $json")
    def definition: Definition = Definition(DefType.Poly(VectorMap.from(names.map(_ -> Definition(DefType.Null)))))

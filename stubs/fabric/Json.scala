// Stand-in for fabric, which no registry here serves: only the members called here.
package fabric

sealed trait Json

case class Str(value: String, reference: Option[Any] = None) extends Json

case object Null extends Json

// Stand-in for fabric, which no registry here serves: only the members called here.
package fabric.define

import scala.collection.immutable.VectorMap

case class Definition(defType: DefType, className: Option[String] = None)

object Definition:
  def simpleClassName(name: String): String = name.substring(name.lastIndexOf('.') + 1)

enum DefType:
  case Poly(values: VectorMap[String, Definition])
  case Null

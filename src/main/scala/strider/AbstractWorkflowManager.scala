/*
 * Declares a singleton object in the strider package with no members.
 */
package strider

object AbstractWorkflowManager

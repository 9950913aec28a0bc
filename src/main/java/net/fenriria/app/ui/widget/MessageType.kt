/*
 * Describes the kind of a shown message: a fixed value and name resource passed to
 * BaseSealedClass, a drawable for its icon, and the message text.
 */
package net.fenriria.app.ui.widget

import net.fenriria.app.BaseSealedClass
import net.fenriria.app.R

sealed class MessageType(
    value: String,
    name: Int,
    image: Int,
    message: String,
) : BaseSealedClass(
    value,
    name,
) {
  /**
   * The plain constructor parameters are stored here because they are not properties themselves.
   */
  val image: Int = image

  val message: String = message

  class Error(message: String) : MessageType(
      value = "error",
      name = R.string.message_error_title,
      image = R.drawable.message_error,
      message = message,
  )

  class Information(message: String) : MessageType(
      value = "information",
      name = R.string.message_information,
      image = R.drawable.message_information,
      message = message,
  )

  class Success(message: String) : MessageType(
      value = "success",
      name = R.string.message_success,
      image = R.drawable.message_success,
      message = message,
  )
}

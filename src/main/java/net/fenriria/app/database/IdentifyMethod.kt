/*
 * Two identification methods as enum constants: Password and Key.
 */
package net.fenriria.app.database

enum class IdentifyMethod {
    Password,
    Key
}

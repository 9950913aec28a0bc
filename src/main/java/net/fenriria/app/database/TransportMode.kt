/*
 * Names the two transport modes, Passive and Active.
 */
package net.fenriria.app.database

enum class TransportMode {
    Passive,
    Active,
}

package app.player

/**
 * Marks a player that offers SeekCommand's seek and timeline queries.
 */
interface SeekSupport

package com.taltavel.adwarecleaner.data

/**
 * A definitions download that failed or did not verify; the message is an error code.
 */
class DefinitionException(message: String) : Exception(message)

/*
 * Enumerates three constants named after the MD5, SHA-1 and SHA-256 digests.
 */
package com.lanvafen.core.extension

enum class HashType {
    MD5,
    SHA1,
    SHA256,
}

package apiresult

/**
 * The HTTP codes that count as success: 200 to 299. The callbacks name the same range in several
 * ways.
 */
val SUCCESS_CODES: IntRange = 200..299

object ApiResults {
    val successCodes: IntRange = SUCCESS_CODES
    val successRange: IntRange get() = successCodes
    val successCodeRange: IntRange get() = successCodes
    val statusRange: IntRange get() = successCodes
    val range: IntRange get() = successCodes
}

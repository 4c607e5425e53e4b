/*
 * Captures BaseErrorResponse as a Type for Gson in RewardsBannerCallback's onFailure.
 */
package app.network.callbacks

import com.google.gson.reflect.TypeToken
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

class ErrorResponseTokenSix : TypeToken<BaseErrorResponse>()

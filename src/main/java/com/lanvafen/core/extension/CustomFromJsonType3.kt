/*
 * Subclass of Gson's TypeToken whose captured type argument is Any.
 */
package com.lanvafen.core.extension

import com.google.gson.reflect.TypeToken

class CustomFromJsonType3: TypeToken<Any>()

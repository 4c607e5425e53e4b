/*
 * Gson TypeToken subclass capturing HashMap<String, Any>, for reading JSON objects into maps.
 */
package com.lanvafen.core.extension

import com.google.gson.reflect.TypeToken
import java.util.HashMap

class SerializeToMapType : TypeToken<HashMap<String, Any>>()

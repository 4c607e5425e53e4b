/*
 * Gson TypeToken subclass capturing ArrayList<Any>, for reading JSON arrays into lists.
 */
package com.lanvafen.core.extension

import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class GetArrayObjType: TypeToken<ArrayList<Any>>()

package unnamed

import android.content.Context

/**
 * Keeps credentials such as dispatcher tokens apart from the ordinary preferences, in a private
 * preferences file of their own.
 */
class SecureStore(context: Context) {
    private val store = context.getSharedPreferences("secure_store", Context.MODE_PRIVATE)

    fun getString(key: String, defaultValue: String): String = store.getString(key, defaultValue) ?: defaultValue

    fun putString(key: String, value: String) {
        store.edit().putString(key, value).apply()
    }
}

// Library code that the shrinker folded into CreditCardRepository.kt, taken out of it (the file compiles against the
// libraries' public API instead); kept here as it was, out of the build. First commit lines 3-20, 29-31, 38-40, 102-200, 203-329: members of merged library classes (ValueAnimator holder, ListPreference summary provider, emoji input wrappers, ProfileInstaller diagnostics, transition ViewUtilsBase reflection, Room bindArgs and TableInfo default check, SavedStateHandle.createHandle), with their imports.
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.TextUtils
import android.text.method.KeyListener
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.lifecycle.SavedStateHandle
import androidx.preference.ListPreference
import androidx.preference.Preference
import app.buffers.SizedBuffer
import app.bytes.ByteStore
import app.database.SqlStatement
import app.profile.InstallResultCallback
import app.settings.SummarySource
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
    /**
     * Gives a list preference its summary text, leaves key listeners, input connections and
     * spannables unchanged, and logs each profile-install result under the ProfileInstaller tag.
     * It reaches View's hidden setFrame method and mViewFlags field by reflection; each is looked
     * up on first use and cached in companion fields, with a fetched flag that stays set even when
     * the lookup failed. It also clamps buffer sizes and binds an argument array to a SQL
     * statement by position. It rebuilds a SavedStateHandle from a restored bundle or from
     * defaults, and compares a column's default value that may be wrapped in parentheses.
     */
    constructor()

    constructor(values: IntArray?, animator: ValueAnimator?)
    override fun summaryFor(preference: Preference): CharSequence? {
        // The cast throws ClassCastException for any preference that is not a ListPreference.
        val listPreference = preference as ListPreference
        // Falls back to a string resource when no entry is selected
        return if (TextUtils.isEmpty(listPreference.y())) listPreference.a.getString(2131952128) else listPreference.y()
    }

    /**
     * Returns the listener it was given, so wrapping changes nothing.
     */
    fun wrapKeyListener(listener: KeyListener?): KeyListener? {
        return listener
    }

    /**
     * Always false, so no spannable is taken over here.
     */
    fun handlesSpannable(spannable: Spannable?): Boolean {
        return false
    }

    override fun onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Any code without a name here, such as 9, is logged as an empty message.
     */
    override fun onResult(code: Int, data: Any?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors with data as their throwable; data must then be
        // null or a Throwable, or the cast throws.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
    }

    fun wrapInputConnection(connection: InputConnection?, info: EditorInfo?): InputConnection? {
        return connection
    }

    fun setEnabled(enabled: Boolean) {}

    fun setFrame(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        // The lookup runs once: the flag is set even after NoSuchMethodException, so later calls
        // skip both the lookup and the invoke.
        if (!setFrameFetched) {
            try {
                val intType = Int::class.javaPrimitiveType
                val method = View::class.java.getDeclaredMethod("setFrame", intType, intType, intType, intType)
                setFrameMethod = method
                method.isAccessible = true
            } catch (e: NoSuchMethodException) {
                Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", e)
            }
            setFrameFetched = true
        }
        // With no method found, the call leaves the view's frame as it was.
        val method = setFrameMethod
        if (method != null) {
            try {
                method.invoke(view, left, top, right, bottom)
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
                // An exception thrown inside setFrame is rethrown unchecked with its cause.
                throw RuntimeException(e.cause)
            }
        }
    }

    fun setTransitionVisibility(view: View, visibility: Int) {
        // Same once-only lookup as setFrame: a missing field is not searched for again and the
        // view is left untouched.
        if (!viewFlagsFetched) {
            try {
                val field = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField = field
                field.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            viewFlagsFetched = true
        }
        val field = viewFlagsField
        if (field != null) {
            try {
                // Mask 0xc covers the visibility bits; with flags 0x1C and visibility 4
                // (INVISIBLE), 0x1C and not 0xC gives 0x10, or 4 gives 0x14.
                val flags = field.getInt(view)
                // Replaces the visibility bits of the view flags
                field.setInt(view, visibility or (flags and 0xc.inv()))
            } catch (e: IllegalAccessException) {
            }
        }
    }
        @JvmField
        var instance: CreditCardRepository? = null

        /**
         * Shared by every setFrame call, and written on the first one only.
         */
        @JvmField
        var setFrameMethod: Method? = null

        @JvmField
        var setFrameFetched = false

        /**
         * Shared by every setTransitionVisibility call, and written on the first one only.
         */
        @JvmField
        var viewFlagsField: Field? = null

        @JvmField
        var viewFlagsFetched = false

        // Keeps the size between 4096 and 1048576 bytes
        @JvmStatic
        fun createBuffer(size: Int): SizedBuffer {
            // A request of 100 becomes 4096, 2000000 becomes 1048576, and 8192 stays 8192.
            val clamped = Math.min(1048576, Math.max(4096, size))
            return SizedBuffer(ByteStore(), clamped)
        }

        @JvmStatic
        fun bindArgs(statement: SqlStatement, args: Array<Any?>?) {
            // A null array binds nothing and leaves the statement unchanged.
            if (args == null) {
                return
            }
            var index = 0
            while (index < args.size) {
                val arg = args[index]
                // Bind indices start at 1
                index++
                when (arg) {
                    // Because index was raised first, args[0] is bound at 1 and args[2] at 3;
                    // Boolean true binds as 1 and false as 0.
                    null -> statement.bindNull(index)
                    is ByteArray -> statement.bindBlob(arg, index)
                    is Float -> statement.bindDouble(index, arg.toDouble())
                    is Double -> statement.bindDouble(index, arg)
                    is Long -> statement.bindLong(index, arg)
                    is Int -> statement.bindLong(index, arg.toLong())
                    is Short -> statement.bindLong(index, arg.toLong())
                    is Byte -> statement.bindLong(index, arg.toLong())
                    is String -> statement.bindString(index, arg)
                    is Boolean -> statement.bindLong(index, if (arg) 1L else 0L)
                    else -> throw IllegalArgumentException(
                        "Cannot bind " + arg + " at index " + index +
                            " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                    )
                }
            }
        }

        @JvmStatic
        fun createHandle(restoredState: Bundle?, defaultState: Bundle?): SavedStateHandle {
            // Without restored state, the handle starts empty or with a copy of each default
            // entry.
            if (restoredState == null) {
                return if (defaultState == null) {
                    SavedStateHandle()
                } else {
                    val state = HashMap<String, Any?>()
                    for (key in defaultState.keySet()) {
                        state[key] = defaultState.get(key)
                    }
                    SavedStateHandle(state)
                }
            }
            // Parcelable values in the bundle are read with SavedStateHandle's class loader; the
            // !! throws if it has none.
            val classLoader = SavedStateHandle::class.java.classLoader!!
            restoredState.classLoader = classLoader
            val keys: ArrayList<*>? = restoredState.getParcelableArrayList<Parcelable>("keys")
            val values: ArrayList<*>? = restoredState.getParcelableArrayList<Parcelable>("values")
            // Keys and values are parallel lists, so a missing list or a size mismatch rejects the
            // bundle.
            if (keys == null || values == null || keys.size != values.size) {
                throw IllegalStateException("Invalid bundle passed as restored state")
            }
            // A LinkedHashMap keeps the entries in the saved key order.
            val state = LinkedHashMap<String, Any?>()
            for (i in 0 until keys.size) {
                // Each key must be a String, or the cast throws.
                state[keys[i] as String] = values[i]
            }
            return SavedStateHandle(state)
        }

        @JvmStatic
        fun defaultValueMatches(current: String, other: String?): Boolean {
            // An exact match, which includes two empty strings, returns true at once.
            if (current == other) {
                return true
            }
            if (current.length != 0) {
                // Accepts the value wrapped in one outer pair of parentheses
                var openCount = 0
                var index = 0
                while (index < current.length) {
                    val ch = current[index]
                    // A value that does not start with '(' cannot be a wrapped form.
                    if (index == 0 && ch != '(') {
                        return false
                    }
                    if (ch == '(') {
                        openCount++
                    } else if (ch == ')') {
                        openCount--
                        if (openCount == 0 && index != current.length - 1) {
                            return false
                        }
                    }
                    index++
                }
                if (openCount == 0) {
                    // For "( 'x' )" the inner text " 'x' " is trimmed to "'x'" and compared with
                    // other.
                    return current.substring(1, current.length - 1).trim() == other
                }
                // Unbalanced parentheses, as in "((1)", give false.
                return false
            }
            return false
        }

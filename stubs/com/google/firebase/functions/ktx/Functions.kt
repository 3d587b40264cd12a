// Stand-in for the firebase-functions-ktx extension (not served here), on the real Firebase object of firebase-common.
package com.google.firebase.functions.ktx

import com.google.firebase.Firebase
import com.google.firebase.functions.FirebaseFunctions

val Firebase.functions: FirebaseFunctions
    get() = FirebaseFunctions.getInstance()

// Stand-in for the firebase-auth-ktx extension (not served here), on the real Firebase object of firebase-common.
package com.google.firebase.auth.ktx

import com.google.firebase.Firebase
import com.google.firebase.auth.FirebaseAuth

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()

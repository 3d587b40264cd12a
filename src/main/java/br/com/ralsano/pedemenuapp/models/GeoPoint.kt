package br.com.ralsano.pedemenuapp.models

data class GeoPoint(val geoPoint: com.google.firebase.firestore.GeoPoint) {
    /**
     * Both values are copied once, when this object is constructed.
     */
    val latitude: Double = geoPoint.a
    var longitude: Double = geoPoint.b
}

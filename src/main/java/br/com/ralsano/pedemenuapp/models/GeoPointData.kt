/*
 * Wraps a Firestore GeoPoint, copying its latitude and longitude once at construction.
 */
package br.com.ralsano.pedemenuapp.models

data class GeoPointData(val geoPoint: com.google.firebase.firestore.GeoPoint) {
    val latitude: Double = geoPoint.latitude
    var longitude: Double = geoPoint.longitude
}
